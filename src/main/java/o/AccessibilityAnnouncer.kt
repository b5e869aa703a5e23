package o

import android.view.View

/** Has the screen reader speak a message about [view] (a change that shows nowhere else). */
object AccessibilityAnnouncer {
    @JvmStatic
    fun announce(view: View, message: CharSequence) {
        view.announceForAccessibility(message)
    }
}
