package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase as constrain
import androidx.work.WorkManager as shouldShowIcon
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.CurrentTimeProvider
import o.InstallerPackageNameProvider
import o.PushTokenUpdate
import o.PreOnboardingDataReset
import app.HiddenClasses
import app.NdiApplication
import com.nimbusds.jwt.SignedJWT
import sg.zentanix.fragment.TutorialFragment.TutorialCardExplainer
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.model.PreRegistrationObject
import sg.zentanix.model.RegistrationObject
import sg.zentanix.service.JosePayloadWrapHelper
import timber.log.Timber

/**
 * The steps before the onboarding process (the web registration, the face scan, the terms): the
 * onboarding's time limit (its expiry job, 30 minutes from the session's start on the elapsed-time
 * clock, after which the screens see -999), the registration page's result and the analytics of
 * these screens. Shared by the screens of the graph that holds them.
 */
class PreOnboardingViewModel(
    application: Application,
    private val analytics: AnalyticsTracker,
    /** The onboarding server's signing keys, which the registration page's token is checked with. */
    private val jwkSetCache: NdiJwkSetCache,
) : AndroidViewModel(application) {
    private var mUserCategoryFlow: MutableStateFlow<String> = MutableStateFlow("")

    private val mJWECard by lazy {
        MutableLiveData<Int?>()
    }

    /** The registration page's result: a status (or an error code) and what it carries. */
    private val jwtStatus = MutableLiveData<Pair<String?, Any?>>()

    private var expiryJob: Job? = null

    /** When the running session started (SystemClock.elapsedRealtime), 0 before any. */
    private var startTime = 0L

    private val eventsLogged = mutableSetOf<String>()

    /** The tutorial card whose explainer is to be shown (Compose state: the bottom sheet reads it). */
    private val cardExplainer = mutableStateOf<TutorialCardExplainer?>(null)

    /** Whether the tutorial can go back a page (not on its first): its left arrow shows and works. */
    private val canGoBack = mutableStateOf(false)

    /** Set while the tutorial's terms dialog is pending, so a resume does not open it again. */
    private var termsDialogShown = false

    /** When the device integrity warning was shown (SystemClock.elapsedRealtime), 0 before. */
    private var integrityWarningShownAt = 0L

    private val mApp: NdiApplication = getApplication()

    private lateinit var mPermission: PushTokenUpdate

    private lateinit var mEditor: SharedPreferences.Editor

    private lateinit var flowCollectors: Array<constrain>

    private val miniLoadingIcon: shouldShowIcon by lazy {
        shouldShowIcon.getInstance(mApp)
    }

    /**
     * The first access reads mPermission, which must already be assigned.
     */
    private val mInstallerProvider by lazy {
        InstallerPackageNameProvider.notify(mPermission)
    }

    // The provider class is resolved reflectively from an encoded name.
    private val mTimeProvider: Any? by lazy {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val providerClass = HiddenClasses.load(
            (ViewConfiguration.getTouchSlop() shr 8) + 86,
            TextUtils.indexOf("", '0', 0, 0) + 22,
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
        ) as Class<*>
        // get(null) reads a static field, so the field must be static; a value of another type
        // fails the cast with ClassCastException.
        val factory = providerClass.getField("INotificationSideChannel").get(null) as CurrentTimeProvider.notify
        factory.create(getApplication<Application>())
    }

    /**
     * This block reads mEditor and flowCollectors and forces mTimeProvider, so both lateinit
     * fields must be assigned before it runs, or it throws UninitializedPropertyAccessException.
     */
    private val initializeBlock: suspend CoroutineScope.() -> Unit = {
        PreOnboardingDataReset.initialize(mApp, mTimeProvider, mEditor, mUserCategoryFlow, miniLoadingIcon, flowCollectors)
    }

    /**
     * Each call builds a new block that waits timeoutMillis, then cancels mJWECard only if the
     * coroutine is still active.
     */
    private fun expiryTimer(name: String, timeoutMillis: Long): suspend CoroutineScope.() -> Unit = {
        "Expires in $timeoutMillis ms"
        delay(timeoutMillis)
        if (isActive) {
            mJWECard.postValue(-999)
            arrayOf(name, "Expired")
        }
    }

    /**
     * Failures are reported under the given name to tell concurrent jobs apart.
     */
    private fun exceptionHandler(name: String) = CoroutineExceptionHandler { _, e ->
        Timber.d(
            null as Throwable?, "Debug -- %s failed, message -- %s", name, "error = ${e.message}"
        )
        emitResult("82-J004", true)
    }

    /**
     * Hands the registration page's result to the screen: [status] ("PROCESS_OK",
     * "START_FACE_VERIFICATION" or an error code) with what it carries; a result that is not to
     * be shown leaves the status blank.
     */
    fun emitResult(status: String?, isShow: Boolean, payload: Any? = null) {
        jwtStatus.postValue(Pair(if (isShow) status else null, payload))
    }

    /**
     * Reads the registration page's result: the token of [preRegistration] carries the person's
     * claims. With the registration's reference the web registration is complete ("PROCESS_OK" with
     * the registration); without it the person is to verify their face first
     * ("START_FACE_VERIFICATION" with the pre-registration, now holding the person's claims). A
     * missing, unreadable or expired token, or one that the onboarding server's key set does not
     * verify, fails under JwtExceptionHandler (82-J004).
     */
    fun verifyPreRegistration(preRegistration: PreRegistrationObject?) {
        viewModelScope.launch(JwtExceptionHandler(CoroutineExceptionHandler, "verifyPreRegistration", this)) {
            val page = requireNotNull(preRegistration) { "the registration page gave no result" }
            val jwt = SignedJWT.parse(requireNotNull(page.jwt) { "the registration page gave no token" })
            check(JosePayloadWrapHelper.verify(jwt, jwkSetCache)) { "the registration token's signature does not verify" }
            val claims = jwt.jwtClaimsSet
            check(claims.expirationTime == null || claims.expirationTime.time > mApp.now()) { "the registration token has expired" }
            fun claim(name: String): String? = claims.getClaim(name)?.toString()
            val regRef = claim(RegistrationObject.CLAIM_REG_REF)
            if (!regRef.isNullOrBlank()) {
                emitResult("PROCESS_OK", true, RegistrationObject(claim(RegistrationObject.CLAIM_FFID),
                    claim(RegistrationObject.CLAIM_NRIC), claim(RegistrationObject.CLAIM_FULL_NAME),
                    claim(RegistrationObject.CLAIM_DOB), claim(RegistrationObject.CLAIM_MYINFO),
                    claim(RegistrationObject.CLAIM_UUID), regRef, false))
            } else {
                emitResult("START_FACE_VERIFICATION", true, PreRegistrationObject(claim(RegistrationObject.CLAIM_NRIC),
                    page.softToken2FARegMode, claim(RegistrationObject.CLAIM_FULL_NAME), claim(RegistrationObject.CLAIM_DOB),
                    claim(RegistrationObject.CLAIM_MYINFO), page.isamAccessToken, claim(RegistrationObject.CLAIM_UUID), page.jwt))
            }
        }
    }

    /**
     * Starts the session's expiry job: the session started at [timeStarted] (elapsed-time clock)
     * ends [EXPIRY_MILLIS] later, when -999 is posted to [statusCode]. A running job is replaced.
     */
    fun startExpiryJob(timeStarted: Long) {
        expiryJob?.cancel()
        startTime = timeStarted
        val name = "expiryJob-$timeStarted"
        val left = (timeStarted + EXPIRY_MILLIS - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        expiryJob = viewModelScope.launch(exceptionHandler(name), block = expiryTimer(name, left))
    }

    fun cancelExpiryJob() {
        expiryJob?.cancel()
        expiryJob = null
    }

    /** When the running session started, handed on to the next step's expiry. */
    fun getStartTime(): Long = startTime

    /** The session's status: -999 once it has expired. */
    fun statusCode(): LiveData<Int?> = mJWECard

    val sessionExpiryStatus: LiveData<Int?> get() = mJWECard

    /** The registration page's result (see [emitResult]). */
    val jwtVerifyStatus: LiveData<Pair<String?, Any?>> get() = jwtStatus

    fun resetJwtVerifyStatus() {
        jwtStatus.value = Pair(null, null)
    }

    fun logEvent(event: String) = analytics.logEvent(event)

    /** Logs [event] the first time only. */
    fun logEventOnce(event: String) {
        if (eventsLogged.add(event)) analytics.logEvent(event)
    }

    /** The tutorial is shown: logged once for this onboarding. */
    fun onTutorialShown() = logEventOnce("ob_tutorial_show")

    fun setExplainer(explainer: TutorialCardExplainer?) {
        cardExplainer.value = explainer
    }

    fun getExplainer(): TutorialCardExplainer? = cardExplainer.value

    /** The explainer of the card shown, read by the tutorial's bottom sheet as it composes. */
    fun currentCardExplainer(): TutorialCardExplainer? = cardExplainer.value

    fun setCanGoBack(canGoBack: Boolean) {
        this.canGoBack.value = canGoBack
    }

    fun isLeftArrowVisible(): Boolean = canGoBack.value

    fun isSecondaryEnabled(): Boolean = canGoBack.value

    fun setFlag(shown: Boolean) {
        termsDialogShown = shown
    }

    fun getFlag(): Boolean = termsDialogShown

    fun setTimestamp(timestamp: Long) {
        integrityWarningShownAt = timestamp
    }

    fun getTimestamp(): Long = integrityWarningShownAt

    /** The user asks to register from the tutorial (before the checks that the device can). */
    fun startRegistration() = logEvent("ob_registration_start")

    /**
     * The registration page is about to open: the previous session's expiry job, its expired status
     * and the previous page's result are cleared, so the new session starts clean.
     */
    fun proceedToRegistration() {
        cancelExpiryJob()
        startTime = 0L
        mJWECard.value = null
        resetJwtVerifyStatus()
        logEvent("ob_registration_proceed")
    }

    /**
     * The user's answer to the device integrity warning: proceeded or cancelled, after
     * [elapsedMillis] milliseconds of looking at it.
     */
    fun logDeviceIntegrityDecision(proceed: Boolean, elapsedMillis: Long) {
        analytics.logEvent(if (proceed) "dev_comp_warning_proceed" else "dev_comp_warning_cancel",
            "duration_ms", elapsedMillis.toString())
    }

    override fun onCleared() {
        expiryJob?.cancel()
    }

    companion object {
        /** The onboarding must finish within 30 minutes of its start (as the process's own limit). */
        const val EXPIRY_MILLIS = OnboardingProcessViewModel.EXPIRY_MILLIS
    }
}
