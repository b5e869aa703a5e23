/*
 * Holds a DeferredTarget given at construction and, when run on whatever thread or executor
 * receives this Runnable, hands it to the static DeferredTarget.runDeferred. The target is not
 * checked for null here, so any null handling is left to runDeferred.
 */
package o;

public final class DeferredApi implements Runnable {
    // Obfuscation counters; the parity of each step selects the branch, and some parities throw on purpose.
    private static int flowState;
    private static int flowSeed = 1;
    /**
     * Set once by the constructor and only read by run.
     */
    private DeferredTarget target;

    public DeferredApi(DeferredTarget deferredTarget) {
        try {
            this.target = deferredTarget;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public final void run() {
        int i = flowSeed + 39;
        flowState = i % 128;
        if (i % 2 != 0) {
            DeferredTarget.runDeferred(this.target);
            int length = ((Object[]) null).length;
        } else {
            // Both branches make this same call, so each run passes the stored target on exactly
            // once.
            DeferredTarget.runDeferred(this.target);
        }
        i = flowSeed + 119;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 51 / 0;
        }
    }
}
