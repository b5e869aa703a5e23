package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import common.LoginMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.AppLinkChecker
import o.DispatcherProvider
import o.LocalAuthManager.AuthDetail
import sg.zentanix.model.AppState
import sg.zentanix.model.EServiceShortcutState
import sg.zentanix.model.EserviceItem
import java.io.IOException
import java.util.UUID

/**
 * The e-service shortcut's flow (EServiceShortcutsFragment): the user's local authentication for
 * it, then the e-service's login, whose progress and outcome the screen shows as a pair of
 * [EServiceShortcutState] and an error code (or the page to open). Each login is one journey with
 * its own trace id, which the error codes shown carry.
 */
class EServiceShortcutsFragmentViewModel(
    application: Application,
    private val dispatcherProvider: DispatcherProvider,
    private val analytics: AnalyticsTracker,
    private val appStateFlow: StateFlow<AppState?>,
    private val networkStateFlow: StateFlow<Boolean?>,
) : AndroidViewModel(application) {

    private val _pairState = MutableStateFlow<Pair<EServiceShortcutState, String?>?>(EServiceShortcutState.NOT_STARTED to null)

    /** What the screen shows: the flow's state and its error code (null when there is none). */
    val pairState: StateFlow<Pair<EServiceShortcutState, String?>?> = _pairState

    private var authDetail: AuthDetail = AuthDetail.NOT_REQUIRED_YET
    private var traceId: String = UUID.randomUUID().toString()
    private var eServiceItem: EserviceItem? = null
    private var loginMode: LoginMode? = null
    private var loginJob: Job? = null

    fun currentPairState(): Pair<EServiceShortcutState, String?>? = _pairState.value

    fun currentAuthDetail(): AuthDetail = authDetail

    fun setAuthDetail(detail: AuthDetail) {
        authDetail = detail
    }

    /** The current journey's trace id. */
    fun traceId(): String = traceId

    /** The page the browser opens for the e-service: its kick-off address ("" when it has none). */
    fun getEServiceUrl(): String = eServiceItem?.kickOffUrl.orEmpty()

    // authverify: the verify screen's shortcut login reads the e-service's name for its events, and
    // opens the page once: the successful login is then being redirected.
    fun eServiceName(): String? = eServiceItem?.eServiceName

    fun onOpenEServiceWebpage() {
        if (_pairState.value?.first == EServiceShortcutState.PROCESS_SUCCESS) {
            _pairState.value = EServiceShortcutState.REDIRECTING to null
        }
    }

    /** Forgets the outcome shown, so the next login starts over. */
    fun clearState() {
        loginJob?.cancel()
        _pairState.value = EServiceShortcutState.NOT_STARTED to null
    }

    /**
     * Starts the login to [items] after the user passed the local authentication by [loginMode]:
     * offline it stops with no network, and with the e-services' kill switch on it stops there.
     * Otherwise the e-service's login session (its request signed with the user's credential) is
     * made by a program of the view model held in hidden form (the selector the screen's retry also
     * uses); it is not decoded, so the login fails there, as the code fails without it, and the
     * failure is shown by its kind.
     */
    fun startEServiceLogin(items: EserviceItem, loginMode: LoginMode) {
        eServiceItem = items
        this.loginMode = loginMode
        traceId = UUID.randomUUID().toString()
        when {
            networkStateFlow.value != true -> _pairState.value = EServiceShortcutState.NO_NETWORK to null
            appStateFlow.value?.killSwitchEServiceState == true -> _pairState.value = EServiceShortcutState.KILL_SWITCH_ON to null
            else -> {
                _pairState.value = EServiceShortcutState.VERIFYING to null
                val handler = CoroutineExceptionHandler { _, error -> onLoginFailed(error) }
                loginJob = viewModelScope.launch(dispatcherProvider.io() + handler) {
                    loginRequest(arrayOf(this@EServiceShortcutsFragmentViewModel), 1995391335, -1995391333,
                        System.identityHashCode(this@EServiceShortcutsFragmentViewModel))
                }
            }
        }
    }

    private fun onLoginFailed(error: Throwable) {
        val code = formatErrorCode(traceId, "T999")
        analytics.logEvent("eservice", "error", "${eServiceItem?.eServiceId}: $code")
        _pairState.value = when {
            error is IOException -> EServiceShortcutState.NO_NETWORK to null
            AppLinkChecker.isKeyStoreError(error) -> EServiceShortcutState.PROCESS_FAIL_FATAL_RESET to code
            else -> EServiceShortcutState.PROCESS_FAIL_FATAL to code
        }
    }

    companion object {
        /** An error code as the dialogs show it: the code, then the journey it happened in. */
        @JvmStatic
        fun formatErrorCode(journeyId: String, errorCode: String): String =
            if (journeyId.isBlank()) errorCode else "$errorCode (${journeyId.take(8)})"

        /**
         * The screen's calls into the view model by selector ([args] holding the view model first):
         * their programs are held in hidden form, which is not decoded here.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            throw IllegalStateException("hidden program of the e-service shortcut is not available")

        /**
         * The e-service's login request for the view model in [args]: its program is held in hidden
         * form, which is not decoded here.
         */
        @JvmStatic
        fun loginRequest(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            throw IllegalStateException("hidden program of the e-service login is not available")
    }
}
