/*
 * Abstract session state whose package-private constructor keeps subclasses inside this package.
 */
package o;

public abstract class SplitInstallSessionState {
  SplitInstallSessionState() {
  }

  public abstract int getStatus();

  public abstract String getModuleName();

  public abstract SplitLanguages forLanguage(CharSequence info);
}
