package sg.zentanix.viewModel

import android.app.Application
import o.ReflectionCache as ClassResolver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.DispatcherProvider
import sg.zentanix.model.RegistrationObject

/**
 * Logs a failed onboarding coroutine, cancels the model's work and reports error T810.
 */
class OnboardingErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val source: String,
    private val model: OnboardingProcessViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message is logged as "Other Error: null".
        Timber.d(
            "Debug -- %s error occurred, exception message -- %s",
            source,
            "Other Error: ${exception.message}"
        )
        // Work is cancelled before T810 is reported, the same order and arguments the certificate
        // handler uses.
        OnboardingProcessViewModel.cancelJobs(model)
        OnboardingProcessViewModel.notifyDefault(model, -401, "T810", true)
    }
}

/**
 * Logs a failed onboarding coroutine, hands the certificate alias to a reflectively
 * resolved helper, cancels the model's work and reports error T899.
 */
class OnboardingCertificateErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val source: String,
    private val model: OnboardingProcessViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            "Debug -- %s error occurred, exception message -- %s",
            source,
            "Other Error: ${exception.message}"
        )
        // get(null) reads a static field, and that value is the receiver that cancelAll is invoked
        // on below.
        val helper = (ClassResolver.resolve(43466.toChar(), 16, 19) as Class<*>)
            .getField("asBinder").get(null)
        val application: Application = model.getApplication()
        // If the helper call throws, its cause is rethrown here, so the jobs are not cancelled and
        // T899 is never reported.
        try {
            (ClassResolver.resolve(43466.toChar(), 16, 19) as Class<*>)
                .getMethod("cancelAll", Application::class.java, String::class.java)
                .invoke(helper, application, "authCertAlias")
        } catch (e: Throwable) {
            // Surface the helper's own failure instead of the reflection wrapper
            throw e.cause ?: e
        }
        OnboardingProcessViewModel.cancelJobs(model)
        OnboardingProcessViewModel.notifyDefault(model, -401, "T899", true)
    }
}

/**
 * The onboarding process shared by the screens of the onboarding graph: it keeps the process's
 * result (a status code and an error code) that the screens collect, runs its steps (the PIN,
 * provisioning) on the security SDK, and times the whole process out.
 */
class OnboardingProcessViewModel(
    application: Application,
    private val analytics: AnalyticsTracker,
    private val dispatchers: DispatcherProvider,
) : AndroidViewModel(application) {

    /** The process's result: a status (negative: failed, -999: expired) and an error code. */
    private val result = MutableStateFlow<Pair<Int, String?>>(Pair(0, null))

    /** The same result for the expiry timer, which posts the expiry here. */
    private val resultData = object : MutableLiveData<Pair<Int, String?>>() {
        override fun setValue(value: Pair<Int, String?>?) {
            super.setValue(value)
            if (value != null) result.value = value
        }
    }

    private var ongoing: Job? = null
    private var expiryJob: Job? = null
    private var pin: String? = null
    private var busy: String? = null
    private var biometricsChoice = false
    private var registration: RegistrationObject? = null
    private var renewal = false

    @get:JvmName("application")
    val application: Application get() = getApplication()

    fun analytics(): AnalyticsTracker = analytics

    fun dispatchers(): DispatcherProvider = dispatchers

    fun ongoingJob(): Job? = ongoing

    fun resultState(): StateFlow<Pair<Int, String?>> = result.asStateFlow()

    fun resultLiveData(): MutableLiveData<Pair<Int, String?>> = resultData

    fun setResult(status: Int, errorCode: String?) {
        result.value = Pair(status, errorCode)
    }

    fun setStep(step: Int) = setResult(step, null)

    fun setBusy(tag: String?) {
        busy = tag
    }

    fun storePin(pin: String) {
        this.pin = pin
    }

    fun clearPinState() {
        pin = null
        busy = null
    }

    fun logEvent(event: String) = AnalyticsTracker.logEvent(analytics, event)

    /** The PIN screen's results: each status after the one the screen found. */
    fun pinSetupEvents(): Flow<Pair<Int, String?>> = result.drop(1)

    /** The failures and the expiry, as the fingerprint screen reads them. */
    fun errorFlow(): Flow<Pair<Int, String?>> = result.drop(1)

    /** The provisioning's results. */
    fun processStatusFlow(): Flow<Pair<Int, String?>> = result.drop(1)

    /** A fresh PIN screen starts from no PIN and no result. */
    fun onPinScreenResumed() {
        clearPinState()
        if (result.value.first != -999) setResult(0, null)
    }

    /** Sets the PIN [pin] on the security SDK (the step [tag] names it in the logs). */
    fun setTeePin(pin: String, tag: String) {
        setBusy(tag)
        ongoing = viewModelScope.launch(dispatchers.io() + SetTokenPinErrorHandler(CoroutineExceptionHandler, tag, this)) {
            SetTeePinCoroutine(pin, tag, this@OnboardingProcessViewModel).run()
        }
    }

    /** Whether the user chose to log in with biometrics, kept for the activation. */
    fun setBiometricsChoice(enable: Boolean) {
        biometricsChoice = enable
    }

    fun biometricsChoice(): Boolean = biometricsChoice

    /** The expiry dialog is shown once the process has expired. */
    fun shouldShowDialog(): Boolean = result.value.first == -999

    /** A facial verification onboarding fails to its own failure screen (type 7). */
    fun isAlternateFailure(): Boolean = registration?.isFacialBioOnboarding == true

    /** The MyInfo message is shown when the registration brought MyInfo data. */
    fun shouldShowMyInfoMessage(): Boolean = registration?.hasMyInfo() == true

    /** A renewal returns to where it started once activated. */
    fun shouldReturnAfterActivation(): Boolean = renewal

    /**
     * Provisions the account of [regObj] on the security SDK; the process expires
     * [EXPIRY_MILLIS] after [timeStarted].
     */
    fun provision(regObj: RegistrationObject?, timeStarted: Long) {
        renewal = false
        startProvisioning(regObj, timeStarted)
    }

    /** Provisions again for a renewal of the authentication. */
    fun provisionRenewal(regObj: RegistrationObject?) {
        renewal = true
        startProvisioning(regObj, System.currentTimeMillis())
    }

    /** Stops the process: its steps and timer end and the entered PIN is forgotten. */
    fun stopProcess() {
        viewModelScope.launch(ResetErrorHandler(CoroutineExceptionHandler, "stopProcess", this)) {
            cancelJobs(this@OnboardingProcessViewModel)
            clearPinState()
        }
    }

    private fun startProvisioning(regObj: RegistrationObject?, timeStarted: Long) {
        if (ongoing?.isActive == true || result.value.first == 111 || result.value.first == 112) return
        registration = regObj
        if (regObj == null) {
            setResult(-300, "P990")
            return
        }
        startExpiry(timeStarted)
        val handler = if (renewal) GenericErrorHandler(CoroutineExceptionHandler, "provisionRenewal", this)
        else FallbackErrorHandler(CoroutineExceptionHandler, "provision", this)
        ongoing = viewModelScope.launch(dispatchers.io() + handler) {
            securitySdk()
            logEvent("ob_provision_success")
            setStep(if (regObj.hasMyInfo()) 111 else 112)
        }
    }

    private fun startExpiry(timeStarted: Long) {
        expiryJob?.cancel()
        val left = (timeStarted + EXPIRY_MILLIS - System.currentTimeMillis()).coerceAtLeast(0L)
        expiryJob = viewModelScope.launch {
            with(ExpiryTimerCoroutine("provision", left, this@OnboardingProcessViewModel)) { run() }
        }
    }

    /**
     * The security SDK's instance: the same hidden class that the PIN step reaches; the lookup
     * fails where the hidden names are not decoded.
     */
    private fun securitySdk(): Any =
        (ClassResolver.loadClass(0.toChar(), 5, 530) as Class<*>).getField("INSTANCE").get(null)

    override fun onCleared() {
        expiryJob?.cancel()
        ongoing?.cancel()
    }

    companion object {
        /** An onboarding must finish within 30 minutes of its start. */
        const val EXPIRY_MILLIS = 30 * 60 * 1000L

        /** Cancels the model's work (its steps and its expiry timer). */
        @JvmStatic
        fun cancelJobs(model: OnboardingProcessViewModel) {
            model.ongoing?.cancel()
            model.expiryJob?.cancel()
        }

        /** Reports a failure [status]/[errorCode]; [clearPin] also forgets the entered PIN. */
        @JvmStatic
        fun notifyDefault(model: OnboardingProcessViewModel, status: Int, errorCode: String, clearPin: Boolean) {
            if (clearPin) model.clearPinState()
            model.setResult(status, errorCode)
        }
    }
}
