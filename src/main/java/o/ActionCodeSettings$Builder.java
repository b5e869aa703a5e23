/*
 * Runnable that keeps a handler, two strings and a flag from its constructor and, when run, passes
 * them in that order to ValidationHandler.apply; the counter parity only picks which of two call
 * sites is used.
 */
package o;

public final class ActionCodeSettings$Builder implements Runnable {
    // Counters stepped on every call; their parity picks the branch.
    private static int seed = 1;
    private static int state = 0;
    private boolean enabled;
    private String extra;
    private String label;
    private ValidationHandler validation;

    public ActionCodeSettings$Builder(ValidationHandler validation, String label, String extra, boolean enabled) {
        this.validation = validation;
        this.label = label;
        this.extra = extra;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int i0 = state;
        // Equals state + 35, so from state 0 seed becomes 35.
        int i1 = (i0 & 35) + (i0 | 35);
        seed = i1 % 128;
        ValidationHandler handler = this.validation;
        String str = this.label;
        String str2 = this.extra;
        int i = seed;
        // Equals seed + 105: 35 + 105 = 140, stored as 12; 140 is even, so the final call runs.
        int i2 = (i & 105) + (i | 105);
        state = i2 % 128;
        Object obj = null;
        if (i2 % 2 != 0) {
            boolean z = this.enabled;
            ValidationHandler.apply(handler, str, str2, z);
            obj.hashCode();
            return;
        }
        ValidationHandler.apply(handler, str, str2, this.enabled);
    }
}
