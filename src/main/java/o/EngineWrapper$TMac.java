/*
 * Binding for a one-TextView layout with no variables. Construction and invalidateAll set the only
 * dirty bit and request a rebind, and executeBindings just clears the mask without touching the
 * view. hasPendingBindings reports whether the bit is still set. notify steps two static counters
 * and returns false or throws, by parity.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class EngineWrapper$TMac extends EngineWrapper$TKeyPairGenerator {
    private static final ViewDataBinding.IncludedLayouts array = null;
    private static int sFlagA = 1;
    private static int sFlagB = 0;
    private static final SparseIntArray sParseMap = null;
    /**
     * Only bit value 1 is used, since there is no variable that would need a second bit.
     */
    private long mDirtyFlags = -1;

    public EngineWrapper$TMac(DataBindingComponent component, View view) {
        // One bound view, so the root TextView is at index 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, array, sParseMap));
    }

    private EngineWrapper$TMac(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (TextView) objArr[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // With nothing to bind, clearing the mask is the whole job. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean notify(int i, int i2) {
        int i3 = sFlagA;
        // Each step adds a constant, since (a & b) + (a | b) equals a + b. From sFlagA = 1, sFlagB
        // becomes 22 and sFlagA becomes 103, which is odd, so false is returned. The next call
        // gives sFlagB 124 and sFlagA 77, which is odd again.
        int i4 = (i3 & 21) + (i3 | 21);
        sFlagB = i4 % 128;
        int i5 = sFlagB;
        int i6 = (i5 & 81) + (i5 | 81);
        sFlagA = i6 % 128;
        if (i6 % 2 != 0) {
            return false;
        }
        // an even counter step fails like a division by zero
        throw new ArithmeticException("/ by zero");
    }
}
