/*
 * Maps an input in [0, 1] to an output by linear interpolation between evenly spaced samples in a
 * table of values.
 */
package o;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    public LookupTableInterpolator(final float[] subInterpolators) {
        this.values = subInterpolators;
        this.step = 1.0f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(final float input) {
        float interpolation;
        // Out-of-range inputs return exactly 0 or 1, not the table's end values.
        if (input >= 1.0f) {
            interpolation = 1.0f;
        } else if (input <= 0.0f) {
            interpolation = 0.0f;
        } else {
            // With values {0, 0.5, 1} the step is 0.5, and input 0.75 gives slot 1, weight 0.5 and
            // output 0.75. The min keeps slot + 1 inside the table.
            final int slot = Math.min((int)(input * (this.values.length - 1)), this.values.length - 2);
            final float weight = (input - slot * this.step) / this.step;
            interpolation = this.values[slot] + weight * (this.values[slot + 1] - this.values[slot]);
        }
        return interpolation;
    }
}
