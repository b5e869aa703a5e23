/*
 * Binds a layout whose view tree holds three included layouts (a light toolbar, a loading view and
 * a long-loading view) and passes invalidation, owner changes and execution down to their
 * bindings. The constructor has mapBindings fill a 15-slot array from the static INCLUDES and
 * SPARSE_IDS tables, hands those slots to the superclass, links the three child bindings and
 * schedules the first bind. The dirtyFlags bits tie the methods together: notify sets bit 1, 2 or
 * 4 for the child that changed, invalidateAll sets bit 8, and executeBindings clears them all
 * before running each child.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LayoutBinding extends DataBinder {
    private static int sCounter = 1;
    private static int sCounter2;
    /**
     * Sized 15 to match the slot count passed to mapBindings; only row 0 is filled, for includes
     * found under the view in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps a view id to the slot in the mapBindings array where that view is stored.
     */
    private static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so a binding counts as pending until the constructor's
     * invalidateAll replaces the value with 8.
     */
    private long dirtyFlags = -1;

    static {
        // Index-aligned with indexes and layoutIds below: the layout named at position k is bound
        // into slot indexes[k], so the toolbar goes to 5, loading to 6 and long loading to 7.
        String[] layouts = new String[3];
        int i = sCounter2 + 55;
        sCounter = i % 128;
        layouts[0] = "layout_toolbar_light";
        layouts[1] = "layout_myinfo_loading";
        layouts[2] = "layout_myinfo_long_loading";
        int[] indexes = new int[]{5, 6, 7};
        int[] layoutIds = new int[]{2131558665, 2131558611, 2131558612};
        int i2 = sCounter + 113;
        sCounter2 = i2 % 128;
        INCLUDES.layouts[0] = layouts;
        INCLUDES.indexes[0] = indexes;
        INCLUDES.layoutIds[0] = layoutIds;
        int i3 = sCounter2 + 69;
        sCounter = i3 % 128;
        SPARSE_IDS.put(2131362529, 2);
        SPARSE_IDS.put(2131362530, 3);
        SPARSE_IDS.put(2131362557, 4);
        SPARSE_IDS.put(2131362215, 8);
        SPARSE_IDS.put(2131363005, 9);
        int i4 = sCounter + 11;
        sCounter2 = i4 % 128;
        SPARSE_IDS.put(2131362422, 10);
        SPARSE_IDS.put(2131362305, 11);
        SPARSE_IDS.put(2131362708, 12);
        sCounter = (sCounter2 + 57) % 128;
        if ((sCounter2 + 57) % 2 != 0) {
            SPARSE_IDS.put(2131363338, 13);
            SPARSE_IDS.put(2131363337, 14);
        } else {
            SPARSE_IDS.put(2131363338, 15);
            SPARSE_IDS.put(2131363337, 64);
        }
        int i5 = sCounter + 13;
        sCounter2 = i5 % 128;
        if (i5 % 2 != 0) {
            ((LayoutBinding) null).superHashCode();
        }
    }

    /**
     * Only field id 0 counts as a change; it sets bit 1 and asks for a rebind, and any other id
     * returns false without touching the flags.
     */
    private boolean onChangeToolbar(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLongLoading(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Advances the counters; true when the regular binding indices are used.
    private static boolean pickDefaultIndices() {
        int i = sCounter2 + 51;
        sCounter = i % 128;
        int i2 = sCounter + 77;
        sCounter2 = i2 % 128;
        return i2 % 2 == 0;
    }

    public LayoutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and stores each tagged view, included binding or
        // id-mapped view in its slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, INCLUDES, SPARSE_IDS));
    }

    private LayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        this(bindingComponent, view, objArr, pickDefaultIndices());
    }

    private LayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr, boolean defaultIndices) {
        // Slot 0 is the root ContentLayout, slots 8 and 10 are FrameLayouts, slots 6 and 7 hold
        // the loading bindings, and the toolbar, image and layout view slots depend on
        // defaultIndices.
        super(bindingComponent, view, (ContentLayout) objArr[0], (FrameLayout) objArr[8],
                (FrameLayout) objArr[10], (LayoutMyinfoLoadingBinding) objArr[6],
                (LayoutMyinfoLongLoadingBinding) objArr[7],
                (LayoutToolbarLightBinding) objArr[defaultIndices ? 5 : 3],
                (ImageView) objArr[defaultIndices ? 12 : 76],
                (LayoutView) objArr[defaultIndices ? 9 : 51],
                (TextView) objArr[14], (TextView) objArr[13]);
        // Clears the binding tag from the root, which mapBindings has already used to find the
        // view.
        this.rootLayout.setTag(null);
        // Makes this binding the parent of each included binding, so their rebind requests go
        // through this one.
        setContainedBinding(this.loadingBinding);
        setContainedBinding(this.longLoadingBinding);
        setContainedBinding(this.toolbarBinding);
        ((ContentLayout) objArr[1]).setTag(null);
        // Stores this binding on the root view under that tag key so it can be looked up from the
        // view later.
        view.setTag(2131362324, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so the per-child bits drop; the children are invalidated
            // directly just below.
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.loadingBinding.invalidateAll();
        this.longLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the children are asked only when this binding has
            // nothing pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.longLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(BindingOwner owner) {
        int i = sCounter2 + 53;
        sCounter = i % 128;
        // The owner goes to the superclass first, then to toolbar, loading and long-loading in
        // that order.
        super.INotificationSideChannel(owner);
        this.toolbarBinding.INotificationSideChannel(owner);
        if (i % 2 == 0) {
            ((LayoutBinding) null).superHashCode();
        }
        int i2 = sCounter2 + 119;
        sCounter = i2 % 128;
        this.loadingBinding.INotificationSideChannel(owner);
        if (i2 % 2 == 0) {
            ((LayoutBinding) null).superHashCode();
        }
        int i3 = sCounter + 67;
        sCounter2 = i3 % 128;
        this.longLoadingBinding.INotificationSideChannel(owner);
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = sCounter2 + 15;
        sCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 96 / 0;
        }
        // i is the local field id: 0 is the toolbar, 1 loading, 2 long loading. For example,
        // notify(1, 0) sets bit 2 and returns true, notify(1, 3) returns false, and an unknown id
        // such as 5 returns false.
        if (i == 0) {
            boolean changed = onChangeToolbar(i2);
            sCounter = (sCounter2 + 71) % 128;
            return changed;
        }
        if (i == 1) {
            boolean changed = onChangeLoading(i2);
            sCounter2 = (sCounter + 117) % 128;
            return changed;
        }
        sCounter = (sCounter2 + 5) % 128;
        if (i == 2) {
            boolean changed = onChangeLongLoading(i2);
            int i5 = sCounter + 105;
            sCounter2 = i5 % 128;
            if (i5 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return changed;
        }
        sCounter2 = (sCounter + 117) % 128;
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change that arrives during execution
            // sets a fresh bit and stays pending.
            this.dirtyFlags = 0L;
        }
        // Runs each child's pending bindings now instead of waiting for its own scheduled rebind.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.longLoadingBinding);
    }
}
