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
import androidx.lifecycle.ViewModel;
import common.ViewModelAssistedFactory;
import common.ViewModelFactory;
import java.util.HashMap;
import java.util.Map;
import o.DispatcherProvider;
import sg.zentanix.fragment.BaseAuthenticatedFragment;
import sg.zentanix.sgnotify.fragment.EnableNotificationsFragment;
import sg.zentanix.sgnotify.fragment.EnableNotificationsFragment_MembersInjector;
import sg.zentanix.sgnotify.fragment.InboxFragment_MembersInjector;
import sg.zentanix.sgnotify.fragment.InboxMessageListFragment_MembersInjector;
import sg.zentanix.sgnotify.fragment.InboxSearchFragment_MembersInjector;
import sg.zentanix.sgnotify.fragment.NotificationSettingsFragment_MembersInjector;
import sg.zentanix.sgnotify.fragment.InboxApiCallFragment;
import sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragment;
import sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragment_MembersInjector;
import sg.zentanix.sgnotify.fragment.InboxFragment;
import sg.zentanix.sgnotify.fragment.InboxMessageFragment;
import sg.zentanix.sgnotify.fragment.InboxMessageListFragment;
import sg.zentanix.sgnotify.fragment.InboxSearchFragment;
import sg.zentanix.sgnotify.fragment.NotificationSettingsFragment;
import sg.zentanix.sgnotify.service.InboxRetrofitService;
import sg.zentanix.sgnotify.service.NotificationSettingsRetrofitService;
import sg.zentanix.sgnotify.viewModel.InboxApiCallFragmentViewModel;
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel;
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel_Factory;
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel_Factory_Impl;
import sg.zentanix.sgnotify.viewModel.InboxMessageFragmentViewModel;
import sg.zentanix.sgnotify.viewModel.InboxSearchFragmentViewModel;
import sg.zentanix.sgnotify.viewModel.InboxSearchFragmentViewModel_Factory;
import sg.zentanix.sgnotify.viewModel.InboxSearchFragmentViewModel_Factory_Impl;
import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel;
import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel_Factory;
import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel_Factory_Impl;
import sg.zentanix.sgnotify.utility.InboxDataRepo;
import sg.zentanix.sgnotify.utility.InboxPushDataHandler;

/**
 * The inbox module's component: takes the app's graph through its two entry points (the app, its
 * preferences and analytics; the base HTTP client and the request-assertion interceptor) and makes
 * the module's database, Retrofit services, repository and push handler, one each; the screens'
 * view models by their assisted factories (common.ViewModelFactory); and injects the screens, the
 * message and API-call view models and the module's SgNotifyFeatureImpl.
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

        private final Provider<ViewModelFactory> viewModelFactoryProvider;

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
            Provider<NotificationSettingsRetrofitService> notificationSettingsServiceProvider = DoubleCheck.provider(() ->
                InboxNetworkModule.INSTANCE.provideNotificationSettingsRetroFitApiService(inboxRestAdapter.get()));
            Provider<DispatcherProvider> dispatcherProvider = DispatcherProvider::new;
            this.viewModelFactoryProvider = DoubleCheck.provider(() -> {
                Map<Class<? extends ViewModel>, ViewModelAssistedFactory<? extends ViewModel>> creators = new HashMap<>();
                creators.put(InboxFragmentViewModel.class, InboxFragmentViewModel_Factory_Impl.create(InboxFragmentViewModel_Factory.create(
                    appProvider, appModule::sharedPreferences, inboxDataRepoProvider, appModule::appStateFlow,
                    appModule::networkState, dispatcherProvider, appModule::inboxPnSharedFlow, appModule::analytics)).get());
                creators.put(NotificationSettingsFragmentViewModel.class, NotificationSettingsFragmentViewModel_Factory_Impl.createFactory(
                    NotificationSettingsFragmentViewModel_Factory.create(appProvider, appModule::sharedPreferences, dispatcherProvider,
                        appModule::analytics, notificationSettingsServiceProvider, appModule::appStateFlow, appModule::networkState)).get());
                creators.put(InboxSearchFragmentViewModel.class, InboxSearchFragmentViewModel_Factory_Impl.createFactory(
                    InboxSearchFragmentViewModel_Factory.create(appProvider, inboxDataRepoProvider, appModule::appStateFlow,
                        appModule::networkState, dispatcherProvider, appModule::analytics)).get());
                return new ViewModelFactory(creators);
            });
        }

        /** The fields of the app's authenticated screens' base (BaseDiFragment's and the local pass). */
        private void injectBase(BaseAuthenticatedFragment fragment) {
            fragment.analytics = appModule.analytics();
            fragment.sharedPreferences = appModule.sharedPreferences();
            fragment.editor = appModule.editor();
            fragment.localAuthManager = appModule.localAuthManager();
        }

        @Override
        public void inject(InboxSearchFragment fragment) {
            injectBase(fragment);
            InboxSearchFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            InboxSearchFragment_MembersInjector.injectApp(fragment, appProvider.get());
            InboxSearchFragment_MembersInjector.injectAppStore(fragment, appModule.appStore());
        }

        @Override
        public void inject(InboxFragment fragment) {
            injectBase(fragment);
            InboxFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            InboxFragment_MembersInjector.injectApp(fragment, appProvider.get());
            InboxFragment_MembersInjector.injectAppStore(fragment, appModule.appStore());
        }

        @Override
        public void inject(InboxMessageListFragment fragment) {
            injectBase(fragment);
            InboxMessageListFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            InboxMessageListFragment_MembersInjector.injectApp(fragment, appProvider.get());
            InboxMessageListFragment_MembersInjector.injectAppStore(fragment, appModule.appStore());
        }

        @Override
        public void inject(NotificationSettingsFragment fragment) {
            NotificationSettingsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        }

        @Override
        public void inject(EnableNotificationsFragment enableNotificationsFragment) {
            EnableNotificationsFragment_MembersInjector.injectViewModelFactory(enableNotificationsFragment, viewModelFactoryProvider.get());
        }

        /** The API-call screen and the message screen take nothing from the graph; their view models do. */
        @Override
        public void inject(InboxApiCallFragment fragment) {
        }

        @Override
        public void inject(InboxMessageFragment inboxMessageFragment) {
        }

        @Override
        public void inject(sg.zentanix.sgnotify.fragment.InboxSpecialMessagesFragment fragment) {
            fragment.viewModelFactory = viewModelFactoryProvider.get();
        }

        @Override
        public void inject(InboxApiCallFragmentViewModel viewModel) {
            viewModel.app = appProvider.get();
            viewModel.analytics = appModule.analytics();
            viewModel.inboxRetrofitService = inboxRetrofitServiceProvider.get();
        }

        @Override
        public void inject(InboxMessageFragmentViewModel viewModel) {
            viewModel.dataRepo = inboxDataRepoProvider.get();
            viewModel.app = appProvider.get();
            viewModel.appMaintenanceSubject = appModule.appUpdateSubject();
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
            messageCtaActionsDialogFragment.setAppStore(appModule.appStore());
        }
    }
}
