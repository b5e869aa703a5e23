package common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.google.android.material.snackbar.Snackbar
import sg.zentanix.sp.R

/** What a full-screen code screen does to its window while it shows. */
object UiUtils {
    /**
     * Colours the window's navigation bar with the colour resource [navigationBarColor] (when
     * given) and, with [lightStatusBar], asks for dark (true) or light (false) status bar icons.
     */
    @JvmStatic
    fun applyWindowStyle(context: Context, window: Window, navigationBarColor: Int? = null, lightStatusBar: Boolean? = null) {
        navigationBarColor?.let { window.navigationBarColor = ContextCompat.getColor(context, it) }
        lightStatusBar?.let { WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = it }
    }

    /**
     * Puts [view]'s background on the whole window (behind the bars too), keeping the window's own
     * background on the view for [restoreWindow].
     */
    @JvmStatic
    fun applyBackground(window: Window, view: View) {
        if (view.getTag(R.id.windowBackgroundTag) == null) {
            view.setTag(R.id.windowBackgroundTag, window.decorView.background ?: NO_BACKGROUND)
        }
        window.setBackgroundDrawable(view.background?.constantState?.newDrawable())
    }

    /** Gives the window back the background [applyBackground] kept on [view]. */
    @JvmStatic
    fun restoreWindow(window: Window, view: View) {
        val kept = view.getTag(R.id.windowBackgroundTag) ?: return
        window.setBackgroundDrawable(kept as? Drawable)
        view.setTag(R.id.windowBackgroundTag, null)
    }

    private val NO_BACKGROUND = Any()

    /** pushauth: the width of [activity]'s screen in pixels. */
    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    /** pushauth: shows [text] in a snackbar over [view] after [delayMillis]. */
    @JvmStatic
    fun showSnackbar(view: View, text: String, delayMillis: Long) {
        view.postDelayed({ Snackbar.make(view, text, Snackbar.LENGTH_LONG).show() }, delayMillis)
    }
}
