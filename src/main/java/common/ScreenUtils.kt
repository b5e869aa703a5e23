package common

import android.content.Context
import android.util.TypedValue

/** Measures of the screen that Compose screens lay out against. */
object ScreenUtils {
    /**
     * The height in pixels of the app bar of the context's theme (its actionBarSize); 0 when the
     * theme sets none.
     */
    fun getToolbarHeight(context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) return 0
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }
}
