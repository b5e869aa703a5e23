/*
 * Builds an SgNotifyFeatureImpl by passing the AppContainer to its constructor and then setting
 * four more dependencies through SgNotifyFeatureImpl_MembersInjector's static setters. The five
 * providers are stored at construction and are only called inside get(). Each get() call therefore
 * asks every provider again, and whether the results are new or shared objects is up to the
 * providers.
 */
package sg.zentanix.sgnotify.di;

import core.AppContainer;
import javax.inject.Provider;
import o.PushDataHandler;
import core.InstanceFactory;
import core.PushNotificationFeature;

import sg.zentanix.sgnotify.db.InboxDB;
import sg.zentanix.sgnotify.service.InboxRetrofitService;

public final class SgNotifyFeatureImpl_Factory implements InstanceFactory<SgNotifyFeatureImpl> {
    private Provider<AppContainer> appProvider;
    private Provider<InboxRetrofitService> inboxRetrofitServiceProvider;
    private Provider<InboxDB> inboxDBProvider;
    private Provider<PushDataHandler> extraDataHandlerProvider;
    private Provider<PushNotificationFeature> pushNotificationFeatureProvider;

    /**
     * All five providers are stored as given, with no null check, so a null provider fails only
     * later, when get() calls it.
     */
    public SgNotifyFeatureImpl_Factory(Provider<AppContainer> appProvider, Provider<InboxRetrofitService> inboxRetrofitServiceProvider,
            Provider<InboxDB> inboxDBProvider, Provider<PushDataHandler> extraDataHandlerProvider,
            Provider<PushNotificationFeature> pushNotificationFeatureProvider) {
        this.appProvider = appProvider;
        this.inboxRetrofitServiceProvider = inboxRetrofitServiceProvider;
        this.inboxDBProvider = inboxDBProvider;
        this.extraDataHandlerProvider = extraDataHandlerProvider;
        this.pushNotificationFeatureProvider = pushNotificationFeatureProvider;
    }

    /**
     * The constructor runs first, and the four setters then fill in the remaining fields, so the
     * caller receives the instance only after all four are set; if any provider throws, no
     * instance is returned.
     */
    @Override
    public final SgNotifyFeatureImpl get() {
        // Each dependency is resolved right before it is injected.
        SgNotifyFeatureImpl instance = new SgNotifyFeatureImpl(appProvider.get());
        SgNotifyFeatureImpl_MembersInjector.injectInboxRetrofitService(instance, inboxRetrofitServiceProvider.get());
        SgNotifyFeatureImpl_MembersInjector.injectInboxDB(instance, inboxDBProvider.get());
        SgNotifyFeatureImpl_MembersInjector.injectExtraDataHandler(instance, extraDataHandlerProvider.get());
        SgNotifyFeatureImpl_MembersInjector.injectPushNotificationFeature(instance, pushNotificationFeatureProvider.get());
        return instance;
    }
}
