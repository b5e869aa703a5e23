/*
 * Decides a view match by asking InboxMessageFragment.matchesEntry about the value string alone;
 * the view and key arguments are not consulted.
 */
package sg.zentanix.sgnotify.fragment;

import android.view.View;

import common.ViewFilter;

public final class InboxMessageFragmentFilter implements ViewFilter {
    // Call counters mixed on every call.
    private static int slot = 1;
    private static int slotDefault;
    public final InboxMessageFragment owner;

    public InboxMessageFragmentFilter(InboxMessageFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.ViewFilter
    public final boolean matches(View view, String key, String value) {
        // The sum is slotDefault + 25; from the start value 0, slot becomes 25.
        int first = slotDefault + 26 - 1;
        slot = first % 128;
        boolean matched = InboxMessageFragment.matchesEntry(this.owner, value);
        int current = slot;
        int toggled = current & ~5 | ~current & 5;
        int carry = -(-((current & 5) << 1));
        // Equals current + 5, so slotDefault grows by 30 per call modulo 128: 0, 30, 60.
        int second = ((toggled | carry) << 1) - (carry ^ toggled);
        slotDefault = second % 128;
        return matched;
    }
}
