/*
 * Drops repeated clicks. The first call runs its action and disables the callback until a reset
 * posted to the main thread fires after the delay.
 */
package sg.zentanix.core.ui.components

import android.os.Handler
import android.os.Looper

class DebouncedClickCallback(
  @JvmField val delay: Long = 350L
) {
  private val main = Handler(Looper.getMainLooper())
  @JvmField var enabled = true

  private val enableAgain = Runnable {
    enabled = true
  }

  fun onClick(delay: Long = this.delay, doClick: () -> Unit) {
    // A call made while disabled is ignored, not queued.
    if (enabled) {
      enabled = false
      main.postDelayed(enableAgain, delay)
      doClick()
    }
  }
}
