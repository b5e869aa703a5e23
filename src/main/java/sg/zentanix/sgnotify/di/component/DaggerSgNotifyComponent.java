package sg.zentanix.sgnotify.di.component;

import android.content.Context;

import app.NdiApplication;
import common.CoreModuleDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import o.NetworkModule;
import o.PushDataHandler;

import sg.zentanix.sgnotify.db.InboxDB;
import sg.zentanix.sgnotify.di.SgNotifyFeatureImpl;
import sg.zentanix.sgnotify.di.module.InboxModule;
import sg.zentanix.sgnotify.di.module.InboxNetworkModule;
import sg.zentanix.sgnotify.di.module.PushDataHandlerModule;
import sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragment;
import sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragment_MembersInjector;
import sg.zentanix.sgnotify.service.InboxRetrofitService;
import sg.zentanix.sgnotify.utility.InboxDataRepo;
import sg.zentanix.sgnotify.utility.InboxPushDataHandler;

/**
 * The inbox module's component: takes the app's graph through its two entry points (the app, its
 * preferences and analytics; the base HTTP client and the request-assertion interceptor) and makes
 * the module's database, Retrofit services, repository and push handler, one each.
 */
public final class DaggerSgNotifyComponent {
    private DaggerSgNotifyComponent() {
    }

    public static SgNotifyComponent.Builder builder() {
        return new Builder();
    }

    static final class Builder implements SgNotifyComponent.Builder {
        private Context context;
        private NetworkModule networkModule;
        private CoreModuleDependencies appModule;

        private Builder() {
        }

        @Override
        public Builder setContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder setModule(NetworkModule module) {
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setModule(CoreModuleDependencies module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SgNotifyComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            Preconditions.checkBuilderRequirement(appModule, CoreModuleDependencies.class);
            return new SgNotifyComponentImpl(networkModule, appModule);
        }
    }

    static final class SgNotifyComponentImpl implements SgNotifyComponent {
        private final CoreModuleDependencies appModule;

        private final Provider<NdiApplication> appProvider;

        private final Provider<InboxDB> inboxDBProvider;

        private final Provider<InboxRetrofitService> inboxRetrofitServiceProvider;

        private final Provider<InboxDataRepo> inboxDataRepoProvider;

        private final Provider<PushDataHandler> pushDataHandlerProvider;

        SgNotifyComponentImpl(NetworkModule networkModule, CoreModuleDependencies appModule) {
            this.appModule = appModule;
            this.appProvider = () -> Preconditions.checkNotNullFromComponent(appModule.app());
            this.inboxDBProvider = DoubleCheck.provider(() -> InboxModule.INSTANCE.providesInboxDB(appProvider.get()));
            Provider<retrofit2.Retrofit> inboxRestAdapter = DoubleCheck.provider(() ->
                InboxNetworkModule.INSTANCE.provideInboxRestAdapter(networkModule.baseOkHttpClient(), networkModule.requestAssertionInterceptor()));
            this.inboxRetrofitServiceProvider = DoubleCheck.provider(() ->
                InboxNetworkModule.INSTANCE.provideInboxRetrofitService(inboxRestAdapter.get()));
            this.inboxDataRepoProvider = DoubleCheck.provider(() ->
                new InboxDataRepo(appProvider.get(), inboxDBProvider.get(), inboxRetrofitServiceProvider.get()));
            this.pushDataHandlerProvider = DoubleCheck.provider(() -> PushDataHandlerModule.INSTANCE.providesPushDataHandler(
                new InboxPushDataHandler(appProvider.get(), inboxDBProvider.get(), appModule.analytics()),
                InboxModule.INSTANCE.providesInboxSilentMessageHandler(appProvider.get())));
        }

        @Override
        public void inject(SgNotifyFeatureImpl sgNotifyFeatureImpl) {
            sgNotifyFeatureImpl.inboxRetrofitService = inboxRetrofitServiceProvider.get();
            sgNotifyFeatureImpl.inboxDataRepo = inboxDataRepoProvider.get();
            sgNotifyFeatureImpl.inboxDB = inboxDBProvider.get();
            sgNotifyFeatureImpl.extraDataHandler = pushDataHandlerProvider.get();
            sgNotifyFeatureImpl.analytics = appModule.analytics();
        }

        @Override
        public void inject(InboxCtaActionsDialogFragment messageCtaActionsDialogFragment) {
            InboxCtaActionsDialogFragment_MembersInjector.injectAnalytics(messageCtaActionsDialogFragment, appModule.analytics());
        }
    }
}
