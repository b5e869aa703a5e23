/*
 * Value observer that casts each value to OrderState and passes it to OrderHandler.handleOrder
 * with the handler kept from construction. Two static counters shared by all instances are
 * advanced around the call, and the parity of the second result decides whether the method returns
 * early.
 */
package core;

public final class NotificationCanceller implements ValueObserver {

    private static int cancelState = 0;
    private static int notifyState = 1;

    private OrderHandler tag;

    public NotificationCanceller(OrderHandler tag) {
        this.tag = tag;
    }

    @Override
    public void onValue(Object argument) {
        // Counter bookkeeping; an odd second step deliberately throws
        int current = cancelState;
        int overlap = current & 0x6d;
        // Equals current + 109; from the initial cancelState of 0 notifyState becomes 109.
        int sum = overlap + (current ^ 0x6d | overlap);
        notifyState = sum % 128;
        OrderHandler.handleOrder(tag, (OrderState) argument);
        int latest = notifyState;
        // Equals latest + 37; 109 gives 146, even, so it returns with cancelState 18, and the next
        // call gives 127 then 164, still even.
        int next = (latest & 0x25) + (latest | 0x25);
        cancelState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
