/*
 * Abstract ViewDataBinding base that holds one Button as a public final field and passes zero
 * local observable fields to its superclass.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class StreamingPrf extends ViewDataBinding {
    public final Button button;

    protected StreamingPrf(Object obj, View view, Button button) {
        super(obj, view, 0);
        try {
            this.button = button;
        } catch (NullPointerException e) {
            throw e;
        }
    }
}
