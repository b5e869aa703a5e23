package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.InvocationTargetException
import o.LocalAuthManager
import sg.zentanix.model.AuthTokenPayload
import sg.zentanix.model.QrAuthResponse

class QrAuthenticationFragmentViewModel(application: Application) :
    AndroidViewModel(application) {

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

    /**
     * Holds null until applyAuthResponse stores a response. Being Compose state, each write
     * notifies composables that read it.
     */
    private val _authResponseState: MutableState<QrAuthResponse?> = mutableStateOf(null)

    /**
     * The consent flow starts in ScamLoading until a later step replaces it.
     */
    val authConsentUiState: AuthStep by ViewModelUiDelegate(AuthStep.ScamLoading)

    private var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>? = null

    /**
     * Returns null until a detail has been stored.
     */
    fun getAuthenticationDetail() = authenticationDetail

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Declared exceptions come from the reflective lookup and invoke. A null result from the
     * dispatcher casts through to the caller as null.
     */
    fun getAuthTokenPayload(): AuthTokenPayload? {
        // Resolved through the shared dispatcher, keyed by this instance's identity hash.
        return dispatch(
            arrayOf<Any?>(this), -925683593, 925683601,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        ) as AuthTokenPayload?
    }

    private fun applyAuthResponse(authResponse: QrAuthResponse) {
        _authResponseState.value = authResponse
    }
}
