/*
 * Passes each delivered value, cast to Order, to InboxApiCallFragment.handleOrder together with
 * the captured fragment.
 */
package sg.zentanix.sgnotify.fragment;

import common.Callback;
import common.Order;

public final class InboxApiCallFragmentLambda implements Callback {
    // Call counters; some parities end in an exception.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxApiCallFragment owner;

    public InboxApiCallFragmentLambda(InboxApiCallFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.Callback
    public final void invoke(Object value) {
        int state = slot;
        int mixed = state ^ 67;
        int carry = (state & 67) << 1;
        // Equals slot + 67; slot is private and never assigned, so it stays 0, first is always 67
        // and odd, and the throw is skipped.
        int first = ((mixed | carry) << 1) - (carry ^ mixed);
        slotDefault = first % 128;
        InboxApiCallFragment.handleOrder(this.owner, ((Order) value));
        if (first % 2 == 0) {
            throw new NullPointerException();
        }
        int current = slot;
        // Equals slot + 91, which is always 91 and odd, so the call returns normally.
        int second = ((current | 91) << 1) - (current ^ 91);
        slotDefault = second % 128;
        if (second % 2 == 0) {
            throw new NullPointerException();
        }
    }
}
