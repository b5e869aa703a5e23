/*
 * Abstract data-binding base that forwards its component and root view to ViewDataBinding with 0.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    protected BindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
