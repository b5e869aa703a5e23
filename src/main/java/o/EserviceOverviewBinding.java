/*
 * Holds final references to seven views of a card layout and a protected EserviceOverviewItem,
 * which subclasses assign and bind through setItem.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.model.EserviceOverviewItem;

public abstract class EserviceOverviewBinding extends ViewDataBinding {
    public final ContainerLayout iconView;
    public final MaterialCardView cardView;
    public final ProgressView imageView;
    public final BadgeView badge;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    /**
     * The constructor does not set it, so it stays null until a subclass assigns it.
     */
    protected EserviceOverviewItem item;
    public abstract void setItem(EserviceOverviewItem item);

    protected EserviceOverviewBinding(Object bindingComponent, View root, ContainerLayout iconView, MaterialCardView cardView, ProgressView imageView, BadgeView badge, TextView titleText, TextView subtitleText, TextView detailText) {
        // The 2 tells ViewDataBinding how many observable local fields this binding tracks.
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
