/*
 * Drives a two-line linear indeterminate progress animation. One ObjectAnimator runs a 0 to 1
 * fraction over 1800 ms and feeds it through ANIMATION_FRACTION into setProgress. That method
 * turns the fraction into four clamped segment positions, one per line end, then redraws.
 * IndeterminateAnimationListener shares colorIndex, colorChangePending and restartPending with
 * this class, stepping colors on each repeat and finishing graceful stops. The callback must be
 * registered before a graceful stop ends, because the listener calls it.
 */
package o;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.Interpolator;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateDrawable extends IndeterminateAnimator<ObjectAnimator> {
   private static final int[] LINE_DELAYS = new int[]{1267, 1000, 333, 0};
   /**
    * Active window length in milliseconds for each of the same four line ends.
    */
   private static final int[] LINE_DURATIONS = new int[]{533, 567, 850, 750};
   /**
    * Lets ObjectAnimator read progress and route each animated value through setProgress.
    */
   private static final Property<LinearIndeterminateDrawable, Float> ANIMATION_FRACTION = new Property(Float.class, "animationFraction") {
      @Override
      public final Object get(Object object) {
         return ((LinearIndeterminateDrawable)object).progress;
      }

      @Override
      public final void set(Object object, Object value) {
         ((LinearIndeterminateDrawable)object).setProgress(((Float)value).floatValue());
      }
   };
   float progress;
   final BaseProgressIndicatorSpec spec;
   ObjectAnimator animator;
   private final Interpolator[] interpolators;
   boolean colorChangePending;
   int colorIndex = 0;
   AnimatableDrawable.AnimationCallback callback = null;
   boolean restartPending;

   public LinearIndeterminateDrawable(Context context, LinearProgressIndicatorSpec spec) {
      super(2);
      this.spec = spec;
      // Order must match LINE_DELAYS and LINE_DURATIONS, since setProgress uses the same index i
      // for all three.
      this.interpolators = new Interpolator[]{InterpolatorLoader.loadInterpolator(context, R.animator.linear_indeterminate_line1_head_interpolator), InterpolatorLoader.loadInterpolator(context, R.animator.linear_indeterminate_line1_tail_interpolator), InterpolatorLoader.loadInterpolator(context, R.animator.linear_indeterminate_line2_head_interpolator), InterpolatorLoader.loadInterpolator(context, R.animator.linear_indeterminate_line2_tail_interpolator)};
   }

   @Override
   public final void startAnimator() {
      // Created lazily once and reused, so repeated starts never add a second listener.
      if (this.animator == null) {
         this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
         ObjectAnimator created = this.animator;
         created.setDuration(1800L);
         // A null interpolator makes ValueAnimator fall back to linear timing. The shaping is left
         // to the per-line interpolators.
         created.setInterpolator(null);
         // -1 is ValueAnimator.INFINITE.
         created.setRepeatCount(-1);
         created.addListener(new IndeterminateAnimationListener(this));
      }

      // Each start begins from the first indicator color.
      this.resetColors();
      this.animator.start();
   }

   @Override
   public final void cancelAnimator() {
      if (this.animator != null) {
         this.animator.cancel();
      }

   }

   @Override
   public final void requestCancelAfterCurrentCycle() {
      // While visible, the current cycle is allowed to finish: a repeat count of 0 ends the
      // animator at the cycle's end, and onAnimationEnd in the listener clears restartPending.
      // When not visible, it stops at once.
      if (this.indicatorDrawable.isVisible()) {
         this.restartPending = true;
         this.animator.setRepeatCount(0);
      } else if (this.animator != null) {
         this.animator.cancel();
      }

   }

   @Override
   public final void resetValues() {
      this.resetColors();
   }

   @Override
   public final void registerCallback(AnimatableDrawable.AnimationCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void unregisterCallback() {
      this.callback = null;
   }

   /**
    * Only the first two segment colors are set here; setProgress fills the whole array when a
    * color change is pending.
    */
   private void resetColors() {
      this.colorIndex = 0;
      int color = MaterialColors.compositeARGBWithAlpha(this.spec.indicatorColors[0], this.indicatorDrawable.getAlpha());
      this.segmentColors[0] = color;
      this.segmentColors[1] = color;
   }

   final void setProgress(float progress) {
      this.progress = progress;

      // Maps the overall cycle fraction to each line end's own delayed, interpolated fraction.
      for(int i = 0; i < 4; ++i) {
         // The overall fraction becomes elapsed ms, truncated to int, minus this end's delay,
         // divided by its duration. At progress 0.5 (900 ms), i=2 gives (900-333)/850 ≈ 0.667,
         // while i=0 gives (900-1267)/533 ≈ -0.69. Out-of-window values still go to the
         // interpolator, and its output is clamped to 0..1 on the next line.
         float animationFraction = (float)((int)(1800.0F * progress) - LINE_DELAYS[i]) / (float)LINE_DURATIONS[i];
         float interpolation = this.interpolators[i].getInterpolation(animationFraction);
         this.segmentPositions[i] = Math.max(0.0F, Math.min(1.0F, interpolation));
      }

      // A color change flagged by the repeat listener is applied on the first frame of the new
      // cycle, blended with the drawable's current alpha.
      if (this.colorChangePending) {
         Arrays.fill(this.segmentColors, MaterialColors.compositeARGBWithAlpha(this.spec.indicatorColors[this.colorIndex], this.indicatorDrawable.getAlpha()));
         this.colorChangePending = false;
      }

      this.indicatorDrawable.invalidateSelf();
   }
}
