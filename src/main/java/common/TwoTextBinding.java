/*
 * Data-binding base for a layout with two text views, exposed as final fields set by the
 * constructor. It declares no observable local fields to ViewDataBinding.
 */
package common;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    protected TwoTextBinding(Object component, View root, TextView firstText, TextView secondText) {
        super(component, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
