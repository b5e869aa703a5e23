/*
 * Abstract binding base that only holds the single TextView of its layout, supplied by the
 * subclass constructor, with no bindable variable.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EngineWrapper$TKeyPairGenerator extends ViewDataBinding {
    public final TextView textView;

    protected EngineWrapper$TKeyPairGenerator(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }
}
