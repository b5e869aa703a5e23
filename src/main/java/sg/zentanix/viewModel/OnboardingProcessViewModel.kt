package sg.zentanix.viewModel

import android.app.Application
import android.os.SystemClock
import o.ReflectionCache as ClassResolver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.DispatcherProvider
import o.PinValidator
import common.trackEvent
import sg.zentanix.model.OnboardingProcess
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
    private var dsobStarted = false
    private var provisioned = false

    @get:JvmName("application")
    val application: Application get() = getApplication()

    fun analytics(): AnalyticsTracker = analytics

    fun dispatchers(): DispatcherProvider = dispatchers

    fun ongoingJob(): Job? = ongoing

    fun resultState(): StateFlow<Pair<Int, String?>> = result.asStateFlow()

    fun resultLiveData(): MutableLiveData<Pair<Int, String?>> = resultData

    val loginResult: LiveData<Pair<Int, String?>> = result.asLiveData()

    fun retry() = activate()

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

    /** The results as the provisioning's confirmation reads them (its expiry). */
    val dialogResults: Flow<Pair<Int, String?>> get() = result.drop(1)

    /** The process has expired and its dialog is yet to be shown. */
    val isExpiryDialogPending: Boolean get() = shouldShowDialog()

    /** The account was provisioned (with or without MyInfo data). */
    val isProvisionConfirmed: Boolean get() = provisioned

    val isExpired: Boolean get() = result.value.first == -999

    /** A renewal keeps the PIN already set: the activation comes next instead of a new PIN. */
    val isActivationRequired: Boolean get() = renewal

    /** The registered person's name and id number, as the registration returned them. */
    fun fullName(): String = registration?.fullname.orEmpty()

    fun nric(): String = registration?.nric.orEmpty()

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

    /**
     * Checks [pin] as the new PIN (the rules of a new PIN: digits only, not one digit repeated nor
     * a run); a PIN that passes is kept to be confirmed. Its second is whether it passes, its
     * first the reason to show for one that fails.
     */
    fun validatePin(pin: String): Pair<String?, Boolean> =
        PinValidator.validateNewPin(pin, application, "").also { if (it.second) storePin(pin) }

    /** The PIN entered first, which the confirmation must match. */
    fun getEnteredPin(): String? = pin

    /** Sets the confirmed PIN on the security SDK. */
    fun submitPin(pin: String) = setTeePin(pin, "submitPin")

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
     * [EXPIRY_MILLIS] after [timeStarted] (SystemClock.elapsedRealtime, the clock of the
     * pre-onboarding's start that the terms hand on).
     */
    fun provision(regObj: RegistrationObject?, timeStarted: Long) {
        renewal = false
        startProvisioning(regObj, timeStarted)
    }

    /** Provisions again for a renewal of the authentication. */
    fun provisionRenewal(regObj: RegistrationObject?) {
        renewal = true
        startProvisioning(regObj, SystemClock.elapsedRealtime())
    }

    /**
     * The onboarding this process runs: a renewal of the authentication, or a new user's (by
     * facial verification when the registration says so).
     */
    fun onboardingProcess(): OnboardingProcess = when {
        renewal -> OnboardingProcess.AUTH_RENEWAL_OB
        registration?.isFacialBioOnboarding == true -> OnboardingProcess.FACIAL_VERIFICATION_OB
        else -> OnboardingProcess.NEW_USER_OB
    }

    fun isNewUserFlow(): Boolean = onboardingProcess() == OnboardingProcess.NEW_USER_OB

    /** A renewal updates an account already on the phone. */
    fun isUpdateFlow(): Boolean = renewal

    /** Sends [event] as the onboarding's success step, e.g. "ob_sign_end_1g2" as "android_ob_sign_end_1g2". */
    fun trackEvent(event: String) = analytics.trackEvent("onboarding", "success", "android_$event")

    /** A new user's activation goes on to the signing onboarding, once. */
    fun shouldStartDsob(): Boolean = !renewal && !dsobStarted

    fun onDsobStarted() {
        dsobStarted = true
    }

    /** The activation's expiry dialog, as the other steps show it: once the process has expired. */
    fun canShowExpiredDialog(): Boolean = shouldShowDialog()

    /**
     * Activates the provisioned account on the security SDK (the PIN and the biometrics choice
     * set before); its success is status 400. A failure reports T810.
     */
    fun activate() {
        if (ongoing?.isActive == true || result.value.first == 400) return
        // Started from the screen's start, before the screen collects the results: the step is
        // posted to the main thread, so its outcome comes after the screen listens for it.
        ongoing = viewModelScope.launch(Dispatchers.Main + OnboardingErrorHandler(CoroutineExceptionHandler, "activate", this)) {
            withContext(dispatchers.io()) { securitySdk() }
            logEvent("ob_activation_success")
            setStep(400)
        }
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
            provisioned = true
            setStep(if (regObj.hasMyInfo()) 111 else 112)
        }
    }

    private fun startExpiry(timeStarted: Long) {
        expiryJob?.cancel()
        val left = (timeStarted + EXPIRY_MILLIS - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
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

        /**
         * The screens' calls into the process by selector, [args] holding the view model first:
         * the selectors that sum to 8 are the activation (the activation screen's start and its
         * retry). Any other selector's program is held in hidden form, which is not decoded here.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? = when (first + second) {
            8 -> (args[0] as OnboardingProcessViewModel).activate()
            else -> throw IllegalStateException("hidden program of the onboarding process is not available")
        }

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
