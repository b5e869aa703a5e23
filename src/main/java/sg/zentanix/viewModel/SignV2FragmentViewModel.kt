package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.HiddenClasses
import app.NdiApplication
import common.SecurePreferences
import common.aBc_
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.DispatcherProvider
import o.KeyAliasSource
import o.LocalAuthManager.AuthDetail
import o.SignV2Api
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.fragment.SignV2UiStates
import sg.zentanix.model.SignV2ConsentRequest
import sg.zentanix.model.SignV2Response
import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * A sign-v2 request (documents or transactions to sign, opened from the inbox or the dashboard):
 * its consent is read from the request's address and shown; approved, each request's hash is
 * signed with the device's signing key and the signatures go to the consent's address; rejected,
 * the refusal goes there. Failures end in the states its handlers set
 * (RetrieveConsentExceptionHandler, SignConsentExceptionHandler, RejectConsentExceptionHandler).
 */
class SignV2FragmentViewModel(
    private val app: NdiApplication,
    private val api: SignV2Api,
    private val analytics: AnalyticsTracker,
    private val networkState: StateFlow<Boolean>,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /** Where the request stands; the second value is the error code of a failure. */
    enum class SignV2Outcome {
        STATE_INIT,
        STATE_NO_NETWORK,
        STATE_RETRIEVE_CONSENT,
        STATE_RETRIEVE_CONSENT_SUCCESS,
        STATE_RETRIEVE_CONSENT_FAILED,
        STATE_SIGN_CONSENT,
        STATE_SIGN_CONSENT_SUCCESS,
        STATE_SIGN_CONSENT_FAILED,
        /** The request's session ended before the answer reached it (HTTP 440). */
        STATE_SIGN_CONSENT_FAILED_440,
        STATE_REJECT_OK,
    }

    private val state = mutableStateOf<Pair<SignV2Outcome, Any?>>(SignV2Outcome.STATE_INIT to null)
    private val authState = mutableStateOf(AuthDetail.NOT_REQUIRED_YET)
    private var response: SignV2Response? = null
    /** The answer being sent (true approves), kept for a resubmission. */
    private var answer: Boolean? = null

    fun signState(): Pair<SignV2Outcome, Any?> = state.value

    /** Sets the request's state and its error code (the handlers' failures). */
    fun set(outcome: SignV2Outcome, code: String? = null) {
        state.value = outcome to code
    }

    /** The consent as read from the server, once read. */
    fun partnerResponse(): SignV2Response? = response

    /** What the screen shows for the state. */
    fun uiState(): SignV2UiStates = when (state.value.first) {
        SignV2Outcome.STATE_INIT, SignV2Outcome.STATE_RETRIEVE_CONSENT -> SignV2UiStates.LOADING
        SignV2Outcome.STATE_RETRIEVE_CONSENT_SUCCESS -> SignV2UiStates.CONSENT
        SignV2Outcome.STATE_SIGN_CONSENT -> SignV2UiStates.CONSENTING
        SignV2Outcome.STATE_SIGN_CONSENT_SUCCESS -> SignV2UiStates.SUCCESS
        SignV2Outcome.STATE_REJECT_OK -> SignV2UiStates.REJECT
        SignV2Outcome.STATE_NO_NETWORK -> if (response == null) SignV2UiStates.LOADING else SignV2UiStates.CONSENT
        SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED, SignV2Outcome.STATE_SIGN_CONSENT_FAILED,
        SignV2Outcome.STATE_SIGN_CONSENT_FAILED_440 -> SignV2UiStates.ERROR
    }

    fun authState(): AuthDetail = authState.value

    fun setAuthState(detail: AuthDetail) {
        authState.value = detail
    }

    /** Records where the request was opened from ("drawer_sign_v2" or "inbox_cta_sign_v2"). */
    fun trackPageSource(source: String) {
        analytics.logEvent("sign_v2_page_source", "source", source)
    }

    /** Reads the consent of the request at [url]. */
    fun retrieveConsent(url: String) {
        viewModelScope.launch(RetrieveConsentExceptionHandler(CoroutineExceptionHandler, "retrieveConsent", this) + dispatchers.io()) {
            set(SignV2Outcome.STATE_RETRIEVE_CONSENT)
            if (!networkState.value) throw NoNetworkException()
            val result = api.retrieveConsent(url, userIds())
            val body = result.body()
            if (!result.isSuccessful || body == null) {
                set(SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED, "887-C${result.code()}")
                return@launch
            }
            response = body
            set(SignV2Outcome.STATE_RETRIEVE_CONSENT_SUCCESS)
        }
    }

    /** The user approves: the signatures of the request's hashes are sent. */
    fun proceedWithConsent() {
        answer = true
        resubmitConsent()
    }

    /** The user declines: the refusal is sent. */
    fun rejectConsent() {
        answer = false
        resubmitConsent()
    }

    /** Sends the user's answer (again, after a failure). */
    fun resubmitConsent() {
        val approved = answer ?: return
        val consent = response?.consent ?: return
        val handler = if (approved) SignConsentExceptionHandler(CoroutineExceptionHandler, "signConsent", this)
        else RejectConsentExceptionHandler(CoroutineExceptionHandler, "rejectConsent", this)
        viewModelScope.launch(handler + dispatchers.io()) {
            set(SignV2Outcome.STATE_SIGN_CONSENT)
            if (!networkState.value) throw NoNetworkException()
            val body = mutableMapOf<String, Any>(
                "sessionId" to consent.sessionId,
                "transactionToken" to consent.transactionToken,
                "approved" to approved,
            )
            if (approved) body["signatures"] = response!!.requests.map { SignV2ConsentRequest(it.hash, sign(it.hash), it.id) }
            val result = api.sendConsent(consent.url, userIds(), body)
            if (!result.isSuccessful) {
                if (result.code() == 440) set(SignV2Outcome.STATE_SIGN_CONSENT_FAILED_440, "887-S440")
                else set(SignV2Outcome.STATE_SIGN_CONSENT_FAILED, "887-S${result.code()}")
                return@launch
            }
            answer = null
            set(if (approved) SignV2Outcome.STATE_SIGN_CONSENT_SUCCESS else SignV2Outcome.STATE_REJECT_OK)
        }
    }

    /** Drops the unsent answer: the consent shows again. */
    fun abortConsent() {
        answer = null
        set(if (response != null) SignV2Outcome.STATE_RETRIEVE_CONSENT_SUCCESS else SignV2Outcome.STATE_INIT)
    }

    /** [hash] signed (ECDSA, SHA-256) with the device's signing key, base64. */
    private fun sign(hash: String): String {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val key = keyStore.getKey(KeyAliasSource.AliasHolder.Signing.alias, null) as PrivateKey
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(key)
            update(hash.toByteArray())
            sign()
        }
        return Base64.encodeToString(signature, Base64.NO_WRAP)
    }

    /**
     * The user's ids for the token request, read from the secure preferences, whose store is a
     * class named only in hidden form: where it is not there the read fails, as the code does.
     */
    private fun userIds(): NdiRequestAssertionInterceptor.RequestMode.RequestConfig {
        val preferences: SharedPreferences =
            ((HiddenClasses.load(5, 535, '\u0000') as Class<*>).getField("d").get(null) as SecurePreferences.Provider2)
                .provide(app).aBc_()
        return NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "spm_sign_v2",
            nric = preferences.getString("user_id", null).orEmpty(),
            uuid = preferences.getString("uuid", null).orEmpty(),
            ffid = preferences.getString("NDI_FFID", null).orEmpty(),
        )
    }
}
