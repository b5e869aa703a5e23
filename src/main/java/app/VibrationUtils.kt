package app

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** Plays vibration patterns (off and on times in milliseconds, as Vibrator takes them). */
object VibrationUtils {

    /** Plays [pattern] once. */
    fun vibrate(vibrator: Vibrator, pattern: LongArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, -1)
        }
    }
}
