/*
 * Defers a task: run hands the wrapped DeferredTask to DeferredTaskRunner.execute on whatever
 * thread calls run.
 */
package app;

public final class CrashlyticsRunnable implements Runnable {
    // Control-flow obfuscation counters; they do not change what run() does.
    private static int sFlowState = 1;
    private static int sFlowSeed;
    private DeferredTask task;

    public CrashlyticsRunnable(DeferredTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        int seed = sFlowSeed;
        int masked = seed & 0x3b;
        int merged = -(-(seed ^ 0x3b | masked));
        int next = (masked & merged) + (merged | masked);
        sFlowState = next % 128;
        int parity = next % 2;
        // The task field is assigned only in the constructor and run never changes it, so execute
        // receives exactly the task that was given at construction.
        DeferredTaskRunner.execute(this.task);
        int step = sFlowState + 54;
        int after = (step & ~0) + (step | 0xffffffff);
        sFlowSeed = after % 128;
        int afterParity = after % 2;
    }
}
