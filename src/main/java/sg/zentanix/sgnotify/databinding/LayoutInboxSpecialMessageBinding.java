/*
 * Declares the view references and the item field for an inbox special-message row, assigned once
 * by the constructor from views that a subclass supplies. Subclasses implement setItem, and
 * getItem returns the stored mItem after advancing a static counter.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import sg.zentanix.sgnotify.model.InboxListSpecialMessageItem;

public abstract class LayoutInboxSpecialMessageBinding extends ViewDataBinding {

    public final ConstraintLayout clInboxMessage;

    public final Guideline glMessageBottom;

    /**
     * glMessageEnd and glMessageStart are plain View references, while the top and bottom guides
     * are typed Guideline.
     */
    public final View glMessageEnd;

    public final View glMessageStart;

    public final Guideline glMessageTop;

    public final ImageView ivDetails;

    public final MaterialCheckBox mcbSelected;

    public final TextView tvTime;

    public final TextView tvVenue;

    public final View vUnreadFlag;

    protected InboxListSpecialMessageItem mItem;
    private static int sTempState;
    private static int sStateCounter = 1;

    protected LayoutInboxSpecialMessageBinding(Object _bindingComponent, View _root, ConstraintLayout clInboxMessage, Guideline glMessageBottom, View glMessageEnd, View glMessageStart, Guideline glMessageTop, ImageView ivDetails, MaterialCheckBox mcbSelected, TextView tvTime, TextView tvVenue, View vUnreadFlag) {
        // The 0 tells the base binding that this layout has no observable local fields.
        super(_bindingComponent, _root, 0);
        this.clInboxMessage = clInboxMessage;
        this.glMessageBottom = glMessageBottom;
        this.glMessageEnd = glMessageEnd;
        this.glMessageStart = glMessageStart;
        this.glMessageTop = glMessageTop;
        this.ivDetails = ivDetails;
        this.mcbSelected = mcbSelected;
        this.tvTime = tvTime;
        this.tvVenue = tvVenue;
        this.vUnreadFlag = vUnreadFlag;
    }

    public abstract void setItem(InboxListSpecialMessageItem aItem);

    public final InboxListSpecialMessageItem getItem() {
        // With sStateCounter at its initial 1, i is 62 and even, so sTempState becomes 62 and the
        // item is returned; sStateCounter is not changed here, so every call computes the same i.
        int i = sStateCounter + 62 - 1;
        sTempState = i % 128;
        InboxListSpecialMessageItem inboxListSpecialMessageItem = this.mItem;
        if (i % 2 != 0) {
            // An odd counter value ends in an ArithmeticException
            int trap = 57 / 0;
        }
        return inboxListSpecialMessageItem;
    }
}
