/*
 * Forwards a cancel request to the stored ActionDispatcher after casting the untyped argument, and
 * moves two class-wide counters kept modulo 128.
 */
package o;

public final class ActionCanceller implements Canceller{

    private static int lastIndex = 1;
    private static int defaultIndex = 0;
    private ActionDispatcher dispatcher;

    public ActionCanceller(ActionDispatcher actionDispatcher) {
        this.dispatcher = actionDispatcher;
    }

    @Override
    public final void cancel(Object data) {
        // call counter bookkeeping; the division by zero is reached only on an even count
        int rawValue = lastIndex;
        // (a | 3) * 2 minus (a ^ 3) equals a + 3, so a start value of 1 gives 4.
        int unwrappedData = ((rawValue | 3) << 1) - (rawValue ^ 3);
        defaultIndex = unwrappedData % 128;
        ActionDispatcher.cancelPending(this.dispatcher, (CancelRequest) data);
        // This is defaultIndex + 93, so 4 gives 97. That is odd, and parity carries over to every
        // later call.
        int u = defaultIndex + 95 - 1 - 1;
        lastIndex = u % 128;
        if (u % 2 == 0) {
            int crash = 61 / 0;
        }
    }
}
