/*
 * Maps time since startTime onto stages 0, 5 and 10 in the model's timerStage and expires the
 * model past the last stage or the timeout.
 */
package sg.zentanix.viewModel

import android.os.SystemClock
import java.util.TimerTask

class QrId2FragmentViewModelTimerTask(private var startTime: Long, private var model: QrId2FragmentViewModel) : TimerTask() {
    override fun run() {
        // whole seconds since the timer was started
        val elapsedSeconds = ((SystemClock.elapsedRealtime() - startTime) / 1000L).toFloat()
        // The bounds overlap and the first branch wins, so 5999 ms truncates to 5 and stays stage
        // 0.
        if (0f <= elapsedSeconds && elapsedSeconds <= 5f) {
            val stage = model.timerStage.value as Int?
            if (stage != 0) {
                // This is reached only when the stored stage differs.
                model.timerStage.cancelAll(0)
            }
        } else if (5f <= elapsedSeconds && elapsedSeconds <= 10f) {
            val stage = model.timerStage.value as Int?
            if (stage != 5) {
                model.timerStage.cancelAll(5)
            }
        } else {
            val stage = model.timerStage.value as Int?
            if (stage == 10) {
                // The first run after 10 s sets stage 10, and the next run expires.
                QrId2FragmentViewModel.expire(model)
            } else {
                model.timerStage.cancelAll(10)
            }
        }
        // This check is separate from the stages, so one run can call expire twice.
        if (elapsedSeconds > QrId2FragmentViewModel.getTimeoutSeconds()) {
            QrId2FragmentViewModel.expire(model)
        }
    }
}
