/*
 * Drives an indeterminate circular progress arc. An endlessly repeating 5400 ms animator feeds
 * setFraction, which works out the arc's start and end positions and a blended color and then
 * invalidates the drawable. A second 333 ms animator, started by finishAfterCycle, raises
 * completeEndFraction to shrink the arc to nothing, and its EndListener then stops the rotation
 * and reports completion. RepeatListener moves the color offset forward on each repeat.
 * startAnimation must run before finishAfterCycle, because it creates both animators.
 */
package o;

import android.animation.ObjectAnimator;
import android.util.Property;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndeterminateDelegate extends DrawingDelegate<ObjectAnimator> {
    /**
     * Times in ms within the 5400 ms cycle at which each of the four head steps begins; each
     * step's interpolator input reaches 1 after 667 ms.
     */
    private static final int[] HEAD_DELAYS = {0, 1350, 2700, 4050};
    /**
     * Lets the ObjectAnimator drive setFraction by name, so each animated value recomputes the
     * angles and the color.
     */
    private static final Property<CircularIndeterminateDelegate, Float> ANIMATION_FRACTION = new Property<CircularIndeterminateDelegate, Float>(Float.class, "animationFraction") {
        @Override // android.util.Property
        public final Float get(CircularIndeterminateDelegate delegate) {
            return Float.valueOf(delegate.animationFraction);
        }

        @Override // android.util.Property
        public final void set(CircularIndeterminateDelegate delegate, Float f) {
            delegate.setFraction(f.floatValue());
        }
    };
    /**
     * Tail step starts, each 667 ms after the matching head step, so the tail catches up one step
     * later.
     */
    private static final int[] TAIL_DELAYS = {667, 2017, 3367, 4717};
    private static final Property<CircularIndeterminateDelegate, Float> COMPLETE_END_FRACTION = new Property<CircularIndeterminateDelegate, Float>(Float.class, "completeEndFraction") {
        @Override // android.util.Property
        public final Float get(CircularIndeterminateDelegate delegate) {
            return Float.valueOf(delegate.completeEndFraction);
        }

        @Override // android.util.Property
        public final void set(CircularIndeterminateDelegate delegate, Float f) {
            delegate.completeEndFraction = f.floatValue();
        }
    };
    /**
     * Start times of the four 333 ms color blends, one for each head and tail step.
     */
    private static final int[] COLOR_DELAYS = {1000, 2350, 3700, 5050};
    private static final long ROTATION_DURATION = 5400;
    int colorIndex = 0;
    private ObjectAnimator completeEndAnimator;
    float completeEndFraction;
    float animationFraction;
    DrawableAnimation.Callback animationCallback = null;
    ObjectAnimator rotationAnimator;
    final BaseProgressIndicatorSpec spec;
    private final SegmentInterpolator interpolator;

    public CircularIndeterminateDelegate(CircularProgressIndicatorSpec circularProgressIndicatorSpec) {
        super(1);
        this.spec = circularProgressIndicatorSpec;
        this.interpolator = new SegmentInterpolator();
    }

    @Override // o.DrawingDelegate
    final void startAnimation() {
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            rotationAnimator.setDuration(ROTATION_DURATION);
            // A null interpolator makes the rotation linear, so the fraction maps evenly onto
            // elapsed time.
            rotationAnimator.setInterpolator(null);
            // -1 repeats without end; only cancelAnimation or EndListener stops it.
            rotationAnimator.setRepeatCount(-1);
            rotationAnimator.addListener(new RepeatListener(this));
        }
        if (completeEndAnimator == null) {
            completeEndAnimator = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0.0f, 1.0f);
            completeEndAnimator.setDuration(333);
            completeEndAnimator.setInterpolator(this.interpolator);
            completeEndAnimator.addListener(new EndListener(this));
        }
        // Resetting before the start makes every run begin with the first color and with no
        // shrinking applied.
        resetState();
        rotationAnimator.start();
    }

    @Override // o.DrawingDelegate
    final void cancelAnimation() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override // o.DrawingDelegate
    final void finishAfterCycle() {
        // If the shrink is already running, nothing happens; when the drawable is hidden, the
        // rotation is cancelled at once instead of animating the end.
        if (!completeEndAnimator.isRunning()) {
            if (this.drawable.isVisible()) {
                completeEndAnimator.start();
                return;
            }
            cancelAnimation();
        }
    }

    @Override // o.DrawingDelegate
    public final void reset() {
        resetState();
    }

    @Override // o.DrawingDelegate
    public final void setCompleteCallback(DrawableAnimation.Callback callback) {
        this.animationCallback = callback;
    }

    @Override // o.DrawingDelegate
    public final void clearCompleteCallback() {
        this.animationCallback = null;
    }

    private void resetState() {
        this.colorIndex = 0;
        // The first color is composited with the drawable's current alpha, so the arc follows the
        // drawable's transparency.
        this.colors[0] = MaterialColors.compositeARGBWithAlpha(this.spec.indicatorColors[0], this.drawable.getAlpha());
        this.completeEndFraction = 0.0f;
    }

    // Updates the arc angles and the blended segment color for the given position in the rotation cycle.
    final void setFraction(float fraction) {
        this.animationFraction = fraction;
        // Example: fraction 0.5 gives time 2700, with start 740 and end 760 before the steps
        // below; the 1520 linear term supplies the steady spin.
        int time = (int) (this.animationFraction * 5400.0f);
        this.angles[0] = (this.animationFraction * 1520.0f) - 20.0f;
        this.angles[1] = this.animationFraction * 1520.0f;
        for (int i = 0; i < 4; i++) {
            // Each step adds 250 times the interpolated progress of that step, head first and tail
            // 667 ms later. At time 2700 the third head step's input is 0 and the second's is
            // about 2.02.
            this.angles[1] = this.angles[1] + (250.0f * this.interpolator.getInterpolation(((float) (time - HEAD_DELAYS[i])) / 667.0f));
            this.angles[0] = this.angles[0] + (250.0f * this.interpolator.getInterpolation(((float) (time - TAIL_DELAYS[i])) / 667.0f));
        }
        // Moves the start toward the end by completeEndFraction; at 1 they meet and the arc has
        // zero length.
        this.angles[0] = this.angles[0] + ((this.angles[1] - this.angles[0]) * this.completeEndFraction);
        // Both ends are divided by 360, so a start of 740 becomes about 2.06.
        this.angles[0] = this.angles[0] / 360.0f;
        this.angles[1] = this.angles[1] / 360.0f;
        int segment = 0;
        while (true) {
            if (segment >= 4) {
                break;
            }
            float elapsed = (float) (time - COLOR_DELAYS[segment]);
            // Only a segment whose 333 ms blend window contains the current time changes the
            // color; outside every window the previous color stays. Example: time 1100 falls in
            // segment 0 with elapsed 100, which blends colors colorIndex and colorIndex+1 at an
            // interpolator input of about 0.3.
            if (elapsed < 0.0f || elapsed > 333.0f) {
                segment++;
            } else {
                int colorStart = (this.colorIndex + segment) % this.spec.indicatorColors.length;
                int length = this.spec.indicatorColors.length;
                // The double modulo keeps the index in range and wraps colorStart + 1 back to 0
                // after the last color.
                int startColor = MaterialColors.compositeARGBWithAlpha(this.spec.indicatorColors[((colorStart + 0) % length + length) % length], this.drawable.getAlpha());
                int endColor = MaterialColors.compositeARGBWithAlpha(this.spec.indicatorColors[((colorStart + 1) % length + length) % length], this.drawable.getAlpha());
                float interpolation = this.interpolator.getInterpolation(elapsed / 333.0f);
                ArgbEvaluatorCompat evaluator = ArgbEvaluatorCompat.getInstance();
                Integer startValue = Integer.valueOf(startColor);
                Integer endValue = Integer.valueOf(endColor);
                this.colors[0] = ((Integer) evaluator.evaluate(interpolation, startValue, endValue)).intValue();
                break;
            }
        }
        this.drawable.invalidateSelf();
    }
}
