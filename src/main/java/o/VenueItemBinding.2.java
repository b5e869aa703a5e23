/*
 * Base data-binding class for a venue card layout. It exposes the card, its three buttons, start
 * and end frames, and custom views for timestamp, header, title, room, description, icon and label
 * as public final fields. Two bound variables, a label string and a venue response item, are set
 * through abstract setters that a concrete binding implements. The concrete binding passes every
 * view to the protected constructor once, and the references never change after that.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public abstract class VenueItemBinding extends ViewDataBinding {
    public final Button tertiaryButton;
    public final Button secondaryButton;
    public final FrameLayout frameEnd;
    public final FrameLayout frameStart;
    public final Button primaryButton;
    /**
     * Protected so that a concrete binding's setters can reach the current label and venue.
     */
    protected String mLabel;
    protected SafeEntryQueryResponseVenueItem mVenue;
    public final MaterialCardView venueCard;
    public final DescriptionView venueDescriptionView;
    public final HeaderView venueHeader;
    public final IconButtonView venueIcon;
    public final LabelView venueLabelView;
    public final RoomView venueRoomView;
    public final TimestampView venueTimestampView;
    public final TitleView venueTitleView;

    public abstract void setLabel(String str);

    public abstract void setVenue(SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem);

    /**
     * The parameters come in a different order from the field declarations, so match arguments by
     * name when calling this constructor.
     */
    protected VenueItemBinding(Object _bindingComponent, View _root, Button primaryButton2, Button secondaryButton2, Button tertiaryButton2, TimestampView venueTimestampView2, HeaderView venueHeader2, MaterialCardView venueCard2, FrameLayout frameStart2, FrameLayout frameEnd2, TitleView venueTitleView2, RoomView venueRoomView2, DescriptionView venueDescriptionView2, IconButtonView venueIcon2, LabelView venueLabelView2) {
        // 4 is the count of observable local fields tracked here, where NotifyItemBinding passes
        // 1.
        super(_bindingComponent, _root, 4);
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.tertiaryButton = tertiaryButton2;
        this.venueTimestampView = venueTimestampView2;
        this.venueHeader = venueHeader2;
        this.venueCard = venueCard2;
        this.frameStart = frameStart2;
        this.frameEnd = frameEnd2;
        this.venueTitleView = venueTitleView2;
        this.venueRoomView = venueRoomView2;
        this.venueDescriptionView = venueDescriptionView2;
        this.venueIcon = venueIcon2;
        this.venueLabelView = venueLabelView2;
    }
}
