/*
 * Drives a QR-code authentication screen: it takes link or token data, walks the user through
 * consent steps, runs the authentication request and reports each outcome as one-shot events and
 * UI state. handleDynamicAuth and handleAuthToken are the entry points; the first either starts
 * authentication at once when direct auth is enabled or moves the screen into pre-consent, and
 * proceedAction then advances _authStep and, once consent succeeds, calls runAuthFlow. runAuthFlow
 * rebuilds AuthModeData from the token held in _tokenData and collects
 * AuthFlowUseCase.initiateAuth, turning each ResultAuth into the loading flag, an error popup and
 * a ProcessStatus on _authCompleted. activeAuthJob is shared by these paths, and _authStep decides
 * both the next transition and the proceed-button label. The register-driven startAuth runs an
 * integer opcode program through FlowInterpreter2, building QrAuthResponse values, token prefixes,
 * coroutine contexts and the coroutine that fetches the auth payload.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import o.Analytics
import o.AnalyticsTracker
import common.AuthUtil
import common.FlowInterpreter2
import interpreter.FlowInterpreter2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import java.lang.reflect.Array as ReflectArray
import kotlin.NoWhenBranchMatchedException
import common.EventFormatter
import common.EventLogger
import common.EventTracker
import common.UserFeedbackFrame
import sg.zentanix.model.PreConsentMessage
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.model.QrAuthResponse
import sg.zentanix.model.ScamWarningLoadingObject
import android.content.SharedPreferences
import android.content.res.Configuration
import core.FlowInterpreter2
import o.LocaleUtils
import core.PreConsentUtils
import sg.zentanix.model.PreConsentObj
import app.NdiApplication
import androidx.compose.runtime.mutableStateOf
import java.lang.reflect.InvocationTargetException
import o.LocalAuthManager
import sg.zentanix.core.model.AuthTokenPayload
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import support.ContextSources
import support.FlowInterpreter
import common.AuthFlowModel
import common.AuthMessageFormatter
import common.AuthRepository
import common.AuthTracker
import common.JsonProvider
import common.NdiAnalytics
import common.QrTokenVerifier
import common.logAuthEvent
import common.parseJson
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.NDIApiErrorResponse
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.model.QrResponseObject
import core.ApiReply
import core.ApiResult
import core.AppEnvironment
import core.AuthApiClient
import core.AuthModel
import core.AuthTracing
import core.Diagnostics
import core.ErrorTracker
import core.HttpError
import core.JsonMapper
import core.JsonMapping
import core.MessageFormatter
import core.QrAuthInterpreter
import core.ReplyBody
import java.io.Closeable
import java.io.Reader
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.io.closeFinally
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.compose.runtime.saveable.autoSaver
import java.lang.reflect.Method
import o.KeyValueStore
import o.ApiFactory
import o.AuthApiClient
import common.DateFormatter
import o.DispatcherProvider
import o.FlowInterpreter2
import o.ReflectionCache
import o.ScamWarningRepository
import o.ScamWarningStore
import o.ConsentStateDelegate
import sg.zentanix.model.AppState
import sg.zentanix.model.ScamLoadingThreatLevel
import javax.inject.Inject
import javax.inject.Named
import kotlin.properties.Delegates
import flow.FlowInterpreter2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import o.TimeProvider
import retrofit2.HttpException
import sg.zentanix.sp.R
import common.AuthTokenService
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import androidx.lifecycle.ViewModel
import kotlin.Lazy
import o.AuthApiService
import o.AuthRepository
import o.AuthenticationResult

// Other versions of members of QrAuthenticationFragmentViewModel: its halves declared these members more than once,
// and QrAuthenticationFragmentViewModel.kt keeps the fullest of each. This file stays out of the build.
class QrAuthenticationFragmentViewModel {
    /**
     * Steps of the consent screen: proceedAction maps each step to the next one, and buttonText
     * picks the proceed-button label from it, so the label always follows the current step; for
     * example PreConsentCancel shows R.string.preconsent_go_back, and the next proceedAction turns
     * it back into ScamLoading.
     */
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    private var expiryMillis: Long = 0L

    /**
     * ScamLoading is the initial value of _authStep and the step PreConsentCancel falls back to;
     * proceedAction keeps ScamLoading unchanged, so a proceed press in this step changes only
     * uiState and starts no request.
     */
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * AuthConsent is set by preConsentBeforeAuth; proceedAction keeps it and then either calls
     * runAuthFlow directly when direct auth is enabled, or first collects the initial and dynamic
     * consent flows.
     */
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    private val authResponseState: MutableState<QrAuthResponse?>

    enum class AuthStep {
        // AuthConsentWithPreConsent turns into PreConsentAccepted on the next proceedAction, which
        // posts a false loadPreConsent event and calls proceedAfterPreConsent in the same call.
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * PreConsentAccepted maps to itself in proceedAction, so every further proceed press posts
     * loadPreConsent(false) again and repeats proceedAfterPreConsent.
     */
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * Outcomes posted on _authCompleted: runAuthFlow posts PROCESS_SUCCESS on success, EXPIRED for
     * ExpiryTimeException and HTTP 401 or 403, PROCESS_FAIL_NETWORK for connect, unknown-host and
     * timeout failures, and PROCESS_FAIL for anything else; the timer in handleAuthToken also
     * posts EXPIRED.
     */
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED,
    }

    private var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>? = null

    /**
     * AuthUserCancel maps to itself and only posts loadPreConsent(false); its button reads
     * R.string.keep_going.
     */
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * EXPIRED reaches _authCompleted from two sources: the error mapping of an auth run and the
     * delayed job that handleAuthToken starts for the token's lifetime.
     */
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED;
    }

    /**
     * PreConsentCancel is replaced by ScamLoading in proceedAction's first when, so the
     * PreConsentCancel branch of the second when is reached only if _authStep holds that value
     * when the second when runs.
     */
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    private val authModel: AuthFlowModel = AuthFlowModel()

    /**
     * 標記認證流程的 Job
     */
    private var flowJob: Job? = null

    /**
     * 快取 JWK Sets，用來驗證 QR 回應中的 token
     */
    private val jwkSetCache: NdiJwkSetCache = NdiJwkSetCache()

    private val authModel: AuthModel

    /**
     * PROCESS_FAIL_NETWORK is posted only for ConnectException, UnknownHostException and
     * SocketTimeoutException in the collectors, and the auth coroutine built by opcode -36 also
     * reports it when its network check is not true.
     */
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED
    }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    private val loadingState: MutableState<Boolean> = mutableStateOf(false)

    private var debounceMillis: Long = -1L

    enum class AuthStep {
        ScamLoading, AuthConsent, AuthConsentWithPreConsent,
        PreConsentAccepted, PreConsentCancel,
        AuthUserCancel
    }

    /**
     * PROCESSING and PROCESS_SUCCESS are also pushed as plain constants by opcodes -4 and -8 of
     * the opcode program in startAuth.
     */
    enum class ProcessStatus {
        NOT_STARTED, PROCESSING, PROCESS_SUCCESS, PROCESS_FAIL, PROCESS_FAIL_NETWORK, EXPIRED
    }

    private lateinit var busyState: StateFlow<Boolean>

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,

        PROCESS_FAIL_NETWORK,
        EXPIRED
    }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * Starts authentication straight from link data: it raises the loading flag, lets
     * AuthModeFactory choose the mode from authData, and collects initiateAuth, using
     * _expiryTimeInMinutes as computed by handleDynamicAuth; each ResultAuth is mapped to the
     * loading flag, the button label, a popup and a ProcessStatus.
     */
    private fun startAuth(authData: AuthModeData) {
        // postValue hands the value to observers on the main thread, so the flag can be set from
        // any thread; observers see it only after the main thread processes it.
        _loading.postValue(true)

        activeAuthJob = viewModelScope.launch {
            val modeFactory = AuthModeFactory()

            val authMode = modeFactory.create(authData)

            // The launched coroutine passes its own scope and the expiry value to the use case,
            // which returns the flow collected below.
            authFlowUseCase.initiateAuth(this, authMode, _expiryTimeInMinutes)
                .onStart {
                    // Runs before the first result is collected, so the button shows the
                    // authenticating text while the request is in flight.
                    proceedBtnText = context.getString(R.string.authenticating)
                }
                .collect { result ->
                    when (result) {
                        is ResultAuth.Error -> {
                            _loading.postValue(false)
                            // Restores the label of the current step so the button reads as before
                            // the attempt, e.g. R.string.start when _authStep is AuthConsent.
                            proceedBtnText = context.getString(_authStep.buttonText)

                            // Error mapping: ExpiryTimeException and HTTP 400, 401 and 403 end the
                            // run as EXPIRED and call onCleared; network errors post
                            // PROCESS_FAIL_NETWORK; other HTTP codes show only a popup; anything
                            // else posts PROCESS_FAIL.
                            when(result.exception){
                                is ExpiryTimeException ->{
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.EXPIRED_400
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                    onCleared()
                                }
                                is HttpException -> {
                                    val exception = result.exception
                                    // Status codes are split three ways: 401 or 403 gives
                                    // EXPIRED_401or403, 400 gives EXPIRED_400, and any other code,
                                    // e.g. 500, shows AUTH_EXCEPTION without posting a
                                    // ProcessStatus or calling onCleared.
                                    if (exception.code() == 401 || exception.code() == 403) {
                                        _errorMsgPopUp.postValue(
                                            SingleEvent(
                                                "Error",
                                                ERROR_MSG.EXPIRED_401or403
                                            )
                                        )
                                        _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                        onCleared()

                                    }
                                    else if(exception.code() == 400){
                                        _errorMsgPopUp.postValue(
                                            SingleEvent(
                                                "Error",
                                                ERROR_MSG.EXPIRED_400
                                            )
                                        )
                                        _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                        onCleared()
                                    }
                                    else {
                                        // The title is empty here, unlike the "Error" title used
                                        // by the other branches, and no _authCompleted event
                                        // follows, so observers of the status see nothing for this
                                        // case.
                                        _errorMsgPopUp.postValue(
                                            SingleEvent(
                                                "",
                                                ERROR_MSG.AUTH_EXCEPTION
                                            )
                                        )
                                    }
                                }

                                is ConnectException,
                                is UnknownHostException,
                                is SocketTimeoutException -> {

                                    // The three exception types share one branch; none of them
                                    // calls onCleared, unlike the expiry branches above.
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.NETWORK_ERROR
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL_NETWORK))
                                }

                                else -> {
                                    // Any other exception type, including ones that are not I/O
                                    // related, lands here with a generic AUTH_EXCEPTION message
                                    // and PROCESS_FAIL.
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.AUTH_EXCEPTION
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL))
                                }
                            }
                        }

                        is ResultAuth.Loading -> {
                            // An intermediate Loading result keeps the spinner on; it does not
                            // change the button label.
                            _loading.postValue(true)
                        }

                        is ResultAuth.Success -> {
                            // Success clears loading and posts PROCESS_SUCCESS; unlike
                            // runAuthFlow, this path does not post a last-auth status.
                            _loading.postValue(false)
                            _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_SUCCESS))
                        }
                    }
                }
        }
    }

    enum class ProcessStatus {

        NOT_STARTED,
        PROCESSING,

        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,

        EXPIRED,

    }

    private val authenticatedState: MutableState<Boolean>

    @Suppress("unused")
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED
    }

    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED
    }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

  /**
   * lateinit fields hold no value until assigned; reading one before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var pendingPreConsent: Pair<String, PreConsentMessage>

  private lateinit var authReference: String

  private lateinit var jwkSetCache: NdiJwkSetCache

  private lateinit var preferences: SharedPreferences

  private lateinit var busyState: StateFlow<Boolean>

  private lateinit var keyValueStore: KeyValueStore

  private lateinit var appStateFlow: StateFlow<AppState>

  private lateinit var loadingState: MutableStateFlow<Boolean>

  private lateinit var errorState: MutableState<*>

  private lateinit var authErrorState: MutableState<*>

  private lateinit var authModel: MutableState<*>

  private var appLinkToLoginShortcut: Boolean = false

  private lateinit var scamWarningLazy: Lazy<*>

  private var expiryMillis: Long = 0L

    companion object {
        // Lookup table for the string decoder.
        private val decodeTable: ByteArray

        private val encodedStrings: ByteArray

        private val keySeed: Int

        /**
         * Companion vars are shared by every instance of the class, not kept per view model.
         */
        private var savedStateA: Int = 0

        private val keyBytes: ByteArray

        private val keySeed: Int

        private val decodeTable: ByteArray

        /**
         * Chooses the prefix by checking the mode before the type: STEP_UP_AUTH gives "883-T",
         * otherwise a REBUILD type gives "873-T", and anything else "85-T"; for example a
         * STEP_UP_AUTH request of type REBUILD with suffix "X" yields "883-TX", because the first
         * test already matches.
         */
        fun buildTokenPrefix(authModeData: AuthModeData, suffix: String): String {
            return if (authModeData.authMode == AuthMode.STEP_UP_AUTH) "883-T" + suffix
            else if (authModeData.authType == AuthModeData.AUTH_TYPE.REBUILD) "873-T" + suffix
            else "85-T" + suffix
        }
    

        private var firstRegister = 0

        private var secondRegister = 0

        /**
         * Same order of tests as the overload above; a null token is interpolated as the text
         * "null", so a STANDARD request with a null token yields "85-Tnull".
         */
        fun buildTokenPrefix(authModeData: AuthModeData, token: String?): String {
            val prefix = when {
                authModeData.authMode == AuthMode.STEP_UP_AUTH -> "883-T"
                authModeData.authType == AuthModeData.AUTH_TYPE.REBUILD -> "873-T"
                else -> "85-T"
            }
            return "$prefix$token"
        }
    

        private val decodeTable: ByteArray

        /**
         * Uses string templates but the same selection order, so the result matches the first
         * overload for equal inputs, e.g. a REBUILD type with carrierId "7" gives "873-T7".
         */
        fun buildTokenPrefix(authModeData: AuthModeData, carrierId: String): String {
            return when {
                // STEP_UP_AUTH mode always uses "883-T" prefix regardless of auth type
                authModeData.authMode == AuthMode.STEP_UP_AUTH -> "883-T$carrierId"
                authModeData.authType == AuthModeData.AUTH_TYPE.REBUILD -> "873-T$carrierId"
                else -> "85-T$carrierId"
            }
        }

        private var savedStateA: Int = 0

        private val encodedStrings: ByteArray

        private val keySeed: Int

        private var savedStateB = 0

        private val decodeTable: ByteArray

        private val keySeed: Int

        private var savedStateA: Int = 0

        private var keySeed: Int = 0

    /**
     * All three branches return "" + authToken, so the mode and type checks do not affect the
     * result: any input with authToken "ABC" yields "ABC".
     */
    fun buildTokenPrefix(authData: AuthModeData, authToken: String): String =
      when {
        authData.authMode == AuthMode.STEP_UP_AUTH -> {
          "" + authToken
        }

        authData.authType == AuthModeData.AUTH_TYPE.REBUILD -> {
          "" + authToken
        }

        else -> {
          "" + authToken
        }
      }
  
    }
}

// Another version of the view model: its LiveData/use-case form (loading, uiState, error and popup
// events as SingleEvent, startAuth/proceedAction through AuthFlowUseCase and ResultAuth). The built
// view model (QrAuthenticationFragmentViewModel.kt) is the Compose form the screen's pieces call;
// nothing calls these members.
private class QrAuthenticationFragmentViewModelLiveDataVersion {
    /**
     * Starts as false so observers see no spinner before any request runs.
     */
    private val _loading = MutableLiveData<Boolean>(false)

    val loading: LiveData<Boolean> get() = _loading

    /**
     * The screen state starts as Idle; preConsentBeforeAuth, proceedAction and runAuthFlow move it
     * between PreConsent, Loading and Idle.
     */
    private val _uiState = MutableStateFlow<AuthUiState>(AuthUiState.Idle)

    /**
     * Read-only view of _uiState for the screen; only this class writes the mutable flow.
     */
    val uiState: StateFlow<AuthUiState> = _uiState

    private val _authCompletedState = MutableLiveData<Boolean>()

    val authCompletedState: LiveData<Boolean> get() = _authCompletedState

    private val _setLastAuthStatus = MutableLiveData<String?>()

    val setLastAuthStatus: LiveData<String?> get() = _setLastAuthStatus

    private val _errorMsg = MutableLiveData<SingleEvent<Any?>>()

    val error: LiveData<SingleEvent<Any?>> get() = _errorMsg

    /**
     * Popup events carry a title and a message kind; titles seen here are "Error", an empty
     * string, or an exception or server message.
     */
    private val _errorMsgPopUp = MutableLiveData<SingleEvent<Pair<String, Any?>>>()

    val errorMsgPopUp: LiveData<SingleEvent<Pair<String, Any?>>> get() = _errorMsgPopUp

    private val _loadPreConsent = MutableLiveData<SingleEvent<Boolean>>()

    val loadPreConsent: LiveData<SingleEvent<Boolean>> get() = _loadPreConsent

    /**
     * Outcome events read by the screen; each carries one ProcessStatus.
     */
    private val _authCompleted = MutableLiveData<SingleEvent<ProcessStatus>>()

    val authCompleted: LiveData<SingleEvent<ProcessStatus>> get() = _authCompleted

    /**
     * Set by handleAuthToken; runAuthFlow reads it with peekContent to rebuild AuthModeData, and a
     * null value there ends the run with an AUTH_EXCEPTION popup.
     */
    private val _tokenData = MutableLiveData<SingleEvent<AuthTokenPayload>?>()

    /**
     * Current consent step; proceedAction updates it and buttonText derives the button label from
     * it.
     */
    private var _authStep = AuthStep.ScamLoading

    /**
     * Set by handleDynamicAuth: the raw cdiLinkTtl in debug builds and cdiLinkTtl × 60 × 1000
     * otherwise, so a ttl of 5 stores 5 in debug and 300000 in release.
     */
    var _expiryTimeInMinutes: Long = 0

    /**
     * Handle of the running auth or timer coroutine; runAuthFlow and handleAuthToken cancel it
     * before storing a new one.
     */
    private var activeAuthJob: Job? = null

    val tokenData: LiveData<SingleEvent<AuthTokenPayload>?> get() = _tokenData

    /**
     * Assigned once in init; lateinit only lets the declaration come before that assignment.
     */
    private lateinit var authFlowUseCase: AuthFlowUseCase

    /**
     * Builds the use case with IO for I/O, Main for the main thread and Default for computation;
     * the token repository is created here for this instance only.
     */
    init {
        val tokenRepository =
            TokenRepository()

        authFlowUseCase = AuthFlowUseCase(
            authRepository = authRepository,
            consentRepository = consentRepository,
            tokenRepository = tokenRepository,
            ioDispatcher = Dispatchers.IO,
            mainDispatcher = Dispatchers.Main,
            computationDispatcher = Dispatchers.Default
        )
    }

    /**
     * Initialised from _authStep, which is declared earlier and therefore already holds
     * ScamLoading, so the first label is R.string.proceed; context must be initialised before this
     * line runs.
     */
    var proceedBtnText: String = context.getString(_authStep.buttonText)

    /**
     * Publishes the token, starts a timer that posts EXPIRED when the token's lifetime ends, and
     * moves the screen into pre-consent.
     */
    fun handleAuthToken(authTokenPayload: AuthTokenPayload) {
        val startTime = timeProvider.currentTimeMillis()
        val expiryTime = authTokenPayload.expiryTime
        _tokenData.postValue(SingleEvent(authTokenPayload))

        // Cancelling first means a new token restarts the countdown instead of leaving an older
        // timer running.
        activeAuthJob?.cancel()
        activeAuthJob = viewModelScope.launch(dispatcherProvider.io()) {
            // Waits until the token has expired, then reports it
            delay(expiryTime - (timeProvider.currentTimeMillis() - startTime))
            _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
        }

        // Runs right after the timer is launched, so the pre-consent screen appears while the
        // countdown is already active.
        preConsentBeforeAuth()
    }

    /**
     * Kept so runAuthFlow can copy it into the AuthModeData it builds from the token.
     */
    var dynamicProofNonce : String? = null

    /**
     * Entry point for dynamic link data: stores the nonce and the expiry value, then skips consent
     * when direct auth is enabled or shows the pre-consent screen otherwise.
     */
    fun handleDynamicAuth(data: AuthModeData) {

        this.dynamicProofNonce = data.dynamicProofNonce

        // A missing otherInfos or cdiLinkTtl counts as 0, so the expiry value becomes 0 in both
        // build types.
        _expiryTimeInMinutes = if (BuildConfig.DEBUG) {
            data.otherInfos?.cdiLinkTtl ?: 0
        } else {
            ((data.otherInfos?.cdiLinkTtl ?: 0) * 60) * 1000
        }

        if (context.isDirectAuthEnabled()) {
            startAuth(data)
        } else {
            preConsentBeforeAuth()
        }

    }

    /**
     * Runs authentication as an integer opcode program: the program text and a separator are
     * decoded, the text is split and each part parsed to an Int through reflected calls, and a
     * loop feeds program[pc] to FlowInterpreter2. The interpreter's answer selects a branch: plain
     * jumps, conditional jumps on intValue after a helper opcode, or builders that set
     * interpreter.result and execute 5. Codes without a branch advance pc by one; -60 returns, and
     * thrown errors are routed through guarded pc ranges.
     */
    fun startAuth(pAuthModeData: AuthModeData) {
        // decodeString writes its answer into the one-slot array; the cast throws if the slot is
        // left null or holds something other than a String.
        fun decoded(seed: Short, offset: Int, key: Int): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, offset, key, out)
            return out[0] as String
        }

        val interpreter = FlowInterpreter2(this, pAuthModeData)
        // The flow runs as an encoded list of opcodes executed by the interpreter.
        val programText = decoded(5608, 1189, (keySeed and 0x15b).toByte().toInt())
        val handlerSeed: Short = 3889
        val separator = decoded(handlerSeed, 1860, 74)

        // Tests a failure against one class whose name is decoded at run time; the range table at
        // the end of the loop uses it to pick a handler.
        fun isHandledError(error: Throwable): Boolean =
            Class.forName(decoded(handlerSeed, 1842, keyBytes[93].toInt())).isInstance(error)

        val stringSeed: Short = 8712
        val stringOffset = 1845
        val parts = try {
            val stringClass = Class.forName(decoded(stringSeed, stringOffset, keyBytes[93].toInt()))
            val splitName = decoded(2096, 1856, keyBytes[64].toInt())
            stringClass.getMethod(splitName, Class.forName(decoded(stringSeed, stringOffset, keyBytes[93].toInt())))
                .invoke(programText, separator) as Array<*>
        } catch (t: Throwable) {
            // Reflected calls wrap exceptions in InvocationTargetException; rethrowing the cause
            // surfaces the real exception, and the original is rethrown when there is no cause.
            throw t.cause ?: t
        }
        // One slot per split part, so the program length equals the number of separator-delimited
        // parts.
        val program = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            program[index] = try {
                val integerClass = Class.forName(decoded(206, 1844, keyBytes[93].toInt()))
                val parseName = decoded(9887, 1854, keyBytes[15].toInt())
                val boxed = integerClass.getMethod(parseName, Class.forName(decoded(stringSeed, stringOffset, keyBytes[93].toInt())))
                    .invoke(null, part)
                Class.forName(decoded(206, 1844, keyBytes[93].toInt()))
                    .getMethod(decoded(9893, 1853, keyBytes[70].toInt()))
                    .invoke(boxed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        // pc indexes program; each pass executes program[pc] and then moves to next, which
        // defaults to pc + 1.
        var pc = 0
        run@ while (true) {
            var next = pc + 1
            // Deferred state: readOrdinal and pushRegister actions run after the when, under the
            // same failure routing, so an error in them is handled like an error in the opcode
            // itself.
            var failure: Throwable? = null
            var readOrdinal = false
            var pushRegister = false
            try {
                when (interpreter.execute(program[pc])) {
                    -87 -> { pc = 183; continue@run }
                    -86 -> {
                        // value != 0 && value == 1 holds only for value 1: intValue 1 jumps to 30,
                        // every other value to 70.
                        interpreter.execute(23)
                        val value = interpreter.intValue
                        if (value != 0 && value == 1) {
                            pc = 30
                            continue@run
                        }
                        pc = 70
                        continue@run
                    }
                    -85 -> { pc = 178; continue@run }
                    -84 -> {
                        // Only intValue 33 continues at 30; every other value continues at 70.
                        interpreter.execute(23)
                        if (interpreter.intValue != 33) {
                            pc = 70
                            continue@run
                        }
                        pc = 30
                        continue@run
                    }
                    -83 -> { pc = 173; continue@run }
                    -82 -> {
                        // value != 14 && value == 62 holds only for 62, which jumps to 22; any
                        // other value jumps to 140.
                        interpreter.execute(23)
                        val value = interpreter.intValue
                        if (value != 14 && value == 62) {
                            pc = 22
                            continue@run
                        }
                        pc = 140
                        continue@run
                    }
                    -81 -> { pc = 87; continue@run }
                    -80 -> { pc = 172; continue@run }
                    -79 -> {
                        // A zero intValue jumps to 171; a non-zero value falls through to pc + 1.
                        interpreter.execute(32)
                        if (interpreter.intValue == 0) {
                            pc = 171
                            continue@run
                        }
                    }
                    -78 -> { pc = 111; continue@run }
                    -77 -> { pc = 159; continue@run }
                    -76 -> {
                        interpreter.execute(32)
                        if (interpreter.intValue == 0) {
                            pc = 158
                            continue@run
                        }
                    }
                    -75 -> { pc = 179; continue@run }
                    -74 -> { pc = 181; continue@run }
                    -73 -> {
                        interpreter.execute(123)
                        if (interpreter.intValue == 0) {
                            pc = 148
                            continue@run
                        }
                    }
                    -72 -> {
                        interpreter.execute(10)
                        // The popped value is rethrown so the catch below routes it through the
                        // guarded ranges like any other failure.
                        throw interpreter.popped as Throwable
                    }
                    -71 -> { pc = 174; continue@run }
                    -70 -> { pc = 176; continue@run }
                    -69 -> {
                        interpreter.execute(32)
                        if (interpreter.intValue == 0) {
                            pc = 138
                            continue@run
                        }
                    }
                    -68 -> {
                        // Stores an int in primaryRegister; opcode -62 later pushes it back
                        // through pushRegister.
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        primaryRegister = interpreter.intValue
                    }
                    -67 -> {
                        // The push happens after the when through pushRegister, inside its own
                        // try.
                        interpreter.register = secondaryRegister
                        pushRegister = true
                    }
                    -66 -> { pc = 118; continue@run }
                    -65 -> { pc = 129; continue@run }
                    -64 -> {
                        interpreter.execute(17)
                        if (interpreter.intValue == 0) {
                            pc = 128
                            continue@run
                        }
                    }
                    -63 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        secondaryRegister = interpreter.intValue
                    }
                    -62 -> {
                        interpreter.register = primaryRegister
                        pushRegister = true
                    }
                    -61 -> { pc = 1; continue@run }
                    -60 -> return
                    -59 -> {
                        // Builds a QrAuthResponse from two popped values taken in order: the
                        // status first, then the code.
                        interpreter.register = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val status = interpreter.popped as ProcessStatus
                        interpreter.execute(4)
                        val code = interpreter.popped as String?
                        interpreter.result = QrAuthResponse(status, code)
                        interpreter.execute(5)
                    }
                    -58 -> {
                        interpreter.result = ProcessStatus.PROCESS_FAIL
                        interpreter.execute(5)
                    }
                    -57 -> { pc = 115; continue@run }
                    -56 -> {
                        interpreter.result = ""
                        interpreter.execute(5)
                    }
                    -55 -> { pc = 101; continue@run }
                    -54 -> {
                        // Pops the builder, the auth data and the token in that order and stores
                        // the built prefix as the result.
                        interpreter.register = 3
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val builder = interpreter.popped as TokenPrefixBuilder
                        interpreter.execute(4)
                        val data = interpreter.popped as AuthModeData
                        interpreter.execute(4)
                        interpreter.result = builder.buildTokenPrefix(data, interpreter.popped as String?)
                        interpreter.execute(5)
                    }
                    -53 -> {
                        interpreter.result = TokenPrefixBuilder
                        interpreter.execute(5)
                    }
                    -52 -> { pc = 149; continue@run }
                    -51 -> {
                        interpreter.result = "003"
                        interpreter.execute(5)
                    }
                    -50 -> { pc = 93; continue@run }
                    -49 -> {
                        interpreter.result = "002"
                        interpreter.execute(5)
                    }
                    -48 -> { pc = 90; continue@run }
                    -47 -> { pc = 162; continue@run }
                    -46 -> {
                        interpreter.execute(32)
                        if (interpreter.intValue == 0) {
                            pc = 86
                            continue@run
                        }
                    }
                    -45 -> { pc = 98; continue@run }
                    -44 -> { pc = 80; continue@run }
                    -43 -> {
                        interpreter.execute(95)
                        if (interpreter.intValue == 0) {
                            pc = 79
                            continue@run
                        }
                    }
                    -42 -> readOrdinal = true
                    -41 -> {
                        interpreter.result = AuthModeSwitchMap.switchMap
                        interpreter.execute(5)
                    }
                    -40 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as AuthModeData).authMode
                        interpreter.execute(5)
                    }
                    -39 -> { pc = 120; continue@run }
                    -38 -> {
                        // Pops scope, context, start and block, then reads a bit mask: bit 1
                        // chooses EmptyCoroutineContext and bit 2 CoroutineStart.DEFAULT; e.g.
                        // mask 3 ignores both popped arguments, mask 1 keeps the popped start.
                        interpreter.register = 6
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val scope = interpreter.popped as CoroutineScope
                        interpreter.execute(4)
                        val contextArg = interpreter.popped
                        interpreter.execute(4)
                        val startArg = interpreter.popped
                        interpreter.execute(4)
                        @Suppress("UNCHECKED_CAST")
                        val block = interpreter.popped as suspend CoroutineScope.() -> Unit
                        interpreter.execute(16)
                        val defaults = interpreter.intValue
                        interpreter.execute(4)
                        // bits set in defaults select launch's default context and start
                        interpreter.result = scope.launch(
                            if ((defaults and 1) != 0) EmptyCoroutineContext else contextArg as CoroutineContext,
                            if ((defaults and 2) != 0) CoroutineStart.DEFAULT else startArg as CoroutineStart,
                            block
                        )
                        interpreter.execute(5)
                    }
                    -37 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped as Function2<*, *, *>
                        interpreter.execute(5)
                    }
                    -36 -> {
                        interpreter.register = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // Pops the view model, a tag and the auth data; together they fix what the
                        // coroutine below works on.
                        val model = interpreter.popped as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        val tag = interpreter.popped as String?
                        interpreter.execute(4)
                        val data = interpreter.popped as AuthModeData
                        // the last slot holds a continuation that the lambda does not need
                        interpreter.execute(4)
                        // The auth coroutine: it checks the network, prepares login for STANDARD
                        // requests, fetches the payload for the request type, records app-to-app
                        // analytics, waits for the pending job, applies the payload, reports
                        // PROCESS_SUCCESS and then calls runAuthFlow with the payload.
                        val authFlow: suspend CoroutineScope.() -> Unit = flow@{
                            // The state is looked up through dispatch; any value other than true,
                            // including null, counts as offline.
                            val networkState = dispatch(
                                arrayOf<Any?>(model), -1341720382, 1341720387,
                                System.currentTimeMillis().toInt()
                            ) as StateFlow<*>
                            if (networkState.value != true) {
                                @Suppress("UNUSED_VARIABLE")
                                val logArgs = arrayOf<Any?>(tag, "No Network!")
                                // Without a network the coroutine reports PROCESS_FAIL_NETWORK and
                                // stops before any request.
                                processAuthResponse(model, QrAuthResponse(ProcessStatus.PROCESS_FAIL_NETWORK))
                                return@flow
                            }
                            if (data.authType == AuthModeData.AUTH_TYPE.STANDARD) {
                                // A failure while preparing login is only logged; the coroutine
                                // still goes on to fetch the payload.
                                try {
                                    AuthTokenService.prepareLogin(
                                        getUiState(model),
                                        data.refData,
                                        "LoginQRMobile",
                                        getRepository(model).applicationContext,
                                        dispatch(
                                            arrayOf<Any?>(model), -2115627905, 2115627906,
                                            System.currentTimeMillis().toInt()
                                        ) as Analytics
                                    )
                                } catch (e: Throwable) {
                                    Timber.d(
                                        null as Throwable?,
                                        "Debug -- %s error occurred, exception message -- %s",
                                        tag,
                                        e.message.toString()
                                    )
                                }
                            }
                            // suspendCoroutineUninterceptedOrReturn lets the dispatched call
                            // either return the payload at once or return COROUTINE_SUSPENDED and
                            // resume the continuation later.
                            val payload: AuthTokenPayload? = when (data.authType) {
                                AuthModeData.AUTH_TYPE.STANDARD ->
                                    suspendCoroutineUninterceptedOrReturn<AuthTokenPayload?> { continuation ->
                                        dispatch(
                                            arrayOf<Any?>(model, data.refData, data.authMode, continuation),
                                            -118188012, 118188019, System.currentTimeMillis().toInt()
                                        )
                                    }
                                AuthModeData.AUTH_TYPE.REBUILD ->
                                    suspendCoroutineUninterceptedOrReturn<AuthTokenPayload?> { continuation ->
                                        dispatch(
                                            arrayOf<Any?>(model, data.refData, data.authMode, continuation),
                                            2097288535, -2097288531, System.currentTimeMillis().toInt()
                                        )
                                    }
                            }
                            // A null payload ends the coroutine without posting any response, so
                            // the screen keeps its current state.
                            if (payload == null) {
                                return@flow
                            }
                            val appLaunchUrl: CharSequence? = payload.app_launch_url
                            // Analytics are recorded only for a non-blank launch URL; null, "" and
                            // "  " are skipped.
                            if (appLaunchUrl != null && !appLaunchUrl.isBlank()) {
                                AnalyticsTracker.trackEvent(
                                    dispatch(
                                        arrayOf<Any?>(model), -2115627905, 2115627906,
                                        System.currentTimeMillis().toInt()
                                    ) as Analytics,
                                    "auth_app_to_app",
                                    "app",
                                    payload.app_launch_url
                                )
                            }
                            // APP_LINK mode marks the payload with type 2; every other mode uses
                            // 1.
                            payload.qrType = if (data.authMode == AuthMode.APP_LINK) 2 else 1
                            // join waits for the pending job to complete, so applyPayload runs
                            // only after it; a null job skips the wait.
                            getPendingJob(model)?.join()
                            applyPayload(model, payload)
                            // The success response is applied before runAuthFlow starts, so the
                            // screen sees PROCESS_SUCCESS first.
                            processAuthResponse(model, QrAuthResponse(ProcessStatus.PROCESS_SUCCESS))
                            model.runAuthFlow(payload)
                        }
                        interpreter.result = authFlow
                        interpreter.execute(5)
                    }
                    -35 -> {
                        interpreter.register = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val context = interpreter.popped as CoroutineContext
                        interpreter.execute(4)
                        // In a CoroutineContext sum the right-hand elements replace left-hand ones
                        // with the same key, so the popped second context wins, e.g. for its
                        // dispatcher.
                        interpreter.result = context.plus(interpreter.popped as CoroutineContext)
                        interpreter.execute(5)
                    }
                    -34 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped as CoroutineContext
                        interpreter.execute(5)
                    }
                    -33 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as DispatcherProvider).getDispatcher()
                        interpreter.execute(5)
                    }
                    -32 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as QrAuthenticationFragmentViewModel).consentRepository
                        interpreter.execute(5)
                    }
                    -31 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as ViewModel).viewModelScope
                        interpreter.execute(5)
                    }
                    -30 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped as ViewModel
                        interpreter.execute(5)
                    }
                    -29 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped as CoroutineExceptionHandler
                        interpreter.execute(5)
                    }
                    -28 -> {
                        // Builds the coroutine exception handler from the popped tag and view
                        // model.
                        interpreter.register = 4
                        interpreter.execute(3)
                        // the handler key is supplied by CoroutineExceptionHandler itself
                        interpreter.execute(4)
                        interpreter.execute(4)
                        val flowTag = interpreter.popped as String?
                        interpreter.execute(4)
                        val handlerModel = interpreter.popped as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        // A CoroutineExceptionHandler receives only uncaught failures of
                        // coroutines that carry it; cancellation is not delivered to it, so a
                        // cancelled run posts no PROCESS_FAIL.
                        interpreter.result = CoroutineExceptionHandler { _, throwable ->
                            Timber.d(
                                null as Throwable?,
                                "Debug -- %s error occurred, exception message -- %s",
                                flowTag,
                                throwable.message.toString()
                            )
                            handlerModel.applyAuthResponse(QrAuthResponse(ProcessStatus.PROCESS_FAIL))
                        }
                        interpreter.execute(5)
                    }
                    -27 -> {
                        interpreter.result = "QrCode NDI Flow"
                        interpreter.execute(5)
                    }
                    -26 -> {
                        interpreter.result = CoroutineExceptionHandler.Key
                        interpreter.execute(5)
                    }
                    -25 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        (interpreter.popped as QrAuthenticationFragmentViewModel).executeFlow()
                    }
                    -24 -> {
                        interpreter.register = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val model = interpreter.popped as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        model.applyAuthResponse(interpreter.popped as QrAuthResponse)
                    }
                    -23 -> {
                        // Builds a QrAuthResponse from a popped status and code plus a bit mask
                        // read with opcode 16.
                        interpreter.register = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val status = interpreter.popped as ProcessStatus
                        interpreter.execute(4)
                        val code = interpreter.popped as String?
                        interpreter.execute(16)
                        val defaults = interpreter.intValue
                        interpreter.execute(4)
                        // bit 2 selects the response's default code
                        interpreter.result = if ((defaults and 2) != 0) {
                            // When bit 2 is set the popped code is ignored, e.g. masks 2 and 6
                            // both take this path, while mask 0 keeps the code.
                            QrAuthResponse(status)
                        } else {
                            QrAuthResponse(status, code)
                        }
                        interpreter.execute(5)
                    }
                    -22 -> { pc = 35; continue@run }
                    -21 -> {
                        interpreter.execute(17)
                        if (interpreter.intValue == 0) {
                            pc = 34
                            continue@run
                        }
                    }
                    -20 -> { pc = 184; continue@run }
                    -19 -> { pc = 186; continue@run }
                    -18 -> {
                        interpreter.execute(123)
                        if (interpreter.intValue == 0) {
                            pc = 29
                            continue@run
                        }
                    }
                    -17 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as AuthModeData).refData
                        interpreter.execute(5)
                    }
                    -16 -> { pc = 70; continue@run }
                    -15 -> { pc = 130; continue@run }
                    -14 -> {
                        interpreter.execute(17)
                        if (interpreter.intValue == 0) {
                            pc = 21
                            continue@run
                        }
                    }
                    -13 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // isBlank counts empty and whitespace-only text, so "" and "  " push 1 and
                        // "a" pushes 0.
                        interpreter.register = if ((interpreter.popped as CharSequence).isBlank()) 1 else 0
                        interpreter.execute(11)
                    }
                    -12 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped
                        interpreter.execute(5)
                    }
                    -11 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as QrAuthenticationFragmentViewModel).getCurrentCode()
                        interpreter.execute(5)
                    }
                    -10 -> { pc = 15; continue@run }
                    -9 -> {
                        interpreter.execute(128)
                        if (interpreter.intValue == 0) {
                            pc = 14
                            continue@run
                        }
                    }
                    -8 -> {
                        interpreter.result = ProcessStatus.PROCESS_SUCCESS
                        interpreter.execute(5)
                    }
                    -7 -> { pc = 107; continue@run }
                    -6 -> { pc = 8; continue@run }
                    -5 -> {
                        interpreter.execute(128)
                        if (interpreter.intValue == 0) {
                            pc = 7
                            continue@run
                        }
                    }
                    -4 -> {
                        interpreter.result = ProcessStatus.PROCESSING
                        interpreter.execute(5)
                    }
                    -3 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as QrAuthResponse).authRequestState
                        interpreter.execute(5)
                    }
                    -2 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as QrAuthenticationFragmentViewModel).getAuthResponse()
                        interpreter.execute(5)
                    }
                    -1 -> { pc = 108; continue@run }
                    else -> {}
                }
            } catch (t: Throwable) {
                // Recording the failure skips the deferred readOrdinal and pushRegister steps
                // below.
                failure = t
            }
            // An Int obtained from the popped value by a reflected no-argument call becomes the
            // register and is pushed like the other register values.
            if (failure == null && readOrdinal) {
                try {
                    interpreter.register = 1
                    interpreter.execute(3)
                    interpreter.execute(4)
                    val target = interpreter.popped
                    val ordinal = try {
                        Class.forName(decoded(2395, 1847, keyBytes[93].toInt()))
                            .getMethod(decoded(12706, 1854, keyBytes[11].toInt()))
                            .invoke(target) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    interpreter.register = ordinal
                    pushRegister = true
                } catch (t: Throwable) {
                    failure = t
                }
            }
            if (failure == null && pushRegister) {
                try {
                    interpreter.execute(11)
                } catch (t: Throwable) {
                    failure = t
                }
            }
            // Handled failures with next in 31..35 or 87..88 resume at 188, those in 93..98 or
            // 102..103 at 189; any failure with next in 144..149 resumes at 139 whatever its
            // class, and all others are rethrown. For example, a handled error at pc 95 gives next
            // 96 and resumes at 189.
            if (failure != null) {
                // Errors raised inside guarded opcode ranges jump to their handler; others propagate.
                next = if (!isHandledError(failure) || next < 31 || next > 35) {
                    if (!isHandledError(failure) || next < 87 || next > 88) {
                        if (isHandledError(failure) && next >= 93 && next <= 98) {
                            189
                        } else if (isHandledError(failure) && next >= 95 && next <= 98) {
                            189
                        } else if (isHandledError(failure) && next >= 102 && next <= 103) {
                            189
                        } else {
                            if (next < 144 || next > 149) {
                                throw failure
                            }
                            139
                        }
                    } else {
                        188
                    }
                } else {
                    188
                }
                // The failure becomes interpreter.result before opcode 26 runs, and pc then moves
                // to the chosen handler position.
                interpreter.result = failure
                interpreter.execute(26)
            }
            pc = next
        }
    }

    /**
     * A fixed event whose title is ERROR_TITLE.context; handleAuthError reads only its title,
     * through peekContent, to choose the popup.
     */
    val authErrorIfError = SingleEvent(Pair(ERROR_TITLE.context, "getString(R.string.auth_exception)"))

    /**
     * Moves the screen into consent: the step becomes AuthConsent, so the label turns into
     * R.string.start, and uiState switches to PreConsent.
     */
    private fun preConsentBeforeAuth() {
        _authStep = AuthStep.AuthConsent

        proceedBtnText = context.getString(_authStep.buttonText)
        _uiState.value = AuthUiState.PreConsent
    }

    /**
     * Handles the proceed button: it moves uiState and _authStep one step on, then acts on the new
     * step by posting a loadPreConsent event, running consent or starting authentication.
     */
    fun proceedAction() {

        // update retries until its compare-and-set succeeds, so the move is atomic: PreConsent
        // becomes Loading, Loading stays, and any other state becomes Idle.
        _uiState.update {
            when (it) {
                is AuthUiState.PreConsent -> AuthUiState.Loading(context.getString(R.string.authenticating))
                is AuthUiState.Loading -> it
                else -> AuthUiState.Idle
            }
        }

        // Transition table: AuthConsentWithPreConsent goes to PreConsentAccepted, PreConsentCancel
        // back to ScamLoading, and every other step keeps its value.
        _authStep = when (_authStep) {
            AuthStep.ScamLoading -> AuthStep.ScamLoading
            AuthStep.AuthConsentWithPreConsent -> AuthStep.PreConsentAccepted
            AuthStep.AuthConsent -> AuthStep.AuthConsent
            AuthStep.PreConsentAccepted -> AuthStep.PreConsentAccepted
            AuthStep.PreConsentCancel -> AuthStep.ScamLoading
            AuthStep.AuthUserCancel -> AuthStep.AuthUserCancel
            else -> AuthStep.ScamLoading
        }
        when (_authStep) {
            AuthStep.PreConsentAccepted -> {
                _loadPreConsent.value = SingleEvent(false)
                proceedAfterPreConsent()

            }
            AuthStep.AuthUserCancel -> _loadPreConsent.value = SingleEvent(false)
            AuthStep.PreConsentCancel ->
                _loadPreConsent.value = SingleEvent(false)
            AuthStep.AuthConsent -> {
                // Direct auth skips the consent requests and starts the auth flow at once.
                if (context.isDirectAuthEnabled()) {
                    runAuthFlow()
                } else {
                    _loading.postValue(true)

                    activeAuthJob = viewModelScope.launch {
                        consentRepository.initialUserConsent()
                            .combine(consentRepository.dynamicUserConsent()) { a, b -> Pair(a, b) }
                            .collect { result ->
                                when (result) {
                                    is ResultAuth.Loading -> {
                                        _loading.postValue(true)
                                    }

                                    is ResultAuth.Error -> {
                                        _uiState.update { AuthUiState.Idle }
                                        _loading.postValue(false)
                                        // A PENDING error only resets the UI and loading; any
                                        // other error restores the button label, picks a popup
                                        // from the exception message and calls onCleared.
                                        if (result.status != ResultAuth.Status.PENDING) {
                                            proceedBtnText = context.getString(_authStep.buttonText)
                                            // Exact message matches select dedicated popups; any
                                            // other message, or a null one shown as "", falls back
                                            // to VENDOR_ERROR.
                                            if (result.exception?.message == "No authentication request") {
                                                _errorMsgPopUp.value =
                                                    SingleEvent(
                                                        result.exception.message!!,
                                                        ERROR_MSG.NO_AUTH_REQUEST
                                                    )
                                            } else if (result.exception?.message == "No authentication request except") {
                                                _errorMsgPopUp.value =
                                                    SingleEvent(
                                                        result.exception.message!!,
                                                        ERROR_MSG.NO_AUTH_REQUEST_EXCEPT
                                                    )

                                            } else {
                                                _errorMsgPopUp.value =
                                                    SingleEvent(
                                                        result.exception?.message ?: "",
                                                        ERROR_MSG.VENDOR_ERROR,
                                                    )
                                            }

                                            onCleared()
                                        }
                                    }

                                    is ResultAuth.Success -> {
                                        // Consent succeeded, so the screen shows authenticating
                                        // before runAuthFlow replaces activeAuthJob.
                                        _uiState.update { AuthUiState.Loading(context.getString(R.string.authenticating)) }
                                        _loading.postValue(false)
                                        runAuthFlow()
                                    }
                                }
                            }
                    }
                }
            }
            AuthStep.AuthConsentWithPreConsent -> Unit
            else -> Unit
        }

    }

    /**
     * Runs after pre-consent is accepted: direct auth starts runAuthFlow at once; otherwise the
     * initial consent request runs first and runAuthFlow follows only on success.
     */
    fun proceedAfterPreConsent() {
        if (context.isDirectAuthEnabled()) {
            runAuthFlow()
        } else {
            _loading.postValue(true)

            viewModelScope.launch {
                consentRepository.initialUserConsent().onStart { _loading.postValue(true) }
                    .catch {
                        _loading.postValue(false)
                        _errorMsgPopUp.value = SingleEvent(
                            context.getString(R.string.error_server_contact),
                            ERROR_MSG.VENDOR_ERROR
                        )
                    }.collect { result ->
                        when (result) {
                            is ResultAuth.Loading -> {
                                _loading.postValue(true)
                            }

                            is ResultAuth.Error -> {
                                _loading.postValue(false)

                                if (result.status != ResultAuth.Status.PENDING) {
                                        // The message is unescaped (\" becomes ") and parsed as
                                        // AuthResponse; a null message makes Gson return null, and
                                        // a parse exception also yields null.
                                        val vendorResponse: AuthResponse? = try {
                                            // Step 1: Clean up the raw string (convert \" to ")

                                            val cleanString =
                                                result.exception?.message?.replace("\\\"", "\"")

                                            // Step 2: Parse into AuthResponse

                                            gson.fromJson(
                                                cleanString, AuthResponse::class.java
                                            )
                                        } catch (e: Exception) {
                                            null
                                        }

                                        // Without a parsed response the generic server-contact
                                        // text is shown, and the button label is left as it was.
                                        if (vendorResponse == null) {

                                            _errorMsgPopUp.value = SingleEvent(
                                                context.getString(R.string.error_server_contact),
                                                ERROR_MSG.VENDOR_ERROR
                                            )
                                        } else {
                                            proceedBtnText = context.getString(_authStep.buttonText)
                                            _errorMsgPopUp.value = SingleEvent(
                                                vendorResponse.maskedExceptionMessage,
                                                ERROR_MSG.VENDOR_ERROR
                                            )
                                        }

                                        // Called after every non-PENDING error, whether or not the
                                        // response was parsed.
                                        onCleared()
                                }
                            }

                            is ResultAuth.Success -> {
                                _loading.postValue(false)
                                runAuthFlow()

                            }
                        }
                    }
            }
        }
    }

    /**
     * Cold flow: nothing runs until it is collected; each face-auth result clears loading and is
     * then emitted unchanged.
     */
    @FlowPreview
    fun checkFaceAuth() = flow {
        authRepository.faceAuthenticate().collect { result ->
            _loading.postValue(false)
            emit(result)
        }
    }

    /**
     * Cold flow that calls handleDynamicAuth when collected; it emits nothing when that succeeds,
     * emits ResultAuth.Error only if an Exception is thrown, and resets loading in finally on both
     * paths.
     */
    fun getQrFromAuthData(authData: AuthModeData, width: Int = 512, height: Int = 512): Flow<ResultAuth<QrCodePayload>> = flow {
        try {
            _loading.postValue(true)

            handleDynamicAuth(authData)

        } catch (e: Exception) {
            emit(ResultAuth.Error(e)) // Emit error case
        } finally {
            _loading.postValue(false) // Ensure loading state is reset
        }
    }

    /**
     * Chooses the popup from the title of authErrorIfError: expiredError gives EXPIRED, context
     * gives NETWORK_ERROR, and any other title gives AUTH_EXCEPTION; the first matching branch
     * wins if two titles are equal.
     */
    fun handleAuthError() {
        when (val type = this.authErrorIfError.peekContent().first) {
            ERROR_TITLE.expiredError -> {
                _errorMsgPopUp.value = SingleEvent(type, ERROR_MSG.EXPIRED)
            }

            ERROR_TITLE.context -> {
                _errorMsgPopUp.value =
                    SingleEvent(type, ERROR_MSG.NETWORK_ERROR)
            }
            else -> _errorMsgPopUp.value = SingleEvent(type, ERROR_MSG.AUTH_EXCEPTION)
        }
    }

    /**
     * Cancels any running job, rebuilds AuthModeData from the stored token and the nonce, and
     * collects initiateAuth on Dispatchers.IO, mapping each result to the UI state, popups and
     * _authCompleted.
     */
    private fun runAuthFlow() {
        activeAuthJob?.cancel()
        activeAuthJob = viewModelScope.launch(Dispatchers.IO) {
            val modeFactory = AuthModeFactory()

            // Without a stored token the run stops at once with Idle and an AUTH_EXCEPTION popup,
            // and no request is made.
            val authData = _tokenData.value?.peekContent()?.let {
                AuthModeData(
                    cdiLinkToken = it.token,
                    otherInfos = it.otherInfos,
                    dynamicProofNonce = dynamicProofNonce
                )
            } ?: run {
                _uiState.value = AuthUiState.Idle
                _errorMsgPopUp.postValue(SingleEvent("", ERROR_MSG.AUTH_EXCEPTION))
                return@launch
            }

            val authMode = modeFactory.create(authData)

            authFlowUseCase.initiateAuth(this, authMode, _expiryTimeInMinutes)
                .onStart {

                    // With direct auth enabled, the repository is also told the auth is in
                    // progress before the first result arrives.
                    _loading.postValue(true)
                    _uiState.value = AuthUiState.Loading("")
                    if (context.isDirectAuthEnabled())
                        authRepository.authenticateCallBack(Event.Panel.IN_PROGRESS)

                    proceedBtnText = context.getString(R.string.authenticating)
                }
                .catch {
                    _loading.postValue(false)
                    _uiState.value = AuthUiState.Idle

                    if (context.isDirectAuthEnabled()) {
                        with(context) {
                            authRepository.authenticateCallBack(Event.Panel.ERROR, "ERROR_UNKNOWN", "Event.Packet.SEND")
                        }
                    }

                    _errorMsgPopUp.postValue(
                        SingleEvent(
                            "",
                            ERROR_MSG.AUTH_EXCEPTION
                        )
                    )

                }
                .collect { result ->

                    when (result) {

                        is ResultAuth.Loading -> {
                            _loading.postValue(true)
                        }

                        is ResultAuth.Error -> {

                            _loading.postValue(false)

                            // Restores the current step's label so the button no longer reads
                            // authenticating.
                            proceedBtnText = context.getString(_authStep.buttonText)

                            val exception = result.exception
                            when (exception) {
                                is ExpiryTimeException -> {
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.EXPIRED_400
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                    onCleared()
                                }
                                is ConnectException,
                                is UnknownHostException,
                                is SocketTimeoutException -> {

                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.NETWORK_ERROR
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL_NETWORK)
                                    )
                                }

                                is HttpException -> {
                                    // 401 or 403 reports expiry; any other code, e.g. 400 or 500,
                                    // reports PROCESS_FAIL with AUTH_EXCEPTION.
                                    if (exception.code() == 401 || exception.code() == 403) {
                                        _errorMsgPopUp.postValue(
                                            SingleEvent(
                                                "Error",
                                                ERROR_MSG.EXPIRED_401or403
                                            )
                                        )
                                        _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                    } else {
                                        _errorMsgPopUp.postValue(SingleEvent("", ERROR_MSG.AUTH_EXCEPTION))
                                        _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL))
                                    }

                                    // Every HttpException ends in onCleared here, whatever its
                                    // code.
                                    onCleared()

                                }

                                else -> {
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "",
                                            ERROR_MSG.AUTH_EXCEPTION
                                        )
                                    )
                                    // Unknown exception types post PROCESS_FAIL and do not call
                                    // onCleared.
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL))
                                }
                            }
                        }

                        is ResultAuth.Success -> {
                            _loading.postValue(false)

                            _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_SUCCESS))
                            // Only a successful run posts the last-auth status, after
                            // PROCESS_SUCCESS.
                            _setLastAuthStatus.postValue(getUniqueLMI())
                        }
                    }
                }
        }
    }

    // Button label shown for each step
    private val AuthStep.buttonText: Int
        get() = when (this) {
            // The when expression covers all six steps without else, so adding a step to AuthStep
            // stops this from compiling until the new step gets a label.
            AuthStep.ScamLoading -> R.string.proceed
            AuthStep.AuthConsent -> R.string.start
            AuthStep.AuthConsentWithPreConsent -> R.string.start
            AuthStep.PreConsentAccepted -> R.string.start
            AuthStep.PreConsentCancel -> R.string.preconsent_go_back
            AuthStep.AuthUserCancel -> R.string.keep_going
        }
}
