/*
 * Runnable that captures a TabModeHandler, a name and a delay in milliseconds and, when run,
 * passes all three to TabModeHandler's static access$1300 hook.
 */
package app;

final class DelayedTabAction implements Runnable {
    final TabModeHandler mode;
    final String name;
    final long delayMillis;

    @Override
    public final void run() {
        TabModeHandler.access$1300(this.mode, this.name, this.delayMillis);
    }

    DelayedTabAction(TabModeHandler mode, String name, long delayMillis) {
        this.mode = mode;
        this.name = name;
        this.delayMillis = delayMillis;
    }
}
