/*
 * Backs a home screen by turning preferences, injected state flows and repository data into
 * LiveData for an ID/profile card section, an e-service section, a certificate banner, the user
 * name, a review prompt and a refresh flag. Card data and e-service items land in shared fields
 * (myInfoState, eServiceItems, eServiceError), and the matching build method turns them into
 * section lists, which are then published. Kill-switch flags and cardVisibilityState take priority
 * over that data, so any change to them leads to a rebuild. init registers the preference listener
 * and picks the first card visibility, and onCleared unregisters the listener. Methods that call
 * setValue must run on the main thread.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import o.Analytics
import o.AnalyticsTracker
import o.AppStore
import common.AuthModuleRepo
import o.BrowserLaunchRouter
import common.CertStatusChecker
import common.CertificateRequest
import common.DateFormatter
import o.DispatcherProvider
import o.LocaleUtils
import common.MyInfoScreen
import common.MyInfoState
import common.MyInfoUseCase
import o.LocalAuthManager
import o.NricMasker
import o.ReflectionCache
import o.PreferenceStore
import common.SgNotifyModule
import java.io.File
import java.lang.reflect.Method
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sg.zentanix.sp.R
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoHomeScreenResponse
import sg.zentanix.db.GeneralDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.HomeBannerSection
import sg.zentanix.model.HomeEServiceSection
import sg.zentanix.model.HomeMyInfoSection
import sg.zentanix.model.UenItem
import app.NdiApplication

/**
 * Two preference sources are used: the injected prefs/prefsEditor hold review, banner and
 * sign-failure keys, while securePreferences() holds user_name, user_id, myinfo and
 * ALWAYS_HIDE_ID_CARDS, and that second store is the one this listener is registered on.
 */
class HomeFragmentViewModel @Inject constructor(
    private val appContext: NdiApplication,
    private val keyValueStore: SavedStateHandle,
    private val prefsEditor: SharedPreferences.Editor,
    private val prefs: SharedPreferences,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState>,
    @Named("MUTABLE_TOKEN_DELINK_STATE_FLOW") private var delinkStateFlow: MutableStateFlow<CertStatusChecker.AuthCertEvent>,
    private val eServiceRepo: AuthModuleRepo,
    private val reviewEligibility: AppStore?,
    private val dispatchers: DispatcherProvider,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean>,
    internal val generalDb: GeneralDB,
    internal val analytics: Analytics,
    @Named("MUTABLE_UEN_STATE_FLOW") private val uenStateFlow: MutableStateFlow<UenItem?>,
    private val myInfoUseCase: MyInfoUseCase,
    private val serviceConfig: SgNotifyModule?
) : AndroidViewModel(appContext), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Guards registration so the listener is added once in init and removed in onCleared only if
     * it was added.
     */
    private var isPreferenceListening = false
    /**
     * Only markRefreshPending, shouldRefresh and clearRefreshPending touch this flag.
     */
    private var isRefreshPending = false
    @Volatile
    private var myInfoState: Triple<MyInfoState, List<MyInfoCard>?, String?>? = null
    /**
     * Latest list from the repository flow; null or empty makes buildEServiceSections fall back to
     * a loading or error placeholder.
     */
    @Volatile
    private var eServiceItems: List<EserviceItem>? = null
    /**
     * Set by the network fetch's exception handler and cleared by restartNetworkEServices; only a
     * NoNetworkException changes the placeholder's noNetworkError flag.
     */
    internal var eServiceError: Throwable? = null
    private var certCheckJob: Job? = null
    /**
     * Both e-service jobs are relaunched only when null or inactive, so repeated
     * onResume/onRefresh calls do not stack collectors.
     */
    private var eServiceJob: Job? = null
    /**
     * Whether this job is active also serves as the loading signal in buildEServiceSections.
     */
    private var networkEServiceJob: Job? = null
    /**
     * Both kill-switch flags change only in applyKillSwitch or setMyInfoKillSwitch, and when on
     * they override any loaded content.
     */
    private var myInfoKillSwitchOn: Boolean = false
    private var eServiceKillSwitchOn: Boolean = false
    /**
     * Stops maybeRequestReview from launching decideReview twice; only an ask action passed to
     * onReviewAction resets it.
     */
    private var reviewFlowStarted: Boolean = false
    private var pageState: Pair<LocalAuthManager.AuthDetail, Int>? = null
    private var killSwitchJob: Job? = null
    /**
     * Assigned in init before any section build can read it.
     */
    private lateinit var cardVisibilityState: CardVisibilityState

    /**
     * Resolved on first use by securePreferences(); typed as Any, so the SharedPreferences
     * accessor on it is called reflectively.
     */
    private val preferenceStore: Any by lazy {
        ((ReflectionCache.loadClass('\u0000', 5, 534) as Class<*>)
            .getField("").get(null) as PreferenceStore.Companion)
            .getInstance(getApplication())
    }
    /**
     * Read once per ViewModel instance, so later writes to the "myinfo" key are not seen by this
     * instance; false disables both the card section and the e-service section.
     */
    private val _myInfoEnabled by lazy { securePreferences().getBoolean("myinfo", false) }
    private val _bannerSections: MutableLiveData<List<HomeBannerSection>> = MutableLiveData(emptyList())
    private val bannerSections: LiveData<List<HomeBannerSection>> = _bannerSections
    private val _myInfoSections = MutableLiveData<List<HomeMyInfoSection>?>(null)
    private val _eServiceSections = MutableLiveData<List<HomeEServiceSection>?>(null)
    /**
     * Backed by SavedStateHandle, so the banner state is restored with the saved state; it starts
     * at NO_DISPLAY.
     */
    private val _certBannerState = keyValueStore.getLiveData(
        "CERT_BANNER_STATE",
        CertBannerState.NO_DISPLAY
    )
    private val _userPlainName = keyValueStore.getLiveData("HOME_USER_PLAIN_NAME", "")
    /**
     * Created without an initial value, so observers receive nothing until maybeRequestReview or
     * onReviewAction sets one.
     */
    private val _reviewActionState = MutableLiveData<ReviewAction>()
    /**
     * Within this class the refresh state is only ever set to null.
     */
    private val _refreshState = MutableLiveData<Boolean?>(null)

    val myInfoSectionsLive: LiveData<List<HomeMyInfoSection>?> get() = _myInfoSections
    val eServiceSectionsLive: LiveData<List<HomeEServiceSection>?> get() = _eServiceSections
    val certBannerStateLive: LiveData<CertBannerState> get() = _certBannerState
    val userPlainNameLive: LiveData<String> get() = _userPlainName
    val reviewActionStateLive: LiveData<ReviewAction> get() = _reviewActionState
    val refreshStateLive: LiveData<Boolean?> get() = _refreshState

    init {
        // Old-database cleanup and the category fetch run on io with an empty handler, so their
        // failures are swallowed and do not affect init.
        viewModelScope.launch(dispatchers.io() + CoroutineExceptionHandler { _, _ -> }) {
            clearOldDatabase()
        }

        if (!isPreferenceListening) {
            securePreferences().registerOnSharedPreferenceChangeListener(this)
            isPreferenceListening = true
        }

        viewModelScope.launch(dispatchers.io() + CoroutineExceptionHandler { _, _ -> }) {
            fetchInboxCategories()
        }

        // A missing key or null value yields an empty name. A stored value is uppercased with
        // Locale.ROOT so the result does not depend on the device locale.
        if (securePreferences().contains("user_name")) {
            val uen = securePreferences().getString("user_name", null)
            _userPlainName.setValue(uen?.uppercase(Locale.ROOT) ?: "")
        } else {
            _userPlainName.setValue("")
        }

        // The stored preference picks the starting visibility, and its timestamp is taken now,
        // which starts the 120 s window used by syncMyInfoCardVisibility.
        val alwaysHideIdCards = securePreferences().getBoolean("ALWAYS_HIDE_ID_CARDS", false)
        cardVisibilityState = if (alwaysHideIdCards) {
            CardVisibilityState.HiddenCardsState()
        } else {
            CardVisibilityState.ShownCardsState()
        }
    }

    // The preferences accessor is resolved reflectively and cached under a fixed key.
    private fun securePreferences(): SharedPreferences {
        val store = preferenceStore
        try {
            var method = ReflectionCache.methods[791017621]
            if (method == null) {
                method = (ReflectionCache.loadClass('\u0000', 5, 535) as Class<*>).getMethod("")
                ReflectionCache.methods[791017621] = method
            }
            return (method as Method).invoke(store) as SharedPreferences
        } catch (e: Throwable) {
            // Unwraps the cause so callers see the invoked method's own exception instead of the
            // reflection wrapper; a throwable without a cause is rethrown as is.
            throw e.cause ?: e
        }
    }

    /**
     * Deletion runs only when the main file exists, and the results of delete are ignored, so a
     * failed delete goes unreported.
     */
    private suspend fun clearOldDatabase() {
        val dbFile = appContext.getDatabasePath("")
        if (dbFile.exists()) {
            dbFile.delete()
            File(dbFile.absolutePath + "").delete()
            File(dbFile.absolutePath + "").delete()
        }
    }

    private suspend fun fetchInboxCategories() {
        // Does nothing when serviceConfig is null.
        serviceConfig?.fetchCategories()
    }

    fun onReviewAction(action: ReviewAction) {
        // Either ask action records the review as done for good, so every later maybeRequestReview
        // call takes its early-return path.
        if (action == ReviewAction.USER_ACTION_ASK_FOR_REVIEW ||
            action == ReviewAction.USER_ACTION_ASK_FOR_REVIEW_FALLBACK) {
            reviewFlowStarted = false
            prefsEditor.putBoolean("RATE_REVIEW_REJECTED_REVIEWED", true).apply()
        }
        // Resetting to NONE keeps an observer from acting on the same ask twice.
        _reviewActionState.setValue(ReviewAction.USER_ACTION_NONE)
    }

    fun maybeRequestReview() {
        val hasReviewed = prefs.getBoolean("RATE_REVIEW_REJECTED_REVIEWED", false)
        val authCount = prefs.getInt("AUTH_SUCCESS_COUNT", 0)

        // Example: AUTH_SUCCESS_COUNT 2 posts NONE. A count of 3 with no stored review and no flow
        // in progress launches decideReview.
        if (reviewFlowStarted || hasReviewed || authCount < 3) {
            _reviewActionState.postValue(ReviewAction.USER_ACTION_NONE)
            return
        }

        reviewFlowStarted = true
        val handler = ReviewExceptionHandler(CoroutineExceptionHandler.Key, this)
        viewModelScope.launch(dispatchers.main() + handler) {
            decideReview()
        }
    }

    private suspend fun decideReview() {
        // A null reviewEligibility counts as not eligible.
        val eligible = reviewEligibility?.canRequestReview() ?: false
        when {
            eligible == true -> {
                _reviewActionState.setValue(ReviewAction.USER_ACTION_ASK_FOR_REVIEW)
            }
            // Fallback path: if the key is absent, the time is recorded and the fallback is asked
            // at once. If it is present, a fallback is asked only when DateFormatter.daysBetween
            // gives 30 or more. Example: 10 days gives NONE, while 45 days records the current
            // time and asks the fallback.
            prefs.contains("RATE_REVIEW_FALLBACK_INTERVAL") -> {
                val lastPrompt = prefs.getLong("RATE_REVIEW_FALLBACK_INTERVAL", 0L)
                val daysSince = DateFormatter.daysBetween(lastPrompt, appContext.networkTimeMillis())
                if (daysSince < 30L) {
                    _reviewActionState.setValue(ReviewAction.USER_ACTION_NONE)
                } else {
                    prefsEditor.putLong("RATE_REVIEW_FALLBACK_INTERVAL", appContext.networkTimeMillis()).apply()
                    _reviewActionState.setValue(ReviewAction.USER_ACTION_ASK_FOR_REVIEW_FALLBACK)
                }
            }
            else -> {
                prefsEditor.putLong("RATE_REVIEW_FALLBACK_INTERVAL", appContext.networkTimeMillis()).apply()
                _reviewActionState.setValue(ReviewAction.USER_ACTION_ASK_FOR_REVIEW_FALLBACK)
            }
        }
    }

    fun onResume() {
        // The card section is refreshed on every resume, while the e-service jobs start only if
        // not already running.
        refreshMyInfo()

        if (eServiceJob == null || !eServiceJob!!.isActive) {
            eServiceJob = launchEServiceLoad()
        }

        if (networkEServiceJob == null || !networkEServiceJob!!.isActive) {
            networkEServiceJob = launchNetworkEServiceFetch()
        }

        // Published synchronously, so with no items and the network job just started, the section
        // shows type 30 at once.
        _eServiceSections.setValue(buildEServiceSections())
    }

    fun onRefresh() {
        // tryEmit on a MutableStateFlow always succeeds. Unlike onResume, this neither refreshes
        // the card section nor publishes e-service sections directly; updates arrive through the
        // collectors.
        uenStateFlow.tryEmit(null)

        if (eServiceJob == null || !eServiceJob!!.isActive) {
            eServiceJob = launchEServiceLoad()
        }

        if (networkEServiceJob == null || !networkEServiceJob!!.isActive) {
            networkEServiceJob = launchNetworkEServiceFetch()
        }
    }

    /**
     * Stops only the local collector; the network fetch job keeps running.
     */
    fun onPauseHome() {
        if (eServiceJob?.isActive == true) {
            eServiceJob?.cancel(null)
        }
        eServiceJob = null
    }

    private fun publishMyInfoSection(
        state: MyInfoState,
        cards: List<MyInfoCard>? = null,
        title: String? = null,
        immediate: Boolean = true
    ) {
        // Stored before building because buildMyInfoSections reads myInfoState, not its arguments.
        myInfoState = Triple(state, cards, title)
        val sections = buildMyInfoSections()
        // Despite the name, immediate=true posts (safe from io threads, and several posts in a row
        // may be coalesced), while false calls setValue synchronously and so requires the main
        // thread.
        if (immediate) {
            _myInfoSections.postValue(sections)
        } else {
            _myInfoSections.setValue(sections)
        }
    }

    private fun buildEServiceSections(): List<HomeEServiceSection> {
        // Order of checks: feature disabled gives an empty list, then the kill switch gives 32,
        // then no items gives 30 or 33. After that come favourites, edited favourites, popular
        // services and finally the explore placeholder.
        if (!_myInfoEnabled) {
            return emptyList()
        }
        if (eServiceKillSwitchOn) {
            return listOf(HomeEServiceSection(32))
        }

        val services = eServiceItems
        if (services.isNullOrEmpty()) {
            val isLoading = networkEServiceJob?.isActive == true
            return if (isLoading) {
                listOf(HomeEServiceSection(30))
            } else {
                val isNoNetwork = eServiceError is NoNetworkException
                listOf(HomeEServiceSection(33, noNetworkError = isNoNetwork))
            }
        }

        val validServices = BrowserLaunchRouter.mapEServices(services)
        val filtered = BrowserLaunchRouter.favourites(validServices)
        // Keeps the three most recent services with a positive timestamp. Example: timestamps 5,
        // 0, 9, 7, 2 give 9, 7, 5.
        val recentlyUsed = validServices
            .filter { it.lastUsedTimeStamp > 0L }
            .sortedWith(compareByDescending<EserviceItem> { it.lastUsedTimeStamp })
            .take(3)

        val hasEditedFavourites = prefs.getBoolean("HAS_EDITED_FAVOURITE_SHORTCUTS", false)

        // Non-empty favourites win and carry an empty description.
        if (filtered.isNotEmpty()) {
            return listOf(
                HomeEServiceSection(
                    type = 31,
                    description = "",
                    favouriteEServices = filtered,
                    lastUsedEServices = recentlyUsed
                )
            )
        }

        // A user who edited favourites but has none gets only the recently used list, and never
        // the popular shortlist.
        if (hasEditedFavourites) {
            val localizedTitle = LocaleUtils.getLocalizedString(
                appContext,
                R.string.HOME_RECENTLY_USED_LABEL,
                arrayOf(),
                LocaleUtils.getLocale(appContext.resources.configuration)
            )
            return listOf(
                HomeEServiceSection(
                    type = 31,
                    description = localizedTitle,
                    lastUsedEServices = recentlyUsed
                )
            )
        }

        val shortlistServices = validServices.filter { it.isPopular }
        return if (shortlistServices.isNotEmpty()) {
            val shortlistLabel = LocaleUtils.getLocalizedString(
                appContext,
                R.string.HOME_SHORTLIST_LABEL,
                arrayOf(),
                LocaleUtils.getLocale(appContext.resources.configuration)
            )
            listOf(
                HomeEServiceSection(
                    type = 31,
                    description = shortlistLabel,
                    favouriteEServices = shortlistServices,
                    lastUsedEServices = recentlyUsed
                )
            )
        } else {
            // Neither favourites nor popular services: a type 33 section with the explore label
            // and no services.
            val allServicesLabel = LocaleUtils.getLocalizedString(
                appContext,
                R.string.HOME_EXPLORE_SERVICES_LABEL,
                arrayOf(),
                LocaleUtils.getLocale(appContext.resources.configuration)
            )
            listOf(
                HomeEServiceSection(
                    type = 33,
                    description = allServicesLabel
                )
            )
        }
    }

    private fun updateEServiceSections(immediate: Boolean) {
        val sections = buildEServiceSections()
        if (immediate) {
            _eServiceSections.postValue(sections)
        } else {
            _eServiceSections.setValue(sections)
        }
    }

    private fun buildMyInfoSections(): List<HomeMyInfoSection> {
        // A null state is treated as loading with no cards.
        val (currentState, cards, errorTitle) = myInfoState
            ?: Triple<MyInfoState, List<MyInfoCard>?, String?>(MyInfoState.LoadingState, null, null)

        // The kill switch overrides every state, including loaded content.
        if (myInfoKillSwitchOn) {
            return listOf(HomeMyInfoSection(24))
        }

        if (currentState == MyInfoState.ContentState
            && cards != null
            && cards.isNotEmpty()) {

            // Both card types must be present for the full pair; otherwise a masked card and a
            // type 22 section are shown.
            val idCard = cards.firstOrNull { it.cardItemType == 3 }
            val profileCard = cards.firstOrNull { it.cardItemType == 2 }

            if (idCard != null && profileCard != null) {
                val shouldShowCards = cardVisibilityState is CardVisibilityState.ShownCardsState
                val stateLabel = if (shouldShowCards) "shown cards state" else "hidden cards state"
                // Logged on every rebuild that reaches this branch, including rebuilds caused by
                // kill-switch or state republishes.
                AnalyticsTracker.logEvent(
                    analytics,
                    "myinfo_feature",
                    "myinfo_feature",
                    stateLabel
                )
                return listOf(
                    HomeMyInfoSection(11, idCard, null, shouldShowCards),
                    HomeMyInfoSection(21, profileCard)
                )
            }

            return listOf(
                HomeMyInfoSection(11, NricMasker.createMaskedCard(appContext), null, null, true),
                HomeMyInfoSection(22)
            )
        }

        // ContentState with null or empty cards skips the branch above and ends in the else branch
        // here, which shows the masked card and the stored errorTitle.
        return when (currentState) {
            MyInfoState.LoadingState -> {
                val shouldShow = cardVisibilityState is CardVisibilityState.ShownCardsState
                listOf(HomeMyInfoSection(10, null, null, shouldShow))
            }
            MyInfoState.TitlebarContentThirdState -> {
                listOf(HomeMyInfoSection(25))
            }
            MyInfoState.TitlebarContentAltState -> {
                listOf(HomeMyInfoSection(24))
            }
            else -> {
                listOf(
                    HomeMyInfoSection(11, NricMasker.createMaskedCard(appContext), null, null, true),
                    HomeMyInfoSection(22, null, errorTitle)
                )
            }
        }
    }

    fun dismissHomeBanner() {
        // Writes through prefs.edit(), not the injected prefsEditor, then clears the banner list
        // on the main thread.
        prefs.edit().putString("DISMISSED_HOME_BANNER_ID", "banner_version_2").apply()
        _bannerSections.setValue(emptyList())
    }

    fun setMyInfoShown(shown: Boolean) {
        // Changes the section object in place without emitting, so observers are not notified; a
        // later syncMyInfoCardVisibility compares against this value.
        _myInfoSections.value?.firstOrNull { it.type == 11 }?.shown = shown
    }

    fun syncMyInfoCardVisibility() {
        val sections = _myInfoSections.value
        if (sections.isNullOrEmpty()) return
        val isHidden = securePreferences().getBoolean("ALWAYS_HIDE_ID_CARDS", false)

        val currentTimestamp = cardVisibilityState.timeout
        // The state's timeout is its creation time, so this is how long the current visibility has
        // held.
        val elapsedSinceTimeout = SystemClock.elapsedRealtime() - currentTimestamp

        // The preference can flip the state only after 120 s. Example: shown since 1,000,000 ms
        // with hiding enabled stays shown at 1,100,000 (elapsed 100,000) and becomes hidden at
        // 1,130,000.
        if (isHidden && cardVisibilityState is CardVisibilityState.ShownCardsState &&
            elapsedSinceTimeout > 120_000L) {
            cardVisibilityState = CardVisibilityState.HiddenCardsState()
        } else if (!isHidden && cardVisibilityState is CardVisibilityState.HiddenCardsState &&
            elapsedSinceTimeout > 120_000L) {
            cardVisibilityState = CardVisibilityState.ShownCardsState()
        }

        val shouldShow = cardVisibilityState is CardVisibilityState.ShownCardsState
        val idCardSection = sections.firstOrNull { it.type == 11 }

        if (idCardSection != null && idCardSection.shown != shouldShow) {
            idCardSection.shown = shouldShow
            // Re-emits the same list instance, and only when the card's shown flag actually
            // changed.
            _myInfoSections.setValue(sections)
        }
    }

    fun showMyInfoCards() {
        // Manual show/hide replaces the state with a fresh timestamp, starting a new 120 s window,
        // and does not republish sections.
        cardVisibilityState = CardVisibilityState.ShownCardsState()
    }

    fun hideMyInfoCards() {
        cardVisibilityState = CardVisibilityState.HiddenCardsState()
    }

    fun refreshMyInfo() {
        // Feature disabled publishes the state that builds type 25; the kill switch publishes the
        // state that builds type 24.
        if (!_myInfoEnabled) {
            publishMyInfoSection(MyInfoState.TitlebarContentThirdState, null, null, false)
            return
        }
        if (myInfoKillSwitchOn) {
            publishMyInfoSection(MyInfoState.TitlebarContentAltState, null, null, false)
            return
        }

        // Remembers the last emitted cards so a later failure republishes them as content; if
        // nothing arrived, null cards lead to the builder's masked-card branch.
        var cachedCards: List<MyInfoCard>? = null
        val handler = CoroutineExceptionHandler { _, _ ->
            publishMyInfoSection(MyInfoState.ContentState, cachedCards, null, true)
        }
        // Loading is published synchronously before the io collection starts, so this must be
        // called on the main thread.
        publishMyInfoSection(MyInfoState.LoadingState, null, null, false)
        viewModelScope.launch(dispatchers.io() + handler) {
            myInfoUseCase.mainCategoryFlow("GetMyInfoMainCategoryUseCase")
                .catch { publishMyInfoSection(MyInfoState.ContentState, cachedCards, null, true) }
                .collect { cards ->
                    cachedCards = cards
                    publishMyInfoSection(MyInfoState.ContentState, cards, null, true)
                }
        }
    }

    fun loadMyInfoCards(fromRefresh: Boolean = false) {
        // On a refresh, the current sections are snapshotted so a failed fetch can restore them
        // instead of showing the masked-card fallback.
        val existingSections = if (fromRefresh) _myInfoSections.value else null
        val handler = CoroutineExceptionHandler { _, _ ->
            if (fromRefresh && existingSections != null) {
                _myInfoSections.postValue(existingSections)
            } else {
                publishMyInfoSection(MyInfoState.ContentState, null, null, true)
            }
        }
        _refreshState.setValue(null)
        publishMyInfoSection(MyInfoState.LoadingState, null, null, false)
        viewModelScope.launch(dispatchers.io() + handler) {
            fetchMyInfoCards(fromRefresh)
        }
    }

    private suspend fun fetchMyInfoCards(showMessage: Boolean) {
        val response: MyInfoHomeScreenResponse = myInfoUseCase.fetchMyInfo(MyInfoScreen.HomeScreen)
        val cards = response.persondata

        // The toast is shown only for refresh-triggered loads, using a localized message looked up
        // by its resource id.
        if (showMessage) {
            val message = LocaleUtils.getLocalizedString(
                appContext,
                2132018372,
                arrayOf(),
                LocaleUtils.getLocale(appContext.resources.configuration)
            )
            NdiApplication.showToast(message, getApplication())
        }

        publishMyInfoSection(MyInfoState.ContentState, cards, null, true)
    }

    fun clearRefreshState() {
        _refreshState.setValue(null)
    }

    private fun launchEServiceLoad(): Job {
        // Errors are swallowed; the job then ends as inactive, so the next onResume or onRefresh
        // relaunches it.
        return viewModelScope.launch(dispatchers.io() + CoroutineExceptionHandler { _, _ -> }) {
            loadEServiceData()
        }
    }

    fun restartNetworkEServices() {
        // Clearing the error first means the rebuild below runs with the new job active, so a
        // screen without items shows the loading placeholder rather than a no-network one.
        eServiceError = null
        networkEServiceJob?.cancel(null)
        networkEServiceJob = launchNetworkEServiceFetch()
        _eServiceSections.setValue(buildEServiceSections())
    }

    private fun launchNetworkEServiceFetch(): Job {
        // Records the failure, then posts sections; with no items this yields type 33, flagged
        // when the error is a NoNetworkException.
        val handler = CoroutineExceptionHandler { _, throwable ->
            eServiceError = throwable
            updateEServiceSections(true)
        }
        return viewModelScope.launch(dispatchers.io() + handler) {
            fetchNetworkEServices()
        }
    }

    private suspend fun loadEServiceData() {
        // Each emission replaces the items and posts new sections; collection lasts until
        // onPauseHome cancels the job.
        eServiceRepo.getEServices().collect { items ->
            eServiceItems = items
            updateEServiceSections(true)
        }
    }

    private suspend fun fetchNetworkEServices() {
        // The return value is not used here; sections change only through loadEServiceData's
        // collection.
        eServiceRepo.fetchEServices()
    }

    /**
     * Each logging helper passes its fixed feature name as both of the first two arguments and the
     * caller's event name last.
     */
    fun logEServiceEvent(eventName: String) {
        AnalyticsTracker.logEvent(analytics, "eservice", "eservice", eventName)
    }

    fun logMyInfoEvent(eventName: String) {
        AnalyticsTracker.logEvent(analytics, "myinfo_feature", "myinfo_feature", eventName)
    }

    fun logCdiEvent(eventName: String) {
        AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", eventName)
    }

    fun observeKillSwitch() {
        // Cancelling first keeps a single collector across repeated calls. debounce drops values
        // followed by another within 100 ms, flowOn applies only upstream, and collection runs in
        // viewModelScope, so applyKillSwitch can call setValue. catch ends collection silently on
        // error.
        killSwitchJob?.cancel(null)
        killSwitchJob = appStateFlow
            .debounce(100L)
            .flowOn(dispatchers.main())
            .onEach { appState -> applyKillSwitch(appState) }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun applyKillSwitch(appState: AppState?) {
        val eServiceKillSwitch = appState?.killSwitchEServiceState
        // A null field leaves its flag unchanged, and sections are rebuilt only when a flag
        // actually flips.
        if (eServiceKillSwitch != null && eServiceKillSwitchOn != eServiceKillSwitch) {
            eServiceKillSwitchOn = eServiceKillSwitch
            updateEServiceSections(false)
        }

        val myInfoKillSwitch = appState?.killSwitchMyInfoState
        if (myInfoKillSwitch != null && myInfoKillSwitchOn != myInfoKillSwitch) {
            myInfoKillSwitchOn = myInfoKillSwitch
            // No republish happens before the first publish, and the stored error title is
            // replaced with null.
            myInfoState?.let { (state, cards, _) ->
                publishMyInfoSection(state, cards, null, false)
            }
        }
    }

    /** home: the kill switch's retry: takes the MyInfo kill switch's state again from the app state. */
    fun setMyInfoKillSwitch() {
        // Republishes even when the flag did not change, dropping the stored error title.
        myInfoKillSwitchOn = appStateFlow.value.killSwitchMyInfoState ?: false
        myInfoState?.let { (state, cards, _) ->
            publishMyInfoSection(state, cards, null, false)
        }
    }

    fun observeCertStatus() {
        // Same pattern as observeKillSwitch: one collector, 100 ms debounce, errors end collection
        // silently.
        certCheckJob?.cancel(null)
        certCheckJob = delinkStateFlow
            .debounce(100L)
            .flowOn(dispatchers.main())
            .onEach { event -> applyCertStatus(event) }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun applyCertStatus(event: CertStatusChecker.AuthCertEvent) {
        when (event) {
            // Expiry takes priority over a stored sign failure. Every other event, including the
            // renewal emitted by checkAuthCertName, falls to the else branch.
            CertStatusChecker.AuthCertEvent.AUTH_CERT_EXPIRING_90_DAYS,
            CertStatusChecker.AuthCertEvent.AUTH_CERT_EXPIRING_30_DAYS -> {
                _certBannerState.setValue(CertBannerState.EXPIRING_AUTH_CERT)
            }
            else -> {
                val hasSignFailure = prefs.getBoolean("SIGN_CERT_FAILURE", false)
                if (hasSignFailure) {
                    _certBannerState.setValue(CertBannerState.FAILED_SIGN_CERT)
                } else {
                    _certBannerState.setValue(CertBannerState.NO_DISPLAY)
                }
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPref: SharedPreferences?, key: String?) {
        // Only the user_name key is handled. A null store or value becomes an empty string, posted
        // without the uppercasing applied in init.
        if (key == "user_name") {
            val uen = sharedPref?.getString("user_name", null) ?: ""
            _userPlainName.postValue(uen)

            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + dispatchers.io()) {
                checkAuthCertName(uen)
            }
        }
    }

    // Requests a renewal when the auth certificate name no longer matches the stored user.
    private suspend fun checkAuthCertName(uen: String) {
        if (!_myInfoEnabled) {
            return
        }
        val userId = securePreferences().getString("user_id", null) ?: ""
        // Example: user_id "ID1" and name "NAME" give "ID1 NAME"; a certificate name "id1 name"
        // matches because the comparison ignores case.
        val expectedName = userId + " " + uen
        val certificateStore = (ReflectionCache.loadClass('\u0000', 5, 530) as Class<*>)
            .getField("INSTANCE").get(null)
        // Calls a suspend function reflectively by passing this continuation as its last argument;
        // the intrinsic suspends if that call returns the suspended marker, and otherwise uses its
        // result directly.
        val certName = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            try {
                var method = ReflectionCache.methods[-801691932]
                if (method == null) {
                    val names = arrayOfNulls<Any>(1)
                    // decodeName writes the method name into names[0]; the resolved Method is then
                    // cached under a fixed key.
                    decodeName(0, 0, 0, names)
                    method = (ReflectionCache.loadClass('\u0000', 5, 530) as Class<*>).getMethod(
                        names[0] as String,
                        Application::class.java,
                        CertificateRequest.Type::class.java,
                        Continuation::class.java
                    )
                    ReflectionCache.methods[-801691932] = method
                }
                (method as Method).invoke(
                    certificateStore,
                    appContext,
                    CertificateRequest.Type.Auth,
                    continuation
                )
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } as String?
        if (certName != null && !certName.equals(expectedName, ignoreCase = true)) {
            // Emitting into the flow that observeCertStatus collects makes the banner re-evaluate
            // after its debounce.
            delinkStateFlow.emit(CertStatusChecker.AuthCertEvent.AUTH_CERT_NAME_CHANGE_RENEWAL)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (isPreferenceListening) {
            // Unregisters from the same store registered in init, so the listener does not outlive
            // the ViewModel.
            securePreferences().unregisterOnSharedPreferenceChangeListener(this)
            isPreferenceListening = false
        }
    }

    fun updateBannerVisibility(state: CertBannerState) {
        // Only the first banner gets extra top spacing, and only while a certificate banner is
        // shown; copy builds a new section rather than mutating the old one.
        _bannerSections.value?.let { sections ->
            val updated = sections.mapIndexed { index, section ->
                if (index == 0) {
                    section.copy(isExtraTopSpacing = state != CertBannerState.NO_DISPLAY)
                } else {
                    section
                }
            }
            _bannerSections.setValue(updated)
        }
    }

    fun markRefreshPending() {
        isRefreshPending = true
    }

    fun setPageState(pair: Pair<LocalAuthManager.AuthDetail, Int>?) {
        pageState = pair
    }

    fun getBannerSections(): LiveData<List<HomeBannerSection>> {
        return bannerSections
    }

    fun shouldRefresh(): Boolean {
        return isRefreshPending
    }

    fun getPageState(): Pair<LocalAuthManager.AuthDetail, Int>? {
        return pageState
    }

    fun clearRefreshPending() {
        isRefreshPending = false
    }

    /**
     * These values are stored in SavedStateHandle under CERT_BANNER_STATE.
     */
    enum class CertBannerState {
        EXPIRING_AUTH_CERT,
        FAILED_SIGN_CERT,
        NO_DISPLAY
    }

    enum class ReviewAction {
        USER_ACTION_NONE,
        USER_ACTION_ASK_FOR_REVIEW,
        USER_ACTION_ASK_FOR_REVIEW_FALLBACK
    }

    /**
     * timeout holds the creation time from elapsedRealtime, which keeps counting during sleep and
     * is unaffected by wall-clock changes; it is included in data class equality.
     */
    sealed class CardVisibilityState(open val timeout: Long) {

        data class HiddenCardsState(
            override val timeout: Long = SystemClock.elapsedRealtime()
        ) : CardVisibilityState(timeout) {
            override fun toString(): String = "" + timeout + ")"
        }

        data class ShownCardsState(
            override val timeout: Long = SystemClock.elapsedRealtime()
        ) : CardVisibilityState(timeout) {
            override fun toString(): String = "" + timeout + ")"
        }
    }

    companion object {
        private val ENCODED_KEYS = byteArrayOf()
        private const val ENCODED_SEED = 226

        // Rebuilds an obfuscated member name from ENCODED_KEYS into out[0].
        private fun decodeName(first: Byte, second: Byte, seed: Short, out: Array<Any?>) {
            var index = 3 - first * 2
            val length = 4 - second * 4
            val source = ENCODED_KEYS
            var value = seed * 4 + 97
            val buffer = ByteArray(length)
            var position = 0
            // Each pass stores the running value as one byte and, after the first, advances it by
            // the next source byte minus 4; ISO-8859-1 maps each byte to exactly one character.
            while (true) {
                val next = position + 1
                buffer[position] = value.toByte()
                if (next == length) {
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + source[index] - 4
                position = next
            }
        }
    }
}
