package sg.zentanix.viewModel

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import o.AnalyticsTracker

class ExpiryTimerCoroutine(
    private val tag: String,
    private val expiryTimeMillis: Long,
    private val viewModel: OnboardingProcessViewModel
) {
    /**
     * !Cancellation of timer => Analytics not reported
     */
    suspend fun CoroutineScope.run() {
        delay(expiryTimeMillis)
        if (isActive) {
            val resultCode = viewModel.resultState().value.first
            // no expiry handling once the result is 310 or negative
            when (resultCode) {
                310 -> return
            }
            if (resultCode < 0) return

            // cancel any other coroutines related to async job
            if (viewModel.ongoingJob()?.isActive == true) {
                viewModel.ongoingJob()?.cancelAndJoin()
            } else {
                viewModel.ongoingJob()?.join()
            }

            AnalyticsTracker.logEvent(viewModel.analytics(), "ob_expiry", null)
            viewModel.resultLiveData().value = Pair(-999, null)
        }
    }
}
