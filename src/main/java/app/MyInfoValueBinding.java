/*
 * Binds the plain value of a MyInfoCardDetail to a single text view. setInfo and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under
 * the lock before writing the text. Bit 1 marks a new detail and bit 2 a full invalidation; either
 * one causes the text to be rewritten.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sg.zentanix.core.model.MyInfoCardDetail;
import sg.zentanix.sp.R;

public final class MyInfoValueBinding extends MyInfoValueBaseBinding {

    /**
     * There are no id-only views, so null goes to mapBindings, which fills a one-slot array whose
     * slot 0 is the value view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public MyInfoValueBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }
    private MyInfoValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            (TextView) bindings[0]);
        this.mDirtyFlags = -1;
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the invalidation bit is left set, so the first pass writes the text even before any
        // detail is set.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a bit from setInfo or invalidateAll has not yet been consumed by
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    /**
     * Always returns false, so no field change schedules a rebind here.
     */
    @Override
    protected final boolean onFieldChange(int index, Object object, int i) {
        // Scrambled counter bookkeeping; the values are not read by the bindings.
        int seed = sGuard;
        int flipped = seed & ~0x77 | ~seed & 0x77;
        int carried = -(-((seed & 0x77) << 1));
        int sum = (flipped & carried) + (carried | flipped);
        sIndex = sum % 128;
        int parity = sum % 2;
        int offset = sGuard + 26;
        int next = ((offset | 0xffffffff) << 1) - ~offset;
        sIndex = next % 128;
        int nextParity = next % 2;
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 24 is handled; other ids return false.
        if (24 == variableId) {
            setInfo((MyInfoCardDetail) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setInfo(MyInfoCardDetail myInfoCardDetail) {
        this.info = myInfoCardDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the clear happens inside the lock, a setInfo that lands after the snapshot
            // marks the binding for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        MyInfoCardDetail myInfoCardDetail = this.info;
        // With a null detail str stays null, so the view's text is cleared rather than left stale.
        // Unlike the card binding, the hidden flag and masked value are ignored.
        if ((dirtyFlags & 3) != 0 && myInfoCardDetail != null) {
            str = myInfoCardDetail.getValue();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.valueView, str);
        }
    }

    private static int sGuard = 1;
    private static int sIndex;
}
