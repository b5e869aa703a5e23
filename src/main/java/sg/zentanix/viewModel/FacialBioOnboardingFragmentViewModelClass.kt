package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.JalleLorFlowLauncher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.SessionApi
import sg.zentanix.model.FBErrorData
import sg.zentanix.model.FacialBioResultRequest
import sg.zentanix.model.PreRegistrationObject
import sg.zentanix.model.RegistrationObject
import timber.log.Timber

/**
 * The face verification step of onboarding: it opens a scan session with the app's server for the
 * pre-registered user, runs the face-check SDK's scan under the session's token, asks the server for
 * the scan's result and turns each outcome into a status that the screen shows. Shared by the screens
 * of the onboarding graph.
 */
class FacialBioOnboardingFragmentViewModel(
    application: Application,
    val sessionApi: SessionApi,
    private val analytics: AnalyticsTracker,
    /** The face service's API key, sent with each call. */
    private val apiKey: String,
    private val launcherFactory: () -> JalleLorFlowLauncher = LauncherFactory,
) : AndroidViewModel(application) {

    /** What the screen shows: Idle before a scan, null while one runs, then its outcome. */
    sealed class FacialVerificationStatus {
        /** The server's error behind this status, if any. */
        open val errorInfo: FBErrorData? get() = null

        object Idle : FacialVerificationStatus()
        object JalleLorSetupStatus : FacialVerificationStatus()
        data class FailureEvent(val failureResult: JalleLor.FailureResult, val retriesLeft: Int?) : FacialVerificationStatus()
        data class ExceptionFailureEvent(val throwable: Throwable) : FacialVerificationStatus()
        data class SpmErrorEvent(val error: FBErrorData, val retriesLeft: Int?) : FacialVerificationStatus() {
            override val errorInfo: FBErrorData get() = error
        }
        object SpmUnhandledErrorEvent : FacialVerificationStatus()
        data class SpmExceptionEvent(val messageTag: String, val retriesLeft: Int?) : FacialVerificationStatus() {
            override val errorInfo: FBErrorData get() = FBErrorData(messageTag, null)
        }
        object BioHibernated : FacialVerificationStatus()
        data class EnrolmentResult(val registrationObject: RegistrationObject) : FacialVerificationStatus()
    }

    /** A failure of the session, as its steps report it. */
    sealed class FailureEvent {
        data class ExceptionFailureEvent(val throwable: Throwable) : FailureEvent()
        data class CodeFailureEvent(val code: String) : FailureEvent()
    }

    sealed class UiEvent {
        object SessionEndedEvent : UiEvent()
    }

    private val status = MutableStateFlow<FacialVerificationStatus?>(FacialVerificationStatus.Idle)

    val startFacialVerificationState: StateFlow<FacialVerificationStatus?> = status.asStateFlow()

    val facialVerificationStatusFlow: StateFlow<FacialVerificationStatus?> = status.asStateFlow()

    val uiEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 8)

    /** The last failure reported. */
    var failureEvent: FailureEvent? = null
        private set

    /** The scans the server still allows, as it last said. */
    var retriesLeft: Int? = null
        private set

    /** The registration session (the onboarding's local session id) this verification belongs to. */
    var localSessionId: Long? = null

    /** The analytics key of the flow the scan is part of ("ob_elements", "frob_elements" ...). */
    var elementsKey: String? = null
        private set

    private var preRegObject: PreRegistrationObject? = null
    private var session: Job? = null
    private var scan: Job? = null

    /** The pre-registration carries what a scan session needs: the user's id and access token. */
    fun onboardingRequirementCheck(preRegObject: PreRegistrationObject): Boolean {
        if (preRegObject.uuid.isNullOrBlank() || preRegObject.isamAccessToken.isNullOrBlank()) {
            trackState("ob_requirement_missing")
            status.value = FacialVerificationStatus.SpmUnhandledErrorEvent
            return false
        }
        return true
    }

    /** Opens a scan session with the server; its token starts the scan. */
    fun startScanSession(preRegObject: PreRegistrationObject) {
        if (!onboardingRequirementCheck(preRegObject)) return
        this.preRegObject = preRegObject
        failureEvent = null
        status.value = null
        session?.cancel()
        scan?.cancel()
        session = viewModelScope.launch(InitErrorHandler(CoroutineExceptionHandler, TAG, this)) {
            InitSessionContinuation(TAG, preRegObject.isamAccessToken!!, preRegObject.uuid!!, this@FacialBioOnboardingFragmentViewModel, apiKey).run()
        }
    }

    /** Runs the SDK's scan under the session's [sessionToken], following its states. */
    fun startScan(sessionToken: String) {
        val launcher = launcherFactory()
        scan?.cancel()
        // The states are followed until the session is left or another scan starts.
        scan = viewModelScope.launch(ErrorDispatchHandler(CoroutineExceptionHandler, this)) {
            launch { SessionStateCollector(launcher, this@FacialBioOnboardingFragmentViewModel).run() }
            launcher.launch(getApplication(), sessionToken)
        }
    }

    /** Asks the server for the result of the finished scan of [sessionToken]. */
    fun requestResult(sessionToken: String) {
        val preReg = preRegObject ?: return
        viewModelScope.launch(SessionResultErrorHandler(CoroutineExceptionHandler, TAG, this)) {
            val response = sessionApi.getResult(
                SessionApi.apiKeyHeader(apiKey),
                String.format("Bearer %s", preReg.isamAccessToken),
                FacialBioResultRequest(preReg.uuid, sessionToken, CLIENT, null),
            )
            val result = response.body()
            retriesLeft = result?.retries_remaining ?: result?.result_data?.retries_remaining
            when {
                result?.status == "SUCCESS" && result.result_data?.code != null -> {
                    trackState("session_result_success")
                    status.value = FacialVerificationStatus.EnrolmentResult(
                        RegistrationObject(null, preReg.nric, preReg.fullname, preReg.dob, preReg.myinfo,
                            preReg.uuid, result.result_data.code, true)
                    )
                }
                result?.error_data != null -> {
                    trackState(String.format("session_result_error: %s", result.error_data.code))
                    status.value = FacialVerificationStatus.SpmErrorEvent(result.error_data, retriesLeft)
                }
                else -> {
                    trackState(String.format("session_result_error: HttpError=%s", response.code()))
                    status.value = FacialVerificationStatus.SpmUnhandledErrorEvent
                }
            }
            uiEvents.tryEmit(UiEvent.SessionEndedEvent)
        }
    }

    /** Shows a failure reported by the screen or a step of the session. */
    fun handleFailureEvent(event: FailureEvent) {
        failureEvent = event
        status.value = when (event) {
            is FailureEvent.ExceptionFailureEvent -> FacialVerificationStatus.ExceptionFailureEvent(event.throwable)
            is FailureEvent.CodeFailureEvent -> FacialVerificationStatus.SpmExceptionEvent(event.code, retriesLeft)
        }
    }

    fun emitFailure(event: FailureEvent) = handleFailureEvent(event)

    internal fun showStatus(value: FacialVerificationStatus) {
        status.value = value
    }

    /** The user goes on with onboarding by PIN (1FA) instead. */
    fun onboardForAuthentication() {
        session?.cancel()
        scan?.cancel()
    }

    /** The user goes on with onboarding by one-time code (2FA) instead. */
    fun onboardForOtpVerification() {
        session?.cancel()
        scan?.cancel()
    }

    fun setElementsKey(key: String) {
        elementsKey = key
    }

    /** The hash code of the activity that entered registration from the tutorial (0 until then). */
    var hostActivityHashcode: Int = 0
        private set

    fun setHostActivityHashcode(hashCode: Int) {
        hostActivityHashcode = hashCode
    }

    /** Leaves the last session: the next visit of the screen starts a new one. */
    fun resetSession() {
        session?.cancel()
        scan?.cancel()
        preRegObject = null
        failureEvent = null
        retriesLeft = null
        status.value = FacialVerificationStatus.Idle
    }

    fun logEvent(event: String) = analytics.logEvent(event, ELEMENTS_PARAM, elementsKey)

    fun logStep(step: String) = analytics.logEvent(step)

    /** Records a step of the session in the log and the analytics. */
    fun trackState(state: String) {
        Timber.d(null as Throwable?, "Debug -- %s (info) -- %s", TAG, state)
        analytics.logEvent("facial_bio_onboarding", "state", state)
    }

    private companion object {
        const val TAG = "FacialBioOnboardingFragmentViewModel"
        const val CLIENT = "android"
        const val ELEMENTS_PARAM = "elements"
    }
}
