/*
 * Defines an offset transform that forwards its stored distance, the view and the amount to
 * OffsetApplier.cancelAll.
 */
package o;

import android.view.View;

public final class ViewOffsetSetter implements OffsetTransform.Stub {
    private static int sFlag = 1;
    private static int sSeed;
    private float distance;

    public ViewOffsetSetter(float distance) {
        this.distance = distance;
    }

    @Override
    public final void transform(View view, float amount) {
        // The counter's parity picks the branch, and both branches make the same cancelAll call
        // first.
        int i = sFlag + 111;
        sSeed = i % 128;
        if (i % 2 != 0) {
            OffsetApplier.cancelAll(this.distance, view, amount);
            // Dereferences null on purpose, so this path ends in a NullPointerException
            ((ViewOffsetSetter) null).hashCode();
            return;
        }
        OffsetApplier.cancelAll(this.distance, view, amount);
    }
}
