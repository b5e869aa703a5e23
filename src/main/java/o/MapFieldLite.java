/*
 * An abstract data-binding base for a layout that exposes a Button and a writeFixed32, both set
 * once in the constructor.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class MapFieldLite extends ViewDataBinding
{
    public final Button button;
    public final writeFixed32 fixed;
    
    protected MapFieldLite(final Object o, final View view, final Button button, final writeFixed32 fixed) {
        // The 1 is the local field count handed to ViewDataBinding.
        super(o, view, 1);
        this.button = button;
        this.fixed = fixed;
    }
}
