package o

import android.view.View

/** Reads a line out to the user through the screen reader (TalkBack), from the view it concerns. */
object AccessibilityAnnouncer {
    /** Announces [text] from [view]; with no view (the screen is not laid out yet) nothing is said. */
    @JvmStatic
    fun announce(view: View?, text: CharSequence) {
        view?.announceForAccessibility(text)
    }
}
