/*
 * Observes values and forwards each changed value, cast to Integer, to
 * InitializationActivity.handleResult together with the activity it was built with. Around that
 * call it updates two static counters with bitwise arithmetic, and the parity of the result picks
 * a branch. Both branches make the same handleResult call.
 */
package core;

import sg.zentanix.activity.InitializationActivity;

public final class InitializationCallback implements androidx.lifecycle.Observer<Object> {

    private static int sCounter = 1;
    private static int sSeed;
    /**
     * This is a strong reference, so the activity stays reachable for as long as this observer is
     * reachable.
     */
    private InitializationActivity initializationActivity;

    /**
     * Instantiates a new Initialization activity callback.
     *
     * @param activity the activity
     */
    public InitializationCallback(InitializationActivity activity) {
        this.initializationActivity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        // Counter bookkeeping around the call; an even result dereferences null
        int seed = sSeed;
        int common = seed & 0x7d;
        int exclusive = (seed | 0x7d) & ~common;
        int carry = -(-(common << 1));
        int first = ((exclusive | carry) << 1) - (exclusive ^ carry);
        sCounter = first % 128;
        if (first % 2 != 0) {
            // The cast throws ClassCastException when the emitted value is not an Integer.
            InitializationActivity.handleResult(this.initializationActivity, (Integer) arg);
        } else {
            InitializationActivity.handleResult(this.initializationActivity, (Integer) arg);
            ((InitializationCallback) null).baseHashCode();
        }
        int nextSeed = sSeed;
        int shifted = (nextSeed | 0x29) << 1;
        int negated = -(~nextSeed & 0x29 | nextSeed & ~0x29);
        int second = (shifted ^ negated) + ((negated & shifted) << 1);
        sCounter = second % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
