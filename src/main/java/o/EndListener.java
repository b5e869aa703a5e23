/*
 * Runs when the 333 ms end animation finishes: it stops the rotation and then notifies the
 * completion callback with the drawable.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EndListener extends AnimatorListenerAdapter {
    private CircularIndeterminateDelegate delegate;

    EndListener(CircularIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.delegate.rotationAnimator != null) {
            this.delegate.rotationAnimator.cancel();
        }
        // The callback must be set through setCompleteCallback beforehand, because it is called
        // here without a null check.
        this.delegate.animationCallback.onAnimationEnd(this.delegate.drawable);
    }
}
