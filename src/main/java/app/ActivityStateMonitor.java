/*
 * Routes activity resume and pause callbacks to three trackers built with this monitor, and keeps
 * a main-thread handler. Which trackers run, and in what order, depends on the lifecycle feature
 * flag, whether tracking is enabled, and a persisted backgrounded preference. With the flag off,
 * pause sets that preference to true and resume clears it. With the flag on, neither callback
 * writes it, but resume reads it.
 */
package app;

import android.os.Handler;
import android.os.Looper;

public final class ActivityStateMonitor extends ServiceComponent {
    protected final ForegroundTracker foregroundTracker = new ForegroundTracker(this);
    protected final EngagementTracker engagementTracker = new EngagementTracker(this);
    protected final LifecycleTracker lifecycleTracker = new LifecycleTracker(this);
    private Handler handler;

    ActivityStateMonitor(AnalyticsService serv) {
        super(serv);
    }

    @Override
    protected final boolean onInitialize() {
        return false;
    }

    /**
     * Lazily creates the handler on the main looper. Both callbacks call this, so getHandler
     * returns null only until ensureHandler has run once.
     */
    final void ensureHandler() {
        checkState();
        if (this.handler == null) {
            this.handler = new MainThreadHandler(Looper.getMainLooper());
        }
    }

    static void onActivityResumed(ActivityStateMonitor monitor, long time) {
        monitor.checkState();
        monitor.ensureHandler();
        monitor.service.getLogger().verbose().log("Activity resumed, time", time);
        // With the flag on, engagement resumes before lifecycle, and also resumes when tracking is
        // off if the backgrounded preference is set. With the flag off, lifecycle resumes first
        // and engagement resumes only when tracking is enabled.
        if (monitor.service.getConfig().isFlagEnabled(null, FeatureFlags.LIFECYCLE_FLAG)) {
            if (monitor.service.getConfig().isTrackingEnabled()
                    || monitor.service.getPreferences().backgrounded.get()) {
                monitor.engagementTracker.onResume(time);
            }
            monitor.lifecycleTracker.onResume();
        } else {
            monitor.lifecycleTracker.onResume();
            if (monitor.service.getConfig().isTrackingEnabled()) {
                monitor.engagementTracker.onResume(time);
            }
        }
        ForegroundTracker tracker = monitor.foregroundTracker;
        tracker.owner.checkState();
        // A disabled service skips the whole foreground step, including clearing the preference,
        // even though the trackers above have already run.
        if (!tracker.owner.service.isEnabled()) {
            return;
        }
        if (!tracker.owner.service.getConfig().isFlagEnabled(null, FeatureFlags.LIFECYCLE_FLAG)) {
            tracker.owner.service.getPreferences().backgrounded.set(false);
        }
        tracker.onForeground(tracker.owner.service.getClock().currentTimeMillis(), false);
    }

    static void onActivityPaused(ActivityStateMonitor monitor, long time) {
        monitor.checkState();
        monitor.ensureHandler();
        monitor.service.getLogger().verbose().log("Activity paused, time", time);
        monitor.lifecycleTracker.onPause(time);
        if (monitor.service.getConfig().isTrackingEnabled()) {
            monitor.engagementTracker.onPause(time);
        }
        ForegroundTracker tracker = monitor.foregroundTracker;
        if (!tracker.owner.service.getConfig().isFlagEnabled(null, FeatureFlags.LIFECYCLE_FLAG)) {
            tracker.owner.service.getPreferences().backgrounded.set(true);
        }
    }

    static Handler getHandler(ActivityStateMonitor monitor) {
        return monitor.handler;
    }
}
