package common

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi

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
    view.fitSystemWindowsAllEnabled(
        paddingLeft = false,
        paddingTop = applyPaddingTop,
        paddingRight = false,
        paddingBottom = applyPaddingBottom,
        marginLeft = applyMarginLeft,
        consume = false,
    )
}
