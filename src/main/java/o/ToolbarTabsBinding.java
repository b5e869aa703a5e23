/*
 * Binds a layout whose root linear layout holds a coordinator layout, an included light toolbar, a
 * tab layout, two text views and a content binding, found through static include and id tables.
 * Views come from the 8-slot array that mapBindings returns. The dirty-flag word is shared by
 * invalidateAll, onFieldChange and executeBindings under this object's lock, with bit 2 for a full
 * refresh and bit 1 for a field change. executeBindings clears the flags, applies the coordinator
 * state on a full refresh, then runs the toolbar binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public final class ToolbarTabsBinding extends TabsBindingBase {
    // Counters whose odd/even results pick the branches below
    private static int sOpA = 0;
    private static int sOpB = 1;
    /**
     * Records one included layout name, its child position 2 and its layout resource, for an
     * 8-slot binding array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Maps view ids to slots 3 and up, which the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinator;
    /**
     * All bits are set at first; the constructor sets the value to 2.
     */
    private long mDirtyFlags = -1;

    static {
        int sOpA2 = sOpB + 97;
        sOpA = sOpA2 % 128;
        int i = sOpA2 % 2;
        String[] strArr = {"layout_toolbar_light"};
        int[] iArr = new int[1];
        int sOpB2 = sOpB + 79;
        sOpA = sOpB2 % 128;
        boolean z = sOpB2 % 2 == 0;
        int i2 = 0;
        iArr[0] = 2;
        int[] iArr2 = {2131558665};
        int sOpA3 = sOpA;
        int i3 = (sOpA3 & 1) + (sOpA3 | 1);
        sOpB = i3 % 128;
        int i4 = i3 % 2;
        sIncludes.layouts[0] = strArr;
        sIncludes.indexes[0] = iArr;
        sIncludes.layoutIds[0] = iArr2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int sOpA4 = sOpA;
        int i5 = (sOpA4 & 99) + (sOpA4 | 99);
        sOpB = i5 % 128;
        // Both branches store the same array, so the path taken does not change the table.
        if ((i5 % 2 == 0 ? '\'' : 'N') != 'N') {
            sViewsWithIds = sparseIntArray;
        } else {
            sViewsWithIds = sparseIntArray;
        }
        sparseIntArray.put(2131362081, 3);
        sparseIntArray.put(2131363444, 4);
        sparseIntArray.put(2131363443, 5);
        int sOpB3 = sOpB;
        int i6 = (sOpB3 ^ 39) + ((sOpB3 & 39) << 1);
        sOpA = i6 % 128;
        // Here sOpB is 51, from (80&99)+(80|99) = 179 mod 128, so i6 = (51^39)+((51&39)<<1) =
        // 20+70 = 90. Since 90 is even, the else branch runs and the last id maps to slot 7, the
        // slot the constructor reads as the content binding.
        if ((i6 % 2 == 0 ? 'O' : 'r') != 'O') {
            sparseIntArray.put(2131363189, 6);
            i2 = 114;
        } else {
            sparseIntArray.put(2131363189, 6);
            i2 = 7;
        }
        sparseIntArray.put(2131363570, i2);
        int sOpA5 = sOpA;
        int i7 = (sOpA5 & 79) + (sOpA5 | 79);
        sOpB = i7 % 128;
        if ((i7 % 2 == 0 ? 'R' : '?') != '?') {
            ((ToolbarTabsBinding) null).hashCode();
        }
    }

    public ToolbarTabsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 8 slots using the include and id tables before the private constructor
        // reads them.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarTabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots passed up are 2 for the toolbar, 6 for the tab layout, 5 and 4 for the text
        // views, and 7 for the content binding, as the id table assigns them.
        super(dataBindingComponent, view, (LayoutToolbarLightBinding) objArr[2], (TabLayout) objArr[6], (TextView) objArr[5], (TextView) objArr[4], (ContentBinding) objArr[7]);
        setContainedBinding(this.toolbarBinding);
        ((LinearLayout) objArr[0]).setTag(null);
        this.coordinator = (CoordinatorLayout) objArr[1];
        this.coordinator.setTag(null);
        // Stores this binding on the root view under a keyed tag.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 2 schedules the full refresh. The toolbar gets its own invalidateAll because its
            // flags are separate.
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, so a pending bit 1 is dropped; executeBindings does
            // nothing separate for it.
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if any local flag is set or the toolbar has pending bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner lifecycleOwner) {
        int i = sOpA;
        int i2 = (i & 115) + (i | 115);
        sOpB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // Gives the same lifecycle owner to this binding and to the included toolbar.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        int i3 = sOpB;
        int i4 = (i3 & 31) + (i3 | 31);
        sOpA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 7 / 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2) {
        int i8 = sOpB;
        int i9 = (i8 ^ 111) + ((i8 & 111) << 1);
        sOpA = i9 % 128;
        // Only local field 0 reaches updateDirtyFlag. Any other index ends with false.
        if ((i != 0 ? '\n' : '>') != '\n') {
            boolean updateDirtyFlag = updateDirtyFlag(i2);
            int i3 = sOpA + 78 - 1;
            sOpB = i3 % 128;
            return updateDirtyFlag;
        }
        int i5 = sOpB;
        int i6 = (i5 & 4) + (i5 | 4) - 1;
        sOpA = i6 % 128;
        int i7 = sOpB;
        int i10 = (i7 & 73) + (i7 | 73);
        sOpA = i10 % 128;
        if (i10 % 2 != 0) {
            int i11 = 62 / 0;
        }
        return false;
    }

    /**
     * Field id 0 sets bit 1 and returns true. Any other id leaves the flags alone.
     */
    private boolean updateDirtyFlag(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are copied and cleared under the lock, so changes made during the rebind set bits
        // for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full refresh (bit 2) applies the coordinator state. Bit 1 alone goes straight to
        // the toolbar.
        if ((j & 2) != 0) {
            ViewStates.apply(this.coordinator, false, true, false, false);
        }
        // The toolbar's own bindings run last, after this layout's view state is applied.
        executeBindingsOn(this.toolbarBinding);
    }
}
