/*
 * Runnable that, when run, hands its stored BackgroundPriorityRunnable to the static cancelAll,
 * updating a shared static counter before and after.
 */
package o;

public final class BackgroundTask implements Runnable {
    private static int roundCounter = 1;
    private static int counterSeed;
    private BackgroundPriorityRunnable priorityRunnable;

    public BackgroundTask(BackgroundPriorityRunnable priorityRunnable) {
        this.priorityRunnable = priorityRunnable;
    }

    @Override
    public final void run() {
        roundCounter = (counterSeed + 0x6f) % 128;
        BackgroundPriorityRunnable.cancelAll(priorityRunnable);
        roundCounter = (counterSeed + 0x67) % 128;
    }
}
