/*
 * Hands a selected menu item to
 * InboxSpecialMessagesFragment$onMenuItemClickListener$2.handleMenuItem with the captured fragment
 * and returns its result.
 */
package sg.zentanix.sgnotify.fragment;

import android.view.MenuItem;

import common.MenuItemListener;

public final class InboxSpecialMessagesFragmentMenuListener implements MenuItemListener.OnItemSelected {
    // Call counters; some parities end in an exception.
    private static int slot = 1;
    private static int slotDefault;
    public final InboxSpecialMessagesFragment owner;

    public InboxSpecialMessagesFragmentMenuListener(InboxSpecialMessagesFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.MenuItemListener$OnItemSelected
    public final boolean onItemSelected(MenuItem item) {
        int branch;
        int state = slot;
        int shared = state & 33;
        int merged = state ^ 33 | shared;
        // Equals slot + 33; slot starts at 1, so first is 34.
        int first = ((shared | merged) << 1) - (merged ^ shared);
        slotDefault = first % 128;
        boolean handled = InboxSpecialMessagesFragment$onMenuItemClickListener$2.handleMenuItem(this.owner, item);
        int current = slotDefault;
        // Equals current + 123. Each call adds 156 to slot, an even step, so slot stays odd,
        // second stays odd and branch 39 returns handled; for example, 34 gives 157 and slot 29,
        // so the division by zero is not reached.
        int second = (current & 123) + (current | 123);
        slot = second % 128;
        if (second % 2 == 0) {
            branch = 82;
        }
        else {
            branch = 39;
        }
        if (branch != 82) {
            return handled;
        }
        int trap = 29 / 0;
        return handled;
    }
}
