package sg.zentanix.viewModel

import android.os.CountDownTimer
import kotlin.math.roundToInt
import o.PinEvent

/**
 * Timer that reports the remaining seconds on each tick and a timeout outcome when it finishes.
 */
class PinCountDownTimer(
    timerDuration: Long,
    timerInterval: Long,
    private val viewModel: PinVerifyFragmentViewModel
) : CountDownTimer(timerDuration, timerInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds to the nearest second: 2499 ms reports 2, 2500 ms reports 3.
        PinVerifyFragmentViewModel.updateRemainingSeconds(viewModel, (millisUntilFinished.toDouble() / 1000).roundToInt())
    }

    /**
     * Runs only when the timer runs out, not after cancel().
     */
    override fun onFinish() {
        PinVerifyFragmentViewModel.updateOutcome(viewModel, PinEvent.Action.Timeout)
    }
}
