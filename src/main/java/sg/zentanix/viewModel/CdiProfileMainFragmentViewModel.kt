/*
 * Drives a profile screen's card and loading state. startFetchingCdiProfileDataIfDataExpired
 * reuses a successful load that has not expired, then requires a reflectively invoked client key
 * check to pass, then reads a cached card on the IO dispatcher and follows every outcome with a
 * call to fetchProfileData. Card and loading state are Compose mutable state read through
 * currentCard and currentLoading, and expiry is updated whenever a card arrives from cache or
 * network. Fetch failures replace the loading state only while no card is shown, so a cached card
 * stays visible.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import dagger.Lazy
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.Analytics
import o.ApiFactory
import o.CdiProfileHelper
import o.ContactUsIntentBuilder
import common.trackEvent
import o.DispatcherProvider
import androidx.lifecycle.SavedStateHandle as KeyValueStore
import o.CdiRepository as ProfileRepository
import o.ReflectionCache
import o.StringResolver
import sg.zentanix.db.SecureCdiDB
import sg.zentanix.exception.CacheExpiredException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.fragment.ContactUsIssueTopic
import sg.zentanix.model.AppState
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.UenItem
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.viewModelScope
import app.NdiApplication

class CdiProfileMainFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val appContext: NdiApplication,
    private val keyValueStore: KeyValueStore,
    private val profileRepository: ProfileRepository,
    private val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor,
    private val secureDaoLazy: Lazy<SecureCdiDB>,
    private val dispatchers: DispatcherProvider,
    @Named("APP_STATE_STATE_FLOW") private val appState: StateFlow<AppState?>,
    @Named("NETWORK_STATE_FLOW") private val networkState: StateFlow<Boolean>,
    @Named("UEN_STATE_FLOW") private val uenState: StateFlow<UenItem?>
) : AndroidViewModel(appContext) {
    /**
     * Passed as the version argument to deleteUenCache when an expired cache entry is dropped; the
     * shown code never changes it.
     */
    private var version = 0
    /**
     * Null means no card is shown, which is the condition that lets fetch failures replace
     * loadingState.
     */
    private val cardState = mutableStateOf<CPMainCard?>(null)
    /**
     * The second half carries a payload; in the fetch error handler it is checked for a String
     * that is sent to analytics.
     */
    private val loadingState = mutableStateOf<Pair<CPLoadingState, Any?>?>(null)

    // The provider is resolved reflectively and created lazily from the application
    private val apiLoader = lazy {
        ((ReflectionCache.load(
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5,
            535 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        ) as Class<*>).getField("").get(null) as ApiFactory.Provider).create(getApplication<Application>())
    }
    /**
     * Holds the Long half of the last card pair; before any load it is EXPIRE, and
     * CdiProfileHelper.isExpired compares it with network time.
     */
    private var expiry = EXPIRE

    // region getter
    fun currentCard(): CPMainCard? = cardState.value
    fun currentLoading(): Pair<CPLoadingState, Any?>? = loadingState.value
    /**
     * Empty string when no UEN item has been published yet.
     */
    fun uenNumber(): String = uenState.value?.uen_no ?: ""
    // endregion

    // region public operations
    fun startFetchingCdiProfileDataIfDataExpired() {
        val currentLoadingState = loadingState.value?.first
        // Skips all work only when the last load succeeded and the card is still fresh against
        // network time, not device time.
        if (currentLoadingState == CPLoadingState.LOAD_SUCCESS && !CdiProfileHelper.isExpired(expiry, appContext.networkTimeMillis())) {
            return
        }
        // The client key check is looked up and invoked reflectively
        val keyChecker = (ReflectionCache.load(
            Color.alpha(0).toChar(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5,
            TextUtils.indexOf("", '0', 0, 0) + 531
        ) as Class<*>).getField("INSTANCE").get(null)
        // The Method is cached in methodCache under a fixed key, so the reflective lookup runs
        // once per process and later calls only invoke it on the INSTANCE object.
        val clientKeyExists: Boolean = try {
            var method = ReflectionCache.methodCache.get(-291928669)
            if (method == null) {
                val kind = (AndroidCharacter.getMirror('0').code - 48).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val minVolume = AudioTrack.getMinVolume()
                val checkerClass = ReflectionCache.load(
                    kind,
                    5 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    530 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                ) as Class<*>
                val zero: Byte = 0
                val same = zero
                val name = arrayOfNulls<Any>(1)
                // Fills name[0] with the method name; all three arguments are zero.
                decode(zero, same, same, name)
                method = checkerClass.getMethod(name[0] as String)
                ReflectionCache.methodCache.put(-291928669, method)
            }
            (method as Method).invoke(keyChecker) as Boolean
        } catch (e: Throwable) {
            // Reflective invoke wraps the checker's own exception in InvocationTargetException, so
            // the cause is rethrown to surface the original error.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Without a client key the screen shows ERROR_NO_NDI_CERT and neither cache nor network is
        // touched.
        if (!clientKeyExists) {
            loadingState.value = CPLoadingState.ERROR_NO_NDI_CERT to null
            return
        }
        // Prevents a second load from starting while one is already running.
        if (loadingState.value?.first == CPLoadingState.LOADING ||
            loadingState.value?.first == CPLoadingState.LONG_LOADING) {
            return
        }
        // Captured once so the exception handler deletes the cache entry for the UEN at the start
        // of this call.
        val hashedUenID = uenNumber()
        // Ignores its argument and reads uenNumber() again, so a cache hit, a miss and a failure
        // all lead to the same network refresh.
        val onCacheRetrieved: (Pair<CPMainCard, Long>?) -> Unit = {
            fetchProfileData(uenNumber())
        }
        // An expired cache entry is deleted on a separate IO coroutine; every failure is logged
        // and then falls through to the network fetch.
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            if (ex is CacheExpiredException) {
                val scope = this@CdiProfileMainFragmentViewModel.viewModelScope
                scope.launch(dispatchers.io()) {
                    secureDaoLazy.get().getSecureDao().deleteUenCache(hashedUenID, version)
                }
            }
            Timber.d(
                ex,
                "Debug -- %s error occurred, exception message -- %s",
                "getCachedData",
                "Person decrypt/parse fail -- ${ex.message}"
            )
            onCacheRetrieved(null)
        }
        // LOADING is set before the cache read; on a hit the cached card and LOAD_SUCCESS are
        // shown while the network refresh runs.
        this.viewModelScope.launch(dispatchers.io() + exceptionHandler) {
            loadingState.value = CPLoadingState.LOADING to null
            CdiProfileHelper.loadProfile(hashedUenID, preferences, secureDaoLazy.get().getSecureDao())?.apply {
                cardState.value = first
                expiry = second
                loadingState.value = CPLoadingState.LOAD_SUCCESS to null
                onCacheRetrieved(this)
            } ?: onCacheRetrieved(null)
        }
    }

    fun startLongLoadingTimer() {
        // Repeated calls while already LONG_LOADING do nothing; otherwise the card is cleared so
        // later fetch failures become visible, and a fresh fetch starts.
        this.viewModelScope.launch(dispatchers.io()) {
            val currentLoadingState = loadingState.value?.first
            if (currentLoadingState != CPLoadingState.LONG_LOADING) {
                loadingState.value = CPLoadingState.LONG_LOADING to null
                cardState.value = null
                fetchProfileData(uenNumber())
            }
        }
    }

    suspend fun buildContactIntent(issue: String): Intent {
        // apiLoader.value creates the API provider on first use and reuses it afterwards.
        val (msp2, session, servId) = CdiProfileHelper.buildContactTriple(appContext, apiLoader.value, issue)
        return ContactUsIntentBuilder.createIntent(
            ContactUsIntentBuilder.DEFAULT,
            msp2,
            session,
            servId,
            appContext,
            ContactUsIssueTopic.HELPDESK_CORPPASS
        )
    }

    fun clearLoading() {
        // A null state lets the next start call pass both the LOAD_SUCCESS shortcut and the
        // in-progress guard.
        loadingState.value = null
    }
    // endregion

    // region private operations
    private fun clearProfileCache() {
        this@CdiProfileMainFragmentViewModel.viewModelScope.launch(dispatchers.io()) {
            try {
                // Failures are only logged, so clearing the cache never surfaces to the screen.
                secureDaoLazy.get().getSecureDao().clearUenCache(uenNumber(), emptyList())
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

    private fun fetchProfileData(uen: String) {
        // A null app state counts as the kill switch being off.
        if (appState.value?.killSwitchCdiProfileState == true) {
            loadingState.value = CPLoadingState.PROFILE_KILL_SWITCH to null
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            val asyncFailure = CdiProfileHelper.toFailurePair(ex, CPLoadingState.FETCH_FAIL, "networkFetchProfileData")
            if (cardState.value == null) {
                loadingState.value = asyncFailure
            }
            val state = asyncFailure.first
            if (state == CPLoadingState.FETCH_FAIL_NOT_FOUND) {
                clearProfileCache()
                if (cardState.value != null) {
                    cardState.value = null
                    loadingState.value = asyncFailure
                }
            }
            (loadingState.value?.second as? String)?.apply {
                trackEvent(analytics, "cdi_feature", "cdi_feature", StringResolver.formatError("profile_error", this))
            }
        }
        // Success unpacks the card and expiry from the payload; other results are ignored while a
        // card is on screen.
        val onFetchFinished: (Pair<CPLoadingState, Any?>) -> Unit = {
            when (it.first) {
                CPLoadingState.LOAD_SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    val pair = it.second as Pair<CPMainCard, Long>
                    cardState.value = pair.first
                    expiry = pair.second
                    loadingState.value = CPLoadingState.LOAD_SUCCESS to null
                }
                else -> {
                    if (cardState.value == null) {
                        loadingState.value = it
                    }
                }
            }
        }
        this.viewModelScope.launch(dispatchers.io() + exceptionHandler) {
            // Anything other than true throws NoNetworkException, which is routed to the handler
            // above like any fetch failure.
            if (networkState.value != true) {
                throw NoNetworkException()
            }
            CdiProfileHelper.fetchProfile(uen, appContext, profileRepository, apiLoader.value, onFetchFinished)
        }
    }
    // endregion

    companion object {
        /**
         * Initial expiry, set before any card has been loaded.
         */
        private const val EXPIRE = -1L
        private val ENCODED_BYTES: ByteArray? = byteArrayOf()
        private const val BYTE_SEED = 208

        // Rebuilds an obfuscated name from ENCODED_BYTES into out[0]
        private fun decode(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // Inputs are scaled by four; with all three zero, as called above, value starts at 98,
            // index at 4 and the result holds 3 bytes.
            var value = 98 - first * 4
            val data = ENCODED_BYTES
            var index = second * 4 + 4
            val length = third * 4
            val result = ByteArray(length + 3)
            val last = length + 2
            var position: Int
            if (data == null) {
                position = 0
                index++
                value = last + value - 13
            } else {
                position = 0
            }
            // Each pass stores value, then adds the next data byte minus 13, until position
            // reaches last.
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // This constructor uses 0 as the high byte, so each byte becomes one character
                    // in the range 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                val step = data!![index]
                index++
                value = value + step - 13
            }
        }
    }
}
