package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.HiddenClasses
import app.NdiApplication
import common.SecurePreferences
import common.aBc_
import java.util.Timer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.DispatcherProvider
import o.LocalAuthManager.AuthDetail
import o.SgVerifyApi
import sg.zentanix.fragment.SgVerifyFragmentArgs
import sg.zentanix.model.NdiJwkSetCache

/**
 * sgVerify: a partner (a shop, a counter, an app) asks to verify the user from a QR code or an app
 * link. Version 1 (a static QR code): the partner and the data it asks for are read
 * (getScopesCoroutine) and, once the user agrees, the user's data is pushed to the partner's
 * session (pushDataCoroutine). Version 2 (a link carrying a transaction token): the request is
 * authorised (authoriseV2Coroutine) and the user's answer sent (consentCoroutine). Each step's
 * failures end in the states its handler sets; the screen shows [uiState].
 */
class SgVerifyFragmentViewModel(
    private val app: NdiApplication,
    internal val myInfoApi: SgVerifyApi,
    private val analytics: AnalyticsTracker,
    networkState: StateFlow<Boolean>,
    private val dispatchers: DispatcherProvider,
    /** The server's signing keys, which its answers to this session are checked with. */
    val jwkSetCache: NdiJwkSetCache,
) : ViewModel() {

    /** Where the verification stands, as the steps and their handlers set it. */
    enum class ScreenState {
        SGVERIFY_INITIAL_STATE,
        SGVERIFY_INVALID_QR,
        SGVERIFY_V2_INVALID_QR,
        SGVERIFY_GETTING_SCOPES,
        SGVERIFY_GET_SCOPES_SUCCESS,
        SGVERIFY_GET_SCOPES_FAIL,
        SGVERIFY_GET_SCOPES_FAIL_401,
        SGVERIFY_GET_SCOPES_FAIL_403,
        SGVERIFY_GET_SCOPES_FAIL_404,
        SGVERIFY_GET_SCOPES_FAIL_RESET,
        SGVERIFY_GET_SCOPES_NETWORK_FAIL,
        SGVERIFY_PUSH_DATA_SUCCESS,
        SGVERIFY_PUSH_DATA_CANCEL,
        SGVERIFY_PUSH_DATA_FAIL,
        SGVERIFY_PUSH_DATA_FAIL_401,
        SGVERIFY_PUSH_DATA_FAIL_403,
        SGVERIFY_PUSH_DATA_FAIL_404,
        SGVERIFY_PUSH_DATA_FAIL_500,
        SGVERIFY_PUSH_DATA_FAIL_504,
        SGVERIFY_PUSH_DATA_FAIL_RESET,
        SGVERIFY_PUSH_DATA_NETWORK_FAIL,
        SGVERIFY_V2_AUTHORISING,
        SGVERIFY_V2_AUTHORISE_SUCCESS,
        SGVERIFY_V2_AUTHORISE_FAIL,
        SGVERIFY_V2_AUTHORISE_FAIL_RESET,
        SGVERIFY_V2_AUTHORISE_NETWORK_FAIL,
        SGVERIFY_V2_CONSENT_TRUE_SUCCESS,
        SGVERIFY_V2_CONSENT_FALSE_SUCCESS,
        SGVERIFY_V2_CONSENT_TRUE_FAIL,
        SGVERIFY_V2_CONSENT_FALSE_FAIL,
        SGVERIFY_V2_CONSENT_FAIL_RESET,
        SGVERIFY_V2_CONSENT_NETWORK_FAIL,
    }

    /** What the screen shows. */
    enum class UiState { LOADING, CONSENT, VERIFYING, SUCCESS, FAILED, REJECTED }

    val context: Context get() = app
    val isNetworkAvailable: StateFlow<Boolean> = networkState

    /** The failing step's code; a handler may add the cause (a key store failure adds "904"). */
    var errorCode: String = ""

    // the request, from the QR code or the app link
    var clientId: String? = null
    var redirectUri: String? = null
    var sessionId: String? = null
    var txnNo: String? = null
    var payload: String? = null
    var transactionToken: String? = null
    private var pushedData = false
    private var appLink = false

    // what the server answered
    val scopeList = mutableListOf<Pair<String?, Any?>>()
    var partnerPair: Pair<String?, String?> = null to null
    var cookie: String? = null
    var consentToken: String? = null
    var url: String? = null

    /** The token the consent goes with: the consent's own, from the authorisation. */
    val authToken: String? get() = consentToken

    // the user's ids, from the secure preferences (a class named only in hidden form: where it is
    // not there the read fails, as the code does)
    val nric: String get() = preferences().getString("user_id", null).orEmpty()
    val userId: String get() = preferences().getString("NDI_FFID", null).orEmpty()
    val uuid: String get() = preferences().getString("uuid", null).orEmpty()

    // the loading's progress steps (ElapsedTimerTask) and the time after which it stops
    var progress: Int = 0
    val timeoutSeconds: Int = 30
    private var timer: Timer? = null

    private val screenState = mutableStateOf(ScreenState.SGVERIFY_INITIAL_STATE)
    private val uiStateValue = mutableStateOf<UiState?>(null)
    val uiState: State<UiState?> get() = uiStateValue

    private var authState = AuthDetail.NOT_REQUIRED_YET
    private var pendingAuth: Pair<AuthDetail, Int>? = null
    private val authenticated = mutableStateOf(false)
    private var active = true
    private var job: Job? = null

    fun screenState(): ScreenState = screenState.value

    /** Sets the state and what the screen shows for it; a failed network step keeps the screen, which offers to retry. */
    fun setScreenState(state: ScreenState) {
        screenState.value = state
        uiStateValue.value = when (state) {
            ScreenState.SGVERIFY_INITIAL_STATE, ScreenState.SGVERIFY_GETTING_SCOPES,
            ScreenState.SGVERIFY_V2_AUTHORISING -> UiState.LOADING
            ScreenState.SGVERIFY_GET_SCOPES_SUCCESS, ScreenState.SGVERIFY_V2_AUTHORISE_SUCCESS -> UiState.CONSENT
            ScreenState.SGVERIFY_PUSH_DATA_SUCCESS, ScreenState.SGVERIFY_V2_CONSENT_TRUE_SUCCESS -> UiState.SUCCESS
            ScreenState.SGVERIFY_PUSH_DATA_CANCEL, ScreenState.SGVERIFY_V2_CONSENT_FALSE_SUCCESS -> UiState.REJECTED
            ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL, ScreenState.SGVERIFY_V2_AUTHORISE_NETWORK_FAIL,
            ScreenState.SGVERIFY_PUSH_DATA_NETWORK_FAIL, ScreenState.SGVERIFY_V2_CONSENT_NETWORK_FAIL -> uiStateValue.value
            else -> UiState.FAILED
        }
    }

    /**
     * Takes the request from the screen's arguments, or from [qrPayload] (the link the app was
     * opened with) where they carry none, and starts its first step.
     */
    fun initialize(args: SgVerifyFragmentArgs, qrPayload: String?, isProbablyApplink: Boolean) {
        val link = (args.qrPayload ?: qrPayload)?.takeIf { it.isNotBlank() && it != "null" }?.let { Uri.parse(it) }
        appLink = isProbablyApplink || args.appLinkMode
        payload = args.qrPayload ?: qrPayload
        clientId = args.clientId ?: link?.getQueryParameter("client_id")
        // a scanned code names the partner's return address "callback" (the scan's rule requires it)
        redirectUri = args.callback ?: link?.getQueryParameter("callback") ?: link?.getQueryParameter("redirect_uri")
        sessionId = args.state ?: link?.getQueryParameter("state")
        txnNo = args.nonce ?: link?.getQueryParameter("txnNo")
        transactionToken = link?.getQueryParameter("transaction_token")
        pushedData = args.v >= 2 || transactionToken != null
        if (clientId.isNullOrBlank() || (pushedData && transactionToken.isNullOrBlank())) {
            setScreenState(if (pushedData) ScreenState.SGVERIFY_V2_INVALID_QR else ScreenState.SGVERIFY_INVALID_QR)
            return
        }
        retryStart()
    }

    /** Runs the first step (again, after a network failure). */
    fun retryStart() {
        setScreenState(ScreenState.SGVERIFY_INITIAL_STATE)
        startLoading()
        job = if (pushedData) {
            viewModelScope.launch(AuthoriseV2ExceptionHandler(CoroutineExceptionHandler, this, "authoriseV2") + dispatchers.io()) {
                authoriseV2Coroutine(this@SgVerifyFragmentViewModel, "authoriseV2")
            }
        } else {
            viewModelScope.launch(GetScopesExceptionHandler(CoroutineExceptionHandler, this, "getScopes") + dispatchers.io()) {
                getScopesCoroutine(this@SgVerifyFragmentViewModel, "getScopes")
            }
        }
    }

    /**
     * The user's answer: version 1 pushes the user's data on a yes and ends as cancelled on a no;
     * version 2 sends the answer.
     */
    fun submitConsent(consent: Boolean) {
        startLoading()
        job = if (pushedData) {
            viewModelScope.launch(ConsentExceptionHandler(CoroutineExceptionHandler, consent, this, "consent") + dispatchers.io()) {
                consentCoroutine(this@SgVerifyFragmentViewModel, transactionToken, sessionId, consent, clientId, redirectUri, "consent")
            }
        } else if (consent) {
            uiStateValue.value = UiState.VERIFYING
            viewModelScope.launch(PushDataExceptionHandler(CoroutineExceptionHandler, this, "pushData") + dispatchers.io()) {
                pushDataCoroutine(this@SgVerifyFragmentViewModel, "pushData")
            }
        } else {
            hideLoading()
            setScreenState(ScreenState.SGVERIFY_PUSH_DATA_CANCEL)
            null
        }
    }

    /** Stops the running step and the loading. */
    fun cancelSession() {
        job?.cancel()
        job = null
        hideLoading()
    }

    fun isPushedData(): Boolean = pushedData

    fun isAppLink(): Boolean = appLink

    fun trackEvent(event: String) = analytics.logEvent("sg_verify", "event", event)

    fun trackError(eventType: String, errorType: String, msg: String) = analytics.logEvent(eventType, errorType, msg)

    /** Starts the loading's progress steps, counted from now. */
    private fun startLoading() {
        hideLoading()
        progress = 0
        timer = Timer().apply { schedule(ElapsedTimerTask(SystemClock.elapsedRealtime(), this@SgVerifyFragmentViewModel), 0L, 1000L) }
    }

    /** Stops the loading's progress steps. */
    fun hideLoading() {
        timer?.cancel()
        timer = null
    }

    // the user's authentication before the data is shared
    fun authState(): AuthDetail = authState

    fun setAuthState(detail: AuthDetail) {
        authState = detail
    }

    fun isAuthRequired(): Boolean = authState != AuthDetail.AUTHENTICATED

    fun pendingAuth(): Pair<AuthDetail, Int>? = pendingAuth

    fun setPendingAuth(pending: Pair<AuthDetail, Int>?) {
        pendingAuth = pending
    }

    fun authenticatedState(): MutableState<Boolean> = authenticated

    fun setActive(isActive: Boolean) {
        active = isActive
    }

    override fun onCleared() {
        hideLoading()
        super.onCleared()
    }

    private fun preferences(): SharedPreferences =
        ((HiddenClasses.load(5, 535, '\u0000') as Class<*>).getField("d").get(null) as SecurePreferences.Provider2)
            .provide(app as Application).aBc_()
}
