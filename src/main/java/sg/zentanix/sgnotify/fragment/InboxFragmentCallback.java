/*
 * Passes each delivered value, cast to String, to InboxFragment.openMessage with the captured
 * fragment.
 */
package sg.zentanix.sgnotify.fragment;

import common.Callback;

public final class InboxFragmentCallback implements Callback {
    // Call counters mixed on every call.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxFragment owner;

    public InboxFragmentCallback(InboxFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.Callback
    public final void invoke(Object value) {
        int state = slotDefault;
        // Equals slotDefault + 69; from the start value 1, slot becomes 70.
        int first = (state & 69) + (state | 69);
        slot = first % 128;
        InboxFragment.openMessage(this.owner, ((String) value));
        int current = slot;
        int sum = ((current | 98) << 1) - (current ^ 98);
        // Subtracts 1 from sum, so slotDefault becomes slot + 97 modulo 128, which is 39 after the
        // first call.
        int second = ((sum | 0xffffffff) << 1) - ~sum;
        slotDefault = second % 128;
    }
}
