/*
 * Pre-draw listener that holds one CrashlyticsOriginAnalyticsEventLogger. On every pre-draw pass
 * it hands that logger to a static helper and returns the helper's boolean, and Android cancels
 * the pending frame when that value is false.
 */
package o;

import android.view.ViewTreeObserver;

public final class getPendingAuthResult implements ViewTreeObserver.OnPreDrawListener {
    private CrashlyticsOriginAnalyticsEventLogger INotificationSideChannel$Default;

    public getPendingAuthResult(CrashlyticsOriginAnalyticsEventLogger crashlyticsOriginAnalyticsEventLogger) {
        this.INotificationSideChannel$Default = crashlyticsOriginAnalyticsEventLogger;
    }

    @Override
    public final boolean onPreDraw() {
        return CrashlyticsOriginAnalyticsEventLogger$RemoteActionCompatParcelizer.INotificationSideChannel(this.INotificationSideChannel$Default);
    }
}
