/*
 * Keeps weak references to the views that follow one shared alpha value. updateAlpha stores the
 * value, redraws the shown views and releases hidden ones. release removes a view and, once none
 * remain, stops the animator after a delay.
 */
package o

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class ViewFader {
    internal val views: CopyOnWriteArrayList<WeakReference<FadeView>>
    internal var alpha: Float = 0.toFloat()
    internal var animator: ValueAnimator? = null

    init {
        views = CopyOnWriteArrayList<WeakReference<FadeView>>()
    }

    fun release(view: FadeView) {
        // Also drops any references whose views were collected.
        views.removeAll(FadeViewMatcher(view))
        // Stop the animation shortly after the last view is gone, unless another one was added meanwhile
        if (animator != null && animator!!.isStarted() && views.isEmpty()) {
            // Runs on the main thread 500 ms later. The emptiness check is repeated there because
            // views may have been added during the delay.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                if (views.isEmpty()) {
                    animator?.removeAllUpdateListeners()
                    animator?.end()
                    animator = null
                }
            }, 500)
        }
    }

    fun updateAlpha(value: Float) {
        alpha = value
        // The copy-on-write list iterates over a snapshot, so the removals below do not disturb
        // this loop.
        for (reference in views) {
            val view = reference.get()

            if (view != null) {
                if (view!!.isShown) {
                    view!!.invalidate()
                } else {
                    // Releasing removes the view from this list and may schedule the animator
                    // stop. Clearing fading marks the view as no longer faded.
                    view.fader?.release(view)
                    view.fading = false
                }
            } else {
                views.remove(reference)
            }
        }
    }
}
