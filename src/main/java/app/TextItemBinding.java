/*
 * An abstract data binding for a single text item: it keeps the TextView handed to its constructor
 * and leaves setText to a subclass, which decides how the protected text field reaches that view.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding
{
    protected String text;
    public final TextView textView;
    
    protected TextItemBinding(final Object bindingComponent, final View view, final TextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }
    
    public abstract void setText(final String text);
}
