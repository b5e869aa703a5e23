/*
 * Listens to the linear indeterminate drawable's animator and writes straight into its fields.
 * Each repeat advances the color and flags a change, which setProgress applies on the next frame.
 * An end completes a pending stop request by restoring looping and notifying the callback.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class IndeterminateAnimationListener extends AnimatorListenerAdapter {
   private LinearIndeterminateDrawable drawable;

   IndeterminateAnimationListener(LinearIndeterminateDrawable drawable) {
      this.drawable = drawable;
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      super.onAnimationRepeat(animator);
      // Wraps around the palette. With three colors, index 2 goes back to 0.
      this.drawable.colorIndex = (this.drawable.colorIndex + 1) % this.drawable.spec.indicatorColors.length;
      this.drawable.colorChangePending = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      if (this.drawable.restartPending) {
         // Restores infinite repeat, which requestCancelAfterCurrentCycle set to 0, so the next
         // start loops again.
         this.drawable.animator.setRepeatCount(-1);
         this.drawable.callback.onAnimationEnd(this.drawable.indicatorDrawable);
         this.drawable.restartPending = false;
      }

   }
}
