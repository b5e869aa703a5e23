/*
 * Drives a MyInfo category screen by keeping four Compose states: a view state paired with an
 * optional message, a bottom-sheet event, the processed category list, and a list header made of
 * items, a floating button and last-updated text. Loading begins at fetchPersonData, which checks
 * a stored enable flag, the kill switch and an availability check before getCachedData reads the
 * secure database record. If that record is missing or unreadable, networkFetchMyInfoPersonData
 * fetches the data instead. Each result goes through processMyInfoResponse, which filters out
 * categories, resolves icons and registers consent toggles. buildCategoryItems then flattens the
 * categories and records each toggle's list position, and updateStateAfterFetch picks the final
 * state. The consentToggles map and pendingSelection are shared across these steps, so a selection
 * made before a refetch carries through to the state chosen afterwards.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import o.Analytics
import o.AppLinkChecker
import common.CategoryItem
import common.DateFormatter
import o.DispatcherProvider
import o.LocaleUtils
import common.MyInfoApiService
import common.MyInfoState
import common.MyInfoUseCase
import o.NricMasker
import o.ReflectionCache
import shared.ViewEvent
import sg.zentanix.model.ConsentPutObject
import sg.zentanix.core.model.FloatingButton
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoCategoryData
import sg.zentanix.core.model.MyInfoCategoryDataResponse
import sg.zentanix.core.model.MyInfoCategoryOnDemandData
import sg.zentanix.core.model.MyInfoCategoryOnDemandDataResponse
import sg.zentanix.core.model.MyInfoSubCategory
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.exception.MyInfoException
import sg.zentanix.featuremodule.PersistentLoggingFeature
import sg.zentanix.model.AppState
import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.model.NdiJwkSetCache
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import app.NdiApplication
import o.ApiFactory
import o.ErrorCodeMapper
import o.KeyValueStore
import o.MyInfoCacheStore
import o.PinVerifier
import kotlinx.coroutines.Job

/**
 * The injected NdiApplication is cast to Application for the base class and to Context for
 * PinVerifier, so it must be an Application subclass. It also supplies the network time and the
 * resources used for formatting the last-updated text.
 */
class MyInfoCategoryFragmentViewModel @Inject constructor(
    private val clock: NdiApplication,
    private val featureFlags: KeyValueStore<*, *>,
    private val sessionStore: MyInfoApiService,
    private val preferences: SharedPreferences,
    private val secureDbProvider: Lazy<SecureMyInfoDB>,
    @Named("APP_STATE_STATE_FLOW") private val appState: StateFlow<AppState?>,
    @Named("MYINFO_PROFILE_JWKS") private val jwkSetCache: NdiJwkSetCache,
    val coroutineContexts: DispatcherProvider,
    @Named("NETWORK_STATE_FLOW") private val networkState: StateFlow<Boolean?>,
    private val loggingFeature: PersistentLoggingFeature?,
    private val myInfoUseCase: MyInfoUseCase,
    private val dataFormatter: Analytics
) : AndroidViewModel(clock as Application) {
    private val uiHelper: PinVerifier = PinVerifier.create(clock as Context)

    /**
     * Holds null before any state is set, and discardSelection resets it to null. Every assignment
     * in this class sets the paired String to null.
     */
    private val viewState: MutableState<Pair<MyInfoState, String?>?> = mutableStateOf(null)

    /**
     * Starts at ViewEvent.None; setBottomSheetState and sendEvent both write this same state.
     */
    private val bottomSheetState: MutableState<ViewEvent?> = mutableStateOf(ViewEvent.None)

    /**
     * Null until categories are set or loaded. Each update assigns a new list, so readers of the
     * state see the change; setMaskedValuesVisible deep-copies before editing for the same reason.
     */
    private val categoryList: MutableState<List<MyInfoCategoryData>?> = mutableStateOf(null)

    /**
     * The first element is built from categoryList. setCategories keeps the floating button and
     * clears the text, while both fetch paths set the button to null and fill the text with a
     * formatted time.
     */
    private val listHeaderState: MutableState<Triple<List<CategoryItem>?, FloatingButton?, String?>?> = mutableStateOf(null)

    // The provider class and its field are resolved reflectively on first access.
    private val lazyReflectiveTarget: kotlin.Lazy<Any?> = lazy {
        val c = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
        val length = PointF.length(0.0f, 0.0f)
        val length1 = PointF.length(0.0f, 0.0f)
        val provider = (ReflectionCache.loadClass(
            c,
            5 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 535
        ) as Class<*>).getField("").get(null) as ApiFactory.Provider2
        // Kotlin's lazy is synchronized by default, so the provider is created once even if
        // several threads read pages at the same moment; the created object is what pages returns
        // from then on.
        provider.create(getApplication<Application>())
    }

    /**
     * These getters read Compose state, so a composable that calls them is recomposed when the
     * value changes.
     */
    fun currentViewState() = viewState.value

    /**
     * The first read performs the reflective load inside the lazy block, so any failure there is
     * thrown to whichever caller reads pages first, such as fetchPersonData or requestConfig.
     */
    private val pages: Any?
        get() = lazyReflectiveTarget.value

    fun currentBottomSheetState() = bottomSheetState.value
    fun currentCategories() = categoryList.value

    fun currentListHeader() = listHeaderState.value

    /**
     * Holds -1 until a network fetch succeeds. startFetchingMyInfoIfDataExpired compares it with
     * the network time to decide whether a screen that already shows content should reload.
     */
    private var lastFetchTime: Long = -1

    /**
     * A missing app state counts as the switch being off.
     */
    private fun isMyInfoKillSwitchOn(): Boolean {
        return appState.value?.killSwitchMyInfoState ?: false
    }

    /**
     * Set from the cached record's timestamp or when on-demand data is saved, and formatted into
     * the header's last-updated text.
     */
    private var lastCacheTime: Long? = -1
    // The expiry MyInfo gave the cached category (ms).
    private var cacheExpiry: Long = -1
    /**
     * Compares the expiry taken from the last cached response with the network time;
     * consentAndRefetch uses the result to decide whether the other toggles that are on are
     * carried into the selection.
     */
    fun isCacheFresh(): Boolean {
        return !MyInfoCacheStore.isExpired(
            cacheExpiry, clock.networkTimeMillis()
        )
    }

    /**
     * The data id the user chose plus, when the cache is fresh, the ids of the other toggles that
     * are on. While set, processMyInfoResponse keeps the toggles and updateStateAfterFetch shows
     * SelectionState; updateStateAfterFetch then clears it.
     */
    var pendingSelection: Pair<String, List<String>?>? = null
    /**
     * Set by refetchWithConsent and markConsentPending, and read only through isConsentPending.
     */
    private var pendingConsent = false

    fun setViewState(state: MyInfoState) {
        viewState.value = Pair(state, null)
    }

    fun setBottomSheetState(state: ViewEvent = ViewEvent.None) {
        bottomSheetState.value = state
    }

    /**
     * Writes the same state as setBottomSheetState, but the caller must always supply the event.
     */
    internal fun sendEvent(event: ViewEvent) {
        bottomSheetState.value = event
    }

    // The running MyInfo fetch (the category's person data or the main category's photo cards).
    private var fetchJob: Job? = null

    /** Stops the running fetch, so it does not finish behind the screen the user moves to. */
    fun cancelFetchJob() {
        fetchJob?.cancel()
        // Clearing the reference means a second cancel does nothing, and a later launch starts
        // from an empty slot.
        fetchJob = null
    }

    /**
     * Opens the photo card of the category's floating button: reads the cached main category and
     * sends its identity card with [cardIndex] and [showCode] (ViewEvent.CardEvent); without an
     * identity card, or when the cache can't be read, the screen shows the load error.
     */
    fun loadMainCategoryData(cardIndex: Int, showCode: Int) {
        val tag = "loadMainCategoryData"
        // Any failure becomes an error state through NricMasker.toErrorState, with LoadErrorState
        // as the fallback and the tag naming the source.
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewState.value = NricMasker.toErrorState(throwable, MyInfoState.LoadErrorState(), tag)
        }
        // Runs on the io dispatcher; the job is stored so that cancelFetchJob can stop the
        // collection when the user leaves.
        fetchJob = viewModelScope.launch(coroutineContexts.io() + handler) {
            val collector = IdentityCardCollector(tag, this@MyInfoCategoryFragmentViewModel, cardIndex, showCode)
            // Each emission of the cached main category is handed to the collector, which receives
            // this view model so it can report the card or the error back.
            myInfoUseCase.cachedMainCategory().collect { collector.collect(it) }
        }
    }

    // The config of a MyInfo call for [scope]: the user and the app's FFID, from the secure
    // preferences that the storage provider makes (named only in hidden form).
    private fun requestConfig(scope: String) =
        NricMasker.createRequestConfig(getApplication<Application>(), scope, pages, jwkSetCache)

    /**
     * The fetch is skipped only when content is already shown and the last network fetch has not
     * expired. Any other state, including null, loading or an error, always continues to
     * fetchPersonData with refresh false.
     */
    fun startFetchingMyInfoIfDataExpired(categoryId: Int, categoryTitle: String?) {
        if (viewState.value?.first == MyInfoState.ContentState) {
            val now = clock.networkTimeMillis()
            if (!MyInfoCacheStore.isExpired(
                    lastFetchTime,
                    now
                )
            ) {
                return
            }
        }
        fetchPersonData(categoryId, categoryTitle, false)
    }

    /**
     * Takes categories that are already processed: no filtering and no toggle registration happen
     * here. It rebuilds the items, keeps the current floating button, clears the last-updated text
     * and shows content.
     */
    fun setCategories(categories: Array<MyInfoCategoryData>) {
        categoryList.value = categories.toList()
        val items = buildCategoryItems(categoryList = categoryList.value)
        val button = listHeaderState.value?.second
        listHeaderState.value = Triple(items, button, null)
        viewState.value = Pair(MyInfoState.ContentState, null)
    }

    /**
     * The gates run in this order: the stored "myinfo" flag, then the MyInfo kill switch, then the
     * availability check, and finally the guard against loading twice. The first gate that fails
     * sets its state and returns without loading anything.
     */
    fun fetchPersonData(categoryId: Int, categoryTitle: String?, refresh: Boolean = false) {
        val target = pages
        // The preferences accessor is looked up through the reflection cache.
        val myInfoPreferences = try {
            // The looked-up method is cached under a fixed key, so the reflective search happens
            // only on the first call; later calls only invoke it on pages.
            var accessor = ReflectionCache.methodCache.get(791017621)
            if (accessor == null) {
                accessor = (ReflectionCache.loadClass(
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    4 - ImageFormat.getBitsPerPixel(0),
                    535 - View.MeasureSpec.makeMeasureSpec(0, 0)
                ) as Class<*>).getMethod("")
                ReflectionCache.methodCache.put(791017621, accessor)
            }
            (accessor as Method).invoke(target) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps the target's exception, so the cause is rethrown and callers see
            // the original error rather than the reflection wrapper.
            throw e.cause ?: e
        }
        // A missing flag is read as false, so a fresh install shows NotEnabledState.
        if (!myInfoPreferences.getBoolean("myinfo", false)) {
            viewState.value = Pair(MyInfoState.NotEnabledState, null)
            return
        }
        if (isMyInfoKillSwitchOn()) {
            viewState.value = Pair(MyInfoState.KillSwitchState, null)
            return
        }
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val c = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
        val typeId = 5 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The INSTANCE field is read as a static field (get(null)), and the object found there is
        // the receiver of the availability check below.
        val instance = (ReflectionCache.loadClass(
            c,
            typeId,
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 530
        ) as Class<*>).getField("INSTANCE").get(null)
        // The availability check is looked up through the reflection cache.
        val available = try {
            // This key is shared with refetchWithConsent, so whichever method runs first stores
            // the check and the other reuses it.
            var check = ReflectionCache.methodCache.get(-291928669)
            if (check == null) {
                val type = ReflectionCache.loadClass(
                    TextUtils.indexOf("", "").toChar(),
                    Color.blue(0) + 5,
                    530 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                ) as Class<*>
                val methodName = arrayOfNulls<Any>(1)
                decodeLookupString(0, 0, 0, methodName)
                check = type.getMethod(methodName[0] as String)
                ReflectionCache.methodCache.put(-291928669, check)
            }
            (check as Method).invoke(instance) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (!available) {
            viewState.value = Pair(MyInfoState.UnavailableState, null)
            return
        }
        // Skips the load while one is already running. getCachedData's network fallback sets
        // LongLoadingRetryState, so a repeated call during a network fetch is ignored as well.
        if (viewState.value?.first != MyInfoState.LoadingState) {
            if (viewState.value?.first != MyInfoState.LongLoadingRetryState) {
                getCachedData(categoryId, categoryTitle, refresh)
            }
        }
    }

    /**
     * Records the consent choice first, so isConsentPending reflects it even when the availability
     * check then fails and the screen shows UnavailableState.
     */
    fun refetchWithConsent(categoryId: Int, categoryTitle: String?, consent: Boolean) {
        pendingConsent = consent
        val uptimeMillis = SystemClock.uptimeMillis()
        val complexToFloat = TypedValue.complexToFloat(0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val instance = (ReflectionCache.loadClass(
            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 5,
            531 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        ) as Class<*>).getField("INSTANCE").get(null)
        // The availability check is looked up through the reflection cache.
        val available = try {
            // Uses the same cache key as fetchPersonData, so the method stored by either call is
            // reused here.
            var check = ReflectionCache.methodCache.get(-291928669)
            if (check == null) {
                val c = View.MeasureSpec.getMode(0).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val type = ReflectionCache.loadClass(
                    c,
                    6 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    531 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                ) as Class<*>
                val methodName = arrayOfNulls<Any>(1)
                decodeLookupString(0, 0, 0, methodName)
                check = type.getMethod(methodName[0] as String)
                ReflectionCache.methodCache.put(-291928669, check)
            }
            (check as Method).invoke(instance) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (available) {
            // The PUT and the refetch run one after the other in the same coroutine, so a failed
            // consent update skips the fetch and goes to the handler below.
            viewState.value = Pair(MyInfoState.UpdatingConsentState, null)
            val tag = "updateConsentAndReFetchData"
            val handler = CoroutineExceptionHandler { _, throwable ->
                Timber.d(
                    null as Throwable?, "Debug -- %s error occurred, exception message -- %s", arrayOf<Any?>(
                        tag, "error: $throwable"
                    )
                )
                viewState.value = NricMasker.toErrorState(throwable, MyInfoState.LoadErrorState(), tag)
            }
            viewModelScope.launch(coroutineContexts.io() + handler) {
                val config = requestConfig("myinfo_financial_consent")
                // The consent is sent as "Y" or "N", using the profile token carried in the config
                // built for the financial-consent scope.
                sessionStore.updateConsent(config, config.profileToken, ConsentPutObject(if (consent) "Y" else "N"))
                // isRefresh is true, so a non-empty result ends in ContentRefreshState. The fetch
                // launches its own coroutine, so its errors are reported by its own handler.
                networkFetchMyInfoPersonData(categoryId, categoryTitle, isRefresh = true)
            }
            return
        }
        viewState.value = Pair(MyInfoState.UnavailableState, null)
    }

    /**
     * Reads from the cache first. Any miss, parse failure or exception falls through to the
     * network, so an unreadable cache never ends in an error state here.
     */
    private fun getCachedData(categoryId: Int, categoryTitle: String?, refresh: Boolean) {
        val tag = "getCachedData"
        // Sets LongLoadingRetryState before the network call, which also makes fetchPersonData's
        // guard ignore repeat calls while this fetch runs.
        val fetchFromNetwork: () -> Unit = {
            viewState.value = Pair(MyInfoState.LongLoadingRetryState, null)
            networkFetchMyInfoPersonData(categoryId, categoryTitle, isRefresh = refresh)
        }
        // Unlike the other handlers, this one retries over the network instead of showing an
        // error.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.d(
                null as Throwable?, "Debug -- %s error occurred, exception message -- %s", arrayOf<Any?>(
                    tag, "error: $throwable"
                )
            )
            fetchFromNetwork()
        }
        viewModelScope.launch(coroutineContexts.io() + handler) {
            val cached = secureDbProvider.get().getRawPersonDao().getPersonData(categoryId)
            val response: MyInfoCategoryDataResponse? = cached?.let {
                // parseOrNull yields null when the stored JSON does not match the response
                // adapter; that case joins the missing-record case below.
                AppLinkChecker.parseOrNull(ErrorCodeMapper.categoryDataResponseAdapter(), it.data)
            }
            if (cached == null || response == null) {
                fetchFromNetwork()
                return@launch
            }
            // Only the cache times are updated and lastFetchTime is left as is, so
            // startFetchingMyInfoIfDataExpired still measures from the last network fetch.
            lastCacheTime = cached.timestamp
            cacheExpiry = response.expirytimestamp
            val categories = processMyInfoResponse(response)
            categoryList.value = categories
            listHeaderState.value = Triple(buildCategoryItems(categories), null, formatLastUpdated(lastCacheTime))
            // Always passes false regardless of the refresh argument, so a cache hit ends in
            // HiddenState, SelectionState or ContentState, never ContentRefreshState.
            updateStateAfterFetch(false, categories)
        }
    }

    /**
     * Both paths use the "myinfo_person" scope. The on-demand path merges the reply into the
     * cached record, while the normal path processes the full category response.
     */
    private fun networkFetchMyInfoPersonData(
        categoryId: Int,
        categoryTitle: String?,
        isOnDemand: Boolean = false,
        isRefresh: Boolean = false
    ) {
        val tag = "networkFetchMyInfoPersonData"
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.d(
                null as Throwable?, "Debug -- %s error occurred, exception message -- %s", arrayOf<Any?>(
                    tag, "error: $throwable"
                )
            )
            viewState.value = NricMasker.toErrorState(throwable, MyInfoState.LoadErrorState(), tag)
        }
        viewModelScope.launch(coroutineContexts.io() + handler) {
            val categories = if (isOnDemand) {
                processOnDemandDataResponse(
                    categoryId, sessionStore.fetchOnDemandData(requestConfig("myinfo_person"), categoryId)
                )
            } else {
                processMyInfoResponse(sessionStore.fetchCategoryData(requestConfig("myinfo_person"), categoryId))
            }
            // Set only after the fetch and processing succeed, so a failed fetch leaves the
            // previous expiry check unchanged.
            lastFetchTime = clock.networkTimeMillis()
            categoryList.value = categories
            listHeaderState.value = Triple(buildCategoryItems(categories), null, formatLastUpdated(lastFetchTime))
            updateStateAfterFetch(isRefresh, categories)
        }.also { fetchJob = it }
    }

    fun consentAndRefetch(categoryId: Int, categoryTitle: String?, dataId: String) {
        viewState.value = Pair(MyInfoState.LongLoadingRetryState, null)
        // For example, with toggles {A: on, B: on, C: off} and dataId A, a fresh cache gives
        // Pair(A, [B]) and an expired one gives Pair(A, null).
        pendingSelection = if (isCacheFresh()) {
            val shownToggles = consentToggles.filter { (key, value) ->
                key != dataId && value.second.value
            }
            Pair(dataId, shownToggles.keys.toMutableList())
        } else {
            Pair(dataId, null)
        }
        // Because pendingSelection is set, processMyInfoResponse keeps the existing toggles and
        // updateStateAfterFetch shows SelectionState and publishes A as pendingCategoryId.
        networkFetchMyInfoPersonData(categoryId, categoryTitle)
    }

    /**
     * With no selection, it clears the view state and calls onComplete. Otherwise it switches off
     * the chosen toggle, drops the selection and shows content, and onComplete is not called.
     */
    fun discardSelection(onComplete: () -> Unit) {
        val selection = pendingSelection
        if (selection == null) {
            viewState.value = null
            onComplete()
            return
        }
        consentToggles[selection.first]?.second?.value = false
        pendingSelection = null
        viewState.value = Pair(MyInfoState.ContentState, null)
    }

    /**
     * Removing the record forces getCachedData to miss, so the data is fetched from the network
     * with refresh true. If the removal itself fails, the handler shows LongLoadingRetryState.
     */
    fun clearCacheAndRefetch(categoryId: Int, categoryTitle: String?) {
        val handler = CoroutineExceptionHandler { _, _ ->
            viewState.value = Pair(MyInfoState.LongLoadingRetryState, null)
        }
        viewModelScope.launch(coroutineContexts.io() + handler) {
            secureDbProvider.get().getRawPersonDao().removePersonData(categoryId)
            pendingSelection = null
            fetchPersonData(categoryId, categoryTitle, true)
        }
    }

    private fun updateStateAfterFetch(isRefresh: Boolean, categories: List<MyInfoCategoryData>) {
        // The checks are ordered, so an empty list wins over everything else. For example, a
        // refresh with a pending selection gives ContentRefreshState rather than SelectionState,
        // yet pendingCategoryId is still published below.
        viewState.value = Pair(
            when {
                categories.isEmpty() -> MyInfoState.HiddenState
                isRefresh -> MyInfoState.ContentRefreshState
                pendingSelection != null -> MyInfoState.SelectionState
                else -> MyInfoState.ContentState
            }, null
        )
        // Publishes the chosen data id for the UI and clears the selection, so the next fetch
        // rebuilds the toggles from scratch.
        pendingSelection?.let { selection ->
            pendingCategoryId.value = selection.first
            pendingSelection = null
        }
    }

    private fun formatLastUpdated(time: Long?): String? {
        if (time == null) {
            return null
        }
        // The locale comes from the application's current configuration, so the text follows a
        // language change on the next fetch.
        return NricMasker.formatLastUpdated(LocaleUtils.getLocale(clock.resources.configuration), time)
    }

    /**
     * Returns the live map rather than a copy, so the UI reads and flips the same MutableState
     * values that processMyInfoResponse registers.
     */
    fun consentToggleMap(): HashMap<String, Pair<Int, MutableState<Boolean>>> {
        return consentToggles
    }

    fun isConsentPending(): Boolean {
        return pendingConsent
    }

    /**
     * Holds the data id of the last applied selection; the MutableState itself is exposed so the
     * UI can observe it and reset it.
     */
    private var pendingCategoryId: MutableState<String?> = mutableStateOf(null)

    fun pendingCategoryIdState() = pendingCategoryId

    private fun isEServiceAvailable(): Boolean {
        // A missing app state counts as the e-service being available.
        return !(appState.value?.killSwitchEServiceState ?: false)
    }

    /**
     * Maps each type-5 card's data id to its list position and its on/off state. The position
     * stays -1 until buildCategoryItems assigns it.
     */
    private val consentToggles: HashMap<String, Pair<Int, MutableState<Boolean>>> = HashMap()

    fun markConsentPending(pending: Boolean) {
        pendingConsent = pending
    }

    /**
     * Nothing happens while no list is loaded. The categories are deep-copied so the previous list
     * is left untouched, and every sub-card is set hidden when visible is false. The header keeps
     * its button and text through copy.
     */
    fun setMaskedValuesVisible(visible: Boolean) {
        val current = categoryList.value ?: return
        val categories = current.map { category -> category.deepCopy() }
        categories.forEach {
            it.subCategoryCards?.forEach { card ->
                card.setAllHidden(!visible)
            }
        }
        categoryList.value = categories
        listHeaderState.value = listHeaderState.value?.copy(first = buildCategoryItems(categories))
    }

    /**
     * Shows LongLoadingRetryState while the main category flow starts, then flattens cards into
     * categories and those into subcategories. If no subcategory has the given id, the screen
     * shows EmptyState.
     */
    fun getMyInfoMainCategoryData(categoryId: Int, subcategoryId: Int) {
        val tag = "getMyInfoMainCategoryData"
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.d(
                null as Throwable?, "Debug -- %s error occurred, exception message -- %s", arrayOf<Any?>(
                    tag, "error: $throwable"
                )
            )
        }
        viewModelScope.launch(coroutineContexts.io() + handler) {
            myInfoUseCase.mainCategoryFlow(tag)
                .onStart {
                    viewState.value = Pair(MyInfoState.LongLoadingRetryState, null)
                }
                .map { cards: List<MyInfoCard> ->
                    cards.flatMap { it.categories.orEmpty() }.flatMap { it.subcategories.orEmpty() }
                }
                .collectLatest { subcategories ->
                    if (subcategories.none { it.subcategoryID == subcategoryId }) {
                        viewState.value = Pair(MyInfoState.EmptyState, null)
                    } else {
                        // The loading state must be cleared first, because fetchPersonData's guard
                        // skips the load while the state is LongLoadingRetryState.
                        if (viewState.value?.first == MyInfoState.LongLoadingRetryState) {
                            viewState.value = null
                        }
                        fetchPersonData(categoryId, null)
                    }
                }
        }
    }

    private suspend fun processOnDemandDataResponse(
        categoryId: Int,
        response: MyInfoCategoryOnDemandDataResponse
    ): List<MyInfoCategoryData> {
        // On-demand data can only be merged into an existing record; a missing or unparsable
        // record throws MyInfoException with the MYINFO_DATA_ERROR code.
        val cached: MyInfoRawPersonData = secureDbProvider.get().getRawPersonDao().getPersonData(categoryId)
            ?: throw MyInfoException(
                "MYINFO_DATA_ERROR -- Missing cached data for categoryId=$categoryId", "MYINFO_DATA_ERROR"
            )
        val cachedResponse: MyInfoCategoryDataResponse =
            AppLinkChecker.parseOrNull(ErrorCodeMapper.categoryDataResponseAdapter(), cached.data)
                ?: throw MyInfoException(
                    "MYINFO_DATA_ERROR -- Could not format cached data for categoryId=$categoryId",
                    "MYINFO_DATA_ERROR"
                )
        val onDemandByCardId: Map<Int, MyInfoCategoryOnDemandData> =
            response.persondata.dataIdObjects.associateBy { it.parentCardId }
        // Only the sub-card whose dataId matches is replaced, and only in the category whose
        // cardId matches. For example, an on-demand object with parentCardId 7 and dataId "x"
        // swaps just card "x" of category 7.
        val persondata = cachedResponse.persondata.map { category ->
            onDemandByCardId[category.cardId]?.let { onDemand ->
                category.copy(subCategoryCards = category.subCategoryCards?.map { card ->
                    if (onDemand.dataId == card.dataId) onDemand.subCategoryExpandableCard else card
                })
            } ?: category
        }
        val updatedResponse = cachedResponse.copy(persondata = persondata)
        val json = ErrorCodeMapper.categoryDataResponseAdapter().toJson(updatedResponse)
        lastCacheTime = clock.networkTimeMillis()
        // The merged JSON is written back with a new timestamp, so later cache reads already
        // include the on-demand values.
        secureDbProvider.get().getRawPersonDao().savePersonData(
            cached.copy(data = json, timestamp = lastCacheTime ?: -1L)
        )
        return processMyInfoResponse(updatedResponse)
    }

    /**
     * Reads the category list stored under id 99900 and maps each subcategory id to localSelected,
     * falling back to show and then to true. Any failure is logged and yields an empty map, in
     * which case nothing is hidden.
     */
    private suspend fun fetchShowHideCategoriesMap(): SparseBooleanArray {
        val tag = "getShowHideCategoriesMap"
        val map = SparseBooleanArray()
        try {
            secureDbProvider.get().getRawPersonDao().getPersonData(99900)?.let {
                AppLinkChecker.parseOrNull(
                    ErrorCodeMapper.categoryListAdapter(), it.data
                )?.forEach { category: MyInfoCategory ->
                    category.subcategories?.forEach { subcategory: MyInfoSubCategory ->
                        map.put(
                            subcategory.subcategoryID, subcategory.localSelected
                                ?: (subcategory.show ?: true)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(
                null as Throwable?, "Debug -- %s error occurred, exception message -- %s", arrayOf<Any?>(
                    tag, "error: $e"
                )
            )
        }
        return map
    }

    private suspend fun processMyInfoResponse(setUp: MyInfoCategoryDataResponse): List<MyInfoCategoryData> {
        val isEServiceAvailable = isEServiceAvailable()
        val showHideCategoriesMap = fetchShowHideCategoriesMap()
        val ndiCategories = mutableListOf<MyInfoCategoryData>()
        var hiddenCategoryCount = 0
        val eServiceOperatorHideToggle: Boolean?
        if (pendingSelection != null) {
            eServiceOperatorHideToggle = getMaskedVisibility(
                categoryList.value
            )
        } else {
            eServiceOperatorHideToggle = null
            consentToggles.clear()
        }
        loop@ for (category in setUp.persondata) {
            // Categories absent from the map are shown; only an explicit false hides a category
            // and adds to the count.
            if (showHideCategoriesMap.indexOfKey(category.cardId) >= 0) {
                if (!showHideCategoriesMap.get(category.cardId)) {
                    hiddenCategoryCount++
                    continue@loop
                }
            }
            category.subCategoryCards?.forEach { card ->
                when (card.cardItemType) {
                    // Type 4 cards get their hidden state, icon URLs resolved at two levels,
                    // detail indexes and the e-service flag. Type 5 cards get their hidden state
                    // and a consent toggle. Other types pass through unchanged.
                    4 -> {
                        applyHiddenState(card, eServiceOperatorHideToggle)
                        card.cardDetails?.forEachIndexed { cardDetailIndex, cardDetail ->
                            resolveEndIconUrls(
                                cardDetail, setUp.imgresource
                            )
                            cardDetail.index = cardDetailIndex
                            cardDetail.cardDetails?.forEach { detailCardDetail ->
                                resolveEndIconUrls(detailCardDetail, setUp.imgresource)
                            }
                        }
                        card.eServiceAvailable = isEServiceAvailable
                    }
                    5 -> {
                        applyHiddenState(card, eServiceOperatorHideToggle)
                        val currentCardId = card.dataId
                        if (currentCardId != null) {
                            // Keeps the toggle's previous on/off value when the map was not
                            // cleared and resets the position to -1 until buildCategoryItems runs.
                            consentToggles[currentCardId] = Pair(
                                -1, mutableStateOf(
                                    consentToggles[currentCardId]?.second?.value ?: false
                                )
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
            ndiCategories.add(element = category)
        }

        // Appends a notice card when some subcategories were hidden.
        if (ndiCategories.size > 0 && hiddenCategoryCount > 0) {
            val values =
                listOf(element = NricMasker.hiddenCategoriesCard())
            ndiCategories.add(
                MyInfoCategoryData(null, -1, values, 2)
            )
        }
        return ndiCategories
    }

    /**
     * Adds a title item per category, when it has one, followed by one card item per sub-card.
     * Each toggle's position is the list size before its card is added, plus 2. For example, a
     * titled first category puts its title at index 0 and its first card at index 1, so that
     * toggle gets position 3.
     */
    private fun buildCategoryItems(categoryList: List<MyInfoCategoryData>?): List<CategoryItem>? {
        return categoryList?.let {
            mutableListOf<CategoryItem>().apply {
                categoryList.forEach {
                    it.subCategoryTitle?.let { title ->
                        add(CategoryItem.TitleItem(it.cardId, title))
                    }
                    it.subCategoryCards?.forEach { card ->
                        card.dataId?.let { id ->
                            consentToggles[id]?.let { toggle ->
                                consentToggles[id] = Pair(
                                    size + 2,
                                    toggle.second
                                )
                            }
                        }
                        add(
                            CategoryItem.CardItem(
                                card.cardId, it.subCategoryTitle, card
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Finds the first card detail that has a maskedValue and returns the negation of that detail's
     * hidden flag; returns null when no detail is masked. For example, a first masked detail with
     * hidden = true gives false.
     */
    fun getMaskedVisibility(categoryList: List<MyInfoCategoryData>?): Boolean? {
        var hiddenMasked = true
        val isMaskedConsent = categoryList?.firstOrNull { category ->
            category.subCategoryCards?.firstOrNull { card ->
                card.cardDetails?.firstOrNull {
                    if (it.maskedValue != null) hiddenMasked = it.hidden
                    it.maskedValue != null
                } != null
            } != null
        }
        return isMaskedConsent?.let {
            hiddenMasked.not()
        }
    }

    /**
     * With a value, a card is hidden when that value is false; with null, the card's own hideable
     * flag decides.
     */
    private fun applyHiddenState(card: MyInfoCard, isMaskedConsent: Boolean?) {
        card.updateHideable(false)
        if (isMaskedConsent != null) {
            card.setAllHidden(!isMaskedConsent)
        } else {
            card.setAllHidden(card.hideable)
        }
    }

    private fun resolveEndIconUrls(cardDetail: MyInfoCardDetail, imgresources: List<String>) {
        // The img value indexes into the response's image list. An out-of-range index sets a null
        // URL, and a detail without img is left unchanged.
        cardDetail.img?.let { cardDetail.imgUrl = imgresources.getOrNull(it) }
    }

    // Rebuilds a method name from the encoded lookup table.
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
    private fun decodeLookupString(param1: Byte, param2: Short, param3: Int, outArray: Array<Any?>) {
        // The result goes into outArray[0], so callers pass a one-element array and read the name
        // from it.
        val length = param1 * 4
        var current = param3 * 4 + 98
        var index = 3 - param2 * 4
        val pool: ByteArray? = ENCODED_NAME_TABLE
        val arrayOfByte = ByteArray(length + 3)
        val last = length + 2
        var position = 0
        if (pool == null) {
            current = last - index - 13
        }
        while (true) {
            index++
            arrayOfByte[position] = current.toByte()
            if (position == last) {
                // The deprecated String(byte[], int) constructor uses the int as the high byte of
                // every char, so 0 maps each byte directly to a char.
                outArray[0] = java.lang.String(arrayOfByte, 0).toString()
                return
            }
            val next = pool!![index]
            position++
            current = current - next - 13
        }
    }

    companion object {
        private val ENCODED_NAME_TABLE = byteArrayOf()
        private const val ENCODED_NAME_SEED = 211
    }
}
