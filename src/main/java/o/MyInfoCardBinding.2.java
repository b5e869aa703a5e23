/*
 * Abstract data-binding class for a selectable info card layout: it keeps the card's bound values
 * (label, description, title, subtitle, selected state) in protected fields and exposes the
 * laid-out views as public final fields. The constructor passes 0 as the local field count to
 * ViewDataBinding, so no observable fields are tracked, and the abstract setters are left for a
 * concrete binding to implement.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MyInfoCardBinding extends ViewDataBinding {

    protected String label;

    protected String description;

    protected String title;

    protected boolean selected;

    protected String subtitle;

    public final ContainerLayout container;

    public final ImageView icon;

    public final MaterialCardView card;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    protected MyInfoCardBinding(Object _bindingComponent, View _root, ContainerLayout container, ImageView icon, MaterialCardView card, TextView titleView, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.icon = icon;
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setLabel(String label);

    public abstract void setDescription(String description);

    public abstract void setSelected(boolean selected);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
