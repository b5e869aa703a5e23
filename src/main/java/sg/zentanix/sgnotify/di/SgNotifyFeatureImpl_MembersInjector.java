/*
 * Writes each of SgNotifyFeatureImpl's four injected fields through its own static method, which
 * assigns the argument directly without checking it for null. The factory calls these methods
 * right after it constructs the instance.
 */
package sg.zentanix.sgnotify.di;

import o.PushDataHandler;
import javax.inject.Provider;
import core.PushNotificationFeature;

import sg.zentanix.sgnotify.db.InboxDB;
import sg.zentanix.sgnotify.service.InboxRetrofitService;

/**
 * Static setters writing straight into SgNotifyFeatureImpl fields, so those fields must stay
 * visible within package sg.zentanix.sgnotify.di.
 */
public final class SgNotifyFeatureImpl_MembersInjector {
    private Provider<InboxRetrofitService> inboxRetrofitServiceProvider;
    private Provider<InboxDB> inboxDBProvider;
    private Provider<PushDataHandler> extraDataHandlerProvider;
    private Provider<PushNotificationFeature> pushNotificationFeatureProvider;

    /**
     * Calling any of these setters again on the same instance overwrites the earlier value, and
     * nothing records that a field has already been set.
     */
    public static void injectInboxRetrofitService(SgNotifyFeatureImpl instance, InboxRetrofitService inboxRetrofitService) {
        instance.inboxRetrofitService = inboxRetrofitService;
    }

    public static void injectInboxDB(SgNotifyFeatureImpl instance, InboxDB inboxDB) {
        instance.inboxDB = inboxDB;
    }

    public static void injectExtraDataHandler(SgNotifyFeatureImpl instance, PushDataHandler extraDataHandler) {
        instance.extraDataHandler = extraDataHandler;
    }

    public static void injectPushNotificationFeature(SgNotifyFeatureImpl instance, PushNotificationFeature pushNotificationFeature) {
        instance.pushNotificationFeature = pushNotificationFeature;
    }
}
