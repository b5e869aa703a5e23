package common

import android.app.Activity
import android.content.Context

/** Screen measures that the screens lay their sheets and dialogs out by. */
object ThemeProvider {

    /** Width and height of the activity's window area in pixels. */
    fun getScreenSize(activity: Activity): Pair<Int, Int> {
        val metrics = activity.resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    /** True on large screens: the smallest width is 600 dp or more. */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** The height to reserve for a view of the given height; null when there is none to reserve. */
    fun scaleHeight(height: Float): Float? = if (height > 0f) height else null
}
