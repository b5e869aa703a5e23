/*
 * Runs a certificate renewal request and checks the reply before keeping it. startAuthRenewal runs
 * one attempt in viewModelScope on the io dispatcher. It checks the stored user id, the ffid and
 * the network, then calls the repository. It checks the reply against the stored values and the
 * locally read certificate UUID. Each outcome is published through stateHolder as a status plus an
 * optional error tag. On success the reply is kept as a RegistrationObject and the cert response,
 * which getRegistration, fullName and nric then read.
 */
package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import o.Analytics
import core.CertRepository
import o.DispatcherProvider
import common.ErrorReporter
import o.KeyValueStore
import o.LocalAuthManager
import core.NcaCertUtil
import core.PreferencesProvider
import common.trackEvent
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sg.zentanix.model.CertRenewalResponse
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.model.RegistrationObject
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber
import app.NdiApplication

class CertRenewalProcessViewModel @Inject constructor(
    private val appContext: NdiApplication,
    private val keyValueStore: KeyValueStore<*, *>,
    private val dispatchers: DispatcherProvider,
    private val analytics: Analytics,
    private val repository: CertRepository,
    @Named("NDI_ONBOARDING_JWKS_CACHE")
    private val jwkSetCache: NdiJwkSetCache,
    @Named("NETWORK_STATE_FLOW")
    private val networkState: StateFlow<Boolean>
) : AndroidViewModel(appContext as Application) {
    /**
     * The second value is an error tag: only setFailure sets it, and every other status change
     * pairs it with null.
     */
    private val stateHolder = mutableStateOf<Pair<OnboardingStatus, String?>>(OnboardingStatus.NOT_STARTED to null)

    val state
        get() = stateHolder.value

    private var registration: RegistrationObject? = null
    private var certResponse: CertRenewalResponse? = null
    /**
     * Counts renewal attempts for the life of this instance and is never reset. HTTP or token
     * failures with a count above 3 report MAX_TRIES, so the fourth failed attempt and later ones
     * do.
     */
    private var tryCount = 0

    private val preferencesProvider by lazy {
        PreferencesProvider.getInstance(getApplication<Application>())
    }

    // UUID read from the locally stored certificate
    private val uuid by lazy {
        // Lazy, so the first read is reused for this instance; if the certificate UUID cannot be
        // read it becomes an empty string.
        NcaCertUtil.getCertUuid().first.orEmpty()
    }

    private val ffid by lazy {
        preferencesProvider.preferences.getString("NDI_FFID", null).orEmpty()
    }

    /**
     * Keyed by the prefixed event name built in logEvent, so each event is tracked at most once
     * per instance.
     */
    private val eventsFired = hashMapOf<String, Boolean>()

    fun resetState() {
        stateHolder.value = OnboardingStatus.NOT_STARTED to null
    }

    private var authenticationState: LocalAuthManager.AuthDetail = LocalAuthManager.AuthDetail.NOT_AUTHENTICATED

    fun getRegistration(): RegistrationObject? {
        return registration
    }

    /**
     * Catches exceptions that escape the launched coroutine, including any from the repository
     * other than TokenHttpException. It logs them, also reports TokenUuidException on its own, and
     * ends the attempt as fatal with tag N998.
     */
    private inner class ErrorHandler(
        exceptionHandler: CoroutineExceptionHandler.Key,
        private val tag: String,
        private val viewModel: CertRenewalProcessViewModel
    ): AbstractCoroutineContextElement(exceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.w("Debug -- %s error occurred, exception message -- %s", tag, "Other Error: ${exception.message}")

            if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
            }
            viewModel.setFailure(OnboardingStatus.AR_ONBOARDING_FAIL_FATAL, "N998", exception)
        }
    }

    val fullName: String
        get() = certResponse?.full_name ?: ""

    val nric: String
        get() = certResponse?.nric ?: ""

    fun startAuthRenewal() {
        val tag = "start Auth Renewal"
        val viewModel = this
        val handler = ErrorHandler(CoroutineExceptionHandler, tag, viewModel)
        viewModelScope.launch (handler + dispatchers.io()) {
            stateHolder.value = OnboardingStatus.START_AR_ONBOARDING to null
            val userId = preferencesProvider.preferences.getString(KEY_USER_ID, null)
            // Both values are needed for the request config, so a missing one ends the attempt
            // with D001 before any network check.
            if (userId.isNullOrBlank() || ffid.isNullOrBlank()) {
                setFailure(OnboardingStatus.AR_ONBOARDING_FAIL_FATAL, "D001")
                return@launch
            }

            // No connection gives a distinct status with no tag and does not count as an attempt.
            if (networkState.value != true) {
                Timber.w("Debug -- %s failed, message -- %s", tag, "No Network")
                stateHolder.value = OnboardingStatus.AR_ONBOARDING_NO_INTERNET to null
                return@launch
            }

            val nonce = 0
            val grantType = "ndi_cert_renewal"

            val requestParams = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                scope = grantType,
                nric = userId,
                uuid = uuid,
                ffid = ffid,
                ndiJwkSetCache = jwkSetCache,
                mode = nonce
            )

            logEvent("ob_regref_start")
            // Incremented before the call, so the first attempt counts as 1.
            tryCount++
            val apiResponse = try {
                repository.requestCertRenewal(requestParams)
            } catch (t: NdiRequestAssertionInterceptor.TokenHttpException) {
                // For example, a 401 on the third attempt gives FAIL_FATAL with tag N401; on the
                // fourth attempt it gives MAX_TRIES.
                setFailure(if (tryCount > 3) OnboardingStatus.AR_ONBOARDING_MAX_TRIES else OnboardingStatus.AR_ONBOARDING_FAIL_FATAL, "N${t.httpCode}")
                return@launch
            }
            val statusCode = apiResponse.rawResponse.code
            // For example, a 503 reply gives tag R503.
            if (statusCode !in 200..299) {
                setFailure(if (tryCount > 3) OnboardingStatus.AR_ONBOARDING_MAX_TRIES else OnboardingStatus.AR_ONBOARDING_FAIL_FATAL, "R${statusCode}")
                return@launch
            }
            val certResponse = apiResponse.body as CertRenewalResponse?
            val isMyInfo = certResponse?.myinfo == "true"
            val storedMyInfo = preferencesProvider.preferences.getBoolean(KEY_MYINFO, false)
            // Checks run in order and the first failing check sets the tag. For example, a reply
            // whose nric differs and whose dob is blank gives R109, not R110. The foreign id
            // fields are required only when the reply is not MyInfo.
            val dataError = when {
                certResponse == null -> "R102"
                certResponse.reg_ref.isNullOrBlank() -> "R105"
                certResponse.uuid != uuid -> "R104"
                certResponse.nric != userId -> "R109"
                certResponse.dob.isNullOrBlank() -> "R110"
                isMyInfo != storedMyInfo -> "R111"
                certResponse.full_name.isNullOrBlank() -> "R108"
                !isMyInfo && certResponse.foreign_id.isNullOrBlank() -> "R106"
                !isMyInfo && certResponse.foreign_id_coi.isNullOrBlank() -> "R107"
                else -> null
            }
            if (dataError != null) {
                Timber.w("Debug -- %s failed, message -- %s", tag,
                    "Data error: $dataError")
                setFailure(OnboardingStatus.AR_ONBOARDING_FAIL_FATAL, dataError)
                return@launch
            }

            logEvent("ob_regref_success")
            // Reads the certificate again instead of using the lazy uuid: R900 if no UUID comes
            // back, R901 if it differs from the UUID in the reply.
            val (certUuid, certError) = NcaCertUtil.getCertUuid()
            if (certUuid.isNullOrBlank()) {
                Timber.w("Debug -- %s failed, message -- %s", tag,
                    "Could not get UUID from cert ($certError)")
                setFailure(OnboardingStatus.AR_ONBOARDING_FAIL_FATAL, "R900")
                return@launch
            }
            if (certUuid != certResponse?.uuid) {
                Timber.w("Debug -- %s failed, message -- %s", tag,
                    "UUID from NDI's API not the same as UUID in NCA Cert")
                setFailure(OnboardingStatus.AR_ONBOARDING_FAIL_FATAL, "R901")
                return@launch
            }
            // The !! holds here because a null body already ended the attempt with R102.
            registration = RegistrationObject(ffid,
                certResponse!!.nric,
                certResponse.full_name,
                certResponse.dob,
                certResponse.myinfo,
                certResponse.uuid,
                certResponse.reg_ref,
                isFacialBioOnboarding = false)
            // Stored only after every check passes, so fullName and nric stay empty strings until
            // a renewal succeeds.
            this@CertRenewalProcessViewModel.certResponse = certResponse
            stateHolder.value = OnboardingStatus.AR_ONBOARDING_INIT_SUCCESS to null
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun logEvent(ar_event: String) {
        // The prefix is joined with no separator, so "ob_regref_start" becomes
        // "android_arob_regref_start".
        val eventName = "android_ar$ar_event"
        val fired = eventsFired[eventName] ?: false
        if (!fired) {
            analytics.trackEvent("ob_success", "success", eventName)
            eventsFired[eventName] = true
        }
    }

    private fun setFailure(state: OnboardingStatus, tag: String, t: Throwable? = null) {
        // The report gets the prefixed code, such as 84-R104, while the UI state keeps only the
        // bare tag R104.
        val code = "84-$tag"
        ErrorReporter.errorFirebaseObError(code, t)
        stateHolder.value = state to tag
    }

    /**
     * Held here for callers only; the renewal flow never reads it.
     */
    fun setAuthenticationState(state: LocalAuthManager.AuthDetail) {
        authenticationState = state
    }

    fun getAuthenticationState(): LocalAuthManager.AuthDetail {
        return authenticationState
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_MYINFO = "myinfo"
    }

    /**
     * Only START_AR_ONBOARDING and AR_ONBOARDING_INIT_SUCCESS are set outside the failure paths;
     * the FAIL_FATAL and MAX_TRIES statuses come with an error tag.
     */
    enum class OnboardingStatus {
        NOT_STARTED, START_AR_ONBOARDING, AR_ONBOARDING_INIT_SUCCESS, AR_ONBOARDING_FAIL_FATAL, AR_ONBOARDING_NO_INTERNET, AR_ONBOARDING_MAX_TRIES
    }
}
