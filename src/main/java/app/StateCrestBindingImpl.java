/*
 * Binds a view tree to ten slots. The static block fills viewIndices, the public constructor has
 * cancel collect the views by those slots, and the private constructor passes slots 9, 7 and 0 to
 * StateCrestBinding. activeState acts as the pending flag: construction and invalidateAll set it
 * to 1, executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 * notify ignores its arguments and returns a result taken from the static counters.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class StateCrestBindingImpl extends StateCrestBinding {
    private static int generation = 0;
    private static int index = 1;
    private static final ViewDataBinding.cancel bindingInfo = null;
    private static final SparseIntArray viewIndices = new SparseIntArray();
    private long activeState;

    // Maps view ids to their slots in the bindings array; the counter arithmetic picks the slot values.
    static {
        // (a & b) + (a | b) equals a + b. With index at 1, i2 is 8 and i3 is 2, so i4 is 10. Since
        // 10 is even, the first id gets slot 1 and i5 becomes 2.
        int i = index;
        int i2 = i ^ 9;
        int i3 = -(-((i & 9) << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        generation = i4 % 128;
        int i5;
        if (i4 % 2 != 0) {
            viewIndices.put(2131362418, 0);
            i5 = 5;
        } else {
            viewIndices.put(2131362418, 1);
            i5 = 2;
        }
        // i10 works out to 1 + 3 = 4, so generation becomes 4. i11 is then 5, which is odd, so the
        // id below takes slot 4.
        int i6 = index;
        int i7 = i6 & 3;
        int i8 = (i6 | 3) & ~i7;
        int i9 = i7 << 1;
        int i10 = (i8 & i9) + (i8 | i9);
        generation = i10 % 128;
        viewIndices.put(2131362546, i5);
        viewIndices.put(2131363548, 3);
        int i11 = generation + 2 - 1;
        index = i11 % 128;
        if (i11 % 2 != 0) {
            viewIndices.put(2131363546, 4);
        } else {
            viewIndices.put(2131363546, 5);
        }
        viewIndices.put(2131363371, 5);
        viewIndices.put(R.id.ivStateCrest, 6);
        int i12 = generation + 55;
        index = i12 % 128;
        viewIndices.put(2131363054, 7);
        viewIndices.put(2131362716, 8);
        // Both sums below are plain additions. 59 + 79 = 138 leaves generation at 10, then 59 + 73
        // = 132 leaves it at 4.
        int i13 = index;
        int i14 = ((i13 | 79) << 1) - (i13 ^ 79);
        generation = i14 % 128;
        viewIndices.put(2131363049, 9);
        int i15 = index;
        int i16 = (i15 & ~73 | ~i15 & 73) - ~((i15 & 73) << 1) - 1;
        generation = i16 % 128;
    }

    public StateCrestBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, cancel(bindingComponent, view, 10, bindingInfo, viewIndices));
    }

    private StateCrestBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (BoundView) bindings[9], (BoundView) bindings[7], (RootLayout) bindings[0]);
        // The flag is set to 1 under the lock before requestRebind, so hasPendingBindings reports
        // true from the end of construction on.
        this.activeState = -1L;
        this.rootLayout.setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            this.activeState = 1L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.activeState = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.activeState == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean notify(int i, int i2) {
        // Advances the counter and reports its parity.
        int i3 = generation;
        // The expression reduces to generation + 79. With generation left at 4 by the static
        // block, i4 is 83, index becomes 83, and 83 is odd, so false is returned.
        int i4 = (i3 & ~79 | ~i3 & 79) - ~-(-((i3 & 79) << 1)) - 1;
        index = i4 % 128;
        boolean odd = i4 % 2 != 0;
        return !odd;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only the pending flag is cleared here. No view values are set.
            this.activeState = 0L;
        }
    }
}
