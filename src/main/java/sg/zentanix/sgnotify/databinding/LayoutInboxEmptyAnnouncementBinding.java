package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutInboxEmptyAnnouncementBinding extends ViewDataBinding {
    
    public final TextView tvMessage;

    protected int mCount;

    protected boolean mHideAnnouncement;

    
    public final View vDivider;

    protected LayoutInboxEmptyAnnouncementBinding(Object component, View view, TextView message, View divider) {
        super(component, view, 0);
        this.tvMessage = message;
        this.vDivider = divider;
    }
    public abstract void setCount(int count);

    public abstract void setHideAnnouncement(boolean hideAnnouncement);
}
