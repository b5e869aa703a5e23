/*
 * Defines logging settings as abstract accessors, plus a builder factory preset to clearcut off,
 * firelog on, VERY_LOW priority and event type 0.
 */
package o;

public abstract class LoggingOptions {

  public abstract String libraryName();

  public abstract boolean isEnableClearcut();

  public abstract boolean isEnableFirelog();

  public abstract com.google.android.datatransport.Priority firelogEventPriority();

  public abstract int firelogEventType();

  // The argument is not used; the library name is always "vision-common".
  public static LoggingOptionsBuilder builder(String libraryName) {
    // Callers can still change any preset on the returned builder before calling build.
    removeOnChangeListener builder = new removeOnChangeListener();
    builder.setLibraryName("vision-common");
    builder.setEnableClearcut(false);
    builder.setEnableFirelog(true);
    builder.setFirelogEventPriority(com.google.android.datatransport.Priority.VERY_LOW);
    builder.setFirelogEventType(0);
    return builder;
  }
}
