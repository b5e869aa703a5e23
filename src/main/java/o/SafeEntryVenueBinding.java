/*
 * Declares the data-binding base for a venue screen, holding typed references to its button, frame
 * container and three included layout bindings. A generated subclass supplies the views through
 * the constructor and implements the two abstract setters, which store the venue item and message
 * in the protected fields for binding.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public abstract class SafeEntryVenueBinding extends ViewDataBinding {
    public final VenueHeaderBinding venueHeader;
    public final VenueContentBinding venueContent;
    protected String message;
    protected SafeEntryQueryResponseVenueItem venue;
    public final Button actionButton;
    public final FrameLayout container;
    public final LayoutToolbarLightBinding toolbar;

    protected SafeEntryVenueBinding(final Object bindingComponent, final View view, final Button actionButton, final VenueHeaderBinding venueHeader, final FrameLayout container, final VenueContentBinding venueContent, final LayoutToolbarLightBinding toolbar) {
        // The third argument is the number of observable local fields the base class tracks for
        // this binding.
        super(bindingComponent, view, 2);
        this.actionButton = actionButton;
        this.venueHeader = venueHeader;
        this.container = container;
        this.venueContent = venueContent;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the item in the venue field and schedule a rebind.
     */
    public abstract void setVenue(final SafeEntryQueryResponseVenueItem venue);

    public abstract void setMessage(final String message);
}
