/*
 * Binding base for a venue screen with a cancel button and two nested layout bindings. Label and
 * venueItem are binding variables set through abstract setters that the generated subclass
 * implements.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public abstract class SafeEntryVenueBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final AlgoLayoutBinding algo;
    public final FooterLayoutBinding footer;
    protected String label;
    protected SafeEntryQueryResponseVenueItem venueItem;

    public abstract void setLabel(String str);

    public abstract void setVenueItem(SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem);

    protected SafeEntryVenueBinding(Object _bindingComponent, View _root, Button button, AlgoLayoutBinding algo, FooterLayoutBinding footer) {
        // Two locally observed fields are passed to ViewDataBinding.
        super(_bindingComponent, _root, 2);
        this.cancelButton = button;
        this.algo = algo;
        this.footer = footer;
    }
}
