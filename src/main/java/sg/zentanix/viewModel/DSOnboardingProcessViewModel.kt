package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.HiddenClasses
import app.NdiApplication
import common.SecurePreferences
import common.aBc_
import common.trackEvent
import java.io.ByteArrayInputStream
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import o.AnalyticsTracker
import o.DigitalSigningOnboardingApi
import o.DispatcherProvider
import o.IdManager
import o.LocalAuthManager
import sg.zentanix.fragment.DSWelcomeFragment.DigitalSigningOnboardType
import sg.zentanix.service.NdiRequestAssertionInterceptor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import o.cancelByTag

/**
 * View model for DS onboarding.
 *
 * @param flowController Device-specific NDI onboarding controller.
 */
class DSOnboardingProcessViewModel(
    private val flowController: NDIFlowController,
    private val app: NdiApplication,
    private val api: DigitalSigningOnboardingApi,
    private val analytics: AnalyticsTracker,
    private val networkState: StateFlow<Boolean>,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    // signing: the onboarding's state as the screens read it: the step or outcome, and the error
    // code that goes with a failure (null otherwise).
    private val stateHolder = mutableStateOf<Pair<OnboardingState, String?>>(OnboardingState.NOT_STARTED to null)

    /** The current step or outcome and its error code. */
    val processStatus: Pair<OnboardingState, String?>
        get() = stateHolder.value

    /** The running server steps, by tag. */
    val pendingRequests: MutableMap<String, kotlinx.coroutines.Job>
        get() = flowController.pendingRequests

    /** The signing request that sent the user here (its auth string), to resume once onboarded. */
    var authString: String? = null

    /** Whether leaving the flow returns to the dashboard. */
    var backToDashboard: Boolean = false

    /** The kind of signing that asked for the onboarding (null when none or unknown). */
    var signingType: DigitalSigningOnboardType? = null
        private set

    /** The signing transaction's reference, when the onboarding came from one. */
    var transUID: String? = null
        private set

    /** Not set by any step of this flow: the success screen's account-recovery title stays off. */
    var isAccountRecovered: Boolean? = null

    /** The company the onboarded certificate names, its tax id (from the registration). */
    var entityName: String = ""
        private set
    var tin: String = ""
        private set

    private var authState = LocalAuthManager.AuthDetail.NOT_REQUIRED_YET
    private var startTime = 0L
    private var userIds: NdiRequestAssertionInterceptor.RequestMode.RequestConfig? = null
    private var regRef: String? = null
    private var fullName: String = ""
    private var expiresAt: Long? = null
    private var certificate: X509Certificate? = null
    private val eventsFired = hashSetOf<String>()

    /**
     * Waits [timeoutMs] and, if the scope is still active, clears the "dsob_expiry" entry,
     * cancels the view model scope's work and reports a timeout failure.
     *
     * @param tag Tag of the timeout.
     * @param timeoutMs Time until the onboarding expires, in milliseconds.
     */
    fun scheduleTimeoutIfNeeded(tag: String, timeoutMs: Long) {
        viewModelScope.launch {
            // The expiry message is built but not used
            "Expires in $timeoutMs ms"
            // delay is cancellable, so clearing the view model before the timeout ends this
            // coroutine here and the expiry steps never run.
            delay(timeoutMs)
            if (isActive) {
                cancelByTag(flowController, "dsob_expiry")
                // Cancels every coroutine in viewModelScope, including this one; the scope itself
                // stays active, so later launches in it still run.
                viewModelScope.coroutineContext.cancelChildren(CancellationException("Onboarding timed out"))
                // Still runs after the cancel because it does not suspend, and the default
                // stopFlow stops onboarding.
                handleOnboardingFailure(-999)
            }
        }
    }

    /**
     * Steps and outcomes of the DS onboarding that the screens react to.
     */
    enum class OnboardingState {
        NOT_STARTED,
        DS_REG_START_SUCCESS,
        DS_REG_NO_INTERNET,
        DS_REG_FATAL_ERROR,
        DS_GET_REGREF_400,
        DS_GET_REGREF_500,
        DS_ASPTOKEN_RESPONSE_FAILED_400,
        DS_ASPTOKEN_RESPONSE_FAILED_500,
        DS_CERT_NO_INTERNET,
        DS_CERT_DOWNLOAD_FAILED_400,
        DS_CERT_DOWNLOAD_FAILED_500,
        DS_CERT_FATAL_ERROR,
        NDI_ACTIVATION_FAILED_400,
        NDI_ACTIVATION_FAILED_500,
        DS_ONBOARDING_SUCCESS,
        ONBOARDING_EXPIRED,
        PROCESS_FATAL
    }

    fun setTransUID(transUID: String?) {
        this.transUID = transUID
    }

    fun setSigningType(type: DigitalSigningOnboardType?) {
        signingType = type
    }

    /** Document signing (by QR, app link or a renewal) asked for the onboarding. */
    fun isDocSigning(): Boolean = signingType == DigitalSigningOnboardType.SIGN_TYPE_DOC_QR ||
        signingType == DigitalSigningOnboardType.SIGN_TYPE_DOC_APPLINK ||
        signingType == DigitalSigningOnboardType.SIGN_TYPE_DOC_RENEWAL

    /** Transaction signing (by QR, app link or a renewal) asked for the onboarding. */
    fun isTxnSigning(): Boolean = signingType == DigitalSigningOnboardType.SIGN_TYPE_TXN_QR ||
        signingType == DigitalSigningOnboardType.SIGN_TYPE_TXN_APPLINK ||
        signingType == DigitalSigningOnboardType.SIGN_TYPE_TXN_RENEWAL

    /** The flow to resume after the onboarding: document, transaction or sign-v2 signing. */
    val isDsAuthenticationFlow: Boolean? get() = isDocSigning()
    val isTsAuthenticationFlow: Boolean get() = isTxnSigning()
    val isSignFlow: Boolean get() = signingType == DigitalSigningOnboardType.SIGN_TYPE_SIGN_V2 ||
        signingType == DigitalSigningOnboardType.SIGN_TYPE_SIGN_V2_RENEWAL

    /** Where the resumed signing continues: its auth string. */
    val returnUrl: String? get() = authString

    /**
     * The signing that the onboarding resumes (its request's auth string), if any: with one the
     * certificate step goes straight to the success notice, as the start screen decides on the
     * same string; without one the explainer ("what is signing") comes first.
     */
    fun whatsThisSigningDone(): String? = authString

    fun recordStartTime() {
        startTime = System.currentTimeMillis()
    }

    fun getAuthStatus(): LocalAuthManager.AuthDetail = authState

    fun setAuthState(state: LocalAuthManager.AuthDetail) {
        authState = state
    }

    fun setState(state: OnboardingState) {
        stateHolder.value = state to null
    }

    fun dispatchState(state: Pair<OnboardingState, String?>) {
        stateHolder.value = state
    }

    /** Ends the onboarding in [state] with the error code [tag] (the handlers' fatal failures). */
    fun reportFatalError(state: OnboardingState, tag: String) {
        dispatchState(state to tag)
    }

    /** A failure with [errorCode] ends the onboarding as a process failure with the code [tag]. */
    fun handleError(errorCode: Int, tag: String) {
        handleOnboardingFailure(errorCode, stopFlow = false)
        dispatchState(OnboardingState.PROCESS_FATAL to tag)
    }

    /** Sends [event] once per onboarding, e.g. "dsob_regref_start" as "android_dsob_regref_start". */
    fun trackEvent(event: String) {
        val name = "android_$event"
        if (eventsFired.add(name)) {
            analytics.trackEvent("ds_onboarding", "success", name)
        }
    }

    /** The name the terms show: the one the registration returned. */
    fun fullName(): String = fullName

    /** The id number the terms show: the user's, as read by [startWithId] (null before). */
    fun nric(): String? = userIds?.nric

    /** When the onboarding expires, as the expiry dialog shows it. */
    fun getExpiryDate(): String =
        expiresAt?.let { IdManager.getDateTimeFormat().format(Date(it)) } ?: ""

    /**
     * Reads the user's ids (the id number, the form factor id and the certificate's uuid) from the
     * secure preferences, which a class named only in hidden form holds: where that class is not
     * there the read fails and the onboarding ends as a process failure (821-B999).
     */
    fun startWithId() {
        if (userIds != null) return
        viewModelScope.launch(ReadExceptionHandler(CoroutineExceptionHandler, "readIds", this) + Dispatchers.Main.immediate) {
            val preferences = securePreferences()
            val userId = preferences.getString("user_id", null).orEmpty()
            val ffid = preferences.getString("NDI_FFID", null).orEmpty()
            val uuid = preferences.getString("uuid", null).orEmpty()
            if (userId.isBlank() || ffid.isBlank()) {
                reportFatalError(OnboardingState.DS_REG_FATAL_ERROR, "821-B001")
                return@launch
            }
            userIds = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                scope = SCOPE, nric = userId, uuid = uuid, ffid = ffid
            )
        }
    }

    /**
     * The registration: asks the app server for a registration reference for this user (and the
     * name and expiry that go with it). Offline it stops with DS_REG_NO_INTERNET; a refused token
     * gives DS_ASPTOKEN_RESPONSE_FAILED_400/500 (821-A + HTTP code), a refused call
     * DS_GET_REGREF_400/500 (821-B + HTTP code); anything else ends in RegErrorHandler.
     */
    fun startWithProcess() {
        val tag = "getRegRef"
        val job = viewModelScope.launch(RegErrorHandler(tag, this) + dispatchers.io()) {
            val ids = userIds ?: run {
                reportFatalError(OnboardingState.DS_REG_FATAL_ERROR, "821-B001")
                return@launch
            }
            if (!networkState.value) {
                dispatchState(OnboardingState.DS_REG_NO_INTERNET to null)
                return@launch
            }
            trackEvent("dsob_regref_start")
            val response = try {
                api.getRegRef(ids, mapOf("sign_ref" to transUID.orEmpty(), "sign_type" to signingType?.name.orEmpty()))
            } catch (e: NdiRequestAssertionInterceptor.TokenHttpException) {
                val state = if (e.httpCode in 400..499) OnboardingState.DS_ASPTOKEN_RESPONSE_FAILED_400
                else OnboardingState.DS_ASPTOKEN_RESPONSE_FAILED_500
                dispatchState(state to "821-A${e.httpCode}")
                return@launch
            }
            val code = response.code()
            if (code !in 200..299) {
                val state = if (code in 400..499) OnboardingState.DS_GET_REGREF_400 else OnboardingState.DS_GET_REGREF_500
                dispatchState(state to "821-B$code")
                return@launch
            }
            val body = response.body()
            val ref = body?.get("reg_ref") as? String
            if (ref.isNullOrBlank()) {
                reportFatalError(OnboardingState.DS_REG_FATAL_ERROR, "821-B002")
                return@launch
            }
            regRef = ref
            fullName = body["full_name"] as? String ?: ""
            entityName = body["entity_name"] as? String ?: ""
            tin = body["tin"] as? String ?: ""
            val expiresIn = (body["expires_in"] as? Number)?.toLong()
            if (expiresIn != null) {
                expiresAt = System.currentTimeMillis() + expiresIn * 1000
                flowController.track(EXPIRY_TAG, viewModelScope.launch {
                    OnboardingExpiryCountdown(EXPIRY_TAG, expiresIn * 1000, this@DSOnboardingProcessViewModel).runCountdown(this)
                })
            }
            trackEvent("dsob_regref_success")
            dispatchState(OnboardingState.DS_REG_START_SUCCESS to null)
        }
        flowController.track(tag, job)
    }

    /**
     * After the terms: a signing key pair is made in the device's key store, the server issues the
     * signing certificate for its public key under the registration reference (CertDownloadErrorHandler)
     * and the certificate is activated (CertActivateErrorHandler). A missing registration or a key
     * that can't be made ends in RegRefErrorHandler (821-C101).
     */
    fun startOnboarding() {
        val tag = "checkRegRef"
        val job = viewModelScope.launch(RegRefErrorHandler(tag, this) + dispatchers.io()) {
            val ref = checkNotNull(regRef) { "no registration reference" }
            val ids = checkNotNull(userIds) { "no user ids" }
            if (!networkState.value) {
                dispatchState(OnboardingState.DS_CERT_NO_INTERNET to null)
                return@launch
            }
            val publicKey = makeSigningKey()
            downloadCertificate(ids, ref, publicKey)
        }
        flowController.track(tag, job)
    }

    private fun downloadCertificate(ids: NdiRequestAssertionInterceptor.RequestMode.RequestConfig, ref: String, publicKey: ByteArray) {
        val tag = "downloadCert"
        val job = viewModelScope.launch(CertDownloadErrorHandler(tag, this) + dispatchers.io()) {
            trackEvent("dsob_cert_start")
            val response = try {
                api.downloadCert(ids, mapOf("reg_ref" to ref, "public_key" to Base64.encodeToString(publicKey, Base64.NO_WRAP)))
            } catch (e: NdiRequestAssertionInterceptor.TokenHttpException) {
                certFailure(e.httpCode, OnboardingState.DS_CERT_DOWNLOAD_FAILED_400, OnboardingState.DS_CERT_DOWNLOAD_FAILED_500, "821-C")
                return@launch
            }
            if (response.code() !in 200..299) {
                certFailure(response.code(), OnboardingState.DS_CERT_DOWNLOAD_FAILED_400, OnboardingState.DS_CERT_DOWNLOAD_FAILED_500, "821-C")
                return@launch
            }
            val encoded = response.body()?.get("certificate") as? String
            val cert = encoded?.let {
                CertificateFactory.getInstance("X.509")
                    .generateCertificate(ByteArrayInputStream(Base64.decode(it, Base64.DEFAULT))) as X509Certificate
            }
            // The certificate must be for the key just made.
            if (cert == null || !cert.publicKey.encoded.contentEquals(publicKey)) {
                reportFatalError(OnboardingState.DS_CERT_FATAL_ERROR, "821-C102")
                return@launch
            }
            certificate = cert
            activateCertificate(ids, ref, cert)
        }
        flowController.track(tag, job)
    }

    private fun activateCertificate(ids: NdiRequestAssertionInterceptor.RequestMode.RequestConfig, ref: String, cert: X509Certificate) {
        val tag = "activateCert"
        val job = viewModelScope.launch(CertActivateErrorHandler(tag, this) + dispatchers.io()) {
            val response = try {
                api.activateCert(ids, mapOf("reg_ref" to ref, "serial" to cert.serialNumber.toString(16)))
            } catch (e: NdiRequestAssertionInterceptor.TokenHttpException) {
                certFailure(e.httpCode, OnboardingState.NDI_ACTIVATION_FAILED_400, OnboardingState.NDI_ACTIVATION_FAILED_500, "821-D")
                return@launch
            }
            if (response.code() !in 200..299) {
                certFailure(response.code(), OnboardingState.NDI_ACTIVATION_FAILED_400, OnboardingState.NDI_ACTIVATION_FAILED_500, "821-D")
                return@launch
            }
            // The key store keeps the activated certificate with its key.
            val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
            val key = keyStore.getKey(KEY_ALIAS, null) as java.security.PrivateKey
            keyStore.setKeyEntry(KEY_ALIAS, key, null, arrayOf(cert))
            flowController.pendingRequests[EXPIRY_TAG]?.let { cancelByTag(flowController, EXPIRY_TAG) }
            trackEvent("dsob_success")
            dispatchState(OnboardingState.DS_ONBOARDING_SUCCESS to null)
        }
        flowController.track(tag, job)
    }

    private fun certFailure(httpCode: Int, state400: OnboardingState, state500: OnboardingState, prefix: String) {
        dispatchState((if (httpCode in 400..499) state400 else state500) to "$prefix$httpCode")
    }

    /** A new P-256 signing key in the device's key store; its public key (X.509 encoded). */
    private fun makeSigningKey(): ByteArray {
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEY_STORE)
        generator.initialize(
            KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .build()
        )
        return generator.generateKeyPair().public.encoded
    }

    private fun securePreferences(): SharedPreferences =
        ((HiddenClasses.load(5, 535, '\u0000') as Class<*>).getField("d").get(null) as SecurePreferences.Provider2)
            .provide(app).aBc_()

    // --------------------------------------------------------------------
    // Private Helpers
    // --------------------------------------------------------------------

    private fun handleOnboardingFailure(errorCode: Int, stopFlow: Boolean = true) {
        if (stopFlow) {
            flowController.stopOnboarding()
        }
    }

    private companion object {
        const val SCOPE = "spm_ds_onboarding"
        const val EXPIRY_TAG = "dsob_expiry"
        const val KEY_STORE = "AndroidKeyStore"
        // The signing key, which signing requests are signed with.
        val KEY_ALIAS = o.KeyAliasSource.AliasHolder.Signing.alias
    }
}
