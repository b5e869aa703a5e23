/*
 * Checked exception carrying another exception as its cause. Only code in package o can construct
 * it.
 */
package o;

public final class WrappedException extends Exception
{
    WrappedException(final Exception ex) {
        super(ex);
    }
}
