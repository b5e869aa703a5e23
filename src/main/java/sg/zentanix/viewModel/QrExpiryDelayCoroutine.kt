package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine that waits until the target time is reached,
 * then runs the view model's auth sequence.
 */
class QrExpiryDelayCoroutine(
    private val targetTime: Long,
    private val currentTime: Long,
    private val viewModel: QrAuthenticationFragmentViewModel,

    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // A zero or negative delay returns at once, so a target already in the past runs the
        // sequence immediately.
        val delayMillis = targetTime - currentTime
        // Cancelling during the wait skips the auth sequence.
        delay(delayMillis)
        QrAuthenticationFragmentViewModel
            .runAuthSequence(viewModel)
    }
}
