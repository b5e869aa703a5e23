package app

import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.AnalyticsDependencies
import common.CoreModuleDependencies
import common.PushNotificationModuleDependencies
import common.SgNotifyModule
import sg.zentanix.sgnotify.di.SgNotifyFeatureImpl
import common.FirebaseInitializerFeature
import common.StorageModule
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import o.AnalyticsTracker
import o.Initializer
import o.TokenDelinkCheck
import o.ForegroundValues
import o.PushTokenUpdate
import sg.zentanix.BackForeGrdAppLifecycleObserver
import sg.zentanix.analytics.AnalyticsFeatureImpl
import sg.zentanix.firebasecore.di.FirebaseInitializerFeatureImpl
import sg.zentanix.db.AuthPushNotificationDB
import sg.zentanix.worker.AppLockoutWorker
import sg.zentanix.worker.AppIntegrityWorker
import sg.zentanix.appstore.GooglePlayFeatureImpl
import sg.zentanix.appstore.GooglePlayFeatureImpl_MembersInjector
import sg.zentanix.featuremodule.PersistentLoggingFeature
import sg.zentanix.logging.PersistentLoggingFeatureImpl
import sg.zentanix.logging.PersistentLoggingFeatureImpl_MembersInjector
import sg.zentanix.logging.di.PersistentLoggingModule
import sg.zentanix.fragment.TransparentFragment
import sg.zentanix.fragment.TransparentFragment_GeneratedInjector
import sg.zentanix.fragment.TransparentFragment_MembersInjector
import sg.zentanix.fragment.ResetAppFragment
import sg.zentanix.fragment.ChangePinFragment
import sg.zentanix.fragment.ChangePinFragment_GeneratedInjector
import sg.zentanix.fragment.ChangePinFragment_MembersInjector
import sg.zentanix.viewModel.ChangePinFragmentViewModel
import sg.zentanix.viewModel.DiagnosticFragmentViewModel
import sg.zentanix.fragment.DiagnosticFragment
import sg.zentanix.fragment.DiagnosticFragment_GeneratedInjector
import sg.zentanix.fragment.ResetAppFragment_GeneratedInjector
import sg.zentanix.fragment.ResetAppFragment_MembersInjector
import sg.zentanix.fragment.KeepAccountSafeExplainerFragment
// onboarding
import sg.zentanix.fragment.ObFailureUnusableFragment
import sg.zentanix.fragment.ObFailureUnusableFragment_GeneratedInjector
import sg.zentanix.fragment.ObFailureUnusableFragment_MembersInjector
import sg.zentanix.fragment.ObFingerprintSetupFragment
import sg.zentanix.fragment.ObFingerprintSetupFragment_GeneratedInjector
import sg.zentanix.fragment.ObProvisioningFragment
import sg.zentanix.fragment.ObProvisioningFragment_GeneratedInjector
import sg.zentanix.viewModel.OnboardingProcessViewModel
// onboarding
import sg.zentanix.fragment.ObCreatePinFragment
import sg.zentanix.fragment.ObCreatePinFragment_GeneratedInjector
import sg.zentanix.fragment.ObCreatePinFragment_MembersInjector
import sg.zentanix.fragment.ObActivationFragment
import sg.zentanix.fragment.ObActivationFragment_GeneratedInjector
import sg.zentanix.fragment.ObActivationSuccessFragment
import sg.zentanix.fragment.ObActivationSuccessFragment_GeneratedInjector
import sg.zentanix.fragment.ObProvisioningConfirmedFragment
import sg.zentanix.fragment.ObProvisioningConfirmedFragment_GeneratedInjector
import sg.zentanix.fragment.KeepAccountSafeExplainerFragment_GeneratedInjector
import sg.zentanix.fragment.KeepAccountSafeExplainerFragment_MembersInjector
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import o.AppStore
import sg.zentanix.worker.KronosTimeSyncWorker
// hosts
import auth.NotificationRegistrar
import core.ThreatApi
import sg.zentanix.model.DeviceThreatObject
import sg.zentanix.model.ThreatResult
import sg.zentanix.worker.DeviceCheckWorker
import sg.zentanix.worker.ThreatLoggingWorker
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.activity.InitializationActivity
import sg.zentanix.viewModel.InitializationActivityViewModel
import sg.zentanix.viewModel.ContactUsFragmentViewModel
import sg.zentanix.viewModel.AppLockFragmentViewModel
// pin
import o.HumanClickDetectorUseCase
import sg.zentanix.viewModel.PinVerifyFragmentViewModel
import o.DispatcherProvider
import core.InitializationActivityInjector
import core.QrInitializationActivityInjector
import sg.zentanix.activity.QrInitializationActivity
import auth.MaintenanceConfig
import com.google.firebase.analytics.connector.AnalyticsConnector
import auth.CoroutineClock
import auth.NdiSettings
import sg.zentanix.service.NdiRequestAssertionInterceptor
// sgid: what the consent-request module's component takes from the app's graph
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.StateFlow
import o.FeatureDependencies
import okhttp3.OkHttpClient
// db: the SafeEntry database and the view model over it
import sg.zentanix.db.SafeEntryDB
// start: the fragments' graph
import androidx.fragment.app.Fragment
import sg.zentanix.fragment.AppLockFragment
import sg.zentanix.fragment.AppLockFragment_GeneratedInjector
import sg.zentanix.fragment.BaseDiFragment
import sg.zentanix.fragment.GenericDeviceStatusFragment
import sg.zentanix.fragment.GenericDeviceStatusFragment_GeneratedInjector
import sg.zentanix.fragment.GenericDeviceStatusFragment_MembersInjector
import sg.zentanix.fragment.BaseDiFragment_GeneratedInjector
// signing
import o.DigitalSigningOnboardingApi
import o.SignV2Api
import sg.zentanix.viewModel.SignV2FragmentViewModel
import sg.zentanix.viewModel.DSOnboardingProcessViewModel
import sg.zentanix.viewModel.NDIFlowController
import sg.zentanix.fragment.DSWelcomeFragment
import sg.zentanix.fragment.DSWelcomeFragment_GeneratedInjector
import sg.zentanix.fragment.DSWelcomeFragment_MembersInjector
import sg.zentanix.fragment.DSOnboardingStartFragment
import sg.zentanix.fragment.DSOnboardingStartFragment_GeneratedInjector
import sg.zentanix.fragment.DSOnboardingFragment
import sg.zentanix.fragment.DSOnboardingFragment_GeneratedInjector
import sg.zentanix.fragment.DSOnboardingConfirmedFragment
import sg.zentanix.fragment.DSOnboardingConfirmedFragment_GeneratedInjector
import sg.zentanix.fragment.DSOnboardingSuccessFragment
import sg.zentanix.fragment.DSOnboardingSuccessFragment_GeneratedInjector
// cdi
import o.RevocationApi
import sg.zentanix.viewModel.CertRevocationFragmentViewModel
import sg.zentanix.fragment.CdiExplainerFragment
import sg.zentanix.fragment.CdiExplainerFragment_GeneratedInjector
import sg.zentanix.fragment.CdiExplainerFragment_MembersInjector
import sg.zentanix.fragment.CdiHelpCenterFragment
import sg.zentanix.fragment.DSOnboardingFailureFragment
import sg.zentanix.fragment.DSOnboardingFailureFragment_GeneratedInjector
import sg.zentanix.fragment.DSOnboardingFailureFragment_MembersInjector
import sg.zentanix.fragment.CdiHelpCenterFragment_GeneratedInjector
import sg.zentanix.fragment.CdiHelpCenterFragment_MembersInjector
// settings
import sg.zentanix.fragment.HelpCenterFragment
import sg.zentanix.fragment.HelpCenterFragment_GeneratedInjector
import sg.zentanix.fragment.IssueTopicFragment
import sg.zentanix.fragment.IssueTopicFragment_GeneratedInjector
import sg.zentanix.fragment.IssueTopicFragment_MembersInjector
import sg.zentanix.fragment.SettingsFragment
import sg.zentanix.fragment.SettingsFragment_GeneratedInjector
import sg.zentanix.fragment.SettingsFragment_MembersInjector
import sg.zentanix.fragment.AppPermanentResetFragment
import sg.zentanix.fragment.AppPermanentResetFragment_GeneratedInjector
import sg.zentanix.viewModel.ResetAppFragmentViewModel
import sg.zentanix.viewModel.SettingsFragmentViewModel
import sg.zentanix.core.model.MyInfoPhotoCard
import common.CleanupHelper
import common.DeactivationApi
import androidx.room.RoomDatabase
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit
import sg.zentanix.fragment.NoBrowserFragment
import sg.zentanix.fragment.NoBrowserFragment_GeneratedInjector
import sg.zentanix.fragment.NoBrowserFragment_MembersInjector
import sg.zentanix.fragment.BaseDiFragment_MembersInjector
import sg.zentanix.fragment.EServiceShortcutsExplainerFragment
import sg.zentanix.fragment.EServiceShortcutsExplainerFragment_GeneratedInjector
import sg.zentanix.fragment.MyInfoExplainerFragment
import sg.zentanix.fragment.MyInfoExplainerFragment_GeneratedInjector
import sg.zentanix.fragment.MyInfoIdentityWalletExplainerFragment
import sg.zentanix.fragment.MyInfoIdentityWalletExplainerFragment_GeneratedInjector
import sg.zentanix.fragment.MyInfoShowHideCategoryFragment
import sg.zentanix.fragment.MyInfoShowHideCategoryFragment_GeneratedInjector
import sg.zentanix.fragment.MyInfoVerifyIdentityExplainerFragment
import sg.zentanix.fragment.MyInfoVerifyIdentityExplainerFragment_GeneratedInjector
// authbase: the authenticated screens' base
import sg.zentanix.fragment.BaseAuthenticatedFragment_MembersInjector
// pinfrag: the PIN verification screen
import sg.zentanix.fragment.PinVerifyFragment
import sg.zentanix.fragment.PinVerifyFragment_GeneratedInjector
import sg.zentanix.fragment.MyInfoTransactionHistoryDetailsFragment
import sg.zentanix.fragment.MyInfoTransactionHistoryFragment
import sg.zentanix.fragment.MyInfoTransactionHistoryFragment_GeneratedInjector
// consent
import sg.zentanix.fragment.MyInfoConsentFragment
import sg.zentanix.fragment.MyInfoConsentFragment_GeneratedInjector
import sg.zentanix.fragment.MyInfoConsentFragment_MembersInjector
import sg.zentanix.viewModel.MyInfoTransactionHistoryFragmentViewModel
import sg.zentanix.model.NdiJwkSetCache
import common.MyInfoApiService
import sg.zentanix.fragment.BaseAuthenticatedFragment
import sg.zentanix.fragment.MyInfoTransactionHistoryDetailsFragment_GeneratedInjector
import sg.zentanix.fragment.HomeFragment
import sg.zentanix.fragment.HomeFragment_GeneratedInjector
import sg.zentanix.fragment.HomeFragment_MembersInjector
import sg.zentanix.fragment.GovWalletFragment
import sg.zentanix.fragment.GovWalletFragment_GeneratedInjector
import sg.zentanix.fragment.DocWalletListFragment
import sg.zentanix.fragment.DocWalletListFragment_GeneratedInjector
import sg.zentanix.viewModel.DocWalletListViewModel
import sg.zentanix.db.SecureDocWalletDB
import common.DocWalletService
import sg.zentanix.fragment.ShareAppFragment
import sg.zentanix.fragment.ShareAppFragment_GeneratedInjector
import sg.zentanix.viewModel.GovWalletViewModel
import o.GovWalletApi
import common.MoshiProvider
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import sg.zentanix.fragment.PinVerifyFragment_MembersInjector
// inbox: the network entry point of the feature modules, and the inbox module
import o.NetworkModule
import sg.zentanix.push.di.FcmPushNotificationFeatureImpl
import sg.zentanix.sgnotify.di.module.InboxNetworkModule
import sg.zentanix.sgnotify.service.SilentPushReplyService
import sg.zentanix.sgnotify.worker.SilentPushReplyWorker
import sg.zentanix.viewModel.SafeEntryViewAllCheckInFragmentViewModel
import sg.zentanix.db.SecureMyInfoDB
// cdi2
import sg.zentanix.db.SecureCdiDB
import o.CdiRepository
import sg.zentanix.fragment.CdiUnlinkConfirmationFragment
import sg.zentanix.fragment.CdiUnlinkConfirmationFragment_GeneratedInjector
import sg.zentanix.fragment.CdiUnlinkConfirmationFragment_MembersInjector
import sg.zentanix.viewModel.CdiUnlinkConfirmationFragmentViewModel
import sg.zentanix.fragment.CdiUnlinkFragment
import sg.zentanix.fragment.CdiUnlinkFragment_GeneratedInjector
import sg.zentanix.fragment.CdiUnlinkFragment_MembersInjector
import sg.zentanix.viewModel.CdiUnlinkFragmentViewModel
import sg.zentanix.viewModel.CdiLinkFragmentViewModel
import sg.zentanix.fragment.CdiProfileShowHideCategoriesFragment
import sg.zentanix.fragment.CdiProfileShowHideCategoriesFragment_GeneratedInjector
import sg.zentanix.viewModel.CdiProfileShowHideCategoriesFragmentViewModel
// cdi3
import sg.zentanix.fragment.CdiLinkFragment
import sg.zentanix.fragment.CdiLinkFragment_GeneratedInjector
import sg.zentanix.fragment.CdiProfileMainFragment
import sg.zentanix.fragment.CdiProfileMainFragment_GeneratedInjector
import sg.zentanix.viewModel.CdiProfileMainFragmentViewModel
// cdi4
import sg.zentanix.fragment.CdiHomeFragment
import sg.zentanix.fragment.CdiHomeFragment_GeneratedInjector
import sg.zentanix.fragment.CdiHomeFragment_MembersInjector
import sg.zentanix.viewModel.CdiHomeFragmentViewModel
import sg.zentanix.fragment.CdiSwitchFragment
import sg.zentanix.fragment.CdiSwitchFragment_GeneratedInjector
import sg.zentanix.fragment.CdiSwitchFragment_MembersInjector
import sg.zentanix.viewModel.CdiSwitchFragmentViewModel
import sg.zentanix.viewModel.CdiProfileCategoryFragmentViewModel
import sg.zentanix.fragment.CdiProfileCategoryFragment
import sg.zentanix.fragment.CdiProfileCategoryFragment_GeneratedInjector
import sg.zentanix.model.AppState
import sg.zentanix.viewModel.MyInfoShowHideCategoryFragmentViewModel
// home: the dashboard, its view models
import kotlinx.coroutines.flow.MutableSharedFlow
import o.LocalAuthManager
import sg.zentanix.activity.DashBoardActivity
import sg.zentanix.activity.DashBoardActivity_GeneratedInjector
// hosts
import sg.zentanix.activity.DeepLinkDashBoardActivity
import sg.zentanix.activity.DeepLinkDashBoardActivity_GeneratedInjector
import sg.zentanix.fragment.TutorialSetupStatusController
import sg.zentanix.viewModel.DashBoardActivityViewModel
// home2: the home screen's view model
import common.AuthModuleRepo
import common.CertStatusChecker
import common.MyInfoUseCase
import sg.zentanix.db.GeneralDB
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.HomeFragmentViewModel
// eservice
import sg.zentanix.fragment.EServiceMainFragment
import sg.zentanix.fragment.EServiceMainFragment_GeneratedInjector
import sg.zentanix.viewModel.EServiceMainFragmentViewModel
import o.FavouritesRepository
// ndicert: the certificate and digital identity details screens and their view model
import sg.zentanix.fragment.NDICertDetailsFragment
import sg.zentanix.fragment.NDICertDetailsFragment_GeneratedInjector
import sg.zentanix.fragment.NDIDigitalIdentityDetailsFragment
import sg.zentanix.fragment.NDIDigitalIdentityDetailsFragment_GeneratedInjector
import sg.zentanix.viewModel.NDICertDetailsFragmentViewModel
import sg.zentanix.fragment.CertRevocationConfirmationFragment
import sg.zentanix.fragment.CertRevocationConfirmationFragment_GeneratedInjector
import sg.zentanix.fragment.CertRevocationConfirmationFragment_MembersInjector
import sg.zentanix.fragment.CertRenewalRegistrationFragment
import sg.zentanix.fragment.CertRenewalRegistrationFragment_GeneratedInjector
import sg.zentanix.fragment.CertRenewalRegistrationFragment_MembersInjector
import sg.zentanix.viewModel.CertRenewalProcessViewModel
import sg.zentanix.fragment.TransactionHistoryFragment
import sg.zentanix.fragment.TransactionHistoryFragment_GeneratedInjector
import sg.zentanix.fragment.TransactionHistoryFragment_MembersInjector
import o.KeyValueStore
// binding: the o activities' injectors
import o.ActivityInjector
import o.ByteBufferSizeNoTagInjector
import o.MainNavigationActivity
import o.NavHostActivity
import o.TagConsumer
import o.VideoPlayerActivity
// auth: the login screens' view models
import sg.zentanix.viewModel.AuthenticationPinFragmentViewModel
import sg.zentanix.fragment.AuthenticationPinFragment
import sg.zentanix.fragment.AuthenticationPinFragment_GeneratedInjector
import sg.zentanix.fragment.AuthenticationPinFragment_MembersInjector

/**
 * The app-level dependency graph: one instance per process, made by [InjectedApplication]. Each
 * singleton is made on first use from the first commit's modules; [inject] fills the
 * application's injected fields.
 */
class AppComponent(val app: NdiApplication) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    AnalyticsDependencies, CoreModuleDependencies, PushNotificationModuleDependencies, FeatureDependencies,
    NetworkModule {

    val preferences: SharedPreferences by lazy { StorageModule.preferencesFor(app) }

    val editor: SharedPreferences.Editor by lazy { StorageModule.editorFor(preferences) }

    val authPushNotificationDb: AuthPushNotificationDB by lazy { StorageModule.pushNotificationDatabaseFor(app) }

    // db: the SafeEntry check-ins database (o.SafeEntryDbModule's provider)
    val safeEntryDb: SafeEntryDB by lazy { SafeEntryDB.getInstance(app) }

    // myinfo: the MyInfo cache, keyed for SQLCipher like the other secure databases
    val secureMyInfoDb: SecureMyInfoDB by lazy { SecureMyInfoDB.getInstance(app, null) }

    // myinfo: APP_STATE_STATE_FLOW, the app's kill switches and notices as the MyInfo and PIN screens read them
    val appStateFlow: MutableStateFlow<AppState> by lazy { MutableStateFlow(AppState()) }

    /**
     * Firebase's start-up provider initialises the default app before the application is made;
     * initializeApp returns that app, or makes it where no provider ran (the Robolectric host
     * installs none unless asked).
     */
    val firebaseApp: FirebaseApp? by lazy { FirebaseApp.initializeApp(app) }

    val crashReporter: FirebaseCrashlytics by lazy {
        firebaseApp
        FirebaseCrashlytics.getInstance()
    }

    /** DEXGUARD_DEBUGGABLE_STATE_SUBJECT */
    val debuggableState: MutableStateFlow<Boolean> by lazy { Initializer.debuggableStateSubject() }

    /** The threat check's latest result. */
    val threatResultState by lazy { Initializer.threatResultSubject() }

    /** TOKEN_DELINK_SUBJECT */
    val tokenDelinkState: MutableStateFlow<Int> by lazy { Initializer.tokenDelinkSubject() }

    /** APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT */
    val appUpdateSubject: MutableStateFlow<MaintenanceAppUpdateSubject?> by lazy {
        Initializer.appUpdateNotificationMaintenanceSubject()
    }

    /** AUTH_REQUEST_COUNT_SUBJECT */
    val authRequestCount: MutableStateFlow<Int> by lazy { Initializer.authRequestCountSubject() }

    /** AUTH_DOWNLOAD_STATE_SUBJECT */
    val authDownloadState: MutableStateFlow<Int> by lazy { Initializer.authDownloadStateSubject() }

    val firebaseInitializer: FirebaseInitializerFeature by lazy { FirebaseInitializerFeatureImpl.create(app) }

    override fun firebaseInitializerFeature(): FirebaseInitializerFeature = firebaseInitializer

    /** The analytics module (Firebase analytics) behind the app's tracker. */
    val analytics: AnalyticsTracker by lazy {
        firebaseApp
        AnalyticsTracker(AnalyticsFeatureImpl.newInstance(app))
    }

    override fun app(): NdiApplication = app

    override fun sharedPreferences(): SharedPreferences = preferences

    override fun analytics(): AnalyticsTracker = analytics

    // inbox2: the request-assertion interceptor that the feature modules' Retrofit clients go through
    // (its token service at the setting ndi.asp.url, its tokens kept in the secure general database).
    val requestAssertionInterceptor: NdiRequestAssertionInterceptor by lazy {
        NdiRequestAssertionInterceptor(NdiSettings(), StorageModule.databaseFor(app), CoroutineClock())
    }

    // inbox: the base HTTP client of the feature modules' Retrofit adapters (the pinned TLS client
    // of o/TlsClientFactory.baseClient is not in the build; its timeouts and redirect rules are kept)
    // and the inbox's silent-push reply service (the inbox module's network providers).
    val baseOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS).followRedirects(false).followSslRedirects(false)
            .retryOnConnectionFailure(true).build()
    }

    // myinfo: the MyInfo profile server's calls (through the request-assertion interceptor, as the
    // app's MyInfo adapter adds it) and the profile key set that signs its answers (MYINFO_PROFILE_JWKS).
    val myInfoApiService: MyInfoApiService by lazy {
        MyInfoApiService(baseOkHttpClient.newBuilder().addInterceptor(requestAssertionInterceptor).build())
    }
    val myInfoProfileJwks: NdiJwkSetCache by lazy { NdiJwkSetCache(MyInfoApiService.profileJwksUrl(), null, preferences) }
    // cdi: the certificate revocation's server call. Its service is made on the first call, at the
    // setting ndi.spm.url (the app's own server address is a hidden string, which is not decoded:
    // without the setting the call fails there), through the request-assertion interceptor.
    val revocationApi: RevocationApi by lazy {
        RevocationApi(dagger.Lazy {
            val url = System.getProperty("ndi.spm.url")
                ?: throw IllegalStateException("The server address is a hidden string; set ndi.spm.url")
            retrofit2.Retrofit.Builder().baseUrl(url)
                .client(baseOkHttpClient.newBuilder().addInterceptor(requestAssertionInterceptor).build())
                .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(common.MoshiProvider.getMoshi()))
                .build().create(RevocationApi.RevocationService::class.java)
        })
    }

    // ndicert: the certificate renewal's server call, made like the revocation's (at the setting
    // ndi.spm.url, through the request-assertion interceptor), and the key set of the app's
    // onboarding server (NDI_ONBOARDING_JWKS_CACHE) under the same address.
    val certRepository: core.CertRepository by lazy {
        core.CertRepository(dagger.Lazy {
            val url = System.getProperty("ndi.spm.url")
                ?: throw IllegalStateException("The server address is a hidden string; set ndi.spm.url")
            retrofit2.Retrofit.Builder().baseUrl(url)
                .client(baseOkHttpClient.newBuilder().addInterceptor(requestAssertionInterceptor).build())
                .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(common.MoshiProvider.getMoshi()))
                .build().create(core.CertRepository.CertRenewalService::class.java)
        })
    }
    val ndiOnboardingJwks: NdiJwkSetCache by lazy {
        NdiJwkSetCache(System.getProperty("ndi.spm.url").orEmpty() + "spm/jwks", null, preferences)
    }
    // dsauth: the key set of the document and transaction signing tokens (NDI_DS_TS_JWKS_CACHE), under
    // the same address.
    val ndiDsTsJwks: NdiJwkSetCache by lazy {
        NdiJwkSetCache(System.getProperty("ndi.spm.url").orEmpty() + "dsts/jwks", null, preferences)
    }

    // sgid: the consent-request module's dependencies (o.FeatureDependencies, read by SgidComponent).
    /** Whether the device has a network now, kept up to date by the default-network callbacks. */
    val networkState: MutableStateFlow<Boolean> by lazy {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        @Suppress("DEPRECATION")
        MutableStateFlow(connectivity.activeNetworkInfo?.isConnected == true).also { state ->
            connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    state.value = true
                }

                override fun onLost(network: Network) {
                    state.value = false
                }
            })
        }
    }

    override fun baseOkHttpClient(): OkHttpClient = baseOkHttpClient

    override fun requestAssertionInterceptor(): NdiRequestAssertionInterceptor = requestAssertionInterceptor

    override fun networkState(): StateFlow<Boolean> = networkState

    // sgid: the consent-request activity stands on BaseActivity; its base's fields come from here.
    @Suppress("UNCHECKED_CAST")
    override fun injectBaseActivity(activity: BaseActivity) {
        activity.sharedPreferences = preferences
        activity.deviceSecurityState = debuggableState
        activity.threatResultState = threatResultState
        activity.subject = appUpdateSubject as MutableStateFlow<MaintenanceAppUpdateSubject>
        activity.tokenDelinkState = tokenDelinkState
        activity.authRequestCount = authRequestCount
        activity.authDownloadState = authDownloadState
    }

    val silentPushReplyService: SilentPushReplyService by lazy {
        InboxNetworkModule.provideSilentPushService(InboxNetworkModule.provideSilentPushRestAdapter(baseOkHttpClient))
    }

    // inbox: the inbox module (sgnotify's SgNotifyFeatureImpl), made once for the app through its
    // Provider; it builds the module's component (SgNotifyComponent) from the app's entry points
    // (CoreModuleDependencies, NetworkModule) and is injected by it. Its Retrofit services take
    // their address from the setting sgnotify.inbox.url (the real one is a hidden string).
    val sgNotifyModule: SgNotifyModule by lazy { SgNotifyFeatureImpl.create(app) }

    override fun sgNotifyModule(): SgNotifyModule? = sgNotifyModule

    override fun editor(): SharedPreferences.Editor = editor

    override fun localAuthManager(): LocalAuthManager = localAuthManager

    override fun appStore(): AppStore = appStore

    override fun appStateFlow(): MutableStateFlow<AppState> = appStateFlow

    override fun inboxPnSharedFlow(): MutableSharedFlow<Boolean> = inboxPnSharedFlow

    override fun appUpdateSubject(): MutableStateFlow<MaintenanceAppUpdateSubject?> = appUpdateSubject

    // authbase: the one local-authentication pass that the protected screens share
    val localAuthManager: LocalAuthManager by lazy { LocalAuthManager(app) }

    // home2: the e-service shortcuts' database, the auth certificate's events
    // (MUTABLE_TOKEN_DELINK_STATE_FLOW as the home screen reads it) and MUTABLE_UEN_STATE_FLOW
    val generalDb: GeneralDB by lazy { GeneralDB.getDatabase(app) }

    val authCertEvents: MutableStateFlow<CertStatusChecker.AuthCertEvent> by lazy {
        MutableStateFlow(CertStatusChecker.AuthCertEvent.AUTH_CERT_VALID)
    }

    val uenState: MutableStateFlow<UenItem?> by lazy { MutableStateFlow(null) }

    // settings: what the app reset clears and calls: the app's databases, the MyInfo photo cache
    // and the deactivation call to the app's own back end (its address is the setting ndi.api.url;
    // without it the address is a hidden string, so the call fails there)
    val resetDatabases: Array<RoomDatabase> by lazy {
        arrayOf(generalDb, safeEntryDb, secureMyInfoDb, authPushNotificationDb, StorageModule.databaseFor(app),
            // db: the MyInfo database, which the code's list of the app's databases names (o/DatabaseProvider)
            sg.zentanix.db.MyInfoDB.getInstance(app)!!)
    }
    val myInfoPhotoCache: ConcurrentHashMap<String, MyInfoPhotoCard> by lazy { ConcurrentHashMap() }
    val deactivationApi: DeactivationApi by lazy {
        object : DeactivationApi {
            private val service by lazy {
                val baseUrl = System.getProperty("ndi.api.url")
                    ?: throw IllegalStateException("the back end's address is a hidden string")
                Retrofit.Builder().baseUrl(baseUrl).client(baseOkHttpClient.newBuilder().addInterceptor(requestAssertionInterceptor).build())
                    .build().create(DeactivationApi::class.java)
            }

            override suspend fun deactivate(request: NdiRequestAssertionInterceptor.RequestMode) = service.deactivate(request)
        }
    }

    // home: INBOX_PN_SHARED_FLOW, true each time the app is opened from an inbox push notification
    val inboxPnSharedFlow: MutableSharedFlow<Boolean> by lazy { MutableSharedFlow(replay = 1) }

    val foregroundValues: ForegroundValues by lazy { ForegroundValues() }

    val tokenDelinkCheck: TokenDelinkCheck by lazy { TokenDelinkCheck() }

    val pushTokenUpdate: PushTokenUpdate by lazy { PushTokenUpdate() }

    // appstore: the store feature (updates, reviews, the integrity check) with Play Core's managers.
    val appStore: AppStore by lazy {
        GooglePlayFeatureImpl(app).also {
            GooglePlayFeatureImpl_MembersInjector.injectAppUpdateManager(it, AppUpdateManagerFactory.create(app))
            GooglePlayFeatureImpl_MembersInjector.injectReviewManager(it, ReviewManagerFactory.create(app))
            GooglePlayFeatureImpl_MembersInjector.injectSharedPreferences(it, preferences)
            GooglePlayFeatureImpl_MembersInjector.injectEditor(it, editor)
            it.appUpdateNotificationMaintenanceCheckSubject = appUpdateSubject
        }
    }

    // logging: the troubleshooting log (the error entries in PersistentLoggingDB and their export),
    // injected here as the store is; the MyInfo view models hold it.
    val persistentLogging: PersistentLoggingFeature by lazy {
        PersistentLoggingFeatureImpl(app).also {
            PersistentLoggingFeatureImpl_MembersInjector.injectDatabase(it, dagger.Lazy { PersistentLoggingModule.provideLoggingDatabase(app) })
        }
    }

    /**
     * A service of the app's own server at the setting ndi.api.url (the real address is a hidden
     * string), through the request-assertion interceptor unless [asserted] is false; without the
     * setting it fails as it is made.
     */
    private fun <T> ndiService(type: Class<T>, asserted: Boolean = true): T = Retrofit.Builder()
        .baseUrl(System.getProperty("ndi.api.url") ?: throw IOException("No app server set (ndi.api.url)"))
        .client(if (asserted) baseOkHttpClient.newBuilder().addInterceptor(requestAssertionInterceptor).build() else baseOkHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.getMoshi()))
        .build().create(type)

    // signing: the app's own server's signing onboarding (registration, certificate, activation),
    // through the request-assertion interceptor, at the setting ndi.api.url (the real address is a
    // hidden string); without it a call fails.
    val dsOnboardingApi: DigitalSigningOnboardingApi by lazy {
        val service by lazy {
            ndiService(DigitalSigningOnboardingApi::class.java)
        }
        object : DigitalSigningOnboardingApi {
            override suspend fun getRegRef(requestMode: NdiRequestAssertionInterceptor.RequestMode, body: Map<String, String>) =
                service.getRegRef(requestMode, body)
            override suspend fun downloadCert(requestMode: NdiRequestAssertionInterceptor.RequestMode, body: Map<String, String>) =
                service.downloadCert(requestMode, body)
            override suspend fun activateCert(requestMode: NdiRequestAssertionInterceptor.RequestMode, body: Map<String, String>) =
                service.activateCert(requestMode, body)
        }
    }

    // facial: the app's server's face verification for onboarding (scan session and its result), at
    // the setting ndi.api.url (the real address is a hidden string); without it a call fails. The
    // service's API key is not in the tree: the setting ndi.facial.api.key holds it here.
    val facialSessionApi: o.SessionApi by lazy {
        val service by lazy {
            ndiService(o.SessionApi::class.java, asserted = false)
        }
        object : o.SessionApi {
            override suspend fun createSession(apiKey: String, authorization: String, request: sg.zentanix.model.FacialBioSessionRequest) =
                service.createSession(apiKey, authorization, request)
            override suspend fun getResult(apiKey: String, authorization: String, request: sg.zentanix.model.FacialBioResultRequest) =
                service.getResult(apiKey, authorization, request)
        }
    }

    // signing: the app's server's sign-v2 requests (their consent, the user's answer), at the addresses
    // the requests name, through the request-assertion interceptor (base address: the setting
    // ndi.api.url, the real one being a hidden string).
    val signV2Api: SignV2Api by lazy {
        val service by lazy {
            ndiService(SignV2Api::class.java)
        }
        object : SignV2Api {
            override suspend fun retrieveConsent(url: String, requestMode: NdiRequestAssertionInterceptor.RequestMode) =
                service.retrieveConsent(url, requestMode)
            override suspend fun sendConsent(url: String, requestMode: NdiRequestAssertionInterceptor.RequestMode, body: Map<String, Any>) =
                service.sendConsent(url, requestMode, body)
        }
    }

    // signing: the app server's sgVerify service (a partner's verification of the user by
    // QR code or app link), through the request-assertion interceptor at the setting ndi.api.url.
    val sgVerifyApi: o.SgVerifyApi by lazy { o.SgVerifyApi(lazy { ndiService(o.SgVerifyService::class.java) }) }
    // qrauth: the app's server's QR login downloads (the request a scanned code names, by address or
    // by reference), at the setting ndi.api.url (the real address is a hidden string), and the key
    // set its login tokens are signed with (auth/jwks there), kept in the preferences.
    val qrAuthApi: o.AuthApiClient by lazy {
        o.AuthApiClient(lazy { ndiService(o.AuthApiClient.Service::class.java, asserted = false) }) {
            System.getProperty("ndi.api.url") ?: throw IOException("No app server set (ndi.api.url)")
        }
    }
    val ndiAuthJwks: NdiJwkSetCache by lazy { NdiJwkSetCache(System.getProperty("ndi.api.url").orEmpty() + "auth/jwks", null, preferences) }

    // login: the app's server's remote authentication requests (the request, the
    // user's answer), at the addresses the requests name, through the request-assertion interceptor
    // (base address: the setting ndi.api.url, the real one being a hidden string).
    val remoteAuthApi: sg.zentanix.service.RemoteAuthApi by lazy {
        val service by lazy {
            ndiService(sg.zentanix.service.RemoteAuthApi::class.java)
        }
        object : sg.zentanix.service.RemoteAuthApi {
            override suspend fun fetchRemoteAuth(url: String, requestMode: NdiRequestAssertionInterceptor.RequestMode) =
                service.fetchRemoteAuth(url, requestMode)
            override suspend fun sendConsent(url: String, requestMode: NdiRequestAssertionInterceptor.RequestMode, body: sg.zentanix.model.RemoteAuthConsent) =
                service.sendConsent(url, requestMode, body)
            override suspend fun putConsent(url: String, requestMode: NdiRequestAssertionInterceptor.RequestMode, body: sg.zentanix.model.RemoteAuthConsent) =
                service.putConsent(url, requestMode, body)
        }
    }

    // authverify: the app's server's login confirmation, through the request-assertion interceptor
    // at the setting ndi.api.url (the real address is a hidden string); made at its first call.
    val authVerifyApi: sg.zentanix.service.AuthVerifyApi by lazy {
        val service by lazy {
            ndiService(sg.zentanix.service.AuthVerifyApi::class.java)
        }
        object : sg.zentanix.service.AuthVerifyApi {
            override suspend fun verifyAuthentication(requestMode: NdiRequestAssertionInterceptor.RequestMode, body: sg.zentanix.model.AuthRequestObject) =
                service.verifyAuthentication(requestMode, body)
        }
    }

    // cdi2: the corporate profile's secure database (its key comes through hidden classes, so
    // opening it fails there) and the link calls to the app's own server, whose address is the
    // setting ndi.api.url (a hidden string otherwise)
    val secureCdiDb: SecureCdiDB by lazy { SecureCdiDB.open(app) }
    val cdiRepository: CdiRepository by lazy {
        CdiRepository(lazy {
            ndiService(CdiRepository.Service::class.java)
        })
    }

    // home3: the app's own server's wallet service, through the request-assertion interceptor. Its
    // address is a hidden string: the setting ndi.api.url names the server; without it a call fails.
    val govWalletApi: GovWalletApi by lazy {
        val service by lazy {
            ndiService(GovWalletApi.Service::class.java)
        }
        GovWalletApi(object : GovWalletApi.Service {
            override suspend fun requestBalance(requestMode: NdiRequestAssertionInterceptor.RequestMode) =
                service.requestBalance(requestMode)
        })
    }

    // docwallet: the document wallet's secure database (its key comes through hidden classes, so
    // opening it fails there) and the app's own server's documents service, through the
    // request-assertion interceptor, at the setting ndi.api.url; without it a call fails.
    val secureDocWalletDb: SecureDocWalletDB by lazy { SecureDocWalletDB.getDatabase(app) }
    val docWalletService: DocWalletService by lazy {
        val service by lazy {
            ndiService(DocWalletService.Service::class.java)
        }
        DocWalletService(object : DocWalletService.Service {
            override suspend fun documents(requestMode: NdiRequestAssertionInterceptor.RequestMode, type: String) =
                service.documents(requestMode, type)
            override suspend fun document(
                requestMode: NdiRequestAssertionInterceptor.RequestMode,
                documentType: String,
                documentId: String,
                refresh: Boolean,
            ) = service.document(requestMode, documentType, documentId, refresh)
        })
    }

    // eservice: the app's own server's favourite-shortcuts service, through the request-assertion
    // interceptor, at the setting ndi.api.url (the real address is a hidden string); without it a
    // save fails.
    val favouritesRepository: FavouritesRepository by lazy {
        val service by lazy {
            ndiService(FavouritesRepository.FavouritesService::class.java)
        }
        FavouritesRepository(object : FavouritesRepository.FavouritesService {
            override suspend fun saveFavourites(
                favourites: sg.zentanix.model.EServiceFavourites,
                requestMode: NdiRequestAssertionInterceptor.RequestMode,
            ) = service.saveFavourites(favourites, requestMode)
        })
    }

    /** The creators of the workers that take dependencies, by worker class name. */
    private val workerCreators: Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>> = mapOf(
        KronosTimeSyncWorker::class.java.name to Provider {
            WorkerAssistedFactory { context, parameters -> KronosTimeSyncWorker(context, parameters, app) }
        },
        // appstore: the integrity worker checks through the app's store.
        AppIntegrityWorker::class.java.name to Provider {
            WorkerAssistedFactory { context, parameters -> AppIntegrityWorker(context, parameters, appStore) }
        },
        AppLockoutWorker::class.java.name to Provider {
            WorkerAssistedFactory { context, parameters -> AppLockoutWorker(context, parameters, editor) }
        },
        // inbox: the reply to a silent push, on the app's push feature and the inbox's reply service
        SilentPushReplyWorker::class.java.name to Provider {
            WorkerAssistedFactory { context, parameters ->
                SilentPushReplyWorker(context, parameters, FcmPushNotificationFeatureImpl.create(app), silentPushReplyService)
            }
        },
        // hosts: the device check (its result and the notifications notice go to the app's
        // subjects; with notifications on, the push feature is set up) and the threat report to
        // the app's back end
        DeviceCheckWorker::class.java.name to Provider {
            WorkerAssistedFactory { context, parameters ->
                @Suppress("UNCHECKED_CAST")
                DeviceCheckWorker(
                    context, parameters, app, threatResultState as MutableStateFlow<ThreatResult>,
                    NotificationRegistrar { FcmPushNotificationFeatureImpl.create(app).initialize() },
                    appUpdateSubject as MutableStateFlow<MaintenanceAppUpdateSubject>,
                )
            }
        },
        ThreatLoggingWorker::class.java.name to Provider {
            WorkerAssistedFactory { context, parameters -> ThreatLoggingWorker(context, parameters, app, threatApi) }
        },
        // hosts: the MyInfo cache's sweep (scheduled by MyInfoCacheStore.scheduleExpiry) on the MyInfo cache
        sg.zentanix.worker.MyInfoWorker::class.java.name to Provider {
            WorkerAssistedFactory { context, parameters -> sg.zentanix.worker.MyInfoWorker(context, parameters, secureMyInfoDb) }
        }
    )

    // hosts: a step-up authentication request's drawer (the notice drawer gives way to a request
    // other than its own and clears its own once handled)
    val stepUpAuthReqState: MutableStateFlow<sg.zentanix.core.model.NoticeBottomSheetDrawerObject?> by lazy { MutableStateFlow(null) }

    // hosts: the threat report's service on the app's own back end, through the request-assertion
    // interceptor, at the setting ndi.api.url (the real address is a hidden string); without it a
    // report fails and is retried.
    val threatApi: ThreatApi by lazy {
        val service by lazy {
            ndiService(ThreatApi::class.java)
        }
        object : ThreatApi {
            override suspend fun report(requestConfig: NdiRequestAssertionInterceptor.RequestMode, body: DeviceThreatObject) =
                service.report(requestConfig, body)
        }
    }

    /**
     * Builds each worker that has a creator here, by its class name; WorkManager builds the others
     * itself.
     */
    val workerFactory: HiltWorkerFactory by lazy { WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerCreators) }

    val lifecycleObserver: BackForeGrdAppLifecycleObserver by lazy {
        BackForeGrdAppLifecycleObserver(
            app, preferences, editor, analytics, foregroundValues,
            { tokenDelinkCheck }, { pushTokenUpdate }, tokenDelinkState, { appStore }
        )
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            private var holder: SavedStateHandleHolder? = null

            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
                this.holder = holder
                return this
            }

            override fun build(): ActivityRetainedComponent = RetainedComponent(this@AppComponent)
        }

    fun inject(target: NdiApplication) {
        target.preferences = preferences
        target.lifecycleObserver = lifecycleObserver
        target.authDb = authPushNotificationDb
        target.proxy = workerFactory
        target.notifyBackend = crashReporter
        target.stateFlow = debuggableState
    }
}

/** The graph that lives as long as an activity's retained state (across configuration changes). */
class RetainedComponent(val app: AppComponent) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    // Hilt's retained view model ends it when the activity is finished for good.
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        object : ActivityComponentBuilder {
            private var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            override fun build(): ActivityComponent = ActivityGraph(this@RetainedComponent, activity!!)
        }
}

/**
 * One activity's graph: injects the activities that ask it to, makes their view models and the
 * graphs of the fragments added to them.
 */
class ActivityGraph(val retained: RetainedComponent, val activity: Activity) : ActivityComponent,
    // binding: NavHostActivity's (o.BaseActivity) and VideoPlayerActivity's (o.CallbackDispatcher) injectors
    TagConsumer, ActivityInjector,
    GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, InitializationActivityInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, QrInitializationActivityInjector,
    DashBoardActivity_GeneratedInjector,
    // acts: MainNavigationActivity's injector (o.ByteBufferSizeNoTag)
    ByteBufferSizeNoTagInjector,
    // hosts: the lock and message screens, the deep-link dashboard
    LockActivity_GeneratedInjector, GenericMessageActivity_GeneratedInjector, DeepLinkDashBoardActivity_GeneratedInjector,
    // hosts: the navigation host
    HostActivity_GeneratedInjector,
    // myinfo2: the entry point through which hilt-navigation's factory (hiltNavGraphViewModels) makes
    // a graph-scoped view model
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    val app: AppComponent get() = retained.app

    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        object : FragmentComponentBuilder {
            private var fragment: Fragment? = null

            override fun fragment(fragment: Fragment): FragmentComponentBuilder {
                this.fragment = fragment
                return this
            }

            override fun build(): FragmentComponent = FragmentGraph(this@ActivityGraph, fragment!!)
        }

    // myinfo2: the view models the app's graph makes, and the builder of one view model's graph
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelGraph.viewModelKeys()

    override fun getViewModelComponentBuilder(): dagger.hilt.android.internal.builders.ViewModelComponentBuilder =
        ViewModelGraph.Builder(app)

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelGraph.viewModelKeys(),
            ViewModelGraph.Builder(app)
        )

    override fun onInitialize(initializationActivity: InitializationActivity) {
        initializationActivity.preferences = app.preferences
        injectBaseActivity(initializationActivity)
    }

    // start: the QR start has no injected fields of its own.
    override fun inject(qrInitializationActivity: QrInitializationActivity) {
        injectBaseActivity(qrInitializationActivity)
    }

    // home: the dashboard
    override fun injectDashBoardActivity(dashBoardActivity: DashBoardActivity) {
        injectBaseActivity(dashBoardActivity)
        dashBoardActivity.analytics = app.analytics
        dashBoardActivity.localAuthManager = app.localAuthManager
        dashBoardActivity.sgNotifyModule = app.sgNotifyModule()
        TutorialSetupStatusController.preferences = app.preferences
    }

    // binding: NavHostActivity and VideoPlayerActivity take only their base's fields
    override fun accept(t: NavHostActivity) = injectBaseActivity(t)

    override fun notify(activity: VideoPlayerActivity) = injectBaseActivity(activity)

    // acts: MainNavigationActivity takes only its base's fields
    override fun inject(activity: MainNavigationActivity) = injectBaseActivity(activity)

    // hosts: the deep-link dashboard takes its base's fields, the analytics and the
    // local-authentication pass; its router reads the tutorial's status
    override fun injectDeepLinkDashBoardActivity(deepLinkDashBoardActivity: DeepLinkDashBoardActivity) {
        injectBaseActivity(deepLinkDashBoardActivity)
        deepLinkDashBoardActivity.analytics = app.analytics
        deepLinkDashBoardActivity.localAuthManager = app.localAuthManager
        TutorialSetupStatusController.preferences = app.preferences
    }

    // hosts: the lock screen takes its base's fields; the message screen also the update notice
    override fun injectLockActivity(lockActivity: LockActivity) = injectBaseActivity(lockActivity)

    // hosts: the navigation host takes its base's fields
    override fun injectHostActivity(hostActivity: HostActivity) = injectBaseActivity(hostActivity)

    @Suppress("UNCHECKED_CAST")
    override fun injectGenericMessageActivity(genericMessageActivity: GenericMessageActivity) {
        injectBaseActivity(genericMessageActivity)
        genericMessageActivity.maintenanceSubject = app.appUpdateSubject as MutableStateFlow<MaintenanceAppUpdateSubject>
    }

    @Suppress("UNCHECKED_CAST")
    private fun injectBaseActivity(target: BaseActivity) {
        target.sharedPreferences = app.preferences
        target.deviceSecurityState = app.debuggableState
        target.threatResultState = app.threatResultState
        // The subject holds null until an update or maintenance notice is set.
        target.subject = app.appUpdateSubject as MutableStateFlow<MaintenanceAppUpdateSubject>
        target.tokenDelinkState = app.tokenDelinkState
        target.authRequestCount = app.authRequestCount
        target.authDownloadState = app.authDownloadState
        // hosts
        target.appUpdateManager = app.appStore
    }
}

/**
 * One fragment's graph (start): injects the fragments whose Hilt base asks it to, by their
 * *_GeneratedInjector, and makes their view models from the app's view-model graph.
 */
class FragmentGraph(val activityGraph: ActivityGraph, val fragment: Fragment) : FragmentComponent,
    GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, AppLockFragment_GeneratedInjector,
    BaseDiFragment_GeneratedInjector, EServiceShortcutsExplainerFragment_GeneratedInjector,
    MyInfoVerifyIdentityExplainerFragment_GeneratedInjector,
    GenericDeviceStatusFragment_GeneratedInjector, TransparentFragment_GeneratedInjector,
    // pinfrag
    PinVerifyFragment_GeneratedInjector,
    // myinfo
    MyInfoTransactionHistoryDetailsFragment_GeneratedInjector, MyInfoTransactionHistoryFragment_GeneratedInjector,
    // probeem: the MyInfo explainers and the show/hide list
    MyInfoExplainerFragment_GeneratedInjector, MyInfoIdentityWalletExplainerFragment_GeneratedInjector,
    MyInfoShowHideCategoryFragment_GeneratedInjector,
    // cdi
    CdiHelpCenterFragment_GeneratedInjector, CdiExplainerFragment_GeneratedInjector,
    DSOnboardingFailureFragment_GeneratedInjector,
    // onboarding
    KeepAccountSafeExplainerFragment_GeneratedInjector,
    ObFailureUnusableFragment_GeneratedInjector, ObFingerprintSetupFragment_GeneratedInjector,
    ObProvisioningFragment_GeneratedInjector,
    // onboarding
    ObCreatePinFragment_GeneratedInjector, ObActivationFragment_GeneratedInjector,
    ObActivationSuccessFragment_GeneratedInjector, ObProvisioningConfirmedFragment_GeneratedInjector,
    // preonb
    sg.zentanix.fragment.FacialBioOnboardingFragment_GeneratedInjector, sg.zentanix.fragment.NDITermsFragment_GeneratedInjector,
    sg.zentanix.fragment.ObRegistrationFragment_GeneratedInjector,
    // auth
    AuthenticationPinFragment_GeneratedInjector,
    // settings
    HelpCenterFragment_GeneratedInjector, IssueTopicFragment_GeneratedInjector, NoBrowserFragment_GeneratedInjector,
    AppPermanentResetFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
    // home
    HomeFragment_GeneratedInjector, GovWalletFragment_GeneratedInjector, ShareAppFragment_GeneratedInjector,
    // docwallet
    DocWalletListFragment_GeneratedInjector,
    // docwallet: the document and its QR codes
    sg.zentanix.fragment.DocWalletFragment_GeneratedInjector, sg.zentanix.fragment.DocWalletQrListFragment_GeneratedInjector,
    // eservice
    EServiceMainFragment_GeneratedInjector,
    // eservice2
    sg.zentanix.fragment.EServiceShortcutsFragment_GeneratedInjector,
    // consent
    MyInfoConsentFragment_GeneratedInjector,
    // myinfo2
    sg.zentanix.fragment.MyInfoMainFragment_GeneratedInjector,
    // myinfo3
    sg.zentanix.fragment.MyInfoCategoryFragment_GeneratedInjector, sg.zentanix.fragment.IdentityCardFragment_GeneratedInjector,
    sg.zentanix.fragment.IdentityCardQrCodeFragment_GeneratedInjector, sg.zentanix.fragment.IdentityCardBarcodeFragment_GeneratedInjector,
    // ndicert
    NDICertDetailsFragment_GeneratedInjector, NDIDigitalIdentityDetailsFragment_GeneratedInjector,
    // signing
    DSWelcomeFragment_GeneratedInjector, DSOnboardingStartFragment_GeneratedInjector,
    DSOnboardingFragment_GeneratedInjector, DSOnboardingConfirmedFragment_GeneratedInjector,
    DSOnboardingSuccessFragment_GeneratedInjector,
    CertRevocationConfirmationFragment_GeneratedInjector, TransactionHistoryFragment_GeneratedInjector,
    sg.zentanix.fragment.EServiceEditFavouritesFragment_GeneratedInjector,
    // cdi2
    CdiUnlinkConfirmationFragment_GeneratedInjector, CdiUnlinkFragment_GeneratedInjector,
    CdiProfileShowHideCategoriesFragment_GeneratedInjector,
    // cdi3
    CdiLinkFragment_GeneratedInjector, CdiProfileMainFragment_GeneratedInjector,
    // cdi4
    CdiHomeFragment_GeneratedInjector, CdiSwitchFragment_GeneratedInjector, CdiProfileCategoryFragment_GeneratedInjector,
    // login
    ResetAppFragment_GeneratedInjector, ChangePinFragment_GeneratedInjector, DiagnosticFragment_GeneratedInjector,
    // login
    sg.zentanix.fragment.ContactUsFragment_GeneratedInjector,
    // login
    sg.zentanix.fragment.RemoteAuthFragment_GeneratedInjector,
    // authverify
    sg.zentanix.fragment.AuthenticationVerifyFragment_GeneratedInjector,
    // ndicert
    CertRenewalRegistrationFragment_GeneratedInjector,
    // hosts
    sg.zentanix.fragment.NoticeBottomSheetDrawerFragment_GeneratedInjector,
    // signing
    sg.zentanix.fragment.SignV2Fragment_GeneratedInjector,
    // tutorial
    sg.zentanix.fragment.ComposeFragment_GeneratedInjector,
    sg.zentanix.fragment.TutorialFragment_GeneratedInjector,
    // qrauth
    sg.zentanix.fragment.QrAuthenticationFragment_GeneratedInjector,
    // qrscan
    sg.zentanix.fragment.QrScanCameraXFragment_GeneratedInjector,
    // sgverify
    sg.zentanix.fragment.SgVerifyFragment_GeneratedInjector,
    // dsauth
    sg.zentanix.fragment.DSAuthenticationFragment_GeneratedInjector,
    // dsverify
    sg.zentanix.fragment.DSVerifyingFragment_GeneratedInjector,
    // tssign
    sg.zentanix.fragment.TSAuthenticationFragment_GeneratedInjector,
    sg.zentanix.fragment.TSVerifyingFragment_GeneratedInjector,
    // pushauth
    sg.zentanix.fragment.PushAuthenticationFragment_GeneratedInjector,
    // the web view screen (contact us, the reset notice and the inbox's links open it) and the terms dialog
    sg.zentanix.fragment.SimpleWebViewFragment_GeneratedInjector, sg.zentanix.fragment.TermsAndConditionDialogFragment_GeneratedInjector {

    private val app: AppComponent get() = activityGraph.app

    // web2: the device status screen takes its base's members, the application and the app state.
    override fun injectGenericDeviceStatusFragment(genericDeviceStatusFragment: GenericDeviceStatusFragment) {
        injectBaseDiFragment(genericDeviceStatusFragment)
        GenericDeviceStatusFragment_MembersInjector.injectApp(genericDeviceStatusFragment, app.app)
        GenericDeviceStatusFragment_MembersInjector.injectAppStateFlow(genericDeviceStatusFragment, app.appStateFlow)
        // appstore
        GenericDeviceStatusFragment_MembersInjector.injectSetAppStore(genericDeviceStatusFragment, app.appStore)
    }

    // The web view screen has no members of its own: its base's.
    override fun injectSimpleWebViewFragment(simpleWebViewFragment: sg.zentanix.fragment.SimpleWebViewFragment) =
        injectBaseDiFragment(simpleWebViewFragment)

    // The terms dialog has no injected members.
    override fun injectTermsAndConditionDialogFragment(termsAndConditionDialogFragment: sg.zentanix.fragment.TermsAndConditionDialogFragment) {}

    // appstore: the transparent screen takes its base's members, the application and the store.
    override fun injectTransparentFragment(transparentFragment: TransparentFragment) {
        injectBaseDiFragment(transparentFragment)
        TransparentFragment_MembersInjector.injectApp(transparentFragment, app.app)
        TransparentFragment_MembersInjector.injectSetAppStore(transparentFragment, app.appStore)
    }

    // qrauth: the QR login screen takes its base's members, the application, the shared
    // local-authentication pass and the click check.
    override fun injectQrAuthenticationFragment(qrAuthenticationFragment: sg.zentanix.fragment.QrAuthenticationFragment) {
        injectBaseDiFragment(qrAuthenticationFragment)
        sg.zentanix.fragment.QrAuthenticationFragment_MembersInjector.injectApp(qrAuthenticationFragment, app.app)
        sg.zentanix.fragment.QrAuthenticationFragment_MembersInjector.injectLocalAuthManager(qrAuthenticationFragment, app.localAuthManager)
        sg.zentanix.fragment.QrAuthenticationFragment_MembersInjector.injectInHumanClickDetectorUseCase(qrAuthenticationFragment, HumanClickDetectorUseCase())
    }

    // pinfrag: the PIN screen takes its base's members, the click check, the UEN state and the
    // shared local-authentication pass.
    override fun injectPinVerifyFragment(pinVerifyFragment: PinVerifyFragment) {
        injectBaseDiFragment(pinVerifyFragment)
        PinVerifyFragment_MembersInjector.injectInHumanClickDetectorUseCase(pinVerifyFragment, HumanClickDetectorUseCase())
        PinVerifyFragment_MembersInjector.injectUenStateFlow(pinVerifyFragment, app.uenState)
        PinVerifyFragment_MembersInjector.injectLocalAuthManager(pinVerifyFragment, app.localAuthManager)
    }

    // signing: the signing onboarding's welcome takes the app's one local-authentication pass; its
    // other screens have no members of their own (their view model is the onboarding graph's).
    override fun injectDSWelcomeFragment(dSWelcomeFragment: DSWelcomeFragment) {
        DSWelcomeFragment_MembersInjector.injectLocalAuthManager(dSWelcomeFragment, app.localAuthManager)
    }

    override fun injectDSOnboardingStartFragment(dSOnboardingStartFragment: DSOnboardingStartFragment) {}

    override fun injectDSOnboardingFragment(dSOnboardingFragment: DSOnboardingFragment) {}

    override fun injectDSOnboardingConfirmedFragment(dSOnboardingConfirmedFragment: DSOnboardingConfirmedFragment) {}

    override fun injectDSOnboardingSuccessFragment(dSOnboardingSuccessFragment: DSOnboardingSuccessFragment) {}

    // signing: the sign-v2 request screen takes the dispatchers (its certificate check
    // runs on their IO thread) and the app's one local-authentication pass.
    override fun injectSignV2Fragment(signV2Fragment: sg.zentanix.fragment.SignV2Fragment) {
        sg.zentanix.fragment.SignV2Fragment_MembersInjector.injectDispatcherProvider(signV2Fragment, o.DispatcherProvider())
        sg.zentanix.fragment.SignV2Fragment_MembersInjector.injectLocalAuthManager(signV2Fragment, app.localAuthManager)
    }

    // consent: the MyInfo consent screen takes the app's one local-authentication pass.
    override fun injectMyInfoConsentFragment(myInfoConsentFragment: MyInfoConsentFragment) {
        MyInfoConsentFragment_MembersInjector.injectLocalAuthManager(myInfoConsentFragment, app.localAuthManager)
    }

    // myinfo2: the MyInfo profile's main screen takes its base's members.
    override fun injectMyInfoMainFragment(myInfoMainFragment: sg.zentanix.fragment.MyInfoMainFragment) =
        injectBaseDiFragment(myInfoMainFragment)

    // myinfo3: the MyInfo category screen takes its base's members and the app's one local-authentication pass.
    override fun injectMyInfoCategoryFragment(myInfoCategoryFragment: sg.zentanix.fragment.MyInfoCategoryFragment) =
        injectBaseAuthenticatedFragment(myInfoCategoryFragment)

    // myinfo3: the identity card screen takes its base's members and the app's one local-authentication pass.
    override fun injectIdentityCardFragment(identityCardFragment: sg.zentanix.fragment.IdentityCardFragment) =
        injectBaseAuthenticatedFragment(identityCardFragment)

    // myinfo3: the identity card's QR code and barcode screens, the same.
    override fun injectIdentityCardQrCodeFragment(identityCardQrCodeFragment: sg.zentanix.fragment.IdentityCardQrCodeFragment) =
        injectBaseAuthenticatedFragment(identityCardQrCodeFragment)

    override fun injectIdentityCardBarcodeFragment(identityCardBarcodeFragment: sg.zentanix.fragment.IdentityCardBarcodeFragment) =
        injectBaseAuthenticatedFragment(identityCardBarcodeFragment)

    // myinfo2: the favourites' editing screen has no injected fields; its view model (the e-service
    // one, scoped to eservice_nav_graph) comes through getHiltInternalFactoryFactory.
    override fun injectEServiceEditFavouritesFragment(eServiceEditFavouritesFragment: sg.zentanix.fragment.EServiceEditFavouritesFragment) {}

    // myinfo: the MyInfo screens take their base's members and the app's one local-authentication pass.
    override fun injectMyInfoTransactionHistoryDetailsFragment(myInfoTransactionHistoryDetailsFragment: MyInfoTransactionHistoryDetailsFragment) {
        injectBaseAuthenticatedFragment(myInfoTransactionHistoryDetailsFragment)
    }

    override fun injectMyInfoTransactionHistoryFragment(myInfoTransactionHistoryFragment: MyInfoTransactionHistoryFragment) {
        injectBaseAuthenticatedFragment(myInfoTransactionHistoryFragment)
    }

    private fun injectBaseAuthenticatedFragment(fragment: BaseAuthenticatedFragment) {
        injectBaseDiFragment(fragment)
        BaseAuthenticatedFragment_MembersInjector.injectLocalAuthManager(fragment, app.localAuthManager)
    }

    // cdi: the help center takes its base's members and the app's UEN state (a corporate profile on
    // the phone puts it in the corporate mode).
    override fun injectCdiHelpCenterFragment(cdiHelpCenterFragment: CdiHelpCenterFragment) {
        injectBaseDiFragment(cdiHelpCenterFragment)
        CdiHelpCenterFragment_MembersInjector.injectUenStateFlow(cdiHelpCenterFragment, app.uenState)
    }

    // cdi: the corporate profile's explainer takes its base's members and the app's analytics.
    override fun injectCdiExplainerFragment(cdiExplainerFragment: CdiExplainerFragment) {
        injectBaseDiFragment(cdiExplainerFragment)
        CdiExplainerFragment_MembersInjector.injectAnalytics(cdiExplainerFragment, app.analytics)
    }

    // cdi: the signing onboarding's failure screen takes its base's members and the app's store.
    override fun injectDSOnboardingFailureFragment(dSOnboardingFailureFragment: DSOnboardingFailureFragment) {
        injectBaseDiFragment(dSOnboardingFailureFragment)
        DSOnboardingFailureFragment_MembersInjector.injectSetAppStore(dSOnboardingFailureFragment, app.appStore)
    }

    // onboarding: the keep-account-safe explainer takes its base's members and the application.
    override fun injectKeepAccountSafeExplainerFragment(keepAccountSafeExplainerFragment: KeepAccountSafeExplainerFragment) {
        injectBaseDiFragment(keepAccountSafeExplainerFragment)
        KeepAccountSafeExplainerFragment_MembersInjector.injectApp(keepAccountSafeExplainerFragment, app.app)
    }

    // tutorial: the design system's demo screen (the graphs' composeFragment) takes the application.
    override fun injectComposeFragment(composeFragment: sg.zentanix.fragment.ComposeFragment) {
        sg.zentanix.fragment.ComposeFragment_MembersInjector.injectApp(composeFragment, app.app)
    }

    // pushauth: the push login screen has no injected members of its own: its base's.
    override fun injectPushAuthenticationFragment(pushAuthenticationFragment: sg.zentanix.fragment.PushAuthenticationFragment) =
        injectBaseDiFragment(pushAuthenticationFragment)

    // dsauth: the digital-signing screen takes its base's members, the dispatchers and the shared
    // local-authentication pass.
    override fun injectDSAuthenticationFragment(dSAuthenticationFragment: sg.zentanix.fragment.DSAuthenticationFragment) {
        injectBaseDiFragment(dSAuthenticationFragment)
        sg.zentanix.fragment.DSAuthenticationFragment_MembersInjector.injectDispatcherProvider(dSAuthenticationFragment, o.DispatcherProvider())
        sg.zentanix.fragment.DSAuthenticationFragment_MembersInjector.injectLocalAuthManager(dSAuthenticationFragment, app.localAuthManager)
    }

    // dsverify: the signing's verifying screen has no injected members of its own: its base's.
    override fun injectDSVerifyingFragment(dSVerifyingFragment: sg.zentanix.fragment.DSVerifyingFragment) =
        injectBaseDiFragment(dSVerifyingFragment)

    // tssign: the transaction-signing screen takes its base's members, the dispatchers and the shared
    // local-authentication pass; its verifying screen only its base's members.
    override fun injectTSAuthenticationFragment(tSAuthenticationFragment: sg.zentanix.fragment.TSAuthenticationFragment) {
        injectBaseDiFragment(tSAuthenticationFragment)
        sg.zentanix.fragment.TSAuthenticationFragment_MembersInjector.injectDispatcherProvider(tSAuthenticationFragment, o.DispatcherProvider())
        sg.zentanix.fragment.TSAuthenticationFragment_MembersInjector.injectLocalAuthManager(tSAuthenticationFragment, app.localAuthManager)
    }

    override fun injectTSVerifyingFragment(tSVerifyingFragment: sg.zentanix.fragment.TSVerifyingFragment) {
        injectBaseDiFragment(tSVerifyingFragment)
    }

    // tutorial: the tutorial takes its base's members, the application and the app store
    // (its device integrity check before the registration).
    override fun injectTutorialFragment(tutorialFragment: sg.zentanix.fragment.TutorialFragment) {
        injectBaseDiFragment(tutorialFragment)
        sg.zentanix.fragment.TutorialFragment_MembersInjector.injectApp(tutorialFragment, app.app)
        sg.zentanix.fragment.TutorialFragment_MembersInjector.injectSetAppStore(tutorialFragment, app.appStore)
    }

    // auth: the login PIN screen takes its base's members, the shared local-authentication pass and
    // its own click check.
    override fun injectAuthenticationPinFragment(authenticationPinFragment: AuthenticationPinFragment) {
        injectBaseDiFragment(authenticationPinFragment)
        AuthenticationPinFragment_MembersInjector.injectLocalAuthManager(authenticationPinFragment, app.localAuthManager)
        AuthenticationPinFragment_MembersInjector.injectInHumanClickDetectorUseCase(authenticationPinFragment, HumanClickDetectorUseCase())
    }

    // home: the home tab takes its base's members, the shared local-authentication pass and the store.
    override fun injectHomeFragment(homeFragment: HomeFragment) {
        injectBaseDiFragment(homeFragment)
        HomeFragment_MembersInjector.injectLocalAuthManager(homeFragment, app.localAuthManager)
        HomeFragment_MembersInjector.injectSetAppStore(homeFragment, app.appStore)
    }

    // home: the government wallet takes its base's members and the shared local-authentication pass.
    override fun injectGovWalletFragment(govWalletFragment: GovWalletFragment) {
        injectBaseDiFragment(govWalletFragment)
        BaseAuthenticatedFragment_MembersInjector.injectLocalAuthManager(govWalletFragment, app.localAuthManager)
    }

    // docwallet: the document list takes its base's members and the shared local-authentication pass.
    override fun injectDocWalletListFragment(docWalletListFragment: DocWalletListFragment) {
        injectBaseDiFragment(docWalletListFragment)
        BaseAuthenticatedFragment_MembersInjector.injectLocalAuthManager(docWalletListFragment, app.localAuthManager)
    }

    // docwallet: the document and its QR codes take their base's members and the shared
    // local-authentication pass; their view model is the wallet graph's (docWallet2ViewModels).
    override fun injectDocWalletFragment(docWalletFragment: sg.zentanix.fragment.DocWalletFragment) {
        injectBaseDiFragment(docWalletFragment)
        BaseAuthenticatedFragment_MembersInjector.injectLocalAuthManager(docWalletFragment, app.localAuthManager)
    }

    override fun injectDocWalletQrListFragment(docWalletQrListFragment: sg.zentanix.fragment.DocWalletQrListFragment) {
        injectBaseDiFragment(docWalletQrListFragment)
        BaseAuthenticatedFragment_MembersInjector.injectLocalAuthManager(docWalletQrListFragment, app.localAuthManager)
    }

    // home: the share screen takes its base's members only.
    override fun injectShareAppFragment(shareAppFragment: ShareAppFragment) = injectBaseDiFragment(shareAppFragment)

    // eservice: the e-service main screen has no injected fields; its view models come through
    // getHiltInternalFactoryFactory.
    override fun injectEServiceMainFragment(eServiceMainFragment: EServiceMainFragment) {}

    // eservice2: the e-service shortcut screen takes its base's members, the network state, the
    // app's one local-authentication pass and a touch checker (through its members injector); its
    // view model comes through getHiltInternalFactoryFactory.
    override fun injectEServiceShortcutsFragment(eServiceShortcutsFragment: sg.zentanix.fragment.EServiceShortcutsFragment) {
        injectBaseDiFragment(eServiceShortcutsFragment)
        sg.zentanix.fragment.EServiceShortcutsFragment_MembersInjector.injectNetworkStateFlow(eServiceShortcutsFragment, app.networkState)
        sg.zentanix.fragment.EServiceShortcutsFragment_MembersInjector.injectLocalAuthManager(eServiceShortcutsFragment, app.localAuthManager)
        sg.zentanix.fragment.EServiceShortcutsFragment_MembersInjector.injectInHumanClickDetectorUseCase(eServiceShortcutsFragment, HumanClickDetectorUseCase())
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityGraph.getHiltInternalFactoryFactory()

    // ndicert: the certificate and digital identity details screens take their base's members and
    // the app's one local-authentication pass; their view model comes through getHiltInternalFactoryFactory.
    override fun injectNDICertDetailsFragment(nDICertDetailsFragment: NDICertDetailsFragment) =
        injectBaseAuthenticatedFragment(nDICertDetailsFragment)

    override fun injectNDIDigitalIdentityDetailsFragment(nDIDigitalIdentityDetailsFragment: NDIDigitalIdentityDetailsFragment) =
        injectBaseAuthenticatedFragment(nDIDigitalIdentityDetailsFragment)

    // ndicert: the revocation confirmation asks the app's local-authentication pass whether to verify
    // first; its view model (the cdi block's) comes through getHiltInternalFactoryFactory.
    override fun injectCertRevocationConfirmationFragment(certRevocationConfirmationFragment: CertRevocationConfirmationFragment) =
        CertRevocationConfirmationFragment_MembersInjector.injectLocalAuthManager(certRevocationConfirmationFragment, app.localAuthManager)

    // ndicert: the certificate renewal's registration asks the app's local-authentication pass and
    // holds the app's token-delink state; its view model comes through getHiltInternalFactoryFactory.
    override fun injectCertRenewalRegistrationFragment(certRenewalRegistrationFragment: CertRenewalRegistrationFragment) {
        CertRenewalRegistrationFragment_MembersInjector.injectLocalAuthManager(certRenewalRegistrationFragment, app.localAuthManager)
        CertRenewalRegistrationFragment_MembersInjector.injectTokenDelinkStateFlow(certRenewalRegistrationFragment, app.tokenDelinkState)
    }

    // ndicert: the transaction history entry takes its base's members and the app's kill switches.
    override fun injectTransactionHistoryFragment(transactionHistoryFragment: TransactionHistoryFragment) {
        injectBaseDiFragment(transactionHistoryFragment)
        TransactionHistoryFragment_MembersInjector.injectAppStateFlow(transactionHistoryFragment, app.appStateFlow)
    }

    // settings: the help centre takes its base's members; the issue topics take the UEN state too.
    override fun injectHelpCenterFragment(helpCenterFragment: HelpCenterFragment) = injectBaseDiFragment(helpCenterFragment)

    override fun injectAppPermanentResetFragment(appPermanentResetFragment: AppPermanentResetFragment) =
        injectBaseDiFragment(appPermanentResetFragment)

    override fun injectNoBrowserFragment(noBrowserFragment: NoBrowserFragment) =
        NoBrowserFragment_MembersInjector.injectSetAppStore(noBrowserFragment, app.appStore)

    // settings: the settings screen takes its base's members, the app and UEN states and the
    // shared local-authentication pass.
    // hosts: the notice drawer (its app state, the step-up request it may be superseded by, the
    // analytics and preferences, the application's drawer state)
    override fun injectNoticeBottomSheetDrawerFragment(noticeBottomSheetDrawerFragment: sg.zentanix.fragment.NoticeBottomSheetDrawerFragment) {
        sg.zentanix.fragment.NoticeBottomSheetDrawerFragment_MembersInjector.injectAppStateFlow(noticeBottomSheetDrawerFragment, app.appStateFlow)
        sg.zentanix.fragment.NoticeBottomSheetDrawerFragment_MembersInjector.injectStepUpAuthReqStateFlow(noticeBottomSheetDrawerFragment, app.stepUpAuthReqState)
        sg.zentanix.fragment.NoticeBottomSheetDrawerFragment_MembersInjector.injectMutableStepUpAuthReqStateFlow(noticeBottomSheetDrawerFragment, app.stepUpAuthReqState)
        sg.zentanix.fragment.NoticeBottomSheetDrawerFragment_MembersInjector.injectAnalytics(noticeBottomSheetDrawerFragment, app.analytics)
        sg.zentanix.fragment.NoticeBottomSheetDrawerFragment_MembersInjector.injectSharedPreferences(noticeBottomSheetDrawerFragment, app.preferences)
        sg.zentanix.fragment.NoticeBottomSheetDrawerFragment_MembersInjector.injectEditor(noticeBottomSheetDrawerFragment, app.editor)
        sg.zentanix.fragment.NoticeBottomSheetDrawerFragment_MembersInjector.injectApp(noticeBottomSheetDrawerFragment, app.app)
    }

    override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
        injectBaseDiFragment(settingsFragment)
        SettingsFragment_MembersInjector.injectAppStateFlow(settingsFragment, app.appStateFlow)
        SettingsFragment_MembersInjector.injectUenStateFlow(settingsFragment, app.uenState)
        SettingsFragment_MembersInjector.injectLocalAuthManager(settingsFragment, app.localAuthManager)
    }

    override fun injectIssueTopicFragment(issueTopicFragment: IssueTopicFragment) {
        injectBaseDiFragment(issueTopicFragment)
        IssueTopicFragment_MembersInjector.injectUenStateFlow(issueTopicFragment, app.uenState)
    }

    // AppLockFragment and the explainers have no injected fields of their own; their view models
    // come through getHiltInternalFactoryFactory.
    override fun injectAppLockFragment(appLockFragment: AppLockFragment) {}

    // onboarding: the process screens; the failure screen also takes the app's store (its device
    // compatibility check).
    override fun injectObFailureUnusableFragment(obFailureUnusableFragment: ObFailureUnusableFragment) {
        injectBaseDiFragment(obFailureUnusableFragment)
        ObFailureUnusableFragment_MembersInjector.injectSetAppStore(obFailureUnusableFragment, app.appStore)
    }

    override fun injectObFingerprintSetupFragment(obFingerprintSetupFragment: ObFingerprintSetupFragment) {}

    override fun injectObProvisioningFragment(obProvisioningFragment: ObProvisioningFragment) {}

    // onboarding: the PIN creation takes its own click check (taps that are no
    // person's are refused, as the other PIN screens do).
    override fun injectObCreatePinFragment(obCreatePinFragment: ObCreatePinFragment) =
        ObCreatePinFragment_MembersInjector.injectInHumanClickDetectorUseCase(obCreatePinFragment, HumanClickDetectorUseCase())

    // onboarding: the activation and its success notice take their base's members (the
    // success notice reads the user's preferences); the provisioning's confirmation has none.
    // Their view models are the process graph's, the activation's signing one its own (the
    // view-model graph's, through getHiltInternalFactoryFactory).
    override fun injectObActivationFragment(obActivationFragment: ObActivationFragment) = injectBaseDiFragment(obActivationFragment)

    override fun injectObActivationSuccessFragment(obActivationSuccessFragment: ObActivationSuccessFragment) =
        injectBaseDiFragment(obActivationSuccessFragment)

    override fun injectObProvisioningConfirmedFragment(obProvisioningConfirmedFragment: ObProvisioningConfirmedFragment) {}

    // preonb: the pre-onboarding screens take their base's members; their view models are their
    // graph's (the face scan's and PreOnboardingViewModel, from the view-model graph).
    override fun injectFacialBioOnboardingFragment(facialBioOnboardingFragment: sg.zentanix.fragment.FacialBioOnboardingFragment) =
        injectBaseDiFragment(facialBioOnboardingFragment)

    override fun injectNDITermsFragment(nDITermsFragment: sg.zentanix.fragment.NDITermsFragment) = injectBaseDiFragment(nDITermsFragment)

    // preonb: the web registration also follows the network's state (its page loads once online).
    override fun injectObRegistrationFragment(obRegistrationFragment: sg.zentanix.fragment.ObRegistrationFragment) {
        injectBaseDiFragment(obRegistrationFragment)
        sg.zentanix.fragment.ObRegistrationFragment_MembersInjector.injectNetworkStateFlow(obRegistrationFragment, app.networkState)
    }

    override fun injectEServiceShortcutsExplainerFragment(fragment: EServiceShortcutsExplainerFragment) {}

    override fun injectMyInfoVerifyIdentityExplainerFragment(fragment: MyInfoVerifyIdentityExplainerFragment) {}

    // probeem: no injected members of their own.
    override fun injectMyInfoExplainerFragment(myInfoExplainerFragment: MyInfoExplainerFragment) {}

    override fun injectMyInfoIdentityWalletExplainerFragment(myInfoIdentityWalletExplainerFragment: MyInfoIdentityWalletExplainerFragment) {}

    override fun injectMyInfoShowHideCategoryFragment(myInfoShowHideCategoryFragment: MyInfoShowHideCategoryFragment) {}

    // cdi2: the corporate profile's unlink confirmation takes its base's members and the app's UEN state.
    override fun injectCdiUnlinkConfirmationFragment(cdiUnlinkConfirmationFragment: CdiUnlinkConfirmationFragment) {
        injectBaseDiFragment(cdiUnlinkConfirmationFragment)
        CdiUnlinkConfirmationFragment_MembersInjector.injectUenStateFlow(cdiUnlinkConfirmationFragment, app.uenState)
    }

    // cdi2: the unlink screen (a protected feature: the app's local-authentication pass) takes the app's UEN state.
    override fun injectCdiUnlinkFragment(cdiUnlinkFragment: CdiUnlinkFragment) {
        injectBaseAuthenticatedFragment(cdiUnlinkFragment)
        CdiUnlinkFragment_MembersInjector.injectUenStateFlow(cdiUnlinkFragment, app.uenState)
    }

    // cdi2: the profile's show/hide categories screen takes its base's members.
    override fun injectCdiProfileShowHideCategoriesFragment(cdiProfileShowHideCategoriesFragment: CdiProfileShowHideCategoriesFragment) =
        injectBaseDiFragment(cdiProfileShowHideCategoriesFragment)

    // cdi3: the link screen (a protected feature: the app's local-authentication pass); its view model
    // is the cdi2 block's.
    override fun injectCdiLinkFragment(cdiLinkFragment: CdiLinkFragment) = injectBaseAuthenticatedFragment(cdiLinkFragment)

    // cdi3: the corporate profile's main screen takes its base's members; its view model is the cdi3 block's.
    override fun injectCdiProfileMainFragment(cdiProfileMainFragment: CdiProfileMainFragment) =
        injectBaseDiFragment(cdiProfileMainFragment)

    // cdi4: the corporate home takes its base's members and the app's local-authentication pass
    // (asked before the account switch); its view model is the cdi4 block's.
    override fun injectCdiHomeFragment(cdiHomeFragment: CdiHomeFragment) {
        injectBaseDiFragment(cdiHomeFragment)
        CdiHomeFragment_MembersInjector.injectLocalAuthManager(cdiHomeFragment, app.localAuthManager)
    }

    // cdi4: the account switch sheet takes the app's UEN state, which a pick changes.
    override fun injectCdiSwitchFragment(cdiSwitchFragment: CdiSwitchFragment) =
        CdiSwitchFragment_MembersInjector.injectMutableUenStateFlow(cdiSwitchFragment, app.uenState)

    // cdi4: the profile's category screen (a protected feature: the app's local-authentication pass);
    // its view model is the cdi4 block's.
    override fun injectCdiProfileCategoryFragment(cdiProfileCategoryFragment: CdiProfileCategoryFragment) =
        injectBaseAuthenticatedFragment(cdiProfileCategoryFragment)

    // login: the reset screen takes its base's members, the UEN state and the token-delink state.
    override fun injectResetAppFragment(resetAppFragment: ResetAppFragment) {
        injectBaseDiFragment(resetAppFragment)
        ResetAppFragment_MembersInjector.injectUenStateFlow(resetAppFragment, app.uenState)
        ResetAppFragment_MembersInjector.injectTokenDelinkStateFlow(resetAppFragment, app.tokenDelinkState)
    }

    // login: the change-PIN screen takes its click check.
    override fun injectChangePinFragment(changePinFragment: ChangePinFragment) =
        ChangePinFragment_MembersInjector.injectInHumanClickDetectorUseCase(changePinFragment, HumanClickDetectorUseCase())

    // login: the diagnostics screen has no injected fields; its view model comes through
    // getHiltInternalFactoryFactory.
    override fun injectDiagnosticFragment(diagnosticFragment: DiagnosticFragment) {}

    // login: the contact-us screen takes its base's members, the UEN state and the
    // shared local-authentication pass.
    override fun injectContactUsFragment(contactUsFragment: sg.zentanix.fragment.ContactUsFragment) {
        injectBaseDiFragment(contactUsFragment)
        sg.zentanix.fragment.ContactUsFragment_MembersInjector.injectUenStateFlow(contactUsFragment, app.uenState)
        sg.zentanix.fragment.ContactUsFragment_MembersInjector.injectLocalAuthManager(contactUsFragment, app.localAuthManager)
    }

    // sgverify: the sgVerify screen takes its base's members and the shared local-authentication pass.
    override fun injectSgVerifyFragment(sgVerifyFragment: sg.zentanix.fragment.SgVerifyFragment) {
        injectBaseDiFragment(sgVerifyFragment)
        sg.zentanix.fragment.SgVerifyFragment_MembersInjector.injectLocalAuthManager(sgVerifyFragment, app.localAuthManager)
    }

    // login: the remote authentication screen takes the shared local-authentication pass.
    override fun injectRemoteAuthFragment(remoteAuthFragment: sg.zentanix.fragment.RemoteAuthFragment) =
        sg.zentanix.fragment.RemoteAuthFragment_MembersInjector.injectLocalAuthManager(remoteAuthFragment, app.localAuthManager)

    // authverify: the login verify screen takes its base's members; its view models come through
    // getHiltInternalFactoryFactory.
    override fun injectAuthenticationVerifyFragment(authenticationVerifyFragment: sg.zentanix.fragment.AuthenticationVerifyFragment) =
        injectBaseDiFragment(authenticationVerifyFragment)
    // qrscan: the QR scan screen takes its base's members and the application.
    override fun injectQrScanCameraXFragment(qrScanCameraXFragment: sg.zentanix.fragment.QrScanCameraXFragment) {
        injectBaseDiFragment(qrScanCameraXFragment)
        sg.zentanix.fragment.QrScanCameraXFragment_MembersInjector.injectApp(qrScanCameraXFragment, app.app)
    }

    override fun injectBaseDiFragment(baseDiFragment: BaseDiFragment) {
        BaseDiFragment_MembersInjector.injectAnalytics(baseDiFragment, app.analytics)
        BaseDiFragment_MembersInjector.injectSharedPreferences(baseDiFragment, app.preferences)
        BaseDiFragment_MembersInjector.injectEditor(baseDiFragment, app.editor)
    }
}

/**
 * The graph of one view model: holds the makers of the view models that take dependencies, by
 * class; the others are made by their default factory.
 */
class ViewModelGraph(val app: AppComponent, val savedStateHandle: SavedStateHandle) : ViewModelComponent,
    GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModelPartMap() + mapOf<Class<*>, Provider<ViewModel>>(
        InitializationActivityViewModel::class.java to Provider {
            InitializationActivityViewModel(
                app.app, savedStateHandle, AnalyticsConnector.ConditionalUserProperty(), app.preferences,
                app.editor, app.analytics, app.appUpdateSubject, MaintenanceConfig.Installed(app.app)
            )
        }
    ) + dbViewModels() + myInfoViewModels() + homeViewModels() + pinViewModels() + home2ViewModels() + cdiViewModels() + authViewModels() + settingsViewModels() + home3ViewModels() + eserviceViewModels() + myInfo2ViewModels() + ndiCertViewModels() + signingViewModels() + onboardingViewModels() + cdi2ViewModels() + loginViewModels() + facialViewModels() + myInfo3ViewModels() + cdi3ViewModels() + eservice2ViewModels() + docWalletViewModels() + preonbViewModels() + cdi4ViewModels() + authVerifyViewModels() + qrAuthViewModels() + qrscanViewModels() + dsauthViewModels() + docWallet2ViewModels() + pushAuthViewModels()

    // authverify: the login verify screen's view model
    private fun authVerifyViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel(app.app, app.preferences, app.editor, app.analytics, app.authVerifyApi)
        }
    )

    // qrscan: the QR scan screen's view model, over the app's QR handlers: the app's own (QR
    // login, sgVerify, SafeEntry, signing: o.ConsentBuilder), then the consent-request module's
    // (sgID links)
    private fun qrscanViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.QrScanCameraXFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.QrScanCameraXFragmentViewModel(
                app.app, arrayOf(o.ConsentBuilder(app.app, app.analytics), sg.zentanix.sgid.di.QrCodeDetectionHandlerFeatureImpl.create(app.app))
            )
        }
    )

    // pushauth: the push login screen's view model, over the stored push requests
    private fun pushAuthViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.PushAuthenticationFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.PushAuthenticationFragmentViewModel(app.app, app.authPushNotificationDb)
        }
    )

    // dsauth: the digital-signing screens' view model (scoped to their graph, digital_signing_navigation)
    private fun dsauthViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.DSAuthenticationFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.DSAuthenticationFragmentViewModel(app.app, core.TokenRepository(), app.editor, app.analytics,
                app.ndiDsTsJwks, savedStateHandle, DispatcherProvider(), app.networkState)
        }
    )

    // preonb: the pre-onboarding's view model (the registration, face scan and terms screens' time
    // limit and the registration page's result, whose token the onboarding server's key set checks)
    private fun preonbViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.PreOnboardingViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.PreOnboardingViewModel(app.app, app.analytics, app.ndiOnboardingJwks)
        }
    )

    // signing: the signing onboarding's view model (one for the onboarding graph's screens) and the
    // sign-v2 request's
    private fun signingViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        DSOnboardingProcessViewModel::class.java to Provider<ViewModel> {
            DSOnboardingProcessViewModel(NDIFlowController(), app.app, app.dsOnboardingApi, app.analytics, app.networkState, DispatcherProvider())
        },
        SignV2FragmentViewModel::class.java to Provider<ViewModel> {
            SignV2FragmentViewModel(app.app, app.signV2Api, app.analytics, app.networkState, DispatcherProvider())
        },
        // signing: the sgVerify screen's view model (scoped to its graph, sgVerifyNavGraph)
        sg.zentanix.viewModel.SgVerifyFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.SgVerifyFragmentViewModel(app.app, app.sgVerifyApi, app.analytics, app.networkState, DispatcherProvider(),
                app.ndiOnboardingJwks)
        },
    )

    // facial: the face verification step's view model (shared by the screens of the onboarding graph)
    private fun facialViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel(app.app, app.facialSessionApi, app.analytics,
                System.getProperty("ndi.facial.api.key").orEmpty())
        }
    )

    // onboarding: the onboarding process's view model (shared by the screens of its graph)
    private fun onboardingViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        OnboardingProcessViewModel::class.java to Provider<ViewModel> {
            OnboardingProcessViewModel(app.app, app.analytics, DispatcherProvider())
        }
    )

    // cdi: the certificate revocation's view model
    private fun cdiViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        CertRevocationFragmentViewModel::class.java to Provider<ViewModel> {
            CertRevocationFragmentViewModel(app.app, savedStateHandle, app.revocationApi, app.analytics, app.networkState, DispatcherProvider())
        }
    )

    // cdi2: the corporate profile's view models, over SecureCdiDB and the link calls
    private fun cdi2ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        CdiUnlinkConfirmationFragmentViewModel::class.java to Provider<ViewModel> {
            CdiUnlinkConfirmationFragmentViewModel(
                app.analytics, app.app, app.cdiRepository, dagger.Lazy { app.secureCdiDb }, app.preferences,
                app.networkState, DispatcherProvider()
            )
        },
        CdiProfileShowHideCategoriesFragmentViewModel::class.java to Provider<ViewModel> {
            CdiProfileShowHideCategoriesFragmentViewModel(
                app.app, savedStateHandle, app.preferences, dagger.Lazy { app.secureCdiDb }, DispatcherProvider(),
                app.networkState, app.uenState
            )
        },
        CdiLinkFragmentViewModel::class.java to Provider<ViewModel> {
            CdiLinkFragmentViewModel(
                app.analytics, app.app, app.cdiRepository, dagger.Lazy { app.secureCdiDb }, app.preferences,
                app.networkState, DispatcherProvider()
            )
        },
        CdiUnlinkFragmentViewModel::class.java to Provider<ViewModel> {
            CdiUnlinkFragmentViewModel(
                app.analytics, app.app, app.cdiRepository, dagger.Lazy { app.secureCdiDb }, app.preferences,
                app.networkState, DispatcherProvider()
            )
        }
    )

    // cdi3: the corporate profile's main screen's view model, over SecureCdiDB and the profile call
    private fun cdi3ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        CdiProfileMainFragmentViewModel::class.java to Provider<ViewModel> {
            CdiProfileMainFragmentViewModel(
                app.analytics, app.app, savedStateHandle, app.cdiRepository, app.preferences, app.editor,
                dagger.Lazy { app.secureCdiDb }, DispatcherProvider(), app.appStateFlow, app.networkState, app.uenState
            )
        }
    )

    // cdi4: the corporate home's view model, over SecureCdiDB and the profile call
    private fun cdi4ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        CdiHomeFragmentViewModel::class.java to Provider<ViewModel> {
            CdiHomeFragmentViewModel(
                app.analytics, app.app, app.cdiRepository, app.preferences, dagger.Lazy { app.secureCdiDb },
                DispatcherProvider(), app.appStateFlow, app.networkState, app.uenState
            )
        },
        CdiSwitchFragmentViewModel::class.java to Provider<ViewModel> {
            CdiSwitchFragmentViewModel(
                app.analytics, app.app, app.cdiRepository, dagger.Lazy { app.secureCdiDb }, app.preferences,
                app.uenState, app.networkState, DispatcherProvider()
            )
        },
        CdiProfileCategoryFragmentViewModel::class.java to Provider<ViewModel> {
            CdiProfileCategoryFragmentViewModel(
                app.analytics, app.app, savedStateHandle, app.cdiRepository, dagger.Lazy { app.secureCdiDb },
                DispatcherProvider(), app.appStateFlow, app.networkState
            )
        }
    )

    // login: the change-PIN screen's view model
    private fun loginViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        ChangePinFragmentViewModel::class.java to Provider<ViewModel> {
            ChangePinFragmentViewModel(app.app, app.editor, DispatcherProvider())
        },
        DiagnosticFragmentViewModel::class.java to Provider<ViewModel> {
            DiagnosticFragmentViewModel(app.app, app.editor, DispatcherProvider())
        },
        // login: the remote authentication request's view model
        sg.zentanix.viewModel.RemoteAuthFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.RemoteAuthFragmentViewModel(app.app, app.remoteAuthApi, app.networkState, DispatcherProvider())
        }
    )

    // auth: the login screens' view models
    private fun authViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        AuthenticationPinFragmentViewModel::class.java to Provider<ViewModel> {
            AuthenticationPinFragmentViewModel(
                app.app, savedStateHandle, app.editor, app.analytics, DispatcherProvider(), app.appStateFlow,
                HumanClickDetectorUseCase()
            )
        }
    )

    // qrauth: the QR login's view model (the app server's QR downloads, its login key set)
    private fun qrAuthViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.QrAuthenticationFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.QrAuthenticationFragmentViewModel(
                app.app, savedStateHandle, app.qrAuthApi, app.ndiAuthJwks, DispatcherProvider(), app.preferences,
                app.networkState, app.analytics, app.appStateFlow
            )
        }
    )

    // pin: the PIN screens' view models
    private fun pinViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        PinVerifyFragmentViewModel::class.java to Provider<ViewModel> {
            PinVerifyFragmentViewModel(
                app.app, savedStateHandle, app.editor, app.analytics, DispatcherProvider(), app.appStateFlow,
                HumanClickDetectorUseCase()
            )
        }
    )

    // db: the view models over the databases
    private fun dbViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        SafeEntryViewAllCheckInFragmentViewModel::class.java to Provider<ViewModel> { SafeEntryViewAllCheckInFragmentViewModel(app.app, app.safeEntryDb) }
    )

    // myinfo: the MyInfo profile's view models, over the MyInfo cache (SecureMyInfoDB)
    private fun myInfoViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        MyInfoShowHideCategoryFragmentViewModel::class.java to Provider<ViewModel> {
            MyInfoShowHideCategoryFragmentViewModel(app.app, dagger.Lazy { app.secureMyInfoDb }, app.appStateFlow, DispatcherProvider())
        },
        MyInfoTransactionHistoryFragmentViewModel::class.java to Provider<ViewModel> {
            MyInfoTransactionHistoryFragmentViewModel(app.app, app.myInfoApiService, app.myInfoProfileJwks)
        }
    )

    // myinfo2: the MyInfo profile's main view model, over the MyInfo cache and the MyInfo server (at
    // the setting myinfo.api.url) and the troubleshooting log
    private fun myInfo2ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.MyInfoMainFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.MyInfoMainFragmentViewModel(
                app.app, o.KeyValueStore<Any, Any>(), app.myInfoApiService, dagger.Lazy { app.secureMyInfoDb }, app.appStateFlow,
                app.myInfoProfileJwks, DispatcherProvider(), app.networkState, app.persistentLogging, MyInfoUseCase(app.app, app.secureMyInfoDb, app.myInfoApiService, app.myInfoProfileJwks)
            )
        }
    )

    // myinfo3: the MyInfo category's view model, over the MyInfo cache, the MyInfo server (at the
    // setting myinfo.api.url), the app's kill-switch and network states and the troubleshooting log
    private fun myInfo3ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.MyInfoCategoryFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.MyInfoCategoryFragmentViewModel(
                app.app, o.KeyValueStore<Any, Any>(), app.myInfoApiService, app.preferences, dagger.Lazy { app.secureMyInfoDb },
                app.appStateFlow, app.myInfoProfileJwks, DispatcherProvider(), app.networkState, app.persistentLogging,
                MyInfoUseCase(app.app, app.secureMyInfoDb, app.myInfoApiService, app.myInfoProfileJwks), app.analytics
            )
        }
    )

    // home: the dashboard's view model
    @Suppress("UNCHECKED_CAST")
    private fun homeViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        DashBoardActivityViewModel::class.java to Provider<ViewModel> {
            DashBoardActivityViewModel(
                app.app, app.appUpdateSubject as MutableStateFlow<MaintenanceAppUpdateSubject>, app.secureMyInfoDb, app.inboxPnSharedFlow
            )
        }
    )

    // home2: the home screen's view model (the app's store answers whether a review may be asked)
    private fun home2ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        HomeFragmentViewModel::class.java to Provider<ViewModel> {
            HomeFragmentViewModel(
                app.app, savedStateHandle, app.editor, app.preferences, app.appStateFlow, app.authCertEvents,
                AuthModuleRepo(app.generalDb, app.networkState), app.appStore, DispatcherProvider(), app.networkState,
                app.generalDb, app.analytics, app.uenState, MyInfoUseCase(app.app, app.secureMyInfoDb, app.myInfoApiService, app.myInfoProfileJwks), app.sgNotifyModule()
            )
        }
    )

    // settings: the app reset's view model (the permanent reset screen's), over the app's settings,
    // the databases it clears, the deactivation call and the user's background work
    private fun settingsViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        ResetAppFragmentViewModel::class.java to Provider<ViewModel> {
            ResetAppFragmentViewModel(
                app.app, savedStateHandle, app.editor, app.tokenDelinkState, dagger.Lazy { app.resetDatabases },
                app.deactivationApi, app.analytics, app.networkState, app.sgNotifyModule(),
                CleanupHelper(androidx.work.WorkManager.getInstance(app.app)), app.localAuthManager, DispatcherProvider(),
                app.uenState, app.myInfoPhotoCache
            )
        },
        // settings: the settings screen's view model, over the app's settings
        SettingsFragmentViewModel::class.java to Provider<ViewModel> {
            SettingsFragmentViewModel(app.app, app.preferences, app.editor, app.analytics)
        }
    )

    // home3: the government wallet's view model, on the app server's wallet service
    private fun home3ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        GovWalletViewModel::class.java to Provider<ViewModel> {
            GovWalletViewModel(app.analytics, app.app, DispatcherProvider(), app.govWalletApi, app.appStateFlow, app.networkState)
        }
    )

    // eservice2: the e-service shortcut flow's view model (the app's state and network state)
    private fun eservice2ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel(
                app.app, DispatcherProvider(), app.analytics, app.appStateFlow, app.networkState
            )
        }
    )

    // docwallet: the document list's view model, over SecureDocWalletDB and the documents service
    private fun docWalletViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        DocWalletListViewModel::class.java to Provider<ViewModel> {
            DocWalletListViewModel(
                app.app, app.docWalletService, dagger.Lazy { app.secureDocWalletDb }, app.preferences, app.analytics,
                app.appStateFlow, app.networkState, DispatcherProvider()
            )
        }
    )

    // docwallet: the document's view model (taken from the wallet graph by the document
    // and QR screens), over SecureDocWalletDB and the documents service
    private fun docWallet2ViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        sg.zentanix.viewModel.DocWalletViewModel::class.java to Provider<ViewModel> {
            sg.zentanix.viewModel.DocWalletViewModel(
                app.app, app.docWalletService, dagger.Lazy { app.secureDocWalletDb }, app.analytics,
                app.appStateFlow, app.networkState, DispatcherProvider()
            )
        }
    )

    // eservice: the e-service main screen's view model, on the e-service shortcuts of GeneralDB and
    // the app server's favourites service
    private fun eserviceViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        EServiceMainFragmentViewModel::class.java to Provider<ViewModel> {
            EServiceMainFragmentViewModel(
                app.app, app.preferences, DispatcherProvider(), app.analytics, app.generalDb,
                app.favouritesRepository, app.appStateFlow, app.networkState
            )
        }
    )

    // ndicert: the certificate details' view model (the certificates and the user's preferences are
    // read through classes named only in hidden form)
    private fun ndiCertViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        NDICertDetailsFragmentViewModel::class.java to Provider<ViewModel> {
            NDICertDetailsFragmentViewModel(app.app, KeyValueStore<Any, Any>(), DispatcherProvider())
        },
        // ndicert: the certificate renewal's view model, with the renewal call and the onboarding key set
        CertRenewalProcessViewModel::class.java to Provider<ViewModel> {
            CertRenewalProcessViewModel(app.app, KeyValueStore<Any, Any>(), DispatcherProvider(), app.analytics,
                app.certRepository, app.ndiOnboardingJwks, app.networkState)
        }
    )

    /** The view models of the viewModel part that take dependencies. */
    private fun viewModelPartMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        ContactUsFragmentViewModel::class.java to Provider {
            ContactUsFragmentViewModel(app.app, app.preferences, app.analytics)
        },
        AppLockFragmentViewModel::class.java to Provider {
            AppLockFragmentViewModel(app.app, savedStateHandle, app.preferences, DispatcherProvider())
        },
    )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(private val app: AppComponent) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        override fun build(): ViewModelComponent = ViewModelGraph(app, savedStateHandle!!)
    }

    companion object {
        /** The view models that [getHiltViewModelMap] makes. */
        fun viewModelKeys(): Map<Class<*>, Boolean> = mapOf<Class<*>, Boolean>(InitializationActivityViewModel::class.java to true) +
            mapOf(ContactUsFragmentViewModel::class.java to true, AppLockFragmentViewModel::class.java to true) + dbViewModelKeys() + myInfoViewModelKeys() +
            homeViewModelKeys() +
            pinViewModelKeys() +
            home2ViewModelKeys() +
            cdiViewModelKeys() + authViewModelKeys() + settingsViewModelKeys() + home3ViewModelKeys() + eserviceViewModelKeys() + myInfo2ViewModelKeys() + ndiCertViewModelKeys() + signingViewModelKeys() + onboardingViewModelKeys() + cdi2ViewModelKeys() + loginViewModelKeys() + facialViewModelKeys() + myInfo3ViewModelKeys() + cdi3ViewModelKeys() + eservice2ViewModelKeys() + docWalletViewModelKeys() + preonbViewModelKeys() + cdi4ViewModelKeys() + authVerifyViewModelKeys() + dsauthViewModelKeys() + docWallet2ViewModelKeys() +
            mapOf(sg.zentanix.viewModel.QrAuthenticationFragmentViewModel::class.java to true) + // qrauth
            mapOf(sg.zentanix.viewModel.QrScanCameraXFragmentViewModel::class.java to true) + // qrscan
            mapOf(sg.zentanix.viewModel.PushAuthenticationFragmentViewModel::class.java to true) // pushauth

        // authverify: the keys of authVerifyViewModels
        private fun authVerifyViewModelKeys(): Map<Class<*>, Boolean> =
            mapOf(sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel::class.java to true)

        // dsauth: the keys of dsauthViewModels
        private fun dsauthViewModelKeys(): Map<Class<*>, Boolean> =
            mapOf(sg.zentanix.viewModel.DSAuthenticationFragmentViewModel::class.java to true)

        // docwallet: the keys of docWalletViewModels
        private fun docWalletViewModelKeys(): Map<Class<*>, Boolean> = mapOf(DocWalletListViewModel::class.java to true)

        // docwallet: the keys of docWallet2ViewModels
        private fun docWallet2ViewModelKeys(): Map<Class<*>, Boolean> = mapOf(sg.zentanix.viewModel.DocWalletViewModel::class.java to true)

        // preonb: the keys of preonbViewModels
        private fun preonbViewModelKeys(): Map<Class<*>, Boolean> = mapOf(sg.zentanix.viewModel.PreOnboardingViewModel::class.java to true)

        // login: the keys of loginViewModels
        private fun loginViewModelKeys(): Map<Class<*>, Boolean> = mapOf(ChangePinFragmentViewModel::class.java to true,
            DiagnosticFragmentViewModel::class.java to true, sg.zentanix.viewModel.RemoteAuthFragmentViewModel::class.java to true)

        // facial: the keys of facialViewModels
        private fun facialViewModelKeys(): Map<Class<*>, Boolean> =
            mapOf(sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel::class.java to true)

        // onboarding: the keys of onboardingViewModels
        private fun onboardingViewModelKeys(): Map<Class<*>, Boolean> = mapOf(OnboardingProcessViewModel::class.java to true)

        // signing: the keys of signingViewModels
        private fun signingViewModelKeys(): Map<Class<*>, Boolean> = mapOf(DSOnboardingProcessViewModel::class.java to true, SignV2FragmentViewModel::class.java to true,
            sg.zentanix.viewModel.SgVerifyFragmentViewModel::class.java to true)

        // cdi: the keys of cdiViewModels
        private fun cdiViewModelKeys(): Map<Class<*>, Boolean> = mapOf(CertRevocationFragmentViewModel::class.java to true)

        // cdi4: the keys of cdi4ViewModels
        private fun cdi4ViewModelKeys(): Map<Class<*>, Boolean> = mapOf(CdiHomeFragmentViewModel::class.java to true,
            CdiSwitchFragmentViewModel::class.java to true, CdiProfileCategoryFragmentViewModel::class.java to true)

        // cdi3: the keys of cdi3ViewModels
        private fun cdi3ViewModelKeys(): Map<Class<*>, Boolean> = mapOf(CdiProfileMainFragmentViewModel::class.java to true)

        // cdi2: the keys of cdi2ViewModels
        private fun cdi2ViewModelKeys(): Map<Class<*>, Boolean> = mapOf(CdiUnlinkConfirmationFragmentViewModel::class.java to true,
            CdiUnlinkFragmentViewModel::class.java to true, CdiProfileShowHideCategoriesFragmentViewModel::class.java to true,
            CdiLinkFragmentViewModel::class.java to true)

        // auth: the keys of authViewModels
        private fun authViewModelKeys(): Map<Class<*>, Boolean> = mapOf(AuthenticationPinFragmentViewModel::class.java to true)

        // settings: the keys of settingsViewModels
        private fun settingsViewModelKeys(): Map<Class<*>, Boolean> = mapOf(ResetAppFragmentViewModel::class.java to true,
            SettingsFragmentViewModel::class.java to true)

        // pin: the keys of pinViewModels
        private fun pinViewModelKeys(): Map<Class<*>, Boolean> = mapOf(PinVerifyFragmentViewModel::class.java to true)

        // db: the keys of dbViewModels
        // myinfo: the keys of myInfoViewModels
        private fun myInfoViewModelKeys(): Map<Class<*>, Boolean> = mapOf(
            MyInfoShowHideCategoryFragmentViewModel::class.java to true, MyInfoTransactionHistoryFragmentViewModel::class.java to true
        )

        private fun dbViewModelKeys(): Map<Class<*>, Boolean> = mapOf(SafeEntryViewAllCheckInFragmentViewModel::class.java to true)

        // myinfo3: the keys of myInfo3ViewModels
        private fun myInfo3ViewModelKeys(): Map<Class<*>, Boolean> =
            mapOf(sg.zentanix.viewModel.MyInfoCategoryFragmentViewModel::class.java to true)

        // myinfo2: the keys of myInfo2ViewModels
        private fun myInfo2ViewModelKeys(): Map<Class<*>, Boolean> =
            mapOf(sg.zentanix.viewModel.MyInfoMainFragmentViewModel::class.java to true)

        // ndicert: the keys of ndiCertViewModels
        private fun ndiCertViewModelKeys(): Map<Class<*>, Boolean> = mapOf(NDICertDetailsFragmentViewModel::class.java to true,
            CertRenewalProcessViewModel::class.java to true)

        // eservice2: the keys of eservice2ViewModels
        private fun eservice2ViewModelKeys(): Map<Class<*>, Boolean> =
            mapOf(sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel::class.java to true)

        // eservice: the keys of eserviceViewModels
        private fun eserviceViewModelKeys(): Map<Class<*>, Boolean> = mapOf(EServiceMainFragmentViewModel::class.java to true)

        // home3: the keys of home3ViewModels
        private fun home3ViewModelKeys(): Map<Class<*>, Boolean> = mapOf(GovWalletViewModel::class.java to true)

        // home2: the keys of home2ViewModels
        private fun home2ViewModelKeys(): Map<Class<*>, Boolean> = mapOf(HomeFragmentViewModel::class.java to true)

        // home: the keys of homeViewModels
        private fun homeViewModelKeys(): Map<Class<*>, Boolean> = mapOf(DashBoardActivityViewModel::class.java to true)
    }
}
