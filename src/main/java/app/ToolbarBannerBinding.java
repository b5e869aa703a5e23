/*
 * Binds a tree of four mapped views: a root LinearLayout, a light toolbar include at index 1, a
 * dashboard banner include at index 2 and the rootContent FrameLayout at index 3. It has no
 * variables of its own. Its work is keeping dirty bits and passing invalidation, the lifecycle
 * owner and execution on to both includes. Bits 1 and 2 mark changes reported for fields 0 and 1,
 * and bit 4 marks a full invalidation.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import sg.zentanix.sp.R;

public final class ToolbarBannerBinding extends ToolbarBannerBindingBase {
    // Counters updated on many calls; their parity picks the branch that is taken.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Include table for four views; the static block fills slot 0 with the include names, view
     * indexes and layout ids.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo;
    private static final SparseIntArray viewIndexes;
    /**
     * Pending-change bits, guarded by this object's monitor; zero means nothing is waiting to
     * rebind.
     */
    private long dirtyFlags;

    static {
        String[] strArr;
        bindingInfo = new ViewDataBinding.IncludedLayouts(4);
        int i = sequenceB + 77;
        sequenceA = i % 128;
        // At class load sequenceB is 1, so i is 78, which is even, and the toolbar name goes into
        // strArr[0].
        if (i % 2 == 0) {
            strArr = new String[2];
            strArr[0] = "layout_toolbar_light";
        } else {
            strArr = new String[2];
            strArr[1] = "layout_toolbar_light";
        }
        int i2 = sequenceB + 119 - 1 - 1;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        // Slot 1 always ends up holding the banner name, whichever branch ran above.
        strArr[1] = "layout_dashboard_ndi_banner";
        // Views 1 and 2 take the toolbar and banner layouts, in the same order the constructor
        // casts objArr[1] and objArr[2].
        int[] iArr = {1, 2};
        int[] iArr2 = {R.layout.layout_toolbar_light, R.layout.layout_dashboard_ndi_banner};
        int i4 = sequenceA + 119;
        sequenceB = i4 % 128;
        // At this point i4 is 118 plus 119, which gives 237; that is odd, so the names go to
        // layouts[0] alongside indexes[0] and layoutIds[0].
        if (i4 % 2 != 0) {
            bindingInfo.layouts[0] = strArr;
        } else {
            bindingInfo.layouts[1] = strArr;
        }
        bindingInfo.indexes[0] = iArr;
        bindingInfo.layoutIds[0] = iArr2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i5 = sequenceB + 82 - 1;
        sequenceA = i5 % 128;
        int i6 = i5 % 2;
        viewIndexes = sparseIntArray;
        // rootContent gets slot 3, which the constructor casts to FrameLayout.
        sparseIntArray.put(R.id.rootContent, 3);
        int i7 = sequenceB + 107;
        sequenceA = i7 % 128;
        int i8 = i7 % 2;
    }

    public ToolbarBannerBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and returns four slots laid out by the static tables.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, bindingInfo, viewIndexes));
    }

    private ToolbarBannerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LayoutDashboardNdiBannerBinding) objArr[2], (LayoutToolbarLightBinding) objArr[1], (FrameLayout) objArr[3]);
        // This value holds only until invalidateAll below replaces it with 4.
        this.dirtyFlags = -1;
        setContainedBinding(firstInclude);
        setContainedBinding(secondInclude);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits above the field bits 1 and 2 and marks that everything must rebind.
            this.dirtyFlags = 4;
        }
        // Both includes are invalidated as well, because hasPendingBindings and executeBindings
        // check them separately.
        secondInclude.invalidateAll();
        firstInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are read under the lock; the includes are checked afterwards,
        // outside it.
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted but stores nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner bindingOwner) {
        try {
            int i = sequenceA + 50 - 1;
            sequenceB = i % 128;
            int i2 = i % 2 == 0 ? 0 : 1;
            if (i2 != 0) {
                // The owner goes to this binding first, then to the second include and then to the
                // first.
                super.setLifecycleOwner(bindingOwner);
                secondInclude.setLifecycleOwner(bindingOwner);
            } else {
                super.setLifecycleOwner(bindingOwner);
                secondInclude.setLifecycleOwner(bindingOwner);
                int i3 = 98 / 0;
            }
            firstInclude.setLifecycleOwner(bindingOwner);
            int i4 = sequenceA + 97;
            sequenceB = i4 % 128;
            if (i4 % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object object, int i2) {
        try {
            int i3 = sequenceB + 65 - 1 - 1;
            sequenceA = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 19 / 0;
            }
            // Field 0 maps to dirty bit 1 and field 1 to bit 2; any other field id returns false
            // and marks nothing.
            if (i == 0) {
                boolean changed = onField0Change(i2);
                int i5 = sequenceB + 45;
                sequenceA = i5 % 128;
                int i6 = i5 % 2;
                return changed;
            }
            int i7 = sequenceA + 97;
            sequenceB = i7 % 128;
            int i8 = i7 % 2;
            if (i == 1) {
                boolean changed = onField1Change(i2);
                int i9 = sequenceA + 68 - 1;
                sequenceB = i9 % 128;
                int i10 = i9 % 2;
                return changed;
            }
            int i11 = sequenceA + 73;
            sequenceB = i11 % 128;
            int i12 = i11 % 2;
            int i13 = sequenceA + 31;
            sequenceB = i13 % 128;
            if (i13 % 2 != 0) {
                return false;
            }
            ((Object) null).hashCode();
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    private boolean onField0Change(int i) {
        // Only change id 0 counts. For example, with flags at 4, a field 0 change with id 0 makes
        // them 5 and returns true.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onField1Change(int i) {
        // The same rule applies to field 1 with bit 2, so flags of 4 become 6.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change reported meanwhile sets a
            // fresh bit and is not wiped.
            this.dirtyFlags = 0;
        }
        // No expressions of this binding are evaluated here; only the two includes' pending
        // bindings run, the second and then the first.
        executeBindingsOn(secondInclude);
        executeBindingsOn(firstInclude);
    }
}
