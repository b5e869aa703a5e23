/*
 * Each run converts the time elapsed since startTime, measured on the elapsedRealtime clock, into
 * a progress step of 0, 5 or 10 on the view model. It hides loading after the last step or once
 * timeoutSeconds is passed.
 */
package sg.zentanix.viewModel

import android.os.SystemClock
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class ElapsedTimerTask(
    private val startTime: Long,
    private val viewModel: SgVerifyFragmentViewModel
) : TimerTask() {

    override fun run() {
        // Elapsed time is truncated to whole seconds before the inclusive range tests, so 5.9 s
        // becomes 5 and still selects step 0.
        val messageTime = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - startTime).toFloat()
        // Advance the progress step every 5 seconds; once the last step is reached, hide the loading.
        if (messageTime in 0f..5f) {
            if (viewModel.progress != 0) viewModel.progress = 0
        } else if (messageTime in 5f..10f) {
            if (viewModel.progress != 5) viewModel.progress = 5
        } else {
            if (viewModel.progress != 10) {
                viewModel.progress = 10
            } else {
                viewModel.hideLoading()
            }
        }
        if (messageTime > viewModel.timeoutSeconds) {
            viewModel.hideLoading()
        }
    }
}
