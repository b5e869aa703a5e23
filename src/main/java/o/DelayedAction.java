/*
 * Runs a subclass's fire() once after a delay: schedule posts a TimeoutTask on a main-looper
 * Handler, and a nonzero scheduledAt marks the run as pending until the task or clearScheduled
 * resets it to zero.
 */
package o;

import android.os.Handler;

abstract class DelayedAction {
    private final Runnable task;
    private final auth host;
    // Zero while nothing is scheduled.
    volatile long scheduledAt;

    /**
     * Created lazily with double-checked locking and shared by every instance; volatile so other
     * threads see the finished handler.
     */
    private static volatile Handler handler;

    DelayedAction(auth host) {
        Checks.Default.checkNotNull(host);
        this.host = host;
        this.task = new TimeoutTask(this, host);
    }

    private Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedAction.class) {
            if (handler == null) {
                handler = new MainHandler(this.host.getContext().getMainLooper());
            }
            return handler;
        }
    }

    final void clearScheduled() {
        this.scheduledAt = 0L;
        getHandler().removeCallbacks(this.task);
    }

    /**
     * Cancels any earlier post first, so at most one run is outstanding; a negative delay only
     * cancels.
     */
    public final void schedule(long delay) {
        clearScheduled();
        if (delay < 0) {
            return;
        }
        this.scheduledAt = this.host.getClock().currentTimeMillis();
        if (!getHandler().postDelayed(this.task, delay)) {
            this.host.getMonitor().getLogger().warn("Failed to schedule delayed post. time", delay);
        }
    }

    public final boolean isScheduled() {
        return this.scheduledAt != 0;
    }

    public abstract void fire();
}
