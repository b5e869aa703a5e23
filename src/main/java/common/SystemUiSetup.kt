package common

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/** The window set-up of the app's screens. */
object SystemUiSetup {

    /**
     * Android 12 and later: the system splash screen that the platform shows while the screen starts
     * leaves at once, without its exit animation.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun configure(activity: Activity) {
        activity.splashScreen.setOnExitAnimationListener { splashView -> splashView.remove() }
    }
}

/** Whether a screen lays itself out under the system bars (Android 15 draws every app edge to edge). */
object InsetsPolicy {
    fun shouldApplyInsets(activity: Activity): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
}

/** The screen draws under the system bars; its views keep clear of them by [applyWindowInsets]. */
fun ComponentActivity.setupSystemBars() {
    enableEdgeToEdge()
}

/**
 * Keeps [view] clear of the system bars: the top and bottom insets as padding, the left inset as
 * margin, each where asked; the view's own padding and margin are kept underneath.
 */
fun applyWindowInsets(
    view: View,
    applyPaddingTop: Boolean = false,
    applyPaddingBottom: Boolean = true,
    applyMarginLeft: Boolean = true,
) {
    val top = view.paddingTop
    val bottom = view.paddingBottom
    val left = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        v.updatePadding(
            top = if (applyPaddingTop) top + bars.top else v.paddingTop,
            bottom = if (applyPaddingBottom) bottom + bars.bottom else v.paddingBottom,
        )
        if (applyMarginLeft && v.layoutParams is ViewGroup.MarginLayoutParams) {
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { leftMargin = left + bars.left }
        }
        windowInsets
    }
}
