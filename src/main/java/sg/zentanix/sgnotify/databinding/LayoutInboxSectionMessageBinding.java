package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import sg.zentanix.sgnotify.model.InboxListMessageItem;

/**
 * Base binding for one inbox message row. It holds the row's views and the InboxListMessageItem
 * they show.
 */
public abstract class LayoutInboxSectionMessageBinding extends ViewDataBinding {
    public final TextView btnAction;
    public final ConstraintLayout clInboxMessage;
    public final FrameLayout flLogo;
    public final Guideline glMessageBottom;
    public final View glMessageEnd;
    public final View glMessageStart;
    public final Guideline glMessageTop;
    public final ImageView ivDetails;
    public final ImageView ivLogo;
    public final MaterialCheckBox mcbSelected;
    public final TextView tvMessage;
    public final TextView tvSender;
    public final TextView tvTime;
    public final TextView tvTitle;
    private static int sFlowState = 1;
    private static int sFlowCounter;
    public final View vUnreadFlag;

    protected InboxListMessageItem mItem;

    protected  LayoutInboxSectionMessageBinding(Object _bindingComponent, View _root,
                                            TextView btnAction,
                                            ConstraintLayout clInboxMessage,
                                            FrameLayout flLogo,
                                            Guideline glMessageBottom,
                                            View glMessageEnd,
                                            View glMessageStart,
                                            Guideline glMessageTop,
                                            ImageView ivDetails,
                                            ImageView ivLogo,
                                            MaterialCheckBox mcbSelected,
                                            TextView tvMessage,
                                            TextView tvSender,
                                            TextView tvTime,
                                            TextView tvTitle,
                                            View vUnreadFlag) {
        // 0 means this layout tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.btnAction = btnAction;
        this.clInboxMessage = clInboxMessage;
        this.flLogo = flLogo;
        this.glMessageBottom = glMessageBottom;
        this.glMessageEnd = glMessageEnd;
        this.glMessageStart = glMessageStart;
        this.glMessageTop = glMessageTop;
        this.ivDetails = ivDetails;
        this.ivLogo = ivLogo;
        this.mcbSelected = mcbSelected;
        this.tvMessage = tvMessage;
        this.tvSender = tvSender;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vUnreadFlag = vUnreadFlag;
    }

    public abstract void setItem(InboxListMessageItem Item);



    public final InboxListMessageItem getItem() {
        // (c & 106) + (c | 106) always equals c + 106, so next is sFlowCounter + 105.
        int next = (sFlowCounter & 106) + (sFlowCounter | 106) - 1;
        sFlowState = next % 128;
        // sFlowCounter is private, never written and starts at 0. So next is always 105, which is
        // odd, and mItem is returned.
        if (next % 2 == 0) {
            // an even state ends in a null dereference
            throw new NullPointerException();
        }
        return mItem;
    }
}
