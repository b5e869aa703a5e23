/*
 * Callback contract receiving a primary exception along with one throwable suppressed under it.
 */
package o;

abstract class SuppressionHandler {
    public abstract void onSuppressed(Throwable exception, Throwable suppressed);
}
