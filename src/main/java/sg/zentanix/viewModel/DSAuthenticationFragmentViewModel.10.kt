package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import kotlin.Pair
import kotlin.Triple
import o.LocalAuthManager
import sg.zentanix.model.BaseDSTSTokenPayload

class DSAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {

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

    private var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>

    /**
     * Held as Compose state, so a composable that reads it through getChallengeResult recomposes
     * whenever a new triple is assigned.
     */
    private val challengeResult: MutableState<Triple<ChallengeState, String, BaseDSTSTokenPayload?>>

    /**
     * Returns the current value, not the state holder, so callers can read the result but cannot
     * replace it.
     */
    fun getChallengeResult(): Triple<ChallengeState, String, BaseDSTSTokenPayload?> {
        return challengeResult.value
    }

    fun getAuthenticationDetail(): Pair<LocalAuthManager.AuthDetail, Int> {
        return authenticationDetail
    }
}
