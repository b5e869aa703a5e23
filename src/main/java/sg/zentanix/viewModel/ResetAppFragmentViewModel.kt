/*
 * Drives an app reset from a screen: it may first ask the server to deactivate the device, then
 * wipes local data and publishes a numeric progress code through Compose state. recoverFromError
 * and restartReset start launchDeactivation, which checks network and activation and sends a
 * deactivation request. Apart from the no-network exit, every path ends in the companion's reset,
 * reached directly, through handleDeactivationError or through ResetExceptionHandler. reset runs
 * reflectively resolved suspend steps for the primary and secondary targets, then
 * AppResetter.resetApp, and maps the outcome to a final code. Several reflective lookups share
 * ReflectionCache.methodCache keys, so the first path to resolve a key fixes the Method for every
 * path.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import o.Analytics
import o.AnalyticsTracker
import retrofit2.Response as ApiResponse
import common.AppReset
import common.AppResetter
import common.CleanupHelper
import common.DeactivationApi
import o.DispatcherProvider
import common.ErrorReporter
import common.ErrorUtils
import common.HttpErrorRange
import androidx.lifecycle.SavedStateHandle as KeyValueStore
import o.LocalAuthManager
import common.LocalStore
import common.aBc_
import o.LocaleUtils
import o.PreferenceStore
import o.ReflectionCache
import androidx.room.RoomDatabase as ResetDatabase
import common.SgNotifyModule
import dagger.Lazy
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sg.zentanix.core.model.MyInfoPhotoCard as MyInfoPhotoData
import sg.zentanix.model.UenItem
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import javax.inject.Named
import app.NdiApplication

/**
 * Most injected dependencies are handed on to AppResetter.resetApp inside reset; the progress code
 * is written both from the caller's thread and from io-dispatcher coroutines.
 */
class ResetAppFragmentViewModel @Inject constructor(
    private val appContext: NdiApplication,
    private val userStore: KeyValueStore,
    private val prefsEditor: SharedPreferences.Editor,
    @Named("MUTABLE_TOKEN_DELINK_STATE_FLOW")
    private val deactivationState: MutableStateFlow<Int>,
    @Named("APP_PERMANENT_RESET_DBS")
    private val resetDatabases: Lazy<Array<ResetDatabase>>,
    private val apiService: DeactivationApi,
    private val analytics: Analytics,
    @Named("NETWORK_STATE_FLOW")
    private val networkState: StateFlow<Boolean>,
    private val resetUseCase: SgNotifyModule?,
    private val cleanupHelper: CleanupHelper,
    private val sessionState: LocalAuthManager,
    internal val dispatchers: DispatcherProvider,
    @Named("MUTABLE_UEN_STATE_FLOW")
    private val uenState: MutableStateFlow<UenItem?>,
    @Named("MYINFO_PHOTO_CACHE")
    private val photoCache: ConcurrentHashMap<String, MyInfoPhotoData>
) : AndroidViewModel(
    appContext as Application
) {
    /**
     * Created on first use, which happens when reset passes it to resetApp.
     */
    private val localStore by lazy { LocalStore.getInstance(appContext) }

    // Reset progress code; 0 while idle
    private val _resetState = mutableStateOf(0)
    /**
     * Read-only view; writes go through _resetState, both in this class and in its companion.
     */
    val resetState: Int get() = _resetState.value

    /**
     * Set only by reset's error callback when the failure is a keystore error, and cleared by
     * clearResetState.
     */
    var lastError: String? = null
        private set

    /**
     * Builds a PreferenceStore through a Factory read from a static field of a reflectively loaded
     * class; lazy, so the lookup runs once, on first use by the id providers or by reset.
     */
    private val cryptoProvider by lazy {
        ((ReflectionCache.loadClass(
            Drawable.resolveOpacity(0, 0).toChar(),
            View.combineMeasuredStates(0, 0) + 5,
            534 - android.os.Process.getGidForName("")
        ) as Class<*>).getField("").get(null) as PreferenceStore.Factory).create(getApplication())
    }

    /**
     * FormIdProvider runs at most once, on the first read in launchDeactivation; lazy is
     * synchronized by default, so concurrent first reads still compute it once.
     */
    private val formIdProvider by lazy(FormIdProvider)

    /**
     * Reads user_id from the SharedPreferences the store exposes and substitutes an empty string
     * when it is absent; once read, the value stays fixed for this ViewModel.
     */
    private val userIdProvider by lazy {
        val store = cryptoProvider
        val preferences = try {
            // Key 791017621 is shared with tokenProvider, so the Method resolved by whichever lazy
            // runs first is reused by the other.
            var method = ReflectionCache.methodCache.get(791017621)
            if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = (ReflectionCache.loadClass(
                    (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                    6 - elapsedRealtimeNanos.compareTo(0L),
                    View.resolveSizeAndState(0, 0, 0) + 535
                ) as Class<*>).getMethod("")
                ReflectionCache.methodCache.put(791017621, method)
            }
            (method as Method).invoke(store) as SharedPreferences
        } catch (e: Throwable) {
            // Unwraps the reflective wrapper so callers see the target's own exception.
            throw e.cause ?: e
        }
        preferences.getString("user_id", null) ?: ""
    }

    /**
     * Same preferences lookup as userIdProvider, but a different key; a missing value becomes an
     * empty string.
     */
    private val tokenProvider by lazy {
        val store = cryptoProvider
        val preferences = try {
            var method = ReflectionCache.methodCache.get(791017621)
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                method = (ReflectionCache.loadClass(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    KeyEvent.getDeadChar(0, 0) + 535
                ) as Class<*>).getMethod("")
                ReflectionCache.methodCache.put(791017621, method)
            }
            (method as Method).invoke(store) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        preferences.getString("", null) ?: ""
    }

    var resetRetries = 1

    /**
     * Forcing the code to 0 first makes recoverFromError always take the launch branch, whatever
     * code was showing before.
     */
    fun restartReset() {
        with(_resetState) { value = 0 }
        recoverFromError()
    }

    /**
     * Only 0, -30 and 1030 can be retried; any other code, e.g. 31 after a completed reset, is
     * replaced by -1000 and nothing is launched.
     */
    fun recoverFromError() {
        val _resetersState = resetState
        when (_resetersState) {
            -30,
            0 -> launchDeactivation()
            // 1030: the previous deactivation stopped for lack of network
            1030 -> launchDeactivation()
            else -> {
                with(_resetState) { value = -1000 }
            }
        }
    }

    private fun launchDeactivation() {
        // Code 30 is set synchronously, before the coroutine starts, so observers see it at once.
        with(_resetState) { value = 30 }
        // Uncaught exceptions in this coroutine, including those rethrown from the reflective
        // calls and from apiService.deactivate, go to ResetExceptionHandler, which still ends in a
        // local reset.
        val handler = ResetExceptionHandler(CoroutineExceptionHandler, this)
        val functionName = "startSpDeactivation"

        this.viewModelScope.launch(dispatchers.io() + handler) {
            // Without network the flow stops at code 1030, which recoverFromError accepts for a
            // retry; no local reset happens on this path.
            if (networkState.value != true) {
                markNoInternet()
                Timber.w("Debug -- %s failed, message -- %s", functionName, "Error: NO_NETWORK")
                return@launch
            }
            val activationCheck = (ReflectionCache.loadClass(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                5 - (ViewConfiguration.getTapTimeout() shr 16),
                AndroidCharacter.getMirror('0').code + 482
            ) as Class<*>).getField("INSTANCE").get(null)
            // Key -291928669 is shared with reset's activation check; both resolve a no-argument
            // method that returns Boolean, and the first to run fills the cache for both.
            val isActivated = try {
                var method = ReflectionCache.methodCache.get(-291928669)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = ReflectionCache.loadClass(
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                        Drawable.resolveOpacity(0, 0) + 5,
                        530 - KeyEvent.keyCodeFromString("")
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeLaunchName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String)
                    ReflectionCache.methodCache.put(-291928669, method)
                }
                (method as Method).invoke(activationCheck) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // When the check is false, no request is sent and reset runs with retries false, so
            // success ends at 31 rather than 32.
            if (!isActivated) {
                reset(this@ResetAppFragmentViewModel, false)
                return@launch
            }
            // Reading the lazy properties here triggers their first computation on the io
            // dispatcher.
            val formId = formIdProvider
            val userId = userIdProvider
            val token = tokenProvider
            val request: NdiRequestAssertionInterceptor.RequestMode = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                "ndi_form_factor_deactivation",
                userId,
                formId,
                token,
                mode = 1
            )
            val response = apiService.deactivate(request)
            val code = response.code()
            // Only a 2xx status passes retries true, so only a server-confirmed deactivation can
            // end at 32; e.g. 204 leads to reset, while 404 goes to handleDeactivationError.
            if (code in 200 until 300) {
                reset(this@ResetAppFragmentViewModel, true)
            } else {
                // The full Response is passed so its error body can be described in the analytics
                // event.
                handleDeactivationError(this@ResetAppFragmentViewModel, response.code(), response)
            }
        }
    }

    /**
     * Returns to idle and drops any keystore error text; a coroutine that is already running is
     * not cancelled and can still overwrite the code.
     */
    fun clearResetState() {
        with(_resetState) { value = 0 }
        lastError = null
    }

    private fun markNoInternet() {
        with(_resetState) { value = 1030 }
    }

    companion object {
        /**
         * Byte tables read by decodeName and decodeLaunchName.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed = 198
        private val launchNameTable: ByteArray? = byteArrayOf()
        private val launchNameSeed = 68

        /**
         * Works in a fixed order: the shared entry point, the primary step only if that call
         * returned true, the secondary step only if the activation check is true, then
         * AppResetter.resetApp, then the final code. retries only chooses 32 over 31 on success.
         * Exceptions from the reflective steps propagate to the caller, and the caller's handling
         * decides the state.
         */
        internal suspend fun reset(viewModel: ResetAppFragmentViewModel, retries: Boolean) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val resetFlags = (ReflectionCache.loadClass(
                (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                4 - packedPositionForChild.compareTo(0L),
                530 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            ) as Class<*>).getField("INSTANCE").get(null)
            // The identity hash of resetFlags is the last int argument to the shared entry point,
            // as in FormIdProvider.
            val flagsHash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java).invoke(null, resetFlags) as Int
            // The call goes through a shared entry point that is selected by the key pair
            val primaryPending = suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
                try {
                    // Same cache key and parameter types as in FormIdProvider. The invoke result
                    // is returned from the block unchanged, so the callee must either return the
                    // Boolean or return COROUTINE_SUSPENDED and resume the continuation later.
                    var method = ReflectionCache.methodCache.get(-727353020)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 5,
                            530 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>).getMethod(
                            "",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-727353020, method)
                    }
                    (method as Method).invoke(
                        null,
                        arrayOf<Any?>(
                            resetFlags,
                            viewModel.getApplication<Application>(),
                            AppReset.Target.Primary,
                            continuation
                        ),
                        -543967538,
                        543967542,
                        flagsHash
                    )
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (primaryPending) {
                val primaryTarget = (ReflectionCache.loadClass(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    5 - (ViewConfiguration.getTouchSlop() shr 8),
                    530 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                ) as Class<*>).getField("INSTANCE").get(null)
                val application = viewModel.getApplication<Application>()
                // Invokes the resolved suspend method with an explicit continuation, so this
                // either suspends until that method resumes or continues at once; the result is
                // discarded.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    try {
                        // Key -660544998 is reused below for the secondary step with a different
                        // receiver, so the Method resolved first must be callable on both targets.
                        var method = ReflectionCache.methodCache.get(-660544998)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                5 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                530 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // decodeName(1, 1, 0) builds a 4-byte name, and both lookups for this
                            // key use the same arguments.
                            decodeName(1, 1, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Application::class.java,
                                AppReset.Target::class.java,
                                Continuation::class.java
                            )
                            ReflectionCache.methodCache.put(-660544998, method)
                        }
                        (method as Method).invoke(primaryTarget, application, AppReset.Target.Primary, continuation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val activationCheck = (ReflectionCache.loadClass(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 5,
                TextUtils.getOffsetAfter("", 0) + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            val isActivated = try {
                var method = ReflectionCache.methodCache.get(-291928669)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val owner = ReflectionCache.loadClass(
                        (packedPosition.compareTo(0L) + 1).toChar(),
                        5 - KeyEvent.normalizeMetaState(0),
                        TextUtils.indexOf("", "", 0) + 530
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // decodeName(0, 0, 1) is used here, while launchDeactivation uses
                    // decodeLaunchName(0, 0, 0) for the same cache key; both build 3-byte names,
                    // and only the lookup on the first path to run ever executes.
                    decodeName(0, 0, 1, name)
                    method = owner.getMethod(name[0] as String)
                    ReflectionCache.methodCache.put(-291928669, method)
                }
                (method as Method).invoke(activationCheck) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The secondary step depends on this fresh activation check, made after the primary
            // step, and not on primaryPending.
            if (isActivated) {
                val secondaryTarget = (ReflectionCache.loadClass(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    Color.red(0) + 5,
                    530 - TextUtils.getOffsetBefore("", 0)
                ) as Class<*>).getField("INSTANCE").get(null)
                val application = viewModel.getApplication<Application>()
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    try {
                        var method = ReflectionCache.methodCache.get(-660544998)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 5,
                                KeyEvent.getModifierMetaStateMask().toByte() + 531
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1, 1, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Application::class.java,
                                AppReset.Target::class.java,
                                Continuation::class.java
                            )
                            ReflectionCache.methodCache.put(-660544998, method)
                        }
                        (method as Method).invoke(secondaryTarget, application, AppReset.Target.Secondary, continuation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Each call of the callback overwrites the flag, so only the last reported exception
            // decides between -33 and -30.
            var keyStoreError = false
            val success = AppResetter.shared.resetApp(
                viewModel.getApplication<Application>(),
                viewModel.cryptoProvider,
                viewModel.prefsEditor,
                viewModel.deactivationState,
                viewModel.localStore,
                viewModel.resetDatabases,
                viewModel.resetUseCase,
                viewModel.cleanupHelper,
                viewModel.photoCache
            ) { e: Exception, message: String ->
                keyStoreError = ErrorUtils.isKeyStoreError(e)
                if (keyStoreError) {
                    viewModel.lastError = ""
                    ErrorReporter.errorSpaKeyStore(viewModel.lastError.orEmpty(), e, message)
                }
            }
            // Session state is reset only on success, but the UEN flow below is cleared either
            // way; tryEmit on a MutableStateFlow always succeeds.
            if (success) {
                viewModel.sessionState.reset()
            }
            viewModel.uenState.tryEmit(null)
            // keyStoreError only matters when success is false; e.g. success with retries false
            // gives 31, failure with a keystore error gives -33, and any other failure gives -30.
            val state = when {
                success && retries -> 32
                success -> 31
                !success && keyStoreError -> -33
                else -> -30
            }
            with(viewModel._resetState) { value = state }
        }

        /**
         * Logs one analytics event for any code, then launches a local reset with retries false
         * whichever branch matches, so success here ends at 31. A null response, as passed by
         * ResetExceptionHandler, makes the error-body description null.
         */
        internal fun handleDeactivationError(viewModel: ResetAppFragmentViewModel, errorCode: Int, response: ApiResponse<*>?) {
            val context: Context = viewModel.appContext
            AnalyticsTracker.logEvent(
                viewModel.analytics,
                "feature_error",
                "error",
                LocaleUtils.getLocalizedString(
                    context,
                    2132017503,
                    arrayOf<Any?>("ff_deactivation", response?.errorBody()?.let { ErrorUtils.describe(it) }),
                    LocaleUtils.getLocale(context.resources.configuration)
                )
            )

            // The branches differ only in logging: the client-error range writes nothing to
            // Timber. Codes outside both ranges take the else branch.
            when (errorCode) {
                in HttpErrorRange.CLIENT_ERROR.range ->
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                        // This coroutine has no ResetExceptionHandler, so an Exception from reset
                        // is caught here and mapped to -30.
                        try {
                            reset(viewModel, false)
                        } catch (e: Exception) {
                            // a reset that fails shows as reset's own failure does
                            with(viewModel._resetState) { value = -30 }
                        }
                    }
                in HttpErrorRange.SERVER_ERROR.range -> {
                    Timber.w(
                        "Debug -- %s failed, message -- %s",
                        "handleDeactivationErrorResponse",
                        "Error: " + response?.errorBody()?.let { ErrorUtils.describe(it) }
                    )
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                        try {
                            reset(viewModel, false)
                        } catch (e: Exception) {
                            // a reset that fails shows as reset's own failure does
                            with(viewModel._resetState) { value = -30 }
                        }
                    }
                }
                else -> {
                    Timber.w(
                        "Debug -- %s failed, message -- %s",
                        "handleDeactivationErrorResponse",
                        "Error: " + response?.errorBody()?.let { ErrorUtils.describe(it) }
                    )
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                        try {
                            reset(viewModel, false)
                        } catch (e: Exception) {
                            // a reset that fails shows as reset's own failure does
                            with(viewModel._resetState) { value = -30 }
                        }
                    }
                }
            }
        }

        // Rebuilds a method name from the packed name table
        private fun decodeName(shift: Short, offset: Byte, trim: Int, out: Array<Any?>) {
            // The start index is 6 - 3 * shift and is incremented before each read, so shift 1
            // reads table entries from index 4 onward; the output has 4 - trim bytes.
            var index = 6 - shift * 3
            // The first byte is 98 - offset, and each later byte adds the next table entry minus 8
            // to the previous value.
            var value = 98 - offset
            val table = nameTable
            val bytes = ByteArray(4 - trim)
            val last = 3 - trim
            var position: Int
            if (table == null) {
                position = 0
                value = value + index - 8
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = table!![index]
                position++
                value = value + next - 8
            }
        }

        // Rebuilds a method name from the packed name table used by the deactivation launch
        private fun decodeLaunchName(shift: Short, count: Byte, offset: Short, out: Array<Any?>) {
            // Output length is 2 * count + 3, e.g. 3 bytes for count 0. The first byte is 98 - 2 *
            // offset, and each later byte adds a table entry minus 13, reading from index 4 - 4 *
            // shift onward.
            val length = count * 2 + 3
            var value = 98 - offset * 2
            var index = 4 - shift * 4
            val table = launchNameTable
            val bytes = ByteArray(length)
            var step: Int
            var position: Int
            if (table == null) {
                step = index
                value = length
                position = 0
            } else {
                bytes[0] = value.toByte()
                position = 1
                if (position == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                step = table[index].toInt()
            }
            while (true) {
                index++
                value = value + step - 13
                bytes[position] = value.toByte()
                position++
                if (position == length) {
                    break
                }
                step = table!![index].toInt()
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
