/*
 * Passes each delivered value, cast to String, to InboxSpecialMessagesFragment.handleSpecial with
 * the captured fragment.
 */
package sg.zentanix.sgnotify.fragment;

import common.Callback;

public final class InboxSpecialMessagesFragmentCallback implements Callback {
    // Call counters mixed on every call.
    private static int slotDefault;
    private static int slot = 1;
    public final InboxSpecialMessagesFragment owner;

    public InboxSpecialMessagesFragmentCallback(InboxSpecialMessagesFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.Callback
    public final void invoke(Object value) {
        int state = slot;
        int sum = ((state | 102) << 1) - (state ^ 102);
        // Subtracts 1 from sum, giving slot + 101; slot is private and never assigned, so it stays
        // 1 and this is 102.
        int first = ((sum | 0xffffffff) << 1) - ~sum;
        slotDefault = first % 128;
        InboxSpecialMessagesFragment.handleSpecial(this.owner, ((String) value));
        int current = slot;
        int mixed = current ^ 119;
        int carry = -(-((current & 119) << 1));
        // mixed + carry equals current + 119, so slotDefault ends at 120 after every call,
        // replacing the 102 set above.
        int second = (mixed ^ carry) + ((carry & mixed) << 1);
        slotDefault = second % 128;
    }
}
