/*
 * Runs InboxFragment.loadItems for the captured fragment each time the action fires, and advances
 * two static counters around the call.
 */
package sg.zentanix.sgnotify.fragment;

import common.ActionHandler;

public final class InboxFragmentActionLambda implements ActionHandler.Action {
    // Call counters mixed on every call.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxFragment owner;

    public InboxFragmentActionLambda(InboxFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.ActionHandler$Action
    public final void onAction() {
        int base = slot + 24;
        // ~base + 2*base reduces to base - 1, so first is slot + 23.
        int first = ~base + ((base & ~0) << 1);
        slotDefault = first % 128;
        InboxFragment.loadItems(this.owner);
        int current = slotDefault;
        int mixed = current ^ 19;
        int doubled = ((current & 19) | mixed) << 1;
        int negated = -mixed;
        // The sum of doubled and negated equals current + 19, so each call moves slot by 42 modulo
        // 128: 0, 42, 84, 126.
        int second = (doubled & negated) + (doubled | negated);
        slot = second % 128;
    }
}
