package o;

/**
 * Cleared state is checked on a background thread, so a cancel that lands before this runs
 * suppresses fire().
 */
final class TimeoutTask implements Runnable {
    final auth host;

    final DelayedAction action;

    TimeoutTask(DelayedAction delayedAction, auth auth) {
        this.action = delayedAction;
        this.host = auth;
    }

    @Override
    public final void run() {
        this.host.checkState();
        // On the main thread the work is handed over to the host's executor instead.
        if (ThreadUtils.isMainThread()) {
            this.host.getExecutor().execute(this);
            return;
        }
        DelayedAction delayedAction = this.action;
        boolean wasScheduled = delayedAction.isScheduled();
        // Cleared before fire() so a schedule() made inside fire() keeps its new timestamp.
        delayedAction.scheduledAt = 0L;
        if (wasScheduled) {
            delayedAction.fire();
        }
    }
}
