/*
 * Declares the view fields and setters for a binding that shows a family member row: a header, an
 * icon, a check box, a title, a subtitle and an action view. The constructor only stores the view
 * references passed in. Implementations provide the setters, which put values into the protected
 * fields, and updateBindings.
 */
package o;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import sg.zentanix.model.SafeEntryFamilyMember;

public abstract class BannerCardBindingBase extends ViewDataBinding {
    public final HeaderLayout header;
    public final ImageView icon;
    public final View notifyRoot;
    /**
     * These protected fields hold the values the abstract setters receive, for implementations to
     * read while binding.
     */
    protected SafeEntryFamilyMember familyMember;
    protected boolean bannerBound;
    protected int displayFlags;
    protected int statusFlags;
    public final ActionLayout actionView;
    public final TextView subtitleView;
    public final MaterialCheckBox checkBox;
    public final TextView titleView;

    protected BannerCardBindingBase(Object bindingComponent, View root, HeaderLayout headerView,
                                    View notifyRoot, ImageView icon, MaterialCheckBox checkBox,
                                    TextView title, ActionLayout actionButton,
                                    TextView subtitle) {
        // The 0 passed to the parent means this binding observes no local observable fields.
        super(bindingComponent, root, 0);
        header = headerView;
        this.notifyRoot = notifyRoot;
        this.icon = icon;
        this.checkBox = checkBox;
        titleView = title;
        actionView = actionButton;
        subtitleView = subtitle;
    }

    public abstract void setFamilyMember(SafeEntryFamilyMember member);

    public abstract void setDisplayFlag(int flag);

    public abstract void setStatusFlag(int flag);

    public abstract void setOutlineProvider(ViewOutlineProvider provider);

    public abstract void updateBindings();
}
