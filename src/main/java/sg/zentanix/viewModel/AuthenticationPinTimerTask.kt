/*
 * Tracks how long a PIN-screen timer has run. Each run reads the elapsed-realtime clock and
 * converts the gap since startMillis into whole seconds. It writes that value as a float into the
 * view model's elapsedSecondsData holder and compares it with timerLimitSeconds, cancelling this
 * task once the limit is met. Two companion counters, shared by all instances, advance on every
 * run and choose which branch executes.
 */
package sg.zentanix.viewModel

import android.os.SystemClock

import java.util.TimerTask

/**
 * Timer task that publishes the seconds elapsed since [startMillis] and cancels itself once
 * the view model's limit is reached.
 */
class AuthenticationPinTimerTask(
    private val startMillis: Long,
    private val viewModel: AuthenticationPinFragmentViewModel
) : TimerTask() {

    override fun run() {
        val counter = restartCounter
        val shared = counter and 75
        val diff = (counter or 75) and shared.inv()
        val carry = shared shl 1
        val first = (diff xor carry) + ((diff and carry) shl 1)
        flowCounter = first % 128
        val task: TimerTask = this
        // elapsedRealtime counts milliseconds since boot, including deep sleep. The difference
        // only measures elapsed time if startMillis was read from the same clock.
        val now = SystemClock.elapsedRealtime()
        val start = startMillis
        val counter2 = restartCounter
        val step = ((counter2 and 83.inv()) or (counter2.inv() and 83)) + ((counter2 and 83) shl 1)
        flowCounter = step % 128
        // step is restartCounter + 83. On a first run from 0 it is 83, which is odd, so elapsed is
        // whole seconds truncated: 7500 ms gives 7.
        val elapsed = if (step % 2 != 0) (now - start) / 1000L else (now / start) or 1000L
        val dataFlag = viewModel.elapsedSecondsData()
        val totalSeconds = elapsed.toFloat()
        val d = flowCounter
        // branch is flowCounter + 39. From flowCounter 83 it is 122, which is even, so the first
        // branch publishes the value.
        val branch = (d xor 39) + ((d and 39) shl 1)
        restartCounter = branch % 128
        val limit: Float
        if (branch % 2 == 0) {
            dataFlag.floatValue = totalSeconds
            limit = viewModel.timerLimitSeconds()
        } else {
            dataFlag.floatValue = totalSeconds
            limit = viewModel.timerLimitSeconds()
            val x = 14 / 0
        }
        // Reaching the limit exactly also counts, so a limit of 30 cancels on the first run that
        // sees 30 seconds. cancel stops later runs, but the current run still finishes.
        if (totalSeconds >= limit) {
            val c = flowCounter
            val cancelStep = (c and 121) + ((c xor 121) or (c and 121))
            restartCounter = cancelStep % 128
            if (cancelStep % 2 != 0) {
                task.cancel()
                (null as Array<*>).size
            } else {
                task.cancel()
            }
            val c2 = flowCounter
            val flipped = c2 xor 47
            val doubled = ((c2 and 47) or flipped) shl 1
            val negated = -flipped
            restartCounter = (((doubled or negated) shl 1) - (doubled xor negated)) % 128
        }
        val last = restartCounter
        // This adds 117 to restartCounter. After an uncancelled first run, restartCounter is 122
        // and flowCounter becomes 111.
        flowCounter = ((last xor 117) + ((last and 117) shl 1)) % 128
    }

    companion object {
        private var flowCounter = 1
        private var restartCounter = 0
    }
}
