package xyz.talrerio.shimmerlayout

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import java.lang.ref.WeakReference

/**
 * Shimmer layouts that share one group move their highlight together: the group runs one animator
 * (the interpolator of the first layout that starts it) while any of its layouts is shown.
 */
class ShimmerGroup {
    private var animator: ValueAnimator? = null
    private val layouts = ArrayList<WeakReference<ShimmerLayout>>()

    /** Where the highlight is, from 0 (left edge) to 1 (right edge). */
    internal var fraction = 0f
        private set

    internal fun add(layout: ShimmerLayout, duration: Long, interpolator: TimeInterpolator) {
        layouts.removeAll { it.get() == null || it.get() === layout }
        layouts.add(WeakReference(layout))
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                this.interpolator = interpolator
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { animation ->
                    fraction = animation.animatedValue as Float
                    layouts.forEach { it.get()?.invalidate() }
                }
                start()
            }
        }
    }

    internal fun remove(layout: ShimmerLayout) {
        layouts.removeAll { it.get() == null || it.get() === layout }
        if (layouts.isEmpty()) {
            animator?.cancel()
            animator = null
        }
    }
}
