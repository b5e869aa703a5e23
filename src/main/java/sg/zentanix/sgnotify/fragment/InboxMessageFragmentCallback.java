/*
 * Passes each delivered value, cast to Order, to InboxMessageFragment.handleOrder with the
 * captured fragment.
 */
package sg.zentanix.sgnotify.fragment;

import common.Callback;
import common.Order;

public final class InboxMessageFragmentCallback implements Callback {
    // Call counters; some parities end in an exception.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxMessageFragment owner;

    public InboxMessageFragmentCallback(InboxMessageFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.Callback
    public final void invoke(Object value) {
        int state = slot;
        int shared = state & 75;
        int merged = -(-(state ^ 75 | shared));
        // Equals slot + 75; slot is private and never assigned, so first is always 75 and odd, and
        // only the else branch runs.
        int first = ((shared | merged) << 1) - (merged ^ shared);
        slotDefault = first % 128;
        if (first % 2 == 0) {
            InboxMessageFragment.handleOrder(this.owner, ((Order) value));
            int trap = 72 / 0;
        } else {
            InboxMessageFragment.handleOrder(this.owner, ((Order) value));
        }
        int current = slot;
        // Equals slot + 81, so slotDefault is always left at 81.
        int second = (current ^ 81) + ((current & 81) << 1);
        slotDefault = second % 128;
    }
}
