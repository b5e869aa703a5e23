package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sgnotify.model.InboxListSectionHeader;

/**
 * Base for the section header row. Subclasses decide how mItem reaches the views.
 */
public abstract class LayoutInboxSectionHeaderBinding extends ViewDataBinding {
    public final ImageView ivExpand;
    public final TextView tvNumber;
    public final TextView tvTitle;

    protected InboxListSectionHeader mItem;

    protected  LayoutInboxSectionHeaderBinding(Object _bindingComponent, View _root,
                                            ImageView ivExpand, TextView tvNumber, TextView tvTitle) {
        // Passing 0 tracks no observable fields, so header updates arrive only through setItem.
        super(_bindingComponent, _root, 0);
        this.ivExpand = ivExpand;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(InboxListSectionHeader item);
}
