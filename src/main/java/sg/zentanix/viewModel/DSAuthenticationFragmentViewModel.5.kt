package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import kotlin.Pair
import o.LocalAuthManager

class DSAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>? = null

    /**
     * Stays false until startAuthentication writes it; Compose readers see each change.
     */
    private val forceRefreshState: MutableState<Boolean> = mutableStateOf(false)

    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /**
     * Passing null clears any detail stored earlier.
     */
    fun setAuthenticationDetail(value: Pair<LocalAuthManager.AuthDetail, Int>?) {
        authenticationDetail = value
    }

    fun startAuthentication(forceRefresh: Boolean) {
        // mutableStateOf compares values structurally, so writing the value it already holds
        // notifies no Compose reader.
        forceRefreshState.value = forceRefresh
    }
}
