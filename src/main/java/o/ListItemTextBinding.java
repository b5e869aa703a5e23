/*
 * Data-binding class for a list row whose FrameLayout root holds one TextView with no bound
 * expressions. The views are found by mapBindings into a two-slot array, and the root is tagged
 * with this binding. A single dirty bit is kept, and executeBindings only clears it. Variables are
 * not stored, and field changes never request a rebind.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import sg.zentanix.sp.R;

public final class ListItemTextBinding extends BaseTextBinding {
    // Step counters; they do not feed into the bound values.
    private static int sCounter;
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    private long dirtyFlags;
    private static int sCounterMirror = 1;

    static {
        sViewIds = new SparseIntArray();
        int i = sCounter + 110 - 1;
        sCounterMirror = i % 128;
        // Both branches register the same id at slot 1, so the outcome does not depend on the
        // counter.
        if (i % 2 != 0) {
            sViewIds.put(R.id.textView, 1);
        } else {
            sViewIds.put(R.id.textView, 1);
        }
    }

    public ListItemTextBinding(DataBindingComponent p_bindingComponent, View p_root) {
        // Slot 0 is the root FrameLayout and slot 1 the TextView.
        this(p_bindingComponent, p_root, mapBindings(p_bindingComponent, p_root, 2, sIncludes, sViewIds));
    }

    private ListItemTextBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
        super(p_bindingComponent, p_root, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        p_root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag. Setting it makes hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id while keeping nothing, so any variable set on this
        // binding appears handled.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags and leaves hasPendingBindings
            // false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int p_localFieldId, Object object, int p_localFieldId2) {
        int i = sCounterMirror;
        int i2 = i & 9;
        int i3 = -(-((i ^ 9) | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        sCounter = i4 % 128;
        int i5 = i4 % 2;
        int i6 = sCounter;
        int i7 = i6 ^ 5;
        int i8 = (((i6 & 5) | i7) << 1) - i7;
        sCounterMirror = i8 % 128;
        int i9 = i8 % 2;
        // Always false, so no field change marks this binding dirty.
        return false;
    }
}
