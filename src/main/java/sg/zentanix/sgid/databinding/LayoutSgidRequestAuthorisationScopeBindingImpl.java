/*
 * Binds a layout whose root LinearLayout fills slot 0 and whose text view fills slot 1 of a
 * two-element array from mapBindings. The static table decides which slot the text view's id goes
 * to. The constructor clears the root's tag, registers itself on the view and requests a rebind.
 * No views have bound expressions, so each executeBindings pass only clears the dirty flag.
 */
package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import sg.zentanix.sgid.R;

public class LayoutSgidRequestAuthorisationScopeBindingImpl extends LayoutSgidRequestAuthorisationScopeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private static int seed;
    private static int stateIndex;
    static {
        stateIndex = 1;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Counter shuffle; its parity picks the id put below
        int next = seed + 90 - 1;
        // seed is 0 here, so next is 89, which is odd, and the id maps to slot 1, the slot the
        // constructor casts to TextView.
        stateIndex = next % 128;
        if (next % 2 == 0) {
            sViewsWithIds.put(R.id.tvRequestAuthorisationScope, 0);
        } else {
            sViewsWithIds.put(R.id.tvRequestAuthorisationScope, 1);
        }
    }

    private long mDirtyFlags;

    private final LinearLayout mboundView0;

    public LayoutSgidRequestAuthorisationScopeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LayoutSgidRequestAuthorisationScopeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns
            // false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object object, int j) {
        // Counter shuffle only; the result is always false
        int current = seed;
        // first equals seed + 35 but is overwritten at once. seed never changes in this class, so
        // stateIndex ends at 5 on every call.
        int first = ((current | 35) << 1) - ~-(current ^ 35) - 1;
        stateIndex = first % 128;
        int next = seed + 6 - 1;
        stateIndex = next % 128;
        return false;
    }
}
