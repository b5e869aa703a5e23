package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

/**
 * Animates an indeterminate linear progress bar as three contiguous segments. An ObjectAnimator
 * drives animationFraction from 0 to 1 every 333 ms, repeating forever, through a Property. Each
 * frame, setAnimationFraction writes six boundary positions and redraws the drawable. On each
 * repeat, the listener advances colorIndex and sets restartSegment. The next frame then shifts the
 * inherited segment colors and brings in the new color. resetState restores the starting colors
 * before each start.
 */
public final class IndeterminateDrawingDelegate extends AnimatorDelegate<ObjectAnimator> {
    /**
     * get boxes animationFraction, and set forwards to setAnimationFraction, so every animator
     * frame recomputes the segments.
     */
    private static final Property<IndeterminateDrawingDelegate, Float> ANIMATION_FRACTION_PROPERTY = new Property(Float.class, "animationFraction") {

        @Override // android.util.Property
        public final Object get(Object obj) {
            return Float.valueOf(((IndeterminateDrawingDelegate) obj).animationFraction);
        }

        @Override // android.util.Property
        public final void set(Object obj, Object obj2) {
            ((IndeterminateDrawingDelegate) obj).setAnimationFraction(((Float) obj2).floatValue());
        }
    };
    boolean restartSegment;
    private ObjectAnimator animator;
    float animationFraction;
    /**
     * This starts at 1 because resetState paints every segment with color 0, so index 1 is the
     * first new color to enter.
     */
    int colorIndex = 1;
    final BaseProgressIndicatorSpec indicatorSpec;
    private EasingInterpolator interpolator;

    public IndeterminateDrawingDelegate(LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(3);
        this.indicatorSpec = linearProgressIndicatorSpec;
        this.interpolator = new EasingInterpolator();
    }

    @Override // o.AnimatorDelegate
    public final void registerAnimationCallback(AnimationCallbacks.Callback callback) {
    }

    @Override // o.AnimatorDelegate
    public final void startAnimator() {
        // The animator is created once and reused, so the repeat listener is attached only once.
        if (this.animator == null) {
            this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, 0.0f, 1.0f);
            this.animator.setDuration(333L);
            // A null interpolator makes the fraction rise linearly. The easing comes from the
            // EasingInterpolator in setAnimationFraction.
            this.animator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE.
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public final void onAnimationRepeat(Animator animator) {
                    super.onAnimationRepeat(animator);
                    // With three colors, the index runs 1, 2, 0, 1 and so on. With one color it
                    // becomes 0 after the first repeat.
                    IndeterminateDrawingDelegate.this.colorIndex = (IndeterminateDrawingDelegate.this.colorIndex + 1) % IndeterminateDrawingDelegate.this.indicatorSpec.indicatorColors.length;
                    IndeterminateDrawingDelegate.this.restartSegment = true;
                }
            });
        }
        // The reset runs before start so each run begins in color 0 with a pending restart.
        resetState();
        this.animator.start();
    }

    @Override // o.AnimatorDelegate
    public final void cancelAnimator() {
        // Cancelling before any start does nothing.
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    @Override // o.AnimatorDelegate
    public final void resetForNewStart() {
        resetState();
    }

    @Override // o.AnimatorDelegate
    public final void onSpecChanged() {
    }

    @Override // o.AnimatorDelegate
    public final void stopAfterCycle() {
    }

    private void resetState() {
        this.restartSegment = true;
        this.colorIndex = 1;
        // The first indicator color is blended with the drawable's current alpha and written to
        // every segment.
        Arrays.fill(this.segmentColors, MaterialColors.compositeARGBWithAlpha(this.indicatorSpec.indicatorColors[0], drawable.getAlpha()));
    }

    // Positions three contiguous segments; the next color enters once the first segment restarts.
    final void setAnimationFraction(float f) {
        this.animationFraction = f;
        // The fraction becomes whole milliseconds within the cycle, for example f = 0.5 gives i =
        // 166.
        int i = (int) (f * 333.0f);
        this.segmentPositions[0] = 0.0f;
        // The divisor is 667, and the second boundary adds about 333/667 to the input. For f =
        // 0.5, f2 is about 0.249 and the second input is about 0.748.
        float f2 = ((float) i) / 667.0f;
        this.segmentPositions[1] = this.interpolator.getInterpolation(f2);
        this.segmentPositions[2] = this.segmentPositions[1];
        this.segmentPositions[3] = this.interpolator.getInterpolation(0.49925038f + f2);
        this.segmentPositions[4] = this.segmentPositions[3];
        this.segmentPositions[5] = 1.0f;
        // Colors shift once per restart, and only when boundary 3 is below 1. Older colors move
        // toward later segments, and segment 0 takes the new color.
        if (this.restartSegment && this.segmentPositions[3] < 1.0f) {
            this.segmentColors[2] = this.segmentColors[1];
            this.segmentColors[1] = this.segmentColors[0];
            this.segmentColors[0] = MaterialColors.compositeARGBWithAlpha(this.indicatorSpec.indicatorColors[this.colorIndex], drawable.getAlpha());
            this.restartSegment = false;
        }
        // Invalidating makes the drawable redraw with the new positions and colors.
        drawable.invalidateSelf();
    }
}
