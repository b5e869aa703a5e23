/*
 * Declares a one-method interface that reports whether an implementer is enabled.
 */
package o;

public interface Toggleable {
   boolean isEnabled();
}
