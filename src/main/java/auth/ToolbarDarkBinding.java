/*
 * Binds a dark toolbar layout with three mapped views, caching the toolbar and the subtitle. A
 * single dirty bit drives every rebind: it starts set, so the first executeBindings applies the
 * same fixed flag set to both views through BindingAdapters. No observable fields are bound, so
 * only invalidateAll can schedule another pass.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarDarkBinding extends ToolbarDarkBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty mask; executeBindings tests only bit 0.
     */
    private long mDirtyFlags;

    public ToolbarDarkBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings scans the root for 3 views with no includes and no extra id lookups, and
        // returns them in an Object array indexed by binding position.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarDarkBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ToolbarView) objArr[1], (TextView) objArr[2]);
        // All bits are set while the tags are cleared, then narrowed to bit 0 before the first
        // rebind request.
        this.mDirtyFlags = -1;
        this.toolbar.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        this.subtitle.setTag(null);
        // Tagging the root lets this binding be found again from its view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the mask under the lock means an invalidateAll that arrives
            // after this point schedules another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((1 & j) != 0) {
            BindingAdapters.applyFlags(this.toolbar, false, true, false, false);
            BindingAdapters.applyFlags(this.subtitle, false, true, false, false);
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        return false;
    }
}
