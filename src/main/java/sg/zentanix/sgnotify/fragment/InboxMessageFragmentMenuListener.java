/*
 * Hands a selected menu item to InboxMessageFragment$onMenuItemClickListener$2.handleMenuItem with
 * the captured fragment and returns its result.
 */
package sg.zentanix.sgnotify.fragment;

import android.view.MenuItem;

import common.MenuItemListener;

public final class InboxMessageFragmentMenuListener implements MenuItemListener.OnItemSelected {
    // Call counters; some parities end in an exception.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxMessageFragment owner;

    public InboxMessageFragmentMenuListener(InboxMessageFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // common.MenuItemListener$OnItemSelected
    public final boolean onItemSelected(MenuItem item) {
        int state = slot;
        int shared = state & 71;
        int merged = state ^ 71 | shared;
        // shared + merged equals slot + 71; from slot 0, this is 71.
        int first = (shared & merged) + (merged | shared);
        slotDefault = first % 128;
        boolean handled = InboxMessageFragment$onMenuItemClickListener$2.handleMenuItem(this.owner, item);
        int current = slotDefault;
        int sharedBits = current & 121;
        int mergedBits = -(-(current | 121));
        // Equals current + 121, so each call adds 192 to slot, which is 64 modulo 128. Since slot
        // starts at 0, it stays even, second is always even and handled is returned.
        int second = (sharedBits ^ mergedBits) + ((mergedBits & sharedBits) << 1);
        slot = second % 128;
        if (second % 2 == 0) {
            return handled;
        }
        throw new NullPointerException();
    }
}
