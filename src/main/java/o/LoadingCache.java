/*
 * When called, passes the stored analytics instance to
 * FirebaseAnalytics.INotificationSideChannel$Default and returns the INotificationSideChannel
 * result of the object it gets back.
 */
package o;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class LoadingCache
        implements Callable {
    private FirebaseAnalytics analytics;

    /**
     * The instance is stored without a null check and is read only when call runs.
     */
    public LoadingCache(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object call() {
        return FirebaseAnalytics.INotificationSideChannel$Default(this.analytics).INotificationSideChannel();
    }
}
