package common

import android.view.Window
import android.view.WindowManager

/** The window's dimming of what lies behind it, and its screen brightness. */
object WindowUtils {
    /** Dims what is behind the window by [amount] (0 to 1); a negative amount ends the dimming. */
    @JvmStatic
    fun setWindowDimAmount(window: Window, amount: Float) {
        if (amount < 0f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(amount)
        }
    }

    /** Sets the window's screen brightness: 1f full, a negative value the user's own setting again. */
    @JvmStatic
    fun setWindowBrightness(window: Window, brightness: Float) {
        window.attributes = window.attributes.apply { screenBrightness = brightness }
    }
}
