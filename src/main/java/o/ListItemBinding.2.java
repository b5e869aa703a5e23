/*
 * Abstract data-binding class for a list item that exposes a content binding and a LinearLayout
 * container as final fields set in the constructor.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    // views
    public final ContentBinding content;

    public final LinearLayout container;

    protected ListItemBinding(Object bindingComponent, View root, ContentBinding content,
            LinearLayout container) {
        super(bindingComponent, root, 1);
        this.content = content;
        this.container = container;
    }
}
