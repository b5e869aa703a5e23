/*
 * Declares the data-binding base for a card detail row with an icon, holding the row's container,
 * icon, title and subtitle views and the detail object that subclasses bind into them through
 * setInfo.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public abstract class CardDetailIconItemBinding extends ViewDataBinding
{
    protected MyInfoCardDetail info;
    public final ItemContainerView trailView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    
    protected CardDetailIconItemBinding(final Object bindingComponent, final View view, final ItemContainerView trailView, final ImageView iconView, final TextView titleView, final TextView subtitleView) {
        // Passes zero as the count of observable local fields.
        super(bindingComponent, view, 0);
        this.trailView = trailView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    public abstract void setInfo(final MyInfoCardDetail detail);
}
