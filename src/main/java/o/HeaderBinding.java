/*
 * Data-binding base for a layout with a header, an action button and a body text view, plus title
 * and subtitle variables set by generated subclasses.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public final HeaderView header;
    public final ActionButton actionButton;
    public final TextView body;
    protected CharSequence subtitle;
    protected CharSequence title;

    protected HeaderBinding(Object _bindingComponent, View root, HeaderView header, ActionButton actionButton, TextView body) {
        // The trailing 1 is the local field count that ViewDataBinding tracks for this binding.
        super(_bindingComponent, root, 1);
        this.header = header;
        this.actionButton = actionButton;
        this.body = body;
    }

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(CharSequence charSequence);
}
