/*
 * A shared runnable that does nothing, exposed as one static instance.
 */
package o;

public final class EmptyRunnable implements Runnable {
    public static final Runnable NO_OP = new EmptyRunnable();

    private EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
