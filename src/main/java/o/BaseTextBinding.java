/*
 * Data-binding base for a layout with one TextView: no observable fields are registered, and the
 * view is exposed to subclasses.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public final TextView textView;

    protected BaseTextBinding(Object p_dataBindingComponent, View p_root, TextView p_textView) {
        super(p_dataBindingComponent, p_root, 0);
        this.textView = p_textView;
    }
}
