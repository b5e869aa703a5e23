/*
 * Schedules and cancels one delayed check on the host's handler. schedule stores a new
 * DelayedCheck with the session clock's current time and n, then posts it; cancelCallbacks removes
 * that pending check and, while the session state matches the active key, cancels the executor's
 * future.
 */
package o;

import android.os.Handler;

import com.google.android.gms.common.util.Clock;

final class TransformationChildLayout
{
    final Host host;
    private DelayedCheck pendingCheck;
    
    TransformationChildLayout(final Host host) {
        this.host = host;
    }
    
    final void cancelCallbacks() {
        this.host.getStart();
        if (this.pendingCheck != null) {
            Host.getHandler(this.host).removeCallbacks(this.pendingCheck);
        }
        if (this.host.session.getState().matches(null, StateKeys.ACTIVE_STATE)) {
            // Passing false lets a task that is already running finish instead of being
            // interrupted.
            this.host.session.getExecutor().future.cancel(false);
        }
    }
    
    final void schedule(final long n) {
        final Clock clock = this.host.session.getClock();
        this.pendingCheck = new DelayedCheck(this, clock.currentTimeMillis(), n);
        final Handler handler = Host.getHandler(this.host);
        // The post delay is fixed at 2000 ms whatever n is; n reaches only the DelayedCheck.
        handler.postDelayed(this.pendingCheck, 2000L);
    }
}
