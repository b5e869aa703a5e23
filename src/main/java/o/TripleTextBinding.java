/*
 * Abstract data binding base that exposes three text views supplied through the subclass
 * constructor.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    protected TripleTextBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        // Zero local fields are declared, so this base observes nothing itself.
        super(obj, view, 0);
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }
}
