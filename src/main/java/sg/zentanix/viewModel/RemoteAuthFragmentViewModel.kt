package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.HiddenClasses
import app.NdiApplication
import common.MoshiProvider
import common.SecurePreferences
import common.aBc_
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.DispatcherProvider
import o.LocalAuthManager
import retrofit2.Response
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.RemoteAuthConsent
import sg.zentanix.model.RemoteAuthErrorResponse
import sg.zentanix.model.RemoteAuthResponse
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.service.RemoteAuthApi
import sg.zentanix.sp.R

/**
 * A remote authentication request (a partner asks the user to log in elsewhere with this app):
 * the request is read from its address and its consent shown; the user's answer, approved after
 * a PIN or biometric check or rejected, goes to the consent's address. Failures end in the states
 * that its handlers set (FetchRequestExceptionHandler, AcceptConsentExceptionHandler) or that the
 * server's answer gives (400, 440, 5xx, ineligible, fatal).
 */
class RemoteAuthFragmentViewModel(
    val application: NdiApplication,
    private val api: RemoteAuthApi,
    private val networkState: StateFlow<Boolean>,
    private val dispatchers: DispatcherProvider,
) : AndroidViewModel(application as Application) {

    /** Where the request stands; the second value of the state is the failure's message. */
    enum class RemoteAuthState {
        STATE_INIT,
        STATE_NO_NETWORK,
        STATE_GETTING_REMOTE_AUTH,
        STATE_GETTING_REMOTE_AUTH_SUCCESS,
        STATE_GETTING_REMOTE_AUTH_FAILED,
        STATE_GETTING_REMOTE_AUTH_FAILED_400,
        STATE_GETTING_REMOTE_AUTH_FAILED_440,
        STATE_GETTING_REMOTE_AUTH_FAILED_500,
        STATE_GETTING_REMOTE_AUTH_FATAL_FAILED,
        STATE_GETTING_REMOTE_AUTH_INELIGIBLE,
        STATE_SENDING_CONSENT,
        STATE_SENDING_CONSENT_SUCCESS,
        STATE_SENDING_CONSENT_FAILED,
        STATE_SENDING_CONSENT_FAILED_400,
        STATE_SENDING_CONSENT_FAILED_440,
        STATE_SENDING_CONSENT_FAILED_500,
        STATE_REJECT_OK,
    }

    /** What the screen shows. */
    enum class UiState { LOADING, CONSENT, CONSENTING, SUCCESS, REJECT, FAILED_FATAL_RESET, FAILED_INELIGIBLE }

    private val state = mutableStateOf<Pair<RemoteAuthState, Any?>>(RemoteAuthState.STATE_INIT to null)
    /** Whether the network was missing while the request was read (the consent is not shown yet). */
    private var noNetworkWhileFetching = false
    private val response = mutableStateOf<RemoteAuthResponse?>(null)
    private var authDetail: Pair<LocalAuthManager.AuthDetail, Int>? = null
    private val promptShowing = MutableStateFlow(false)
    /** When the answer was taken by the server (the end state shows it). */
    private var answeredAt = 0L

    fun getRequestState(): Pair<RemoteAuthState, Any?> = state.value

    fun stateWithMessage(): Pair<RemoteAuthState, Any?> = state.value

    /** Sets the request's state with the failure's [message]; [fetching] marks a missing network while reading. */
    fun setState(newState: RemoteAuthState, message: Any? = null, fetching: Boolean = false) {
        if (newState == RemoteAuthState.STATE_NO_NETWORK) noNetworkWhileFetching = fetching
        state.value = newState to message
    }

    fun updateState(newState: RemoteAuthState, message: Any?) = setState(newState, message)

    /** The request as read from the server, once read. */
    fun remoteAuthResponse(): RemoteAuthResponse? = response.value

    /** The end state and its message (the failure's code). */
    fun endStateDetails(): Pair<RemoteAuthState, Any?> = state.value

    fun authTimestamp(): Long = answeredAt

    fun getUiState(): UiState = when (state.value.first) {
        RemoteAuthState.STATE_GETTING_REMOTE_AUTH_SUCCESS,
        RemoteAuthState.STATE_SENDING_CONSENT_FAILED,
        RemoteAuthState.STATE_SENDING_CONSENT_FAILED_400,
        RemoteAuthState.STATE_SENDING_CONSENT_FAILED_440,
        RemoteAuthState.STATE_SENDING_CONSENT_FAILED_500 -> UiState.CONSENT
        RemoteAuthState.STATE_NO_NETWORK -> if (noNetworkWhileFetching || response.value == null) UiState.LOADING else UiState.CONSENT
        RemoteAuthState.STATE_SENDING_CONSENT -> UiState.CONSENTING
        RemoteAuthState.STATE_SENDING_CONSENT_SUCCESS -> UiState.SUCCESS
        RemoteAuthState.STATE_REJECT_OK -> UiState.REJECT
        RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FATAL_FAILED -> UiState.FAILED_FATAL_RESET
        RemoteAuthState.STATE_GETTING_REMOTE_AUTH_INELIGIBLE -> UiState.FAILED_INELIGIBLE
        else -> UiState.LOADING
    }

    fun getAuthDetail(): Pair<LocalAuthManager.AuthDetail, Int>? = authDetail

    fun setAuthDetail(detail: Pair<LocalAuthManager.AuthDetail, Int>?) {
        authDetail = detail
    }

    /** Whether the biometric prompt is showing (kept across the screen's restarts). */
    fun promptShowingState(): MutableStateFlow<Boolean> = promptShowing

    fun setPromptShowing(showing: Boolean) {
        promptShowing.value = showing
    }

    /** Reads the request at [url]. */
    fun fetchRemoteAuth(url: String) {
        viewModelScope.launch(FetchRequestExceptionHandler(CoroutineExceptionHandler, this) + dispatchers.io()) {
            setState(RemoteAuthState.STATE_GETTING_REMOTE_AUTH)
            if (!networkState.value) throw NoNetworkException()
            val result = api.fetchRemoteAuth(url, userIds())
            val body = result.body()
            if (result.isSuccessful && body != null) {
                response.value = body
                setState(RemoteAuthState.STATE_GETTING_REMOTE_AUTH_SUCCESS)
            } else {
                setState(failure(result, fetching = true), errorMessage(result))
            }
        }
    }

    /** The user approves (after the PIN or biometric check). */
    fun approveConsent() = sendConsent(true)

    /** The user rejects the request. */
    fun rejectConsent() = sendConsent(false)

    /** Drops the answer that could not be sent: the consent shows again. */
    fun cancelConsent() {
        setState(if (response.value != null) RemoteAuthState.STATE_GETTING_REMOTE_AUTH_SUCCESS else RemoteAuthState.STATE_INIT)
    }

    /** A failure's dialog was answered: the state it showed for is left (the answer's own step follows). */
    fun dismissDialog() {
        if (state.value.first in failures) cancelConsent()
    }

    private fun sendConsent(approved: Boolean) {
        val consent = response.value?.consent ?: return
        viewModelScope.launch(AcceptConsentExceptionHandler(CoroutineExceptionHandler, if (approved) "approveConsent" else "rejectConsent", this) + dispatchers.io()) {
            setState(RemoteAuthState.STATE_SENDING_CONSENT)
            if (!networkState.value) throw NoNetworkException()
            val body = RemoteAuthConsent(if (approved) "approve" else "reject", consent.transactionToken)
            val result = if (consent.method.equals("PUT", ignoreCase = true)) api.putConsent(consent.url, userIds(), body)
            else api.sendConsent(consent.url, userIds(), body)
            if (result.isSuccessful) {
                answeredAt = System.currentTimeMillis()
                setState(if (approved) RemoteAuthState.STATE_SENDING_CONSENT_SUCCESS else RemoteAuthState.STATE_REJECT_OK)
            } else {
                setState(failure(result, fetching = false), errorMessage(result))
            }
        }
    }

    /** The state of a refused call: by its HTTP code, for the read or the answer. */
    private fun failure(result: Response<*>, fetching: Boolean): RemoteAuthState = when (result.code()) {
        400 -> if (fetching) RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_400 else RemoteAuthState.STATE_SENDING_CONSENT_FAILED_400
        440 -> if (fetching) RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_440 else RemoteAuthState.STATE_SENDING_CONSENT_FAILED_440
        401 -> RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FATAL_FAILED
        403 -> RemoteAuthState.STATE_GETTING_REMOTE_AUTH_INELIGIBLE
        in 500..599 -> if (fetching) RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_500 else RemoteAuthState.STATE_SENDING_CONSENT_FAILED_500
        else -> if (fetching) RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED else RemoteAuthState.STATE_SENDING_CONSENT_FAILED
    }

    /** The server's message of a refused call, or none (the screen's own text shows). */
    private fun errorMessage(result: Response<*>): String? = runCatching {
        result.errorBody()?.string()?.let { MoshiProvider.getMoshi().adapter(RemoteAuthErrorResponse::class.java).fromJson(it)?.message }
    }.getOrNull()

    /**
     * The user's ids for the token request, read from the secure preferences, whose store is a
     * class named only in hidden form: where it is not there the read fails, as the code does.
     */
    private fun userIds(): NdiRequestAssertionInterceptor.RequestMode.RequestConfig {
        val preferences: SharedPreferences =
            ((HiddenClasses.load(5, 535, '\u0000') as Class<*>).getField("d").get(null) as SecurePreferences.Provider2)
                .provide(application).aBc_()
        return NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "spm_remote_auth",
            nric = preferences.getString("user_id", null).orEmpty(),
            uuid = preferences.getString("uuid", null).orEmpty(),
            ffid = preferences.getString("NDI_FFID", null).orEmpty(),
        )
    }

    companion object {
        /** The states that show a failure's dialog. */
        private val failures = setOf(
            RemoteAuthState.STATE_NO_NETWORK,
            RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED,
            RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_400,
            RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_440,
            RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_500,
            RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FATAL_FAILED,
            RemoteAuthState.STATE_SENDING_CONSENT_FAILED,
            RemoteAuthState.STATE_SENDING_CONSENT_FAILED_400,
            RemoteAuthState.STATE_SENDING_CONSENT_FAILED_440,
            RemoteAuthState.STATE_SENDING_CONSENT_FAILED_500,
        )

        /**
         * The message of a failed read or answer: a refused token request ([tokenError]) names
         * its HTTP [code]; any other failure gets the generic message.
         */
        @JvmStatic
        fun getErrorMessage(context: Context, code: Int?, tokenError: Boolean): String =
            if (tokenError && code != null) context.getString(R.string.remote_auth_token_error_message, code.toString())
            else context.getString(R.string.remote_auth_generic_error_message)
    }
}
