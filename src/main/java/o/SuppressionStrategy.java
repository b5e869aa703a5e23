/*
 * Abstract hook for attaching a suppressed exception to a primary throwable; each subclass chooses
 * how.
 */
package o;

abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
