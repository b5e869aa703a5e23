/*
 * Callable that looks up the app instance id for the given app metadata on the analytics service.
 * When the consent-check flag is enabled and analytics storage is denied, either by the service's
 * stored consent for the app or by the metadata's own consent settings, it logs a warning and
 * returns null instead.
 */
package o;

import java.util.concurrent.Callable;

final class AppInstanceIdTask implements Callable {
    final AnalyticsService service;
    final AppMetadata metadata;

    AppInstanceIdTask(AnalyticsService service, AppMetadata metadata) {
        this.service = service;
        this.metadata = metadata;
    }

    @Override
    public final Object call() {
        R$xml.INotificationSideChannel();
        AnalyticsConfig config = this.service.getConfig();
        ConfigFlag<Boolean> consentFlag = ConfigFlags.consentCheck;
        String appInstanceId;
        if (config.isEnabled(null, consentFlag) && (!this.service.getConsent((String)MediaSessionCompat$ResultReceiverWrapper.Default.cancel(this.metadata.appId)).isAnalyticsStorageAllowed() || !Consent.parse(this.metadata.consentSettings).isAnalyticsStorageAllowed())) {
            this.service.getLogger().warn().log("Analytics storage consent denied. Returning null app instance id");
            appInstanceId = null;
        } else {
            appInstanceId = this.service.getAppData(this.metadata).getAppInstanceId();
        }

        return appInstanceId;
    }
}
