package common

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.Window
import androidx.core.content.ContextCompat

/** Screen measures that the screens lay their sheets and dialogs out by, and the window's bar colour. */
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

    /** True when the device is in night mode, which the screens' themes follow. */
    fun isDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** Colours the window's status bar with the colour resource [colorRes]. */
    fun applyWindowColor(context: Context, window: Window, colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(context, colorRes)
    }
}
