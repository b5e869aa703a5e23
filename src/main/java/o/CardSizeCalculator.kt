package o

import android.app.Activity

/** The width a card of the home list gets: the screen's width less [margin] at each side. */
object CardSizeCalculator {
    @JvmStatic
    fun calculateCardSize(activity: Activity, margin: Int): Int =
        (activity.resources.displayMetrics.widthPixels - 2 * margin).coerceAtLeast(0)

    /**
     * The width and height an identity card is shown at: the screen's width less the card margin
     * at each side, in the ID-1 card's proportions (85.60 by 53.98 mm).
     */
    @JvmStatic
    fun calculateCardSize(activity: Activity): Pair<Int, Int> {
        val width = calculateCardSize(activity, activity.resources.getDimensionPixelSize(sg.zentanix.sp.R.dimen.cardMargin))
        return width to (width * 53.98f / 85.60f).toInt()
    }
}
