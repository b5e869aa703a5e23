/*
 * Attaches a suppressed exception by delegating to Throwable.addSuppressed on the primary
 * throwable.
 */
package o;

final class DirectSuppressionStrategy extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
