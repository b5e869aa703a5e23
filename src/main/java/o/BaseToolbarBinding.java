/*
 * Holds the included light-toolbar binding and a title text view; subclasses pass both in from
 * their bound-view arrays.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {
    public final LayoutToolbarLightBinding toolbarBinding;
    public final TextView titleView;

    protected BaseToolbarBinding(Object obj, View view, LayoutToolbarLightBinding layoutToolbarLightBinding, TextView textView) {
        // The 1 is the count of local field observers given to ViewDataBinding.
        super(obj, view, 1);
        this.toolbarBinding = layoutToolbarLightBinding;
        this.titleView = textView;
    }
}
