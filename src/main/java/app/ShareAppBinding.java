/*
 * Data binding for a layout with a LinearLayout root and two TextViews. It maps the views into a
 * three-slot array and tracks pending work in dirtyFlags. The constructor marks the binding dirty
 * and requests a rebind; executeBindings only clears the flag. No variables or observable fields
 * are bound.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class ShareAppBinding extends ShareAppBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding-array slots: tvShareApp to slot 1 and tvHeader to slot 2, with the
     * root in slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    private static int branchCounter = 1;
    private static int branchState = 0;
    /**
     * Holds -1 until construction, 1 while a rebind is pending and 0 after executeBindings;
     * hasPendingBindings reports true for any nonzero value.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        int i = branchState;
        branchCounter = ((i & 27) + (i | 27)) % 128;
        sparseIntArray.put(R.id.tvShareApp, 1);
        viewsWithIds.put(R.id.tvHeader, 2);
        int i2 = branchCounter;
        branchState = ((i2 & 17) + (i2 | 17)) % 128;
    }

    public ShareAppBinding(DataBindingComponent component, View view) {
        // Asks mapBindings for three slots to match the root plus the two ids in viewsWithIds.
        this(component, view, mapBindings(component, view, 3, includes, viewsWithIds));
    }

    private ShareAppBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so hasPendingBindings already
            // reports true while the rebind is queued.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = branchState;
        branchCounter = ((i3 & 43) + (i3 | 43)) % 128;
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
