/*
 * Binding base for a list footer view. It holds the container frame and footer text view passed in
 * by the concrete subclass, plus the footer model field that setFooter targets.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryManageFamilyListFooter;

public abstract class ManageFamilyListFooterBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView footerText;
    protected SafeEntryManageFamilyListFooter mFooter;

    public abstract void setFooter(SafeEntryManageFamilyListFooter safeEntryManageFamilyListFooter);

    protected ManageFamilyListFooterBinding(Object obj, View view, FrameLayout frameLayout, TextView textView) {
        // Passes 0 as the local field count to ViewDataBinding, so this binding declares no
        // observable local fields.
        super(obj, view, 0);
        this.container = frameLayout;
        this.footerText = textView;
    }
}
