/*
 * Abstract data-binding base for the check-in/out screen. It holds the toolbar and pass include
 * bindings, the title and subtitle text views and two divider views as final fields, each set once
 * in the constructor.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SafeEntryCheckInOutBinding extends ViewDataBinding {
    public final HeaderBarBinding toolbar;
    public final LayoutToolbarLightBinding checkInOutPass;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View topDivider;
    public final View bottomDivider;

    protected SafeEntryCheckInOutBinding(Object bindingComponent, View view, HeaderBarBinding toolbar, LayoutToolbarLightBinding checkInOutPass, TextView titleText, TextView subtitleText, View topDivider, View bottomDivider) {
        // The last argument is the number of observable local fields that ViewDataBinding tracks
        // for this binding.
        super(bindingComponent, view, 2);
        try {
            this.toolbar = toolbar;
            this.checkInOutPass = checkInOutPass;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.topDivider = topDivider;
            this.bottomDivider = bottomDivider;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }
}
