/*
 * Runs the MyInfo main screen. It exposes a Compose state pair (MyInfoState plus an optional
 * string), a LiveData of person cards and a LiveData last-updated label. startFetchingIfExpired
 * passes through a preference flag, a kill switch and a certificate check before loading cached
 * cards. updateConsentAndReFetch sends a consent request, then clears stored data and fetches
 * again over the network. Coroutines run on myInfoRepository.io() with one of the handler classes,
 * which write failures back into viewState. lastFetchTime and financial are filled only by
 * loadCachedData, so expiry checks and the financial refetch reflect whatever cache load ran last.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import dagger.Lazy
import java.lang.reflect.Method
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.ApiFactory
import o.CategoryFilter
import o.MyInfoDataSource
import o.DispatcherProvider
import common.ErrorReporter
import common.MyInfoUseCase
import o.KeyValueStore
import o.LocaleUtils
import androidx.lifecycle.MutableLiveData
import common.MyInfoApiService
import o.MyInfoCacheStore
import common.MyInfoScreen
import common.MyInfoState
import o.NricMasker
import androidx.lifecycle.LiveData
import androidx.work.WorkManager
import o.ReflectionCache
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.featuremodule.PersistentLoggingFeature
import sg.zentanix.model.AppState
import sg.zentanix.model.ConsentPutObject
import sg.zentanix.model.NdiJwkSetCache
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.viewModelScope
import app.NdiApplication

class MyInfoMainFragmentViewModel @Inject constructor(
    private val appContext: NdiApplication,
    private val sessionStore: KeyValueStore<*, *>,
    private val networkService: MyInfoApiService,
    private val secureDbLazy: Lazy<SecureMyInfoDB>,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState?>,
    @Named("MYINFO_PROFILE_JWKS") private val jwkSetCache: NdiJwkSetCache,
    internal val myInfoRepository: DispatcherProvider,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean>,
    private val loggingFeature: PersistentLoggingFeature?,
    private val mainCategoryUseCase: MyInfoUseCase
) : AndroidViewModel(appContext as Application) {

    /**
     * Set by updateConsentAndReFetch and setConsentPending; read only through isConsentPending.
     */
    private var consentPending: Boolean = false
    /**
     * Copied from the cached data's financial flag, with null treated as false. It picks which
     * refetch branch updateConsentAndReFetch takes.
     */
    private var financial: Boolean = false
    /**
     * Only ever set to true; nothing in this class resets it.
     */
    private var consentRecorded: Boolean = false

    /**
     * Null until the first state is written. Every state set here pairs with a null second value.
     */
    internal val viewState = mutableStateOf<Pair<MyInfoState, String?>?>(null)
    fun getCurrentState(): Pair<MyInfoState, String?>? = viewState.value
    /**
     * Written with postValue because the writes come from IO-dispatcher coroutines.
     */
    private val personCards = MutableLiveData<List<MyInfoCard>>()
    fun observePersonCards(): LiveData<List<MyInfoCard>> = personCards

    /**
     * Dagger's Lazy builds the database on the first get and returns the same instance afterwards.
     * Each access returns its raw person DAO.
     */
    internal val secureDb: MyInfoDataSource
        get() = secureDbLazy.get().getRawPersonDao()

    /**
     * Row id used by CacheExpiredHandler when deleting. refreshLastUpdatedTime reads the literal
     * id 10, so both refer to the same row.
     */
    internal val personDataId = 10

    /**
     * -1 until a cache emission arrives. It then holds the cached expirytimestamp, which
     * MyInfoCacheStore.isExpired compares against network time.
     */
    private var lastFetchTime: Long = -1
    /**
     * Used both to schedule the expiry job and, through CacheExpiredHandler, to cancel tagged
     * work.
     */
    internal val workScheduler = WorkManager.getInstance(appContext)
    private val lastUpdatedLabel = MutableLiveData<String>()
    fun observeLastUpdatedLabel(): LiveData<String> = lastUpdatedLabel

    /**
     * Kotlin's lazy runs loadProvider once, on the first read of sharedPreferencesProvider, and
     * keeps its result.
     */
    private val contextProviderLazy = lazy(::loadProvider)

    // The provider factory is read reflectively from a static field.
    private fun loadProvider(): Any? {
        // The loadClass arguments are computed from platform calls at run time. The static field
        // is read with a null receiver. If it holds anything other than ApiFactory.Provider2, a
        // ClassCastException reaches whoever first reads sharedPreferencesProvider.
        val length = PointF.length(0.0f, 0.0f)
        val factory = (ReflectionCache.loadClass(
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
            TextUtils.lastIndexOf("", '0') + 6,
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 535
        ) as Class<*>).getField("").get(null) as ApiFactory.Provider2
        // The provider receives the Application and returns an untyped object.
        // startFetchingIfExpired later casts an accessor's result on it to SharedPreferences.
        return factory.provide(getApplication<Application>())
    }

    private val sharedPreferencesProvider: Any?
        get() = contextProviderLazy.value

    /**
     * Reloads the cache unconditionally, skipping the preference, kill-switch and certificate
     * gates.
     */
    fun refreshCachedData() {
        loadCachedData()
    }

    fun startFetchingIfExpired() {
        // Expiry is checked only while content is already shown. If isExpired returns false, the
        // method returns with the state untouched. Every other state goes straight to the gates
        // below.
        if (viewState.value?.first == MyInfoState.ContentState) {
            val timestamp = appContext.networkTimeMillis()
            if (!MyInfoCacheStore.isExpired(lastFetchTime, timestamp)) {
                val args = arrayOf("startFetchingMyInfoIfDataExpired", "Current list not expired. No need to fetch.")
                return
            }
        }
        // On the first call this triggers loadProvider.
        val provider = sharedPreferencesProvider
        // The preferences accessor is looked up reflectively and cached.
        val preferences = try {
            // The looked-up Method is stored in ReflectionCache.methodCache under a fixed key, so
            // the class load and lookup happen only until the cache holds it.
            var getter = ReflectionCache.methodCache.get(791017621)
            if (getter == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                getter = (ReflectionCache.loadClass(
                    KeyEvent.normalizeMetaState(0).toChar(),
                    5 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    536 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                ) as Class<*>).getMethod("")
                ReflectionCache.methodCache.put(791017621, getter)
            }
            (getter as Method).invoke(provider) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing its
            // cause surfaces the original, and lookup errors without a cause are rethrown as they
            // are.
            throw e.cause ?: e
        }

        // The gates run in order: preference off gives TitlebarContentThirdState, kill switch
        // gives TitlebarContentAltState, no certificate gives NoNdiCertState. Each one returns, so
        // later gates are not reached.
        if (!preferences.getBoolean("myinfo", false)) {
            viewState.value = MyInfoState.TitlebarContentThirdState to null
            return
        }

        // A null app state counts as the kill switch being off.
        val killSwitchFlag = appStateFlow.value?.killSwitchMyInfoState ?: false
        if (killSwitchFlag) {
            viewState.value = MyInfoState.TitlebarContentAltState to null
            return
        }

        // The availability check is resolved reflectively; its method name is decoded at runtime.
        val certHolder = (ReflectionCache.loadClass(
            View.resolveSize(0, 0).toChar(),
            5 - (ViewConfiguration.getEdgeSlop() shr 16),
            530 - (Process.myTid() shr 22)
        ) as Class<*>).getField("INSTANCE").get(null)
        val hasCert = try {
            // Same cache key as in updateConsentAndReFetch, so a Method found by either method is
            // reused by the other.
            var checker = ReflectionCache.methodCache.get(-291928669)
            if (checker == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val holderClass = ReflectionCache.loadClass(
                    (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 530
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                // With all-zero arguments decodeName writes a three-character name into name[0];
                // getMethod then looks it up on the loaded class.
                decodeName(0, 0, 0, name)
                checker = holderClass.getMethod(name[0] as String)
                ReflectionCache.methodCache.put(-291928669, checker)
            }
            (checker as Method).invoke(certHolder) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (!hasCert) {
            viewState.value = MyInfoState.NoNdiCertState to null
            return
        }

        // Skips the reload while a cache load or a retry fetch is already running, so a second
        // concurrent load is not started.
        if (viewState.value?.first != MyInfoState.LoadingState &&
            viewState.value?.first != MyInfoState.LongLoadingRetryState
        ) {
            loadCachedData()
        }
    }

    /**
     * A certificate check gates the network work. Without a certificate the state becomes
     * NoNdiCertState and no request is sent.
     */
    fun updateConsentAndReFetch(consentGiven: Boolean) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The availability check is resolved reflectively; its method name is decoded at runtime.
        val certHolder = (ReflectionCache.loadClass(
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
            530 - TextUtils.indexOf("", "", 0, 0)
        ) as Class<*>).getField("INSTANCE").get(null)
        val hasCert = try {
            var checker = ReflectionCache.methodCache.get(-291928669)
            if (checker == null) {
                val holderClass = ReflectionCache.loadClass(
                    (Process.myTid() shr 22).toChar(),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 5,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 530
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                checker = holderClass.getMethod(name[0] as String)
                ReflectionCache.methodCache.put(-291928669, checker)
            }
            (checker as Method).invoke(certHolder) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (hasCert) {
            // LongLoadingState is shown before the request, and the caller's choice is remembered
            // in consentPending.
            viewState.value = MyInfoState.LongLoadingState to null
            consentPending = consentGiven
            val errorHandler = ErrorStateHandler(this, "updateConsentAndReFetchData")
            // Any exception thrown in this block, including NoNetworkException, reaches
            // ErrorStateHandler, which maps it to an error state with HttpErrorAltState as the
            // fallback.
            this.viewModelScope.launch(myInfoRepository.io() + errorHandler) {
                // Any flow value other than true, meaning false or offline, aborts the request.
                if (networkStateFlow.value != true) throw NoNetworkException()
                val consent = if (consentGiven) "" else ""
                val consentBody = ConsentPutObject(consent)
                // The request config's profileToken is also passed as a separate argument to
                // updateConsent.
                val requestConfig = NricMasker.createRequestConfig(
                    appContext.applicationContext,
                    "myinfo_financial_consent",
                    sharedPreferencesProvider,
                    jwkSetCache
                )
                val response = networkService.updateConsent(
                    requestConfig,
                    profileToken = requestConfig.profileToken,
                    body = consentBody
                )

                // Any status outside 200..299, for example 401 or 503, shows HttpErrorAltState and
                // reports API_FAIL. It ends the coroutine before stored data is cleared.
                if (response.code !in 200..299) {
                    val args = arrayOf(
                        "updateConsentAndReFetchData",
                        "MyInfo Consent -- api call unsuccessful"
                    )
                    viewState.value = MyInfoState.HttpErrorAltState() to null
                    ErrorReporter.errorMyInfoGetPersonData("API_FAIL", null)
                    return@launch
                }

                // Stored person data is cleared only after a successful response, so the fetch
                // below starts from empty storage.
                secureDb.clearPersonData()

                // financial comes from the last cache load. If true, the state is switched on the
                // main dispatcher and the fetch uses financialFlag true, so success shows
                // ContentRefreshState. If false, ContentState is shown before the fetch completes.
                if (financial) {
                    withContext(myInfoRepository.main()) {
                        viewState.value = MyInfoState.LongLoadingState to null
                        // networkFetchMyInfoPersonData launches its own coroutine, so this
                        // withContext block returns without waiting for the fetch.
                        networkFetchMyInfoPersonData(true)
                    }
                } else {
                    viewState.value = MyInfoState.ContentState to null
                    networkFetchMyInfoPersonData()
                }
            }
        } else {
            viewState.value = MyInfoState.NoNdiCertState to null
        }
    }

    private fun loadCachedData() {
        val operationName = "getCachedData"
        // LoadingState is set synchronously, so the guard in startFetchingIfExpired stops a second
        // load while this one runs.
        viewState.value = MyInfoState.LoadingState to null
        // CacheExpiredHandler never writes viewState, so after a failure the state stays
        // LoadingState.
        val errorHandler = CacheExpiredHandler(this, operationName)
        this.viewModelScope.launch(myInfoRepository.io() + errorHandler) {
            // Each emission of the flow refreshes lastFetchTime, financial, the cards and the
            // state; later emissions overwrite earlier ones.
            mainCategoryUseCase.cachedMainCategory()
                .collect { data ->
                    lastFetchTime = data.expirytimestamp
                    financial = data.financial ?: false
                    val args = arrayOf(
                        operationName,
                        "MyInfo main category cached=true time=$lastFetchTime financial=$financial"
                    )

                    val persondata = data.persondata
                    personCards.postValue(persondata)
                    // An empty list, for example zero cards, gives HiddenState; one or more cards
                    // give ContentState.
                    val state = if (persondata.isEmpty()) {
                        MyInfoState.HiddenState
                    } else {
                        MyInfoState.ContentState
                    }
                    viewState.value = state to null
                }
        }
    }

    /**
     * Fetches from the network, schedules cache expiry, then posts the cards and sets the state.
     * Defaults are a non-financial fetch with MyInfoScreen.None.
     */
    private fun networkFetchMyInfoPersonData(
        financialFlag: Boolean = false,
        category: MyInfoScreen = MyInfoScreen.None
    ) {
        val operationName = "networkFetchMyInfoPersonData"
        val errorHandler = FetchErrorHandler(this, operationName)
        this.viewModelScope.launch(myInfoRepository.io() + errorHandler) {
            val data = mainCategoryUseCase.fetchMainCategory(category)
            // The expiry job is scheduled before the result is checked, so it is set up even when
            // the list turns out empty.
            MyInfoCacheStore.scheduleExpiry(
                appContext,
                workScheduler,
                data.expirytimestamp
            )

            // The try covers only reading and posting the cards. Failures from fetchMainCategory
            // or scheduleExpiry go to FetchErrorHandler instead of this catch.
            viewState.value = try {
                val persondata = data.persondata
                personCards.postValue(persondata)
                if (persondata.isEmpty()) {
                    MyInfoState.HiddenState to null
                } else {
                    (if (financialFlag) MyInfoState.ContentRefreshState else MyInfoState.ContentState) to null
                }
            } catch (inner: Exception) {
                Timber.d(
                    inner,
                    "Debug -- %s error occurred, exception message -- %s",
                    operationName,
                    "processMyInfoData fail -- ${inner.message}"
                )
                MyInfoState.ErrorState() to null
            }
        }
    }

    /**
     * Clears the profile categories, then fetches the profile screen. The LongLoadingRetryState
     * guard keeps a second call from starting another fetch, and that state also stops
     * startFetchingIfExpired from loading the cache.
     */
    fun loadCategoryList() {
        this.viewModelScope.launch(myInfoRepository.io()) {
            secureDb.clearCategories(CategoryFilter.profileCategoryIds())
            if (viewState.value?.first != MyInfoState.LongLoadingRetryState) {
                viewState.value = MyInfoState.LongLoadingRetryState to null
                networkFetchMyInfoPersonData(false, MyInfoScreen.ProfileScreen)
            }
        }
    }

    fun clearViewState() {
        // Because LoadingState is set here, startFetchingIfExpired will not call loadCachedData
        // until some other state replaces it.
        viewState.value = MyInfoState.LoadingState to null
    }

    fun refreshLastUpdatedTime() {
        val handler = LoggingErrorHandler("lastUpdatedTime")
        this.viewModelScope.launch(handler + myInfoRepository.io()) {
            // A missing row or null lookup gives -1, which is then formatted with the device's
            // current locale.
            val ts = secureDb.getPersonData(10)?.timestamp ?: -1L
            val args = arrayOf("lastUpdatedTime", "myInfoMain lastUpdatedTime: $ts")
            lastUpdatedLabel.postValue(NricMasker.formatLastUpdated(LocaleUtils.getLocale(appContext.resources.configuration), ts))
        }
    }

    fun setConsentPending(pending: Boolean) {
        consentPending = pending
    }

    fun markConsentRecorded(success: Boolean) {
        // The flag becomes true whatever success is.
        consentRecorded = true
    }

    fun isConsentPending(): Boolean = consentPending

    fun isConsentRecorded(): Boolean = consentRecorded

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 127

        // Decodes a reflected method name from NAME_BYTES into out[0].
        private fun decodeName(seed: Short, shift: Int, count: Short, out: Array<Any?>) {
            var value = 98 - shift * 4
            val source = NAME_BYTES
            val size = count * 3 + 3
            var index = 4 - seed * 3
            val result = ByteArray(size)
            var position = 0
            result[position++] = value.toByte()
            if (position != size) {
                var step = source[index].toInt()
                while (true) {
                    index++
                    value = value + step - 13
                    result[position++] = value.toByte()
                    if (position == size) break
                    step = source[index].toInt()
                }
            }
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }
}
