/*
 * Holds the toggle and label views plus the current card model for the generated binding, while
 * subclasses supply setInfoCard and the rebind logic.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public abstract class ItemMyInfoCardBindingBase extends ViewDataBinding {
    public final ExpandToggleView mExpandToggle;
    public final TextView mLabel;
    protected MyInfoCardDetail mInfoCard;

    public abstract void setInfoCard(MyInfoCardDetail infoCard);

    protected ItemMyInfoCardBindingBase(Object obj, View view, ExpandToggleView expandToggle, TextView textView) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(obj, view, 0);
        try {
            this.mExpandToggle = expandToggle;
            try {
                this.mLabel = textView;
            } catch (Exception e) {
                throw e;
            }
        } catch (IllegalStateException e2) {
            throw e2;
        }
    }
}
