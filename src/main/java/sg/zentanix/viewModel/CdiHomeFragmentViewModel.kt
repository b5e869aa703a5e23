/*
 * Keeps the state behind the company profile home screen: the main card, a loading state with an
 * optional extra value, a kill-switch flag and the time of the last successful fetch.
 * refreshIfNeeded passes through the kill-switch check, a freshness check and a certificate check
 * before fetchCdiProfileData runs. fetchCdiProfileData runs on the IO dispatcher, reads the local
 * cache first and calls the endpoint only when there is no cached card or it has expired. Failures
 * thrown inside that coroutine go to ExceptionHandler, which turns them into a loading state.
 * observeKillSwitch keeps killSwitchOn in step with the app state flow and reruns the refresh when
 * the switch turns off.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Method
import kotlin.Pair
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
import o.Analytics
import o.ApiFactory
import o.CdiRepository as ConfigRepository
import o.DispatcherProvider
import o.CdiProfileHelper as ErrorDialogFactory
import o.LocalAuthManager
import o.SecureCdiDao as ProfileDao
import o.ReflectionCache
import sg.zentanix.db.SecureCdiDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.UenItem
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.viewModelScope
import app.NdiApplication

/**
 * appStateFlow and networkStateFlow may hold null; the code treats null network state as offline
 * and ignores null kill-switch values.
 */
class CdiHomeFragmentViewModel @Inject constructor(
    internal val analytics: Analytics,
    private val timeProvider: NdiApplication,
    private val configRepository: ConfigRepository,
    private val preferences: SharedPreferences,
    private val secureDbLazy: dagger.Lazy<SecureCdiDB>,
    private val dispatchers: DispatcherProvider,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState?>,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean?>,
    @Named("MUTABLE_UEN_STATE_FLOW") private val uenStateFlow: MutableStateFlow<UenItem?>
) : AndroidViewModel(timeProvider as Application) {

    private val mainCard: MutableState<CPMainCard?> = mutableStateOf(null)
    /**
     * The second element carries extra data for the state, such as the success payload from the
     * fetch callback or the failure detail that ExceptionHandler reads back as a String for
     * analytics.
     */
    internal val loadingState: MutableState<Pair<CPLoadingState, Any?>?> = mutableStateOf(null)
    /**
     * Only a snapshot taken at construction; it changes later only through observeKillSwitch.
     */
    private var killSwitchOn = appStateFlow.value?.killSwitchCdiProfileState ?: false
    private var killSwitchJob: Job? = null
    /**
     * Stays -1 until a card is loaded from the cache or the network; it is only compared once the
     * state is LOAD_SUCCESS.
     */
    private var lastFetchedEpochMilliSec: Long = -1

    /**
     * Read once, on first access, so later emissions on uenStateFlow do not change uenName, uenNo
     * or what publishUenItem sends.
     */
    private val currentUenItem by lazy { uenStateFlow.value }
    val uenName: String by lazy { currentUenItem?.uen_name ?: "" }
    val uenNo: String by lazy { currentUenItem?.uen_no ?: "" }

    /**
     * Stays 0 in this class and is only passed to deleteUenCache.
     */
    private var pageLimit = 0
    /**
     * Held only for the caller, through the getter and setter below; nothing else in this class
     * reads it.
     */
    private var pendingUencard: Pair<LocalAuthManager.AuthDetail, Int>? = null

    /**
     * Built once, on the first network fetch, from a class resolved through ReflectionCache, and
     * then reused for every later fetch.
     */
    private val cdiFactory by lazy {
        ((ReflectionCache.resolve(
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
            5 - TextUtils.getCapsMode("", 0, 0),
            534 - MotionEvent.axisFromString("")
        ) as Class<*>).getField("").get(null) as ApiFactory.Creator).create(getApplication<Application>())
    }

    fun getMainCard(): CPMainCard? = mainCard.value
    fun getLoadingState(): Pair<CPLoadingState, Any?>? = loadingState.value
    fun getUenUencard(): Pair<LocalAuthManager.AuthDetail, Int>? = pendingUencard
    fun setUenUencard(pair: Pair<LocalAuthManager.AuthDetail, Int>?) {
        pendingUencard = pair
    }

    /**
     * Calls secureDbLazy.get() on every access, so the database is not opened until the first
     * cache read, delete or clear.
     */
    private val cdiDao: ProfileDao
        get() = secureDbLazy.get().getSecureDao()

    /**
     * Entry point for a screen refresh; it does nothing when a loaded card is still fresh.
     */
    fun refreshIfNeeded() {

        if (killSwitchOn) {
            loadingState.value = Pair(CPLoadingState.PROFILE_KILL_SWITCH, null)
        } else {
            // A fresh card counts only when the last load succeeded; any other state, including
            // null before the first load, leads to a fetch.
            if (loadingState.value?.first == CPLoadingState.LOAD_SUCCESS &&
                !ErrorDialogFactory.isExpired(
                    lastFetchedEpochMilliSec,
                    timeProvider.networkTimeMillis()
                )
            ) {
                // Current list not expired. No need to fetch.
            } else {
                checkCertAndFetch(uenNo)
            }
        }
    }

    /**
     * Runs on the caller's thread, because the certificate check and the loading-state guard must
     * finish before any coroutine starts.
     */
    private fun checkCertAndFetch(uenNumStr: String) {
        // Check whether the NDI certificate is present
        val minVolume = AudioTrack.getMinVolume()
        // The class is resolved from three computed arguments, and its static INSTANCE field
        // supplies the receiver for the method call below.
        val holder = (ReflectionCache.resolve(
            (android.os.Process.myPid() shr 22).toChar(),
            5 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            530 - TextUtils.getOffsetBefore("", 0)
        ) as Class<*>).getField("INSTANCE")
        val instance = holder.get(null)
        val tmpUencardForDbTest: Boolean
        try {
            // The Method is looked up once and then cached under this fixed key, so later calls
            // skip the lookup and the name decoding.
            var method = ReflectionCache.methodCache.get(-291928669)
            if (method == null) {
                val type = ReflectionCache.resolve(
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    5 - (ViewConfiguration.getTapTimeout() shr 16),
                    529 - android.os.Process.getGidForName("")
                ) as Class<*>
                val first: Byte = 0
                val second = (first - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                // Here the arguments are seed 0, offset -1 and shift 0, because second is -1 and
                // second + 1 wraps back to 0.
                decodeName(first, second.toShort(), (second + 1).toByte().toInt(), name)
                method = type.getMethod(name[0] as String)
                ReflectionCache.methodCache.put(-291928669, method)
            }
            tmpUencardForDbTest = (method as Method).invoke(instance) as Boolean
        } catch (e: Throwable) {
            // Rethrow the original failure of the reflective call
            throw e.cause ?: e
        }

        if (!tmpUencardForDbTest) {
            loadingState.value = Pair(CPLoadingState.ERROR_NO_NDI_CERT, null)
        } else {
            // Only load data if not current loading in progress
            if (loadingState.value?.first == CPLoadingState.LOADING ||
                loadingState.value?.first == CPLoadingState.LONG_LOADING
            ) {
                // Don't need to do anything. Avoid multiple concurrent loading to happen.
            } else {
                // forceNetwork is false, so the cache is tried before the network.
                fetchCdiProfileData(uenNumStr, false)
            }
        }
    }

    /**
     * tryEmit on a MutableStateFlow does not suspend, so this works from any thread.
     */
    fun publishUenItem() {
        uenStateFlow.tryEmit(currentUenItem)
    }

    /**
     * continueToCallEndpoint starts true, so the endpoint is called when the cache is skipped,
     * empty or fails to load.
     */
    private fun fetchCdiProfileData(uenNumStr: String, forceNetwork: Boolean) {
        var continueToCallEndpoint = true
        // Anything thrown inside the coroutine, including NoNetworkException, is routed to this
        // handler, which sets the failure state.
        val exceptionHandler =
            ExceptionHandler(CoroutineExceptionHandler, this, "fetchCdiProfileData")

        viewModelScope.launch(dispatchers.io() + exceptionHandler) {

            // Set first so that checkCertAndFetch treats a second call as a load already in
            // progress.
            loadingState.value = Pair(CPLoadingState.LOADING, null)

            // Try to load from local DB
            if (!forceNetwork) {
                try {
                    val data =
                        ErrorDialogFactory.loadProfile(uenNumStr, preferences, cdiDao)
                    // A cached card is shown at once, and the endpoint runs afterwards only if
                    // isExpired reports that the stored time has expired.
                    if (data != null) {
                        mainCard.value = data.first
                        lastFetchedEpochMilliSec = data.second
                        loadingState.value = Pair(CPLoadingState.LOAD_SUCCESS, null)

                        // Call the endpoint only if the cached data is expired
                        continueToCallEndpoint =
                            ErrorDialogFactory.isExpired(
                                lastFetchedEpochMilliSec,
                                timeProvider.networkTimeMillis()
                            )
                    }
                } catch (e: Exception) {
                    // A cache read failure is only logged, and continueToCallEndpoint stays true
                    // so the network fetch still runs.
                    Timber.d(
                        null as Throwable?,
                        "Debug -- %s error occurred, exception message -- %s",
                        "fetchCdiProfileData",
                        "Error: ${e.toString()}"
                    )
                }
            } else {
                // Delete the cached items before fetching from network
                try {
                    loadingState.value = Pair(CPLoadingState.LONG_LOADING, null)
                    // A failed delete is only logged, and the network fetch still goes ahead.
                    cdiDao.deleteUenCache(
                        uenNumStr,
                        pageLimit
                    )
                } catch (e: Exception) {
                    Timber.d(
                        e,
                        "Debug -- %s error occurred, exception message -- %s",
                        "fetchCdiProfileData",
                        "Delete UEN Cache fail -- ${e.message}"
                    )
                }
            }

            if (continueToCallEndpoint) {
                // Both false and null count as offline.
                if (networkStateFlow.value != true) {
                    throw NoNetworkException()
                } else {

                    // The kill switch is checked again here because observeKillSwitch may have
                    // turned it on while the cache was being read.
                    if (killSwitchOn) {
                        applyKillSwitch(killSwitchOn)
                    } else {
                        ErrorDialogFactory.fetchProfile(
                            uenNumStr,
                            timeProvider,
                            configRepository,
                            cdiFactory
                        ) {
                            // On success the payload must be a Pair whose second element is a Long
                            // timestamp; that timestamp replaces lastFetchedEpochMilliSec.
                            if (it.first == CPLoadingState.LOAD_SUCCESS) {
                                val data = it.second as Pair<CPMainCard?, Any?>
                                mainCard.value = data.first
                                lastFetchedEpochMilliSec = data.second as Long
                                loadingState.value = Pair(CPLoadingState.LOAD_SUCCESS, null)
                            } else {
                                // Only override the state if no card has been loaded yet.
                                if (mainCard.value == null) {
                                    // If a cached card is already shown, a failed network refresh
                                    // leaves the LOAD_SUCCESS state in place.
                                    loadingState.value = it
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forces a network reload: the visible card is cleared, the cache is deleted and the fetch
     * skips the cache. A repeat call during LONG_LOADING does nothing.
     */
    fun startLongLoading() {
        if (loadingState.value?.first != CPLoadingState.LONG_LOADING) {
            loadingState.value = Pair(CPLoadingState.LONG_LOADING, null)
            mainCard.value = null
            fetchCdiProfileData(uenNo, true)
        }
    }

    /**
     * Turning the switch off does not reset the state directly; refreshIfNeeded decides whether a
     * fetch is needed.
     */
    private fun applyKillSwitch(flag: Boolean) {
        if (flag) {
            loadingState.value = Pair(
                CPLoadingState.PROFILE_KILL_SWITCH,
                null
            )
        } else {
            refreshIfNeeded()
        }
    }

    /**
     * Any earlier collector is cancelled first, so repeated calls leave one active collection. The
     * debounce keeps only the last value from a burst of emissions within 100 ms.
     */
    fun observeKillSwitch() {
        killSwitchJob?.cancel()
        killSwitchJob =
            appStateFlow
                .debounce(100L)
                .flowOn(dispatchers.main())
                .onEach {
                    // App states without a kill-switch value leave killSwitchOn as it is.
                    it?.killSwitchCdiProfileState?.let { ks ->
                        killSwitchOn = ks
                        applyKillSwitch(killSwitchOn)
                    }
                }
                .catch {
                    // After an upstream error the flow completes, so kill-switch updates stop
                    // until observeKillSwitch is called again.
                    Timber.d(
                        null as Throwable?,
                        "Debug -- %s error occurred, exception message -- %s",
                        "getFirebaseCdiKillSwitchResponse",
                        "exception occurred ${it.message}"
                    )
                }
                .launchIn(viewModelScope)
    }

    /**
     * Also called by ExceptionHandler when a fetch reports FETCH_FAIL_NOT_FOUND; a failure is only
     * logged.
     */
    internal fun launchClearCache() {
        viewModelScope.launch(dispatchers.io()) {
            try {
                cdiDao.clearUenCache(uenNo, emptyList())
            } catch (e: Exception) {
                Timber.d(
                    null as Throwable?,
                    "Debug -- %s error occurred, exception message -- %s",
                    "clearProfileCache",
                    "Error: $e"
                )
            }
        }
    }

    companion object {
        private val NAME_DATA: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 105

        // Decodes a reflective member name from NAME_DATA
        private fun decodeName(seed: Byte, offset: Short, shift: Int, out: Array<Any?>) {
            // The shift argument sets the output length as 3 - shift * 3, and the loop returns
            // once position reaches last = 2 - shift * 3.
            var value = seed * 2 + 98
            val data = NAME_DATA
            var index = offset + 4
            val skip = shift * 3
            val bytes = ByteArray(3 - skip)
            val last = 2 - skip
            var position = 0
            if (data == null) {
                value = index + -last - 13
            }
            // Each pass stores the current value as a byte, then moves value by the next data byte
            // minus 13.
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                value = value + -data!![index] - 13
            }
        }
    }
}
