package sg.zentanix.viewModel

import android.os.CountDownTimer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import o.PinEvent
import timber.log.Timber

/**
 * Passes the remaining whole seconds to the view model on every tick.
 */
class PinLockCountDownTimer internal constructor(
    millisInFuture: Long,
    countDownInterval: Long,
    private val viewModel: AuthenticationPinFragmentViewModel,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounds to the nearest second, so 4600 ms shows 5.
        val seconds = (millisUntilFinished / 1000.0).roundToInt()
        AuthenticationPinFragmentViewModel.dispatch(
            arrayOf<Any?>(viewModel, seconds),
            -2096947975,
            2096947976,
            seconds,
        )
    }

    override fun onFinish() {
        AuthenticationPinFragmentViewModel.sendEvent(viewModel, PinEvent.UiEvent.TimerFinished)
    }
}

/**
 * Logs the failure, then reports CheckFailed so a crashed PIN check still produces an event.
 */
class PinCheckErrorHandler(
    private val viewModel: AuthenticationPinFragmentViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "CHECK PIN",
            exception.message.toString(),
        )
        AuthenticationPinFragmentViewModel.sendEvent(viewModel, PinEvent.UiEvent.CheckFailed)
    }
}
