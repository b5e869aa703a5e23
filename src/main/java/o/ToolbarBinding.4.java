/*
 * Data-binding class for a layout whose root is a LinearLayout and which includes a
 * layout_toolbar_light binding in slot 5. The constructor maps the view tree into nine slots,
 * marks everything dirty and schedules a rebind. dirtyFlags is guarded by the object lock: bit 2
 * means a full rebind and bit 1 a change reported through notify. executeBindings consumes the
 * flags, applies insets to the root on a full rebind, then rebinds the included toolbar. Lifecycle
 * owner and invalidation are forwarded to the included binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding extends ToolbarHostBinding {
    private static int guardIndex = 0;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static int guardCounter = 1;
    /**
     * Starts at -1 so everything counts as dirty until the constructor sets it to 2.
     */
    private long dirtyFlags;
    private final LinearLayout toolbar;
    private static final SparseIntArray viewsWithIds;

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, (LayoutToolbarLightBinding) boundViews[5]);
        this.dirtyFlags = -1;
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.includedToolbar);
        this.toolbar = (LinearLayout) boundViews[0];
        this.toolbar.setTag(null);
        ((BoundChildView) boundViews[1]).setTag(null);
        // Stores this binding on the root view under a resource-id tag key.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1, which the full rebind covers.
            this.dirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts even when this binding's own flags are
        // clear.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost beforeBindRunnable) {
        int i = guardIndex + 83;
        guardCounter = i % 128;
        super.setLifecycleOwner(beforeBindRunnable);
        this.includedToolbar.setLifecycleOwner(beforeBindRunnable);
        int i2 = guardIndex + 87;
        guardCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = guardCounter + 121;
        guardIndex = i3 % 128;
        if (i == 0) {
            boolean changed = setPendingFlag(i2);
            int i4 = guardCounter + 15;
            guardIndex = i4 % 128;
            if (i4 % 2 == 0) {
                return changed;
            }
            int i5 = 60 / 0;
            return changed;
        }
        int i4 = guardCounter + 85;
        guardIndex = i4 % 128;
        int i5 = guardIndex + 65;
        guardCounter = i5 % 128;
        if (i5 % 2 != 0) {
            return false;
        }
        int i6 = 54 / 0;
        return false;
    }

    private boolean setPendingFlag(int i) {
        // Field id 0 sets bit 1 and reports a change; other ids leave the flags alone and return
        // false.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under one lock means a change arriving during binding sets bits
            // for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after notify(0, 0) flags is 1, so insets are skipped; after invalidateAll flags
        // is 2 and applyInsets runs.
        if ((flags & 2) != 0) {
            ViewBindingAdapters.applyInsets(this.toolbar, false, true, false, false);
        }
        // Called whatever the flags, so the included binding's pending work is flushed on every
        // pass.
        executeBindingsOn(this.includedToolbar);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        String[] layoutNames = new String[1];
        int i = guardCounter + 85;
        guardIndex = i % 128;
        layoutNames[0] = "layout_toolbar_light";
        int[] indexes = {5};
        int[] layoutIds = new int[1];
        int i2 = guardCounter + 117;
        guardIndex = i2 % 128;
        if (i2 % 2 == 0) {
            layoutIds[0] = 2131558665;
        } else {
            layoutIds[0] = 2131558665;
        }
        int i3 = guardCounter + 7;
        guardIndex = i3 % 128;
        if (i3 % 2 == 0) {
            includes.layouts[0] = layoutNames;
            includes.indexes[0] = indexes;
        } else {
            includes.layouts[0] = layoutNames;
            includes.indexes[1] = indexes;
        }
        includes.layoutIds[0] = layoutIds;
        viewsWithIds = new SparseIntArray();
        int i4 = guardIndex + 71;
        guardCounter = i4 % 128;
        // Maps view ids to their slots in the array that mapBindings returns.
        viewsWithIds.put(2131362513, 2);
        viewsWithIds.put(2131362526, 3);
        viewsWithIds.put(2131362497, 4);
        int i5 = guardIndex + 73;
        guardCounter = i5 % 128;
        if (i5 % 2 != 0) {
            viewsWithIds.put(2131362301, 6);
            viewsWithIds.put(2131362704, 7);
        } else {
            viewsWithIds.put(2131362301, 124);
            viewsWithIds.put(2131362704, 64);
        }
        viewsWithIds.put(2131363324, 8);
        int i6 = guardCounter + 37;
        guardIndex = i6 % 128;
        if (i6 % 2 != 0) {
            Object[] array = null;
            int length = array.length;
        }
    }
}
