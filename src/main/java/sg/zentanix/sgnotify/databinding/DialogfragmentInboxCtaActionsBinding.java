/*
 * Abstract data-binding class that exposes one LinearLayout, llButtons, from an inflated layout,
 * stored by a subclass constructor that registers zero observable local fields.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogfragmentInboxCtaActionsBinding extends ViewDataBinding {
    public final LinearLayout llButtons;

    protected DialogfragmentInboxCtaActionsBinding(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 0);
        try {
            this.llButtons = linearLayout;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }
}
