/*
 * On a click, calls InboxFragment.markAllRead for the captured fragment.
 */
package sg.zentanix.sgnotify.fragment;

import android.view.View;

public final class InboxFragmentClickListener implements View.OnClickListener {
    // Call counters; some parities end in an exception.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxFragment owner;

    public InboxFragmentClickListener(InboxFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int state = slotDefault;
        // slotDefault is private and never assigned, so first is always 1 + 95 = 96 and even; that
        // takes the branch that calls markAllRead without throwing.
        int first = (state & 95) + (state | 95);
        slot = first % 128;
        if (first % 2 != 0) {
            InboxFragment.markAllRead(this.owner);
            throw new NullPointerException();
        }
        else {
            InboxFragment.markAllRead(this.owner);
        }
        int current = slotDefault;
        int shared = current & 41;
        // Equals current + 41, which is always 42 and even, so the method returns and slot ends at
        // 42 after every click.
        int second = ((current ^ 41 | shared) << 1) - ((current | 41) & ~shared);
        slot = second % 128;
        if (second % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }
}
