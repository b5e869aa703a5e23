package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import sg.zentanix.model.BaseDSTSTokenPayload

/**
 * Waits until the DSTS session expires and then reports the challenge as expired
 */
private class ChallengeExpiryCountdown(
    private val viewModel: DSAuthenticationFragmentViewModel,
    private val payload: BaseDSTSTokenPayload,
    private val operation: String,
    private val messages: DSAuthenticationFragmentViewModel.DocumentType
) {
    suspend fun runCountdown(scope: CoroutineScope) {
        val currentTime = viewModel.getSessionInfo().currentTimeMillis()
        // session_expires_at is in seconds and currentTimeMillis is in milliseconds, so 90 becomes
        // 90000.
        val sessionExpiryTime = (payload.session_expires_at * 1000L)
        // A session that has already expired is reported without waiting
        val delayTime =
            if (sessionExpiryTime > currentTime) sessionExpiryTime - currentTime else 0L

        delay(delayTime)
        // No expiry is reported if the given scope is no longer active when the wait ends.
        if (scope.isActive) {
            viewModel.runTripleScript(
                Triple(
                    DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_EXPIRED,
                    messages.buildTag("A996"),
                    null
                )
            )
        }
    }
}
