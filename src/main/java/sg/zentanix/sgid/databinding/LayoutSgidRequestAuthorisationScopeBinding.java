/*
 * Abstract binding for a layout that holds one TextView, exposed as a public final field.
 */
package sg.zentanix.sgid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutSgidRequestAuthorisationScopeBinding extends ViewDataBinding {
    public final TextView tvRequestAuthorisationScope;

    protected LayoutSgidRequestAuthorisationScopeBinding(Object obj, View view, TextView textView) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(obj, view, 0);
        this.tvRequestAuthorisationScope = textView;
    }
}
