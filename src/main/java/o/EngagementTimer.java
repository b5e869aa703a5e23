/*
 * Measures how long a screen stays engaged and reports it as an "auto" event through the tracker's
 * runtime. It keeps two timestamps: sessionStartMillis drives the minimum-exposure check, and
 * lastEventMillis gives the time since the previous report. start and reset move both timestamps
 * and cancel the pending timeout task. recordEngagement updates the last-active time, logs the
 * event and schedules the timeout again.
 */
package o;

import android.os.Bundle;

final class EngagementTimer {
    final SessionTracker delegate;
    protected long lastEventMillis;
    protected long sessionStartMillis;
    private final DelayedTask timer;

    public EngagementTimer(SessionTracker sessionTracker) {
        this.delegate = sessionTracker;
        this.timer = new EngagementTimeoutTask(this, sessionTracker.runtime);
        // Both timestamps start at construction time, so the first report measures from here.
        long elapsedRealtime = sessionTracker.runtime.getClock().elapsedRealtime();
        this.sessionStartMillis = elapsedRealtime;
        this.lastEventMillis = elapsedRealtime;
    }

    final void reset() {
        this.timer.cancel();
        this.sessionStartMillis = 0L;
        this.lastEventMillis = 0L;
    }

    final void start(long j) {
        this.delegate.verifyThread();
        this.timer.cancel();
        this.sessionStartMillis = j;
        this.lastEventMillis = j;
    }

    final void onTimeout(long j) {
        this.timer.cancel();
    }

    // Returns false when the screen was shown for under a second and the event is not forced.
    public final boolean recordEngagement(boolean z, boolean z2, long j) {
        this.delegate.verifyThread();
        this.delegate.prepare();
        FeatureFlags.refresh();
        // With this flag on, last-active time is stored only while the runtime is enabled; with it
        // off, it is always stored.
        if (this.delegate.runtime.getConfig().isFlagEnabled(null, ConfigFlags.ACTIVE_TIME_GATE)) {
            if (this.delegate.runtime.isEnabled()) {
                this.delegate.runtime.getPreferences().lastActiveTime.set(this.delegate.runtime.getClock().currentTimeMillis());
            }
        } else {
            this.delegate.runtime.getPreferences().lastActiveTime.set(this.delegate.runtime.getClock().currentTimeMillis());
        }
        // Example: session started at 10,000 and j is 10,400, so 400 ms; unless z forces it,
        // nothing is recorded and sessionStartMillis is left unchanged.
        long j2 = j - this.sessionStartMillis;
        if (!z && j2 < 1000) {
            this.delegate.runtime.getLogger().verbose().log("Screen exposed for less than 1000 ms. Event not sent. time", j2);
            return false;
        }
        // Unless z2 is set, the reported time is measured from the previous report instead of from
        // session start, and lastEventMillis moves forward to j.
        if (!z2) {
            j2 = j - this.lastEventMillis;
            this.lastEventMillis = j;
        }
        this.delegate.runtime.getLogger().verbose().log("Recording user engagement, ms", j2);
        Bundle bundle = new Bundle();
        bundle.putLong("", j2);
        MaterialTimePicker.INotificationSideChannel(this.delegate.runtime.getScreenTracker().getScreen(!this.delegate.runtime.getConfig().readState()), bundle, true);
        if (!this.delegate.runtime.getConfig().isFlagEnabled(null, ConfigFlags.ENGAGEMENT_EVENT_GATE) && z2) {
            bundle.putLong("", 1L);
        }
        // When the gate flag is on and z2 is true, no event is logged at all; with the flag off
        // and z2 true, the extra long value set above goes out with it.
        if (!this.delegate.runtime.getConfig().isFlagEnabled(null, ConfigFlags.ENGAGEMENT_EVENT_GATE) || !z2) {
            this.delegate.runtime.getEventLogger().logEvent("auto", "", bundle);
        }
        // The next exposure check measures from this report, and the timeout is pushed 3,600,000
        // ms (one hour) ahead.
        this.sessionStartMillis = j;
        this.timer.cancel();
        this.timer.schedule(3600000L);
        return true;
    }
}
