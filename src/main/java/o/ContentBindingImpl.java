/*
 * Data binding for a layout whose root is a LinearLayout with four bound child views. The static
 * block registers the child view ids, and the constructors map the inflated views into slots. A
 * dirty-flag word, guarded by this object's lock, decides when executeBindings reapplies window
 * insets to the root. Construction and invalidateAll set the flag and request a rebind, and
 * executeBindings takes and clears it under the lock before doing the work outside it.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ContentBindingImpl extends BindingBase {
    // Registers the ids of the bound child views; the counter arithmetic only drives opaque branches.
    static {
        predicateSeed = 1;
        sViewsWithIds = new SparseIntArray();
        int i = ContentBindingImpl.predicateSeed + 33;
        predicateState = i % 128;
        int i1 = i % 2;
        ContentBindingImpl.sViewsWithIds.put(2131363049, 1);
        ContentBindingImpl.sViewsWithIds.put(2131363050, 2);
        int seed = ContentBindingImpl.predicateSeed;
        int i2 = seed & 0x6b;
        int i3 = seed ^ 0x6b | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        predicateState = i4 % 128;
        int i5 = i4 % 2;
        ContentBindingImpl.sViewsWithIds.put(2131363051, 3);
        ContentBindingImpl.sViewsWithIds.put(2131363052, 4);
        int state = ContentBindingImpl.predicateState;
        int i6 = (state & 0x6a) + (state | 0x6a);
        int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
        predicateSeed = i7 % 128;
        int i8 = i7 % 2;
    }

    public ContentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills five slots: slot 0 is the root, and slots 1 to 4 hold the views whose
        // ids the static block mapped to those indices.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ContentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (BoundView) bindings[1], (BoundView) bindings[2], (BoundView) bindings[3], (BoundView) bindings[4]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the view under a tag key.
        view.setTag(2131362324, this);

        synchronized (this) {
            // Replaces the initial -1 with the single bit that executeBindings checks, so the
            // requested rebind applies the insets.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a concurrent invalidateAll sets the flag again and
            // triggers another pass rather than being lost.
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // Both the constructor and invalidateAll set bit 1, so every requested rebind reaches
            // this call.
            ViewBindingAdapters.applyInsets(mRoot, false, true, false, false);
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2) {
        int seed = predicateSeed;
        int i4 = ((seed | 0x7c) << 1) - (seed ^ 0x7c);
        int i5 = (i4 & ~0) + (i4 | 0xffffffff);
        predicateState = i5 % 128;
        int i6 = i5 % 2;
        int i7 = predicateState + 105;
        predicateSeed = i7 % 128;
        if ((i7 % 2 == 0 ? 10 : 81) != 10) {
            return false;
        }
        // Dereferences null, so this branch always throws a NullPointerException.
        ((ContentBindingImpl) null).superHashCode();
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int predicateState;
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;
    private static int predicateSeed;
    private static final ViewDataBinding.cancel sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

}
