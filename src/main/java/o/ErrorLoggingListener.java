/*
 * Listener that, for a known app id, queues an error event named "_err" with the given parameters
 * on the service's scheduler.
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;

final class ErrorLoggingListener implements AnalyticsEventListener {
    final AnalyticsService service;

    ErrorLoggingListener(AnalyticsService service) {
        this.service = service;
    }

    @Override
    public final void onEvent(String appId, String name, Bundle params) {
        if (!TextUtils.isEmpty(appId)) {
            this.service.getScheduler().execute(new LogErrorEventTask(this, appId, "_err", params));
        } else {
            // With a null or empty app id nothing is queued, and the error is logged only when the
            // service has an owner to log through.
            if (this.service.owner != null) {
                this.service.owner.getLogger().error().logValue("AppId not known when logging event", "_err");
            }

        }
    }
}
