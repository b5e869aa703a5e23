/*
 * Advances the color offset each time the rotation cycle repeats, so the next cycle's blends
 * continue where the last one ended.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RepeatListener extends AnimatorListenerAdapter {
    private CircularIndeterminateDelegate delegate;

    RepeatListener(CircularIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        // Four colors are used per cycle; with three colors the index goes 0, 1, 2, 0.
        this.delegate.colorIndex = (this.delegate.colorIndex + 4) % this.delegate.spec.indicatorColors.length;
    }
}
