/*
 * Hands an ActionPayload to ActionDispatcher.dispatch with the stored dispatcher, and the counter
 * parity picks the branch.
 */
package o;

public final class NotifyHandler implements ActionHandler{

    private static int defaultIndex;
    private ActionDispatcher dispatcher;
    private static int lastIndex = 1;

    public NotifyHandler(ActionDispatcher actionDispatcher) {
        this.dispatcher = actionDispatcher;
    }

    @Override
    public final void handle(Object data) {
        // call counter bookkeeping; the null accesses are reached only on unexpected parities
        int unwrappedData = (defaultIndex & 117) + (defaultIndex | 117);
        lastIndex = unwrappedData % 128;
        if (unwrappedData % 2 != 0) {
            ActionDispatcher.dispatch(this.dispatcher, (ActionPayload) data);
        } else {
            ActionDispatcher.dispatch(this.dispatcher, (ActionPayload) data);
            Object notificationPayload = null;
            notificationPayload.hashCode();
        }
        // This is lastIndex + 37, so 117 gives 154 and defaultIndex becomes 26. The next call sums
        // to 143, odd again.
        int unwrappedData2 = ((lastIndex | 37) << 1) - (lastIndex ^ 37);
        defaultIndex = unwrappedData2 % 128;
        if (unwrappedData2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
