package o

import android.app.Activity

/** The width a card of the home list gets: the screen's width less [margin] at each side. */
object CardSizeCalculator {
    @JvmStatic
    fun calculateCardSize(activity: Activity, margin: Int): Int =
        (activity.resources.displayMetrics.widthPixels - 2 * margin).coerceAtLeast(0)
}
