/*
 * Data binding for a layout that holds two included loading layouts, treated as child bindings.
 * mDirtyFlags records pending work: bit 1 for the loading child, bit 2 for the long-loading child
 * and 4 for a full invalidation. hasPendingBindings and executeBindings read or clear these bits
 * under a lock, then check or run each child in turn. The constructor maps the views once and then
 * invalidates everything, so the first rebind covers all parts.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class MyInfoLoadingBinding extends MyInfoLoadingBindingBase {
    /**
     * Include data for the 14 mapped views; entry 0, filled in the static block, lists the layouts
     * included under view 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewIds;
    private long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any per-child bits, since a full rebind covers them; the children
            // are invalidated outside the lock.
            this.mDirtyFlags = 4L;
        }
        this.mLoadingBinding.invalidateAll();
        this.mLongLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Flags are read under the same lock that the writers use, and then the children are
            // asked in turn; any pending work at either level makes the result true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mLongLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change notified during execution
            // sets a fresh bit for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mLoadingBinding);
        executeBindingsOn(this.mLongLoadingBinding);
    }

    // Index 0 is the loading layout, index 1 the long-loading layout.
    @Override
    public final boolean notify(int bindingIndex, int changeId) {
        if (bindingIndex == 0) {
            return markLoadingFlag(changeId);
        }
        if (bindingIndex != 1) {
            return false;
        }
        return markLongLoadingFlag(changeId);
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost owner) {
        // The owner is passed to the base class first and then to both included bindings.
        super.INotificationSideChannel(owner);
        this.mLoadingBinding.INotificationSideChannel(owner);
        this.mLongLoadingBinding.INotificationSideChannel(owner);
    }

    private boolean markLoadingFlag(int changeId) {
        // Only change id 0 marks this child dirty; any other id returns false and leaves the flags
        // as they were.
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean markLongLoadingFlag(int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    static {
        String[] names = new String[]{"layout_myinfo_loading", "layout_myinfo_long_loading"};
        // The included bindings land at slots 5 and 6 of the mapped array, which match the casts
        // in the private constructor.
        int[] indexes = new int[]{5, 6};
        int[] ids = new int[]{2131558611, 2131558612};
        sIncludes.layouts[0] = names;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = ids;
        sViewIds = new SparseIntArray();
        // Each entry gives a view id its slot in the 14-entry array that mapBindings fills.
        sViewIds.put(2131362529, 2);
        sViewIds.put(2131362530, 3);
        sViewIds.put(2131362557, 4);
        sViewIds.put(2131362215, 7);
        sViewIds.put(2131363005, 8);
        sViewIds.put(2131362422, 9);
        sViewIds.put(2131362305, 10);
        sViewIds.put(2131362708, 11);
        sViewIds.put(2131363338, 12);
        sViewIds.put(2131363337, 13);
    }

    public MyInfoLoadingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewIds));
    }

    private MyInfoLoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ContainerLayout) bindings[0], (LayoutMyinfoLoadingBinding) bindings[5], (LayoutMyinfoLongLoadingBinding) bindings[6]);
        // All bits are set only briefly, because invalidateAll at the end of the constructor
        // replaces the value with 4.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setContainedBinding(this.mLoadingBinding);
        setContainedBinding(this.mLongLoadingBinding);
        ((ContainerLayout) bindings[1]).setTag(null);
        view.setTag(2131362324, this);
        invalidateAll();
    }
}
