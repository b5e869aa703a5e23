/*
 * When run, applies the stored Drawable to the captured fragment through
 * InboxMessageFragment$updateUi$2.setIcon.
 */
package sg.zentanix.sgnotify.fragment;

import android.graphics.drawable.Drawable;

public final class InboxMessageFragmentIconRunnable implements Runnable {
    // Call counters; some parities end in an exception.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxMessageFragment owner;
    public final Drawable icon;

    public InboxMessageFragmentIconRunnable(InboxMessageFragment fragment, Drawable icon) {
        super();
        this.owner = fragment;
        this.icon = icon;
    }

    @Override
    public final void run() {
        int first = slot + 9;
        slotDefault = first % 128;
        InboxMessageFragment$updateUi$2.setIcon(this.owner, this.icon);
        int current = slotDefault;
        // Equals current + 33. slot starts at 0 and each call adds 9 and then 33, an even total,
        // so second stays even and the division by zero is not reached; for example, 9 gives 42.
        int second = (current ^ 33) + ((current & 33) << 1);
        slot = second % 128;
        if (second % 2 != 0) {
            int trap = 3 / 0;
        }
    }
}
