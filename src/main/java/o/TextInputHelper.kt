package o

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Full-screen playback: the system bars are hidden and come back only for a swipe. */
object TextInputHelper {
    @JvmStatic
    fun applyFullscreen(view: View) {
        val controller = ViewCompat.getWindowInsetsController(view) ?: return
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}

/** Each change of the system bars' visibility (as when a swipe shows them), while collected. */
@Suppress("DEPRECATION")
fun View.eventFlow(): Flow<Int> = callbackFlow {
    setOnSystemUiVisibilityChangeListener { trySend(it) }
    awaitClose { setOnSystemUiVisibilityChangeListener(null) }
}
