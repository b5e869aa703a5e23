package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sgnotify.model.InboxListSectionHeader;

public abstract class LayoutInboxMessageHeaderBinding extends ViewDataBinding {
    
    public final ImageView ivExpand;
    
    public final TextView tvNumber;
    
    public final TextView tvTitle;

    protected InboxListSectionHeader mItem;

    protected View mView;

    protected LayoutInboxMessageHeaderBinding(Object component, View view, ImageView expand, TextView number, TextView title) {
        super(component, view, 0);
        this.ivExpand = expand;
        this.tvNumber = number;
        this.tvTitle = title;
    }
    public abstract void setItem(InboxListSectionHeader item);
}
