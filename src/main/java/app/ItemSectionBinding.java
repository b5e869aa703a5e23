/*
 * Declares the data binding for a titled section whose rows go into a LinearLayout container, and
 * inflates it from a fixed layout resource through a static factory.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.JobIntentService;

public abstract class ItemSectionBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleView;
    
    private static int sCounterA = 1;
    private static int sCounterB = 0;
    
    protected ItemSectionBinding(Object obj, View view, LinearLayout linearLayout, TextView textView) {
        super(obj, view, 0);
        try {
            this.container = linearLayout;
        } catch (Exception e) {
            throw e;
        }
        try {
            this.titleView = textView;
        } catch (Exception e2) {
            throw e2;
        }
    }

    public static ItemSectionBinding inflate(LayoutInflater layoutInflater) {
        // (b & 71) + (b | 71) equals b + 71; with sCounterB at 0 this is 71, which is odd, so the
        // else branch clears attach.
        int i = (sCounterB & 71) + (sCounterB | 71);
        sCounterA = i % 128;
        boolean attach = true;
        DataBindingComponent component;
        // The counter parity decides whether attachToParent is passed as true or false.
        if (i % 2 == 0) {
            component = JobIntentService.cancel();
        } else {
            component = JobIntentService.cancel();
            attach = false;
        }
        // The parent is null, and LayoutInflater ignores attachToRoot when no root is given, so
        // either flag yields a detached root that the caller must add to a hierarchy itself.
        return (ItemSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558614, null, attach, component);
    }
}
