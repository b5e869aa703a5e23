/*
 * Binds a layout whose root frame holds a scroll view and an included light toolbar, finding its
 * views through static include and id tables built once in the class initializer. The constructor
 * takes views from the array that mapBindings returns, then marks everything dirty. invalidateAll,
 * onFieldChange and executeBindings share one dirty-flag word under this object's lock, where bit
 * 2 means a full refresh and bit 1 a field change. executeBindings clears both bits before it
 * hands off to the included toolbar binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ScrollToolbarBinding extends BaseToolbarBinding {
    // Counters whose odd/even results pick the branches below
    private static int sOpA = 0;
    private static int sOpB = 0;
    /**
     * Describes the one included layout: its name, its child position (2) and its layout resource.
     * The size matches the 12 slots passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps view ids to slots 3 to 11 of the bound-view array. Slots 0 to 2 hold the root, the
     * scroll view and the include.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set (-1) until the constructor narrows it to 2.
     */
    private long mDirtyFlags = -1;
    private final ScrollView scrollView;

    static {
        sOpA = 1;
        String[] strArr = new String[1];
        int sOpA2 = sOpA;
        int i = sOpA2 & 5;
        int i1 = (sOpA2 ^ 5) + (i << 1);
        sOpB = i1 % 128;
        int i2 = i1 % 2;
        strArr[0] = "layout_toolbar_light";
        int[] iArr = {2};
        int[] iArr2 = new int[1];
        int sOpB3 = sOpB;
        int i3 = ((sOpB3 & 4) + (sOpB3 | 4)) - 1;
        sOpA = i3 % 128;
        // With sOpA set to 1, sOpB becomes (1^5)+((1&5)<<1) = 6, and i3 becomes (4+6)-1 = 9. Since
        // 9 is odd, the include's name goes into entry 0, the same entry that its indexes and
        // layout ids use below.
        if (i3 % 2 != 0) {
            iArr2[0] = 2131558665;
            sIncludes.layouts[0] = strArr;
        } else {
            iArr2[0] = 2131558665;
            sIncludes.layouts[1] = strArr;
        }
        sIncludes.indexes[0] = iArr;
        sIncludes.layoutIds[0] = iArr2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int sOpB4 = sOpB;
        int i4 = (sOpB4 & 5) + (sOpB4 | 5);
        sOpA = i4 % 128;
        int i5 = i4 % 2;
        sViewsWithIds = sparseIntArray;
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvHeader, 3);
        sViewsWithIds.put(2131363234, 4);
        int i6 = sOpB + 55;
        sOpA = i6 % 128;
        int i7 = i6 % 2;
        sViewsWithIds.put(2131362297, 5);
        sViewsWithIds.put(2131362712, 6);
        int sOpB5 = sOpB;
        int i8 = (sOpB5 & 57) + (sOpB5 | 57);
        sOpA = i8 % 128;
        int i9 = i8 % 2;
        sViewsWithIds.put(2131363364, 7);
        sViewsWithIds.put(2131362298, 8);
        sViewsWithIds.put(2131362740, 9);
        int sOpB6 = sOpB;
        int i10 = (sOpB6 ^ 27) + ((sOpB6 & 27) << 1);
        sOpA = i10 % 128;
        int i11 = i10 % 2;
        sViewsWithIds.put(2131363453, 10);
        sViewsWithIds.put(2131363474, 11);
        int sOpA3 = sOpA;
        int i12 = ((sOpA3 & 2) + (sOpA3 | 2)) - 0 - 1;
        sOpB = i12 % 128;
        if (i12 % 2 == 0) {
        }
    }

    public ScrollToolbarBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into a 12-slot array using the include and id tables.
        // The private constructor then reads views by slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ScrollToolbarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 is the included toolbar binding and slot 10 is the title text view, matching the
        // id table above.
        super(dataBindingComponent, view, (LayoutToolbarLightBinding) objArr[2], (TextView) objArr[10]);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        ((FrameLayout) objArr[0]).setTag(null);
        this.scrollView = (ScrollView) objArr[1];
        this.scrollView.setTag(null);
        // Stores this binding on the root view under a keyed tag.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 2 requests the full refresh in executeBindings. The toolbar is invalidated
            // separately because it keeps its own flags.
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with exactly 2, so a pending bit 1 is dropped; executeBindings
            // has no separate action for bit 1.
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending when this binding has any flag set or the toolbar binding reports
        // pending work.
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
        int i = (sOpA & 13) + (sOpA | 13);
        sOpB = i % 128;
        if (i % 2 != 0) {
            super.setLifecycleOwner(lifecycleOwner);
            this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
            int length = ((Object[]) null).length;
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int i, int i2) {
        int i0 = sOpA;
        int i1 = (i0 ^ 49) + ((i0 & 49) << 1);
        sOpB = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (i != 0) {
            int i3 = sOpA + 29;
            sOpB = i3 % 128;
            int i4 = sOpB;
            int i5 = (i4 & 21) + (i4 | 21);
            sOpA = i5 % 128;
            if (i5 % 2 != 0) {
                return false;
            }
            int length = ((Object[]) null).length;
            return false;
        }
        // Only local field 0 is tracked. Any other index returns false without touching the flags.
        boolean updateDirtyFlag = updateDirtyFlag(i2);
        int i6 = sOpA;
        int i7 = (i6 ^ 37) + ((i6 & 37) << 1);
        sOpB = i7 % 128;
        return updateDirtyFlag;
    }

    /**
     * Sets bit 1 and reports a change only for field id 0. Any other id leaves the flags alone.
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
        // Reading and clearing the flags in one locked step means a change that arrives afterwards
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The scroll view state is applied only on a full refresh. Bit 1 alone skips this step and
        // only rebinds the toolbar.
        if ((j & 2) != 0) {
            ViewStates.apply(this.scrollView, true, true, false, false);
        }
        // The included toolbar runs its own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(this.toolbarBinding);
    }
}
