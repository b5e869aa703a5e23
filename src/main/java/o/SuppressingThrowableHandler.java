/*
 * Attaches the second throwable to the first as a suppressed exception.
 */
package o;

final class SuppressingThrowableHandler extends ThrowableHandler {
    @Override
    public final void reportSuppressed(Throwable thrown, Throwable thrown2) {
        thrown.addSuppressed(thrown2);
    }
}
