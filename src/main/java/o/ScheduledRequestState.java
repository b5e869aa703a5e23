/*
 * Holds per-request scheduling state: a name and tag, the pending timeout task, cancelled,
 * completed and paused flags that start false, a fixed timeout and keep-alive setting, and a list
 * of waiters.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

final class ScheduledRequestState {
    String name;
    String tag;
    ScheduledFuture<?> timeoutTask;
    boolean cancelled = false;
    boolean completed = false;
    boolean paused = false;
    final long timeoutMillis;
    final boolean keepAlive;
    final List<Waiter> waiters;

    public ScheduledRequestState(long timeoutMillis, boolean keepAlive) {
        this.timeoutMillis = timeoutMillis;
        this.keepAlive = keepAlive;
        this.waiters = new ArrayList<>();
    }
}
