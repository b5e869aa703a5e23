/*
 * Holds final references to ten views of a layout, among them custom progress, chip, label and
 * avatar views. It also holds a protected WelcomeItem that subclasses assign and bind through
 * setItem.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.WelcomeItem;

public abstract class WelcomeBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ProgressView progress;
    public final ChipView chip;
    public final LabelView title;
    public final ImageView icon;
    public final LabelView subtitle;
    public final AvatarView avatar;
    public final TextView label;
    public final TextView caption;
    public final View divider;
    /**
     * The constructor does not set it, so it is null until a subclass assigns it.
     */
    protected WelcomeItem item;
    public abstract void setItem(WelcomeItem item);

    protected WelcomeBinding(Object bindingComponent, View root, FrameLayout container, ProgressView progress, ChipView chip, LabelView title, ImageView icon, LabelView subtitle, AvatarView avatar, TextView label, TextView caption, View divider) {
        // The 1 tells ViewDataBinding how many observable local fields this binding tracks, one
        // fewer than the overview card binding.
        super(bindingComponent, root, 1);
        this.container = container;
        this.progress = progress;
        this.chip = chip;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.label = label;
        this.caption = caption;
        this.divider = divider;
    }

}
