/*
 * Abstract binding for a special-message group row. It keeps final references to the row's views
 * and a protected slot for the bound InboxListSpecialMessageGroupItem. A subclass implements
 * setItem and fills in the views. The constructor stores each view exactly as passed, and getItem
 * reads back the stored item.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import sg.zentanix.sgnotify.model.InboxListSpecialMessageGroupItem;

public abstract class LayoutInboxSpecialMessageGroupBinding extends ViewDataBinding {
    public final ConstraintLayout clMessages;
    public final FrameLayout flLogo;
    public final Guideline glMessageBottom;
    /**
     * The start and end guides are typed as plain View, while glMessageTop and glMessageBottom are
     * Guideline.
     */
    public final View glMessageEnd;
    public final View glMessageStart;
    public final Guideline glMessageTop;
    public final ImageView ivGotoDetails;
    public final ImageView ivLogo;
    /**
     * Protected so a subclass can assign it in setItem. It stays null until an item is stored.
     */
    protected InboxListSpecialMessageGroupItem mItem;
    public final MaterialCheckBox mcbSelected;
    public final TextView tvMessage;
    public final TextView tvNewMessage;
    public final TextView tvTitle;
    private static int sDefaultSeed = 1;
    private static int sIndex;

    public abstract void setItem(InboxListSpecialMessageGroupItem inboxListSpecialMessageGroupItem);

    protected LayoutInboxSpecialMessageGroupBinding(Object dataBindingComponent, View view, ConstraintLayout clMessages, FrameLayout flLogo, Guideline glMessageBottom, View glMessageEnd, View glMessageStart, Guideline glMessageTop, ImageView ivGotoDetails, ImageView ivLogo, MaterialCheckBox mcbSelected, TextView tvMessage, TextView tvNewMessage, TextView tvTitle) {
        // The 0 tells ViewDataBinding that this binding has no observable local fields to watch.
        super(dataBindingComponent, view, 0);
        this.clMessages = clMessages;
        this.flLogo = flLogo;
        this.glMessageBottom = glMessageBottom;
        this.glMessageEnd = glMessageEnd;
        this.glMessageStart = glMessageStart;
        this.glMessageTop = glMessageTop;
        this.ivGotoDetails = ivGotoDetails;
        this.ivLogo = ivLogo;
        this.mcbSelected = mcbSelected;
        this.tvMessage = tvMessage;
        this.tvNewMessage = tvNewMessage;
        this.tvTitle = tvTitle;
    }

    public final InboxListSpecialMessageGroupItem getItem() {
        // The counter updates do not affect the result. The method returns mItem as currently
        // stored, or null if none has been set.
        int i = sDefaultSeed + 51;
        sIndex = i % 128;
        InboxListSpecialMessageGroupItem inboxListSpecialMessageGroupItem = this.mItem;
        sIndex = (sDefaultSeed + 75) % 128;
        return inboxListSpecialMessageGroupItem;
    }
}
