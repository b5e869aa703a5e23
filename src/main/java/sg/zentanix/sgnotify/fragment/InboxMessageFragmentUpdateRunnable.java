/*
 * When run, calls InboxMessageFragment$updateUi$2.applyUpdate for the captured fragment.
 */
package sg.zentanix.sgnotify.fragment;

public final class InboxMessageFragmentUpdateRunnable implements Runnable {
    // Call counters; some parities end in an exception.
    private static int slot;
    private static int slotDefault = 1;
    public final InboxMessageFragment owner;

    public InboxMessageFragmentUpdateRunnable(InboxMessageFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public final void run() {
        int state = slot;
        // Equals slot + 9; slot is private and never assigned, so first is always 9 and odd, and
        // the call below runs once with no exception.
        int first = (state & 9) + (state | 9);
        slotDefault = first % 128;
        if (first % 2 == 0) {
            InboxMessageFragment$updateUi$2.applyUpdate(this.owner);
            throw new NullPointerException();
        }
        InboxMessageFragment$updateUi$2.applyUpdate(this.owner);
    }
}
