/*
 * Declares the data-binding base for a row with one text view, which a subclass fills with a
 * string through setText.
 */
package common;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding
{
    protected String dataText;
    public final TextView textView;
    
    protected TextItemBinding(final Object bindingComponent, final View view, final TextView textView) {
        // No observable local fields are tracked.
        super(bindingComponent, view, 0);
        this.textView = textView;
    }
    
    public abstract void setText(final String text);
}
