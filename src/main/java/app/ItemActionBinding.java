/*
 * Declares the data binding for an action row: a button, a source layout, title and subtitle text
 * views, and the MyInfoViewSourceItem that subclasses bind through setItem. The static inflate
 * builds it from a fixed layout resource; the two counters are stepped on each call, but the
 * returned binding does not depend on them.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.JobIntentService;

import sg.zentanix.core.model.MyInfoViewSourceItem;

public abstract class ItemActionBinding extends ViewDataBinding {
    public final Button actionButton;
    protected MyInfoViewSourceItem item;
    public final ContainerLayout sourceLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    private static int sCounterA = 0;
    private static int sCounterB = 1;
    
    /**
     * The views arrive already found in the inflated layout and are stored as given; the 0 passed
     * to super means the binding observes no fields.
     */
    protected ItemActionBinding(Object obj, View view, Button button, ContainerLayout assistRequestLayout, TextView textView, TextView textView2) {
        super(obj, view, 0);
        try {
            this.actionButton = button;
        } catch (ArrayStoreException e) {
            throw e;
        }
        try {
            this.sourceLayout = assistRequestLayout;
        } catch (IndexOutOfBoundsException e2) {
            throw e2;
        }
        try {
            this.titleView = textView;
        } catch (RuntimeException e3) {
            throw e3;
        }
        try {
            this.subtitleView = textView2;
        } catch (ArrayStoreException e4) {
            throw e4;
        }
    }

    public static ItemActionBinding inflate(LayoutInflater layoutInflater) {
        int i = sCounterA;
        // This equals i + 37, so with sCounterA at 0 sCounterB becomes 37, and then 37 + 19 sets
        // sCounterA to 56.
        int i2 = (i ^ 37) + ((i & 37) << 1);
        sCounterB = i2 % 128;
        boolean z = i2 % 2 != 0;
        // Inflated with a null parent and attachToParent false, so the caller must add the
        // returned binding's root view to a hierarchy itself.
        ItemActionBinding itemActionBinding = (ItemActionBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558615, null, false, JobIntentService.cancel());
        int i3 = sCounterB;
        int i4 = (i3 ^ 19) + ((i3 & 19) << 1);
        sCounterA = i4 % 128;
        boolean z2 = i4 % 2 != 0;
        return itemActionBinding;
    }

    public abstract void setItem(MyInfoViewSourceItem myInfoViewSourceItem);
}
