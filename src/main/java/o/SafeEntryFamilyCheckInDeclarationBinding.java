/*
 * Abstract data-binding base for a check-in declaration list footer view. The constructor sets the
 * container FrameLayout and an included layout once, and storing the footer model is left to a
 * subclass's setFooter.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryFamilyCheckInDeclarationListFooter;

public abstract class SafeEntryFamilyCheckInDeclarationBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected SafeEntryFamilyCheckInDeclarationListFooter mFooter;
    public final IncludedLayout includedLayout;

    protected SafeEntryFamilyCheckInDeclarationBinding(Object obj, View view, FrameLayout frameLayout, IncludedLayout includedLayout) {
        super(obj, view, 0);
        this.container = frameLayout;
        this.includedLayout = includedLayout;
    }

    public abstract void setFooter(SafeEntryFamilyCheckInDeclarationListFooter safeEntryFamilyCheckInDeclarationListFooter);

    /**
     * Returns null until a subclass's setFooter has assigned mFooter.
     */
    public final SafeEntryFamilyCheckInDeclarationListFooter getFooter() {
        return this.mFooter;
    }
}
