/*
 * Hands a selected menu item to InboxFragment$onMenuItemClickListener$2.handleMenuItem with the
 * captured fragment and returns its result.
 */
package sg.zentanix.sgnotify.fragment;

import android.view.MenuItem;

import common.MenuItemListener;

public final class InboxFragmentMenuListener implements MenuItemListener.OnItemSelected {
    // Call counters; some parities end in an exception.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxFragment owner;

    public InboxFragmentMenuListener(InboxFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.MenuItemListener$OnItemSelected
    public final boolean onItemSelected(MenuItem item) {
        boolean handled;
        int state = slot;
        int shared = state & 9;
        int merged = state ^ 9 | shared;
        // Equals slot + 9. slot starts at 0, and each call adds 9 and then 83 before reducing
        // modulo 128, so slot stays even and first stays odd; the division-by-zero branch is not
        // reached.
        int first = (shared & merged) + (merged | shared);
        slotDefault = first % 128;
        if (first % 2 == 0) {
            handled = InboxFragment$onMenuItemClickListener$2.handleMenuItem(this.owner, item);
            int trap = 29 / 0;
        } else {
            handled = InboxFragment$onMenuItemClickListener$2.handleMenuItem(this.owner, item);
        }
        int current = slotDefault;
        // Equals current + 83. An odd first makes second even, so handled is returned; for
        // example, 9 gives 92.
        int second = ((current | 83) << 1) - (current ^ 83);
        slot = second % 128;
        if (second % 2 != 0) {
            throw new NullPointerException();
        }
        return handled;
    }
}
