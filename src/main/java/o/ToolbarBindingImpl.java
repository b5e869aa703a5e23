/*
 * Binds a layout's app bar and toolbar: mapBindings finds both views, the root is tagged with this
 * binding, and the first binding pass applies insets to the app bar. mDirtyFlags uses one bit, set
 * by the constructor and invalidateAll before requestRebind and cleared by executeBindings, which
 * calls ViewBindingAdapters.applyInsets only when the bit was set. Every read and write of
 * mDirtyFlags holds the instance lock. notify ignores its arguments and returns false, so field
 * changes never schedule a rebind.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBindingImpl extends ToolbarBinding {
    private static int sState;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static int sIndex = 1;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        int i = sIndex;
        int i2 = i & 3;
        int i3 = (i | 3) & (~i2);
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        sState = i5 % 128;
        int i6 = i5 % 2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The view with this id goes to array slot 1, which the constructor casts to
        // MaterialToolbar.
        sparseIntArray.put(2131363192, 1);
        int i7 = sState + 43;
        sIndex = i7 % 128;
        int i8 = i7 % 2;
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AppBarLayout) objArr[0], (MaterialToolbar) objArr[1]);
        this.mDirtyFlags = -1L;
        this.appBar.setTag(null);
        // Stores this binding on the root view under that key so it can be found from the view.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing under one lock means a concurrent invalidateAll either lands
            // before this read or sets the bit again for the next pass.
            this.mDirtyFlags = 0;
        }
        if ((1 & j) != 0) {
            ViewBindingAdapters.applyInsets(this.appBar, true, false, false, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean notify(int i, int i1) {
        // counter bookkeeping; an odd state ends in a NullPointerException
        int i2 = sIndex;
        int i3 = i2 & 43;
        int i5 = i3 + ((i2 ^ 43) | i3);
        sState = i5 % 128;
        int i4 = i5 % 2;
        int i6 = sIndex;
        int i8 = (i6 ^ 68) + ((i6 & 68) << 1);
        int i9 = (i8 ^ (-1)) + (i8 << 1);
        sState = i9 % 128;
        if (i9 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
        return false;
    }
}
