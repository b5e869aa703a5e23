package sg.zentanix.viewModel

import common.Delays

// Waits for the remaining time, then notifies the view model.
internal class DelayedNotifier(
    private val startMillis: Long,
    private val elapsedMillis: Long,
    private val viewModel: QrAuthenticationFragmentViewModel,
) {
    suspend fun start() {
        // For example, startMillis 3000 and elapsedMillis 1200 give an 1800 ms wait before
        // onDelayElapsed.
        val fastestCampaignDownloadTimeMillis = startMillis - elapsedMillis
        Delays.delayFor(fastestCampaignDownloadTimeMillis)
        viewModel.onDelayElapsed()
    }
}
