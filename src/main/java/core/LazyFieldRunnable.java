/*
 * Runnable that hands the MediaHost kept from construction to MediaHostTasks.runTask on each run,
 * after updating the shared static lastState.
 */
package core;

public final class LazyFieldRunnable implements Runnable {
    private static int lastState = 0;
    private static int state = 1;

    private MediaHost lazySize;

    public LazyFieldRunnable(MediaHost host) {
        this.lazySize = host;
    }

    @Override
    public void run() {
        // Counter bookkeeping; the odd branch deliberately throws after the call
        int current = state;
        int masked = current & 95;
        int combined = current ^ 95 | masked;
        // Equals current + 95; state is never reassigned in this class, so sum stays 96, even, and
        // the plain call below runs.
        int sum = (masked & combined) + (combined | masked);
        lastState = sum % 128;
        if (sum % 2 != 0) {
            MediaHostTasks.runTask(this.lazySize);
            int quotient = 50 / 0;
            return;
        }
        MediaHostTasks.runTask(this.lazySize);
    }
}
