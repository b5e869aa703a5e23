/*
 * Runs InboxSpecialMessagesFragment.read for the captured fragment each time the action fires.
 */
package sg.zentanix.sgnotify.fragment;

import common.ActionHandler;

public final class InboxSpecialMessagesFragmentAction implements ActionHandler.Action {
    // Call counters mixed on every call.
    private static int slot = 1;
    private static int slotDefault;
    public final InboxSpecialMessagesFragment owner;

    public InboxSpecialMessagesFragmentAction(InboxSpecialMessagesFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.ActionHandler$Action
    public final void onAction() {
        int base = slotDefault + 85 - 1;
        // base & ~0 is base and base | -1 is -1, so first is base - 1, that is slotDefault + 83;
        // from 0, slot becomes 83.
        int first = (base & ~0) + (base | 0xffffffff);
        slot = first % 128;
        InboxSpecialMessagesFragment.read(this.owner);
        int current = slot;
        // Equals slot + 29, so slotDefault moves 0, 112, 96 over the first two calls.
        int second = (current & 29) + (current | 29);
        slotDefault = second % 128;
    }
}
