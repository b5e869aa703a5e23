/*
 * Loads a GovWallet balance list and exposes its progress as a Compose-observable
 * GovWalletUiState. fetchBalanceList runs one coroutine on the IO dispatcher. That coroutine
 * checks the kill switch and the network, then gathers a certificate id and two stored identifiers
 * through reflectively resolved members of ReflectionCache, and finally calls
 * GovWalletApi.requestBalance. Any exception thrown on that path goes to ExceptionHandler, which
 * maps it to a Failure state carrying an 885-B error code and, for most cases, logs an analytics
 * event. Every outcome is written to the single uiState holder that getUiState reads.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.PointF
import android.media.AudioTrack
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.mutableStateOf
import java.lang.reflect.Method
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.Analytics
import o.DispatcherProvider
import o.ErrorCodeMapper
import common.ErrorReporter
import o.GovWalletApi
import o.PreferenceStore
import o.ReflectionCache
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.model.GovWalletException
import sg.zentanix.model.GovWalletUiState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.NdiApplication

class GovWalletViewModel @Inject constructor(
    private val analytics: Analytics,
    private val repository: NdiApplication,
    private val dispatchers: DispatcherProvider,
    private val api: GovWalletApi,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState>,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean>,
): ViewModel() {

    /**
     * Starts as Loading, so the screen shows progress before fetchBalanceList runs. All later
     * writes replace the whole state value.
     */
    private val uiState = mutableStateOf<GovWalletUiState>(GovWalletUiState.Loading)

    /**
     * Reading this inside a composable subscribes that composable to uiState, so it recomposes on
     * each new state.
     */
    fun getUiState(): GovWalletUiState {
        return uiState.value
    }

    /**
     * Registered under the CoroutineExceptionHandler key so the launched coroutine delivers its
     * uncaught exception here. Each branch ends in a Failure state, so a failed fetch never leaves
     * the screen on Loading.
     */
    class ExceptionHandler(
        private val viewModel: GovWalletViewModel
    ) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is NoNetworkException -> {
                    viewModel.uiState.value = GovWalletUiState.Failure(exception = exception)
                }

                is GovWalletException -> {
                    viewModel.uiState.value = GovWalletUiState.Failure(exception = exception)
                    AnalyticsTracker.logEvent(
                        viewModel.analytics,
                        "gov_wallet",
                        "gov_wallet",
                        ErrorCodeMapper.toDisplayCode(exception.code)
                    )
                }

                is NdiRequestAssertionInterceptor.TokenHttpException -> {
                    // The HTTP code of the token failure is embedded in the error code, for
                    // example 401 becomes "885-BN401".
                    val code = "885-BN${exception.httpCode}"
                    viewModel.uiState.value = GovWalletUiState.Failure(
                        exception = GovWalletException(
                            code = code
                        )
                    )
                    AnalyticsTracker.logEvent(
                        viewModel.analytics,
                        "gov_wallet",
                        "gov_wallet",
                        ErrorCodeMapper.toDisplayCode(code)
                    )
                }

                is NdiRequestAssertionInterceptor.TokenUuidException -> {
                    // This branch reports through ErrorReporter instead of analytics, passing the
                    // exception message as funcName.
                    ErrorReporter.errorNDITokenUuidError(funcName = exception.message, exception)
                    viewModel.uiState.value = GovWalletUiState.Failure(
                        exception = GovWalletException(
                            code = "885-B001"
                        )
                    )
                }

                else -> {
                    viewModel.uiState.value = GovWalletUiState.Failure(
                        exception = GovWalletException(
                            code = "885-B001"
                        )
                    )
                    AnalyticsTracker.logEvent(
                        viewModel.analytics,
                        "gov_wallet",
                        "gov_wallet",
                        ErrorCodeMapper.toDisplayCode("885-B001")
                    )
                }
            }

            // Runs after every branch and logs at debug level with no throwable attached, tagging
            // the failure with "fetchBalanceList".
            Timber.d(
                null as Throwable?,
                "Debug -- %s error occurred, exception message -- %s",
                "fetchBalanceList",
                "Error: $exception"
            )
        }
    }

    /**
     * Each call builds a new handler and starts a new coroutine. Calling it again while a fetch is
     * running lets both coroutines write uiState, and whichever finishes last wins.
     */
    fun fetchBalanceList() {
        val exceptionHandler = ExceptionHandler(
            viewModel = this@GovWalletViewModel
        )
        // The kill switch is checked before the network, so Maintenance shows even when offline.
        // Loading is set only after both checks pass.
        viewModelScope.launch(dispatchers.io() + exceptionHandler) {
            if (isKillSwitchOn()) {
                uiState.value = GovWalletUiState.Maintenance
                return@launch
            }
            if (!networkStateFlow.value) {
                throw NoNetworkException()
            }
            uiState.value = GovWalletUiState.Loading

            // Resolve the certificate id through a reflectively looked-up provider
            val hashArgs = arrayOfNulls<Any>(1)
            val instanceArgs = arrayOfNulls<Any>(1)
            // The three arguments passed to resolveClass are computed at runtime from platform
            // values. The static INSTANCE field of the class it returns becomes the sole argument
            // of the later "c" call.
            val minVolume = AudioTrack.getMinVolume()
            instanceArgs[0] = (ReflectionCache.resolveClass(
                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                529 - android.os.Process.getGidForName("")
            ) as Class<*>).getField("INSTANCE").get(null)
            hashArgs[0] = instanceArgs[0]
            // Uses the identity hash of that same instance as the last argument of "c".
            val identityHash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java)
                .invoke(null, *hashArgs) as Int
            // The Method is looked up once and cached in ReflectionCache.methodCache under a fixed
            // key. Invocation failures are rethrown as their cause, so, for example, a
            // GovWalletException raised inside reaches its own handler branch instead of the
            // generic 885-B001 one.
            val certPair = try {
                var method = ReflectionCache.methodCache[-727353020]
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 5,
                        530 - (ViewConfiguration.getEdgeSlop() shr 16)
                    ) as Class<*>).getMethod(
                        "c",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-727353020] = method
                }
                (method as Method).invoke(null, instanceArgs, 1823272288, -1823272269, identityHash)
            } catch (e: Throwable) {
                // Unwrap reflective invocation failures
                throw e.cause ?: e
            }
            // The certificate id is the first element of the returned Pair. If it is null or
            // blank, the fetch fails with 885-B003 before any request is made.
            val certId = ((certPair as Pair<*, *>).first as String?) ?: ""
            if (certId.isBlank()) {
                throw GovWalletException(code = "885-B003")
            }

            val storeChar = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val length = PointF.length(0f, 0f)
            // Reads the static field "d" of another resolved class as a PreferenceStore.Provider
            // and gets its instance for the application. The store is then passed as the receiver
            // to "aBc_".
            val preferenceStore = ((ReflectionCache.resolveClass(
                storeChar,
                5 - (if (length > 0f) 1 else if (length == 0f) 0 else -1),
                535 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            ) as Class<*>).getField("d").get(null) as PreferenceStore.Provider)
                .getInstance(repository as Application)

            // Calls "aBc_" on the store to get SharedPreferences. This Method goes into cache key
            // 791017621.
            val preferences = try {
                var method = ReflectionCache.methodCache[791017621]
                if (method == null) {
                    val length1 = PointF.length(0f, 0f)
                    method = (ReflectionCache.resolveClass(
                        (if (length1 > 0f) 1 else if (length1 == 0f) 0 else -1).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 5,
                        535 - KeyEvent.keyCodeFromString("")
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache[791017621] = method
                }
                (method as Method).invoke(preferenceStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The value stored under NDI_FFID is sent as ffid, not as uuid. If it is missing or
            // blank, the fetch fails with 885-B004.
            val uuid = preferences.getString("NDI_FFID", null) ?: ""
            if (uuid.isBlank()) {
                throw GovWalletException(code = "885-B004")
            }

            // Shares cache key 791017621 with the lookup above. Once that lookup has filled the
            // key, this block calls the same cached "aBc_" on the same store, and its own
            // resolution branch runs only if the entry is absent.
            val userPreferences = try {
                var method = ReflectionCache.methodCache[791017621]
                if (method == null) {
                    val fadeChar = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ReflectionCache.resolveClass(
                        fadeChar,
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 5,
                        534 - android.os.Process.getGidForName("")
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache[791017621] = method
                }
                (method as Method).invoke(preferenceStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A missing or blank user_id fails with 885-B005. The user_id value is sent as nric.
            val userId = userPreferences.getString("user_id", null) ?: ""
            if (userId.isBlank()) {
                throw GovWalletException(code = "885-B005")
            }

            // The certificate id from the Pair travels as uuid, alongside the fixed scope
            // "spm_govwallet".
            val response = api.requestBalance(
                NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                    scope = "spm_govwallet",
                    nric = userId,
                    uuid = certId,
                    ffid = uuid
                )
            )
            // Only 2xx status codes pass. Any other code is embedded in the error, for example 503
            // becomes "885-B503".
            if (response.header.statusCode !in 200 until 300) {
                throw GovWalletException(code = "885-B${response.header.statusCode}")
            }
            // A 2xx response without a body fails with 885-B002 instead of showing an empty
            // Success.
            response.body?.let {
                uiState.value = GovWalletUiState.Success(balanceList = it)
            } ?: throw GovWalletException(code = "885-B002")
        }
    }

    companion object {
        /**
         * A null app state counts as the switch being off, so the fetch goes ahead.
         */
        private fun GovWalletViewModel.isKillSwitchOn(): Boolean {
            return appStateFlow.value?.killSwitchGovWallet ?: false
        }
    }

    /**
     * Only resets the state; it does not start a new fetch.
     */
    fun resetToLoading(){
        uiState.value = GovWalletUiState.Loading
    }

    /**
     * Sends the caller's event string under the same "gov_wallet" pair used for error events.
     */
    fun logEvent(
        event: String,
    ) {
        AnalyticsTracker.logEvent(
            analytics,
            "gov_wallet",
            "gov_wallet",
            event,
        )
    }
}
