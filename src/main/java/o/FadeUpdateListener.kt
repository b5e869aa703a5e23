/*
 * Passes each animation frame's value to ViewFader.updateAlpha; the animated value must be a Float
 * or the cast throws.
 */
package o

import android.animation.ValueAnimator

internal class FadeUpdateListener(fader: ViewFader) : ValueAnimator.AnimatorUpdateListener {
    private val fader: ViewFader?

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.getAnimatedValue() as Float
        this.fader!!.updateAlpha(value)
    }

    init {
        this.fader = fader
    }
}
