/*
 * Backs the e-service screen. It turns the database's e-service list into a result state and a set
 * of favourite ids, runs keyword searches, and saves edited favourite shortcuts to the server. The
 * init block updates listResultState, favouriteItems and favouriteIds on every database emission,
 * and saveFavShortcuts later replaces favouriteIds with the ids the server returns. A save checks
 * the network, then gathers a credential, an ffid and a user id through reflectively resolved
 * helpers, and fails with a coded FavShortcutsException when any of them is blank. Exceptions
 * thrown in the save coroutine reach SaveFavShortcutsExceptionHandler, and HTTP failures are
 * handled inline; both end in FAILURE save states.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.sign
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import o.Analytics
import o.BrowserLaunchRouter
import o.DispatcherProvider
import o.ErrorCodeFormatter
import o.ErrorCodeMapper
import common.ErrorReporter
import o.FavouritesRepository
import o.PreferenceStore
import o.ReflectionCache
import o.fromJsonOrNull
import sg.zentanix.db.GeneralDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.model.EServiceFavourites
import sg.zentanix.model.EServiceId
import sg.zentanix.model.EServiceListResultState
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.FavShortcutsException
import sg.zentanix.model.FavouritesSaveState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber
import app.NdiApplication

class EServiceMainFragmentViewModel @Inject constructor(
    context: NdiApplication,
    private val preferences: SharedPreferences,
    private val dispatcherProvider: DispatcherProvider,
    val errorLogger: Analytics,
    private val database: GeneralDB,
    private val favouritesRepository: FavouritesRepository,
    @Named("APP_STATE_STATE_FLOW")
    private val appStateFlow: StateFlow<AppState?>,
    @Named("NETWORK_STATE_FLOW")
    private val networkStateFlow: StateFlow<Boolean?>,
) : AndroidViewModel(context) {

    // The store is resolved reflectively through its static "d" factory field
    private val preferenceStore: Any? by lazy {
        // Lazy, so this runs on the first access, which happens inside saveFavShortcuts after the
        // credential check. If it throws, the exception goes to the save's exception handler, and
        // a later access tries again.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        ((ReflectionCache.lookup(
            (globalActionKeyTimeout.sign - 1).toChar(),
            Color.green(0) + 5,
            ExpandableListView.getPackedPositionChild(0L) + 536
        ) as Class<*>).getField("d").get(null) as PreferenceStore.Factory)
            .create(getApplication<Application>())
    }

    /**
     * Stays LOADING until the DAO flow in init emits for the first time.
     */
    private var listResultState: MutableStateFlow<EServiceListResultState> = MutableStateFlow(
        EServiceListResultState.LOADING
    )

    /**
     * A LinkedHashSet keeps the ids in insertion order and drops duplicates. The order is the
     * sorted order from init, or the server's order after a save.
     */
    private var favouriteIds: MutableStateFlow<LinkedHashSet<String>> = MutableStateFlow(LinkedHashSet())

    /**
     * Null until setSelectedIds is called. Being Compose state, a new value lets readers
     * recompose.
     */
    private val selectedIds: MutableState<LinkedHashSet<String>?> = mutableStateOf(null)

    /**
     * A null AppState counts as the kill switch being off.
     */
    private val killSwitchFlow: Flow<Boolean> = appStateFlow
        .map { it?.killSwitchEServiceState ?: false }

    private val saveState: MutableState<FavouritesSaveState> = mutableStateOf(FavouritesSaveState.INITIAL)

    /**
     * A plain field with no observable state behind it. Readers only see its value at the moment
     * they call isSearchActive().
     */
    private var isSearchActive: Boolean = false

    private var favouriteItems: List<EserviceItem> = listOf()

    /**
     * onEach sits upstream of flowOn, so the mapping below runs on the io dispatcher. The
     * collection lives as long as viewModelScope.
     */
    init {
        // Watch for changes to EService items.
        database.eServiceDao().getAllEServices()
            .onEach { eServices ->
                val hasEditedPreviously = preferences.getBoolean("HAS_EDITED_FAVOURITE_SHORTCUTS", false)
                // Every emission rebuilds all three derived values from the full list.
                val allEServices = BrowserLaunchRouter.mapEServices(eServices)
                favouriteItems = allEServices.filter { it.isFavourite }
                // Real favourites win. With none, popular items are used only if the user has
                // never saved an edit; otherwise the list is empty. Example: 0 favourites, 3
                // popular, flag false gives the 3 popular ids; the same data with the flag true
                // gives an empty set.
                val defaultEServices =
                    if (favouriteItems.isNotEmpty()) favouriteItems
                    else allEServices.filter { it.isPopular }
                        .takeIf { !hasEditedPreviously } ?: listOf()
                // Ids are sorted by the comparator before going into the LinkedHashSet, so the set
                // iterates in ascending string order.
                favouriteIds.value = defaultEServices.map { it.eServiceId }
                    .sortedWith(EServiceIdComparator())
                    .toCollection(LinkedHashSet())
                listResultState.value = EServiceListResultState.RESULT(allEServices)
            }
            .flowOn(dispatcherProvider.io())
            .launchIn(viewModelScope)
    }

    fun getSelectedIds (): LinkedHashSet<String>? {
        return selectedIds.value
    }

    fun getSaveState(): FavouritesSaveState {
        return saveState.value
    }

    fun setSelectedIds(list: SnapshotStateList<String>?) {
        // A null list clears the selection. Duplicate ids collapse, and the first occurrence keeps
        // its position.
        selectedIds.value = list?.toCollection(LinkedHashSet())
    }

    fun resetSaveState() {
        saveState.value = FavouritesSaveState.INITIAL
    }

    fun searchEServices(keywords: String): Flow<List<EserviceItem>> {
        // catch comes before map, so an error from the DAO query completes the flow quietly.
        // flowOn moves both the query and the mapping to io.
        return database.eServiceDao().search(keywords)
            .catch {
                // Errors end the search flow without emitting
            }
            .map { BrowserLaunchRouter.mapEServices(it) }
            .flowOn(dispatcherProvider.io())
    }

    fun saveFavShortcuts(list: SnapshotStateList<String>) {
        val operationName = "saveFavShortcuts"
        // Passing CoroutineExceptionHandler.Key registers this element as the coroutine's
        // exception handler, so anything thrown in the launch block below ends up in
        // handleException.
        val saveFavouritesExceptionHandler = SaveFavShortcutsExceptionHandler(
            CoroutineExceptionHandler.Key,
            operationName,
            this
        )

        viewModelScope.launch(saveFavouritesExceptionHandler + dispatcherProvider.io()) {
            // A null network state counts as offline. This throw happens before SAVING is set, so
            // the state goes straight from its current value to FAILURE.
            if (networkStateFlow.value != true) {
                throw NoNetworkException()
            }
            saveState.value = FavouritesSaveState.SAVING

            // Reflective lookups are cached by key; invocation failures rethrow their cause
            val provider = (ReflectionCache.lookup(
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                View.MeasureSpec.getMode(0) + 5,
                530 - (ViewConfiguration.getLongPressTimeout() shr 16)
            ) as Class<*>).getField("INSTANCE").get(null)
            // The provider is wrapped as the array argument of the reflective "c" call, and its
            // identity hash is passed as that call's last argument.
            val providerArgs = arrayOf<Any?>(provider)
            val providerHash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java).invoke(null, provider) as Int
            val credentialResult = try {
                var method = ReflectionCache.cache.get(-727353020)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (ReflectionCache.lookup(
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        6 - zoomControlsTimeout.sign,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 530
                    ) as Class<*>).getMethod(
                        "c",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache.put(-727353020, method)
                }
                (method as Method).invoke(null, providerArgs, 1823272288, -1823272269, providerHash)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The result must be a Pair; any other type throws ClassCastException, which the
            // handler maps to 897-P007. A null first element becomes "" and so fails the blank
            // check.
            val credential = (credentialResult as Pair<*, *>).first as String? ?: ""
            if (credential.isBlank()) {
                throw FavShortcutsException("897-P003")
            }

            // preferenceStore is a lazy val, so this and userStore below are the same instance.
            val store = preferenceStore
            val storePreferences = try {
                var method = ReflectionCache.cache.get(791017621)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (ReflectionCache.lookup(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        5 - TextUtils.getOffsetAfter("", 0),
                        536 - zoomControlsTimeout.sign
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.cache.put(791017621, method)
                }
                (method as Method).invoke(store) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Read from the store's SharedPreferences, not from the injected preferences.
            val ffid = storePreferences.getString("NDI_FFID", null) ?: ""
            if (ffid.isBlank()) {
                throw FavShortcutsException("897-P004")
            }

            val userStore = preferenceStore
            val userPreferences = try {
                // Uses the same cache key as the earlier "aBc_" lookup, so this branch normally
                // finds the method already cached and skips its own lookup.
                var method = ReflectionCache.cache.get(791017621)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = (ReflectionCache.lookup(
                        (1 - uptimeMillis.sign).toChar(),
                        4 - TextUtils.indexOf("", '0', 0, 0),
                        AndroidCharacter.getMirror('0').code + 487
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.cache.put(791017621, method)
                }
                (method as Method).invoke(userStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The user id comes from the same store preferences as the ffid, obtained a second
            // time.
            val userId = userPreferences.getString("user_id", null) ?: ""
            if (userId.isBlank()) {
                throw FavShortcutsException("897-P002")
            }

            val request = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                "spm_shortcuts",
                userId,
                credential,
                ffid
            )
            // The order of the ids in the submitted list is kept in the request.
            val requestFavourites = EServiceFavourites(list.map { EServiceId(it) })
            val saveFavouritesResponse = favouritesRepository.saveFavourites(request, requestFavourites)
            // Only 2xx codes count as success. For example, 204 passes here, while 199 and 300
            // take the error branch.
            if (saveFavouritesResponse.raw.code in 200 until 300) {
                val favouritesSaveSuccess = saveFavouritesResponse.body
                if (favouritesSaveSuccess != null) {
                    // The server's returned ids, not the submitted list, become the new
                    // favourites, in the server's order.
                    val favourites = favouritesSaveSuccess.favs.map { it.id }
                    database.eServiceDao().updateFavourites(favourites)
                    favouriteIds.value = favourites.toCollection(LinkedHashSet())
                    saveState.value = FavouritesSaveState.SAVED
                    // Once this flag is set, later emissions in init with no favourites give an
                    // empty set instead of the popular defaults.
                    preferences.edit().putBoolean("HAS_EDITED_FAVOURITE_SHORTCUTS", true).apply()
                }
                else {
                    // A 2xx response that carries no body still counts as a failure.
                    val error = "897-P006"
                    logError(ErrorCodeFormatter.format(error))
                    saveState.value = FavouritesSaveState.FAILURE(FavShortcutsException(error))
                }
            }
            else {
                // The HTTP code is appended to the prefix. For example, 404 gives "897-P404".
                val error = "897-P" + saveFavouritesResponse.raw.code
                // use closes the reader after reading. Any null along the chain leaves errorText
                // null.
                val errorText = saveFavouritesResponse.errorBody?.source()?.inputStream()
                    ?.bufferedReader()?.use { it.readText() }
                // The parsed body only adds its errorDescription to the debug log below; the saved
                // state carries just the code.
                val errorResponse = ErrorCodeMapper.favShortcutsErrorAdapter().fromJsonOrNull(errorText)
                logError(ErrorCodeFormatter.format(error))
                Timber.e(
                    "Debug -- %s error occurred, exception message -- %s",
                    operationName,
                    "$error ${errorResponse?.errorDescription}"
                )
                saveState.value = FavouritesSaveState.FAILURE(FavShortcutsException(error))
            }
        }
    }

    fun logError(error: String) {
        // Passes "eservice" for both of the first two arguments, with the given text last.
        errorLogger.logEvent("eservice", "eservice", error)
    }

    /**
     * The way into the favourites edit (e.g. "fav_entry_all_shortcuts"), logged under the same
     * "eservice" event as the edit's other steps.
     */
    fun setFavouritesEntry(entry: String) {
        logError(entry)
    }

    fun setSearchActive(active: Boolean) {
        isSearchActive = active
    }

    fun getKillSwitchFlow(): Flow<Boolean> = killSwitchFlow

    fun isSearchActive(): Boolean = isSearchActive

    fun getFavouriteItems(): List<EserviceItem> = favouriteItems

    /**
     * Hands out the mutable flow itself, so callers can also write to it.
     */
    fun getListResultState(): MutableStateFlow<EServiceListResultState> = listResultState

    /**
     * Also returned as the mutable flow, so a caller's writes reach every collector.
     */
    fun getFavouriteIds(): MutableStateFlow<LinkedHashSet<String>> = favouriteIds

    /**
     * Translates exceptions from the save coroutine into a FAILURE save state, which the screen
     * reads through getSaveState().
     */
    private class SaveFavShortcutsExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val operationName: String,
        private val viewModel: EServiceMainFragmentViewModel
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s",
                operationName, exception.message)
            when (exception) {
                is NoNetworkException -> {
                    // Stored without going through logError, unlike the coded cases below.
                    viewModel.saveState.value = FavouritesSaveState.FAILURE(NoNetworkException())
                }
                is FavShortcutsException -> {
                    // The code from the thrown exception is logged and wrapped again in a new
                    // exception instance.
                    val error = exception.code
                    viewModel.logError(ErrorCodeFormatter.format(error))
                    viewModel.saveState.value = FavouritesSaveState.FAILURE(FavShortcutsException(error))
                }
                is NdiRequestAssertionInterceptor.TokenHttpException -> {
                    // The "PN" prefix keeps these codes apart from the plain HTTP codes in the
                    // save. For example, 401 gives "897-PN401".
                    val error = "897-PN${exception.httpCode}"
                    viewModel.logError(ErrorCodeFormatter.format(error))
                    viewModel.saveState.value = FavouritesSaveState.FAILURE(FavShortcutsException(error))
                }
                is NdiRequestAssertionInterceptor.TokenUuidException -> {
                    // Goes to ErrorReporter instead of logError, but the state uses the same
                    // 897-P007 code as unknown errors.
                    ErrorReporter.errorNDITokenUuidError(
                        exception.message,
                        exception
                    )
                    viewModel.saveState.value = FavouritesSaveState.FAILURE(FavShortcutsException("897-P007"))
                }
                else -> {
                    // Every exception type not matched above, including reflection and cast
                    // failures, ends up as 897-P007.
                    val error = "897-P007"
                    viewModel.logError(ErrorCodeFormatter.format(error))
                    viewModel.saveState.value = FavouritesSaveState.FAILURE(FavShortcutsException(error))
                }
            }
        }
    }

}
