/*
 * Abstract base for toolbar title bindings. It exposes the included toolbar binding, an icon view,
 * a subtitle text view and a title value. Subclasses store the title and schedule the rebind that
 * shows it.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final ToolbarBinding includedBinding;
    public final ImageView iconView;
    /**
     * Holds the last title given to setTitle, which subclasses read when they bind views.
     */
    protected String title;
    public final TextView subtitleView;

    /**
     * Implementations store the value and mark the title as dirty so that the next binding pass
     * applies it.
     */
    public abstract void setTitle(String title);

    protected TitleBinding(Object _bindingComponent, View _root, ToolbarBinding includedBinding, ImageView iconView, TextView subtitleView) {
        super(_bindingComponent, _root, 1);
        this.includedBinding = includedBinding;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
