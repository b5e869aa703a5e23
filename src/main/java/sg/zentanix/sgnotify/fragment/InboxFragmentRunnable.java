package sg.zentanix.sgnotify.fragment;

/**
 * Calls InboxFragment.refresh for the captured fragment when run.
 */
public final class InboxFragmentRunnable implements Runnable {
    // Call counters; some parities end in an exception.
    private static int slotDefault = 1;
    private static int slot;
    public final InboxFragment owner;

    public InboxFragmentRunnable(InboxFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public final void run() {
        int state = slot;
        // Equals slot + 15; while slot is even, as it is from its start value 0, first is odd.
        int first = ((state | 15) << 1) - (~state & 15 | state & ~15);
        slotDefault = first % 128;
        InboxFragment.refresh(this.owner);
        int current = slotDefault;
        // Equals current + 65. An odd current makes second even, so the method returns and slot
        // stays even; for example, 15 gives 80.
        int second = (current & 65) + (current | 65);
        slot = second % 128;
        if (second % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }
}
