/*
 * Wraps a SessionHolder so that running it passes that holder to SessionHolder.dispatch.
 */
package app;

public final class ListenerRunnable implements Runnable {
    private static int sequence;
    private static int lastToken = 1;
    private SessionHolder listener;

    public ListenerRunnable(SessionHolder listener) {
        try {
            this.listener = listener;
        } catch (IllegalArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public final void run() {
        // sequence is never assigned in this class, so next is 93, lastToken becomes 93 % 128 =
        // 93, and the odd branch dispatches once and returns.
        int next = sequence + 93;
        lastToken = next % 128;
        if (next % 2 == 0) {
            SessionHolder.dispatch(this.listener);
            // Calling through a null reference always throws a NullPointerException.
            ((ListenerRunnable) null).superHashCode();
            return;
        }
        SessionHolder.dispatch(this.listener);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
