/*
 * Binds a light toolbar layout that includes a nested layout_toolbar_light binding. Construction
 * maps 12 views, registers the nested binding as contained and sets bit 1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the nested binding as
 * well as acting on this one. A notify call with both arguments 0 sets bit 0, while the button and
 * container flags are applied only when bit 1 is set.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends ToolbarLightBindingBase {
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root (index 0) includes one layout, whose binding lands at position 7 of the mapped
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Bit 0: contained toolbar binding changed; bit 1: full rebind requested.
    private long mDirtyFlags;

    static {
        sIncludes.layouts[0] = new String[]{"layout_toolbar_light"};
        sIncludes.indexes[0] = new int[]{7};
        sIncludes.layoutIds[0] = new int[]{R.layout.layout_toolbar_light};
        // Extra id-to-position entries so that mapBindings fills these array slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_toolbar, 4);
        sViewsWithIds.put(R.id.item_toolbar_container, 5);
        sViewsWithIds.put(R.id.item_toolbar_content, 6);
        sViewsWithIds.put(R.id.item_toolbar_back, 8);
        sViewsWithIds.put(R.id.item_toolbar_back_button, 9);
        sViewsWithIds.put(R.id.item_toolbar_title, 10);
        sViewsWithIds.put(R.id.item_toolbar_title_action, 11);
    }

    public ToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Positions 3, 1, 7, 9, 10 and 11 supply the base class's view fields; positions 0 and 2
        // are only untagged here.
        super(bindingComponent, view, (Button) objArr[3], (FrameLayout) objArr[1], (LayoutToolbarLightBinding) objArr[7], (ImageView) objArr[9], (TextView) objArr[10], (TextView) objArr[11]);
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        this.container.setTag(null);
        // Makes the nested binding's rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        ((FrameLayout) objArr[0]).setTag(null);
        ((ToolbarContentView) objArr[2]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 forces the button and container flags on the first pass. The nested binding is
            // invalidated separately because its dirty state lives in its own object.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any bit set or the nested binding still has
            // work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean notify(int i, int i2) {
        // Only local field 0 is observed; any other id reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewState(i2);
    }

    private boolean onChangeViewState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0 alone does not reach this block; only bit 1 reapplies these flags.
        if ((2 & j) != 0) {
            BindingAdapters.applyFlag(this.button, true);
            BindingAdapters.applyFlags(this.container, true, true, false, false);
        }
        // Runs the nested binding's pending work on every pass, whichever bits were set.
        executeBindingsOn(this.toolbar);
    }
}
