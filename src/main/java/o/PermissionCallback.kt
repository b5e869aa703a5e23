/*
 * Handles the outcomes of a permission prompt for a host activity held only weakly: proceed
 * forwards the stored message, denied shows a notice, and request asks the system for the required
 * permissions. Each handler returns early once the activity is gone.
 */
package o

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference

internal class PermissionCallback(
    tag: PermissionHostActivity,
    private val message: String,
) : PermissionPrompt.Listener {

    /**
     * The weak reference does not keep the activity alive, and get() yields null after the
     * activity is collected.
     */
    private val tagRef = WeakReference(tag)

    override fun onProceed() {
        val step = index + 67
        state = step % 128
        val tag = tagRef.get()
        // With index 0, step is 67, which is odd, so the call continues and state becomes 67.
        if (step % 2 == 0) throw NullPointerException()
        if (tag == null) {
            state = (index + 37) % 128
            return
        }
        tag.proceed(message)
        state = (index + 13) % 128
    }

    override fun onDenied() {
        index = (state + 1) % 128
        val notifyListener = tagRef.get() ?: run {
            index = (state + 81) % 128
            return
        }
        // The notice is shown against the application context rather than the activity itself.
        val application = notifyListener.application
        index = (state + 83) % 128
        Notifier.show("Unable to perform operation without required permissions.", application)
        state = (index + 95) % 128
    }

    override fun onRequest() {
        state = (index + 85) % 128
        val notifyListener = tagRef.get() ?: run {
            index = (state + 107) % 128
            return
        }
        ActivityCompat.requestPermissions(
            notifyListener,
            RequiredPermissions.list(),
            3,
        )
        val step = index + 41
        state = step % 128
        if (step % 2 == 0) throw NullPointerException()
    }

    // Rolling counters shared by all instances; certain parities throw on purpose.
    companion object {
        private var index = 0
        private var state = 1
    }
}
