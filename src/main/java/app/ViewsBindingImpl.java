/*
 * Binds a layout made of several root views that has no bindable properties: the constructor takes
 * the single rootLayout from the bindings array, tags every root with this binding and queues one
 * pass, and executeBindings only clears the dirty bits.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class ViewsBindingImpl extends ViewsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private static int sFlagB = 1;
    private static int sFlagA;

    private long mDirtyFlags = -1L;

    public ViewsBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The bindings array comes from INotificationSideChannel called with every root and with
        // no view-id table or includes.
        this(bindingComponent, roots, INotificationSideChannel(bindingComponent, roots, sIncludes, sViewsWithIds));
    }
    private ViewsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (ViewsRootLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        int rootsLen = roots.length;
        // Every root is tagged, not just the first, so the binding can be found from any of them.
        for (int i = 0; i < rootsLen; i++) {
            roots[i].setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the bits is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // no observable fields; the result depends only on the counter
        int i = sFlagA + 89;
        sFlagB = i % 128;
        // sFlagA is never written in this class and stays 0, so i is always 89, which is odd, and
        // this returns false.
        return i % 2 == 0;
    }

}
