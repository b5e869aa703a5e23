/*
 * Abstract data-binding base for a venue list row. It holds six text views (name, time, date,
 * status, count and location) and a container of type JobIntentService$CompatWorkEnqueuer, all
 * fixed at construction. Its one mutable variable is the venue item, which subclasses supply
 * through setVenueItem.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public abstract class ItemSafeEntryVenueBinding extends ViewDataBinding {
    public final JobIntentService$CompatWorkEnqueuer container;
    public final TextView countView;
    /**
     * Protected so implementations of setVenueItem can store the item; it stays null until one
     * does.
     */
    protected SafeEntryQueryResponseVenueItem venueItem;
    public final TextView dateView;
    public final TextView locationView;
    public final TextView nameView;
    public final TextView statusView;
    public final TextView timeView;

    protected ItemSafeEntryVenueBinding(Object bindingComponent, View root, TextView nameView, TextView timeView, TextView dateView, TextView statusView, JobIntentService$CompatWorkEnqueuer container, TextView countView, TextView locationView) {
        // No observable local fields are registered. The parameter order differs from the field
        // order, so callers must pass the views in the order the parameters list them.
        super(bindingComponent, root, 0);
        // Each catch below rethrows the same exception, so any failure here propagates exactly as
        // raised.
        try {
            this.nameView = nameView;
            this.timeView = timeView;
            this.dateView = dateView;
            this.statusView = statusView;
            this.container = container;
            this.countView = countView;
            this.locationView = locationView;
        }
        catch(IllegalArgumentException illegalArgumentException) {
            throw illegalArgumentException;
        }
        catch(IllegalStateException illegalStateException) {
            throw illegalStateException;
        }
        catch(NullPointerException nullPointerException) {
            throw nullPointerException;
        }
        catch(UnsupportedOperationException unsupportedOperationException) {
            throw unsupportedOperationException;
        }
        catch(RuntimeException runtimeException) {
            throw runtimeException;
        }
    }

    public abstract void setVenueItem(SafeEntryQueryResponseVenueItem venueItem);
}
