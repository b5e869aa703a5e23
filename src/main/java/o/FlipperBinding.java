/*
 * Abstract data-binding base for a screen built around a ViewFlipper, holding final references to
 * three included layout bindings (card, loading spinner, success) and a toolbar binding. The
 * constructor forwards obj and view to ViewDataBinding with the value 4 and stores each argument
 * in its field.
 */
package o;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

public abstract class FlipperBinding extends ViewDataBinding {
    public final LayoutQrIdCardLayoutBinding length;
    public final LayoutSpinnerLoadingBinding key;
    public final LayoutQrIdSuccessLayoutBinding rewinding;
    public final LayoutToolbarLightBinding fixed;
    public final ViewFlipper flipper;

    protected FlipperBinding(Object obj, View view, LayoutQrIdCardLayoutBinding length, LayoutQrIdSuccessLayoutBinding rewinding,
                             LayoutToolbarLightBinding plus1Segment, LayoutSpinnerLoadingBinding zeroSegment, ViewFlipper flipper) {
        super(obj, view, 4);
        this.length = length;
        this.rewinding = rewinding;
        this.fixed = plus1Segment;
        // The spinner binding arrives as zeroSegment and is kept in key, while the success binding
        // fills rewinding.
        this.key = zeroSegment;
        this.flipper = flipper;
    }
}
