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
import sg.zentanix.model.AuthTokenPayload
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
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * Starts at 0 and is read only through opcode -14.
     */
    private var expiryMillis: Long = 0L

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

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
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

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
        EXPIRED,
    }

    private var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>? = null

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * markExpired pushes EXPIRED as the status of the response it builds.
     */
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED;
    }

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

    private fun startAuth(authData: AuthModeData) {
        _loading.postValue(true)

        activeAuthJob = viewModelScope.launch {
            val modeFactory = AuthModeFactory()

            val authMode = modeFactory.create(authData)

            // The launched coroutine's own scope is handed to initiateAuth. Cancelling
            // activeAuthJob therefore also cancels the work started from it.
            authFlowUseCase.initiateAuth(this, authMode, _expiryTimeInMinutes)
                .onStart {
                    proceedBtnText = context.getString(R.string.authenticating)
                }
                .collect { result ->
                    when (result) {
                        is ResultAuth.Error -> {
                            _loading.postValue(false)
                            // After a failure the label returns to the current step's text,
                            // replacing "authenticating" set in onStart.
                            proceedBtnText = context.getString(_authStep.buttonText)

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
                                    // 401/403 and 400 both end as EXPIRED. Any other HTTP code
                                    // shows a popup with an empty title and posts no status.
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

                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.NETWORK_ERROR
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL_NETWORK))
                                }

                                else -> {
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
                            _loading.postValue(true)
                        }

                        is ResultAuth.Success -> {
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
         * Both start at 0. The save codes write them, and the restore codes in every getter read
         * them back into dx.flag.
         */
        private var savedStateA: Int = 0

        private val keyBytes: ByteArray

        private val keySeed: Int

        private val decodeTable: ByteArray

        fun buildTokenPrefix(authModeData: AuthModeData, suffix: String): String {
            // Step-up is checked first, so it wins over REBUILD. With suffix "1", a step-up
            // REBUILD request gives "883-T1", not "873-T1".
            return if (authModeData.authMode == AuthMode.STEP_UP_AUTH) "883-T" + suffix
            else if (authModeData.authType == AuthModeData.AUTH_TYPE.REBUILD) "873-T" + suffix
            else "85-T" + suffix
        }
    

        private var firstRegister = 0

        private var secondRegister = 0

        /**
         * STEP_UP_AUTH is checked before authType, so a step-up request with REBUILD still gets
         * "883-T". A null token is formatted as the text "null". For example, STEP_UP_AUTH with
         * the token "abc" gives "883-Tabc".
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

        fun buildTokenPrefix(authModeData: AuthModeData, carrierId: String): String {
            return when {
                // STEP_UP_AUTH mode always uses "883-T" prefix regardless of auth type
                authModeData.authMode == AuthMode.STEP_UP_AUTH -> "883-T$carrierId"
                // This branch is reached only outside STEP_UP_AUTH. With carrierId "42" the result
                // is "873-T42", and other types give "85-T42"; an empty carrierId leaves the bare
                // prefix.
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

        /**
         * These are companion fields, so their values are shared by every instance and every run
         * of the flow.
         */
        private var savedStateA: Int = 0

        private var keySeed: Int = 0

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
