/*
 * Data-binding base for a layout exposing one TextView, passing zero as ViewDataBinding's local
 * field count.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }
}
