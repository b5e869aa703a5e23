/*
 * Binding base for a resource-hub list item with a container, a spacer, and title and subtitle
 * views. Index, item and status are binding variables that the generated subclass stores and
 * applies through the abstract setters.
 */
package o;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.ResourceHubCard;

public abstract class ResourceHubItemBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final Space spacer;
    public final TextView subtitleView;
    public final TextView titleView;
    protected int index;
    protected ResourceHubCard.ResourceHubItemObject item;
    protected int status;

    public abstract void setIndex(int i);

    public abstract void setItem(ResourceHubCard.ResourceHubItemObject resourceHubItemObject);

    /**
     * Takes an outline provider as a binding variable; this class declares no field for it.
     */
    public abstract void setOutlineProvider(ViewOutlineProvider viewOutlineProvider);

    public abstract void setStatus(int i);

    protected ResourceHubItemBinding(Object _bindingComponent, View _root, Space space, LinearLayout linearLayout, TextView titleView, TextView subtitleView) {
        // Zero locally observed fields are passed to ViewDataBinding, so this binding registers no
        // field observers of its own.
        super(_bindingComponent, _root, 0);
        this.spacer = space;
        this.containerLayout = linearLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
