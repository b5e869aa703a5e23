/*
 * Turns the challenge token's expiry, given in seconds, into a millisecond wait measured against
 * the view model's clock. It sleeps for that time and then reports expiry through the view model's
 * error event. The report is sent only if the caller's task scope is still active at that point.
 */
package sg.zentanix.viewModel

import kotlin.Triple

import shared.CoroutineUtils
import shared.TaskScope

import sg.zentanix.model.BaseDSTSTokenPayload
import timber.log.Timber

// Waits until the challenge token expires; if the scope is still active afterwards, posts CHALLENGE_EXPIRED.
internal suspend fun DSAuthenticationFragmentViewModel.awaitChallengeExpiry(baseToken: BaseDSTSTokenPayload, operation: String, flowType: Int, scope: TaskScope) {
    //set timer
    val now = clock.now()

    // exp is in seconds
    val expired = baseToken.exp * 1000

    // The wait is clamped at zero so an expiry already in the past gives no negative delay. For
    // example, exp 100 becomes 100000 ms, and with now at 99500 the remaining wait is 500 ms.
    val remaining = if(expired > now) expired - now else 0L

    Timber.i(
        "Debug -- %s (info) -- %s",
        operation,
        "Expires in $remaining ms"
    )

    CoroutineUtils.delayFor(remaining)
    // The scope check after the delay keeps a finished or cancelled flow from getting a late
    // expiry event.
    if (CoroutineUtils.isActive(scope)) {
        // Only flowType 1 maps to 822-A996. Every other value gets 823-A996.
        errorEvent.getApp(
            Triple(
                DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_EXPIRED,
                if(flowType == 1) "822-A996" else "823-A996",
                null
            )
        )

        Timber.i(
            "Debug -- %s (info) -- %s",
            operation,
            "Expired"
        )

    }
}
