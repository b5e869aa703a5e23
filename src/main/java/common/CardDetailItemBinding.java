/*
 * Declares the data-binding base for a card detail row, holding the row layout and three text
 * views that a subclass fills from the detail it receives through setInfo.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public abstract class CardDetailItemBinding extends ViewDataBinding
{
    protected MyInfoCardDetail info;
    public final LinearLayout layout;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView maskedView;
    
    protected CardDetailItemBinding(final Object bindingComponent, final View view, final LinearLayout layout, final TextView labelView, final TextView valueView, final TextView maskedView) {
        super(bindingComponent, view, 0);
        this.layout = layout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.maskedView = maskedView;
    }
    
    public abstract void setInfo(final MyInfoCardDetail detail);
}
