/*
 * Generated-style data binding for a light toolbar screen layout. The static block registers one
 * included toolbar layout and maps view ids to slots in a 15-entry view array. The constructor
 * resolves those slots into typed fields, links the nested toolbar binding and schedules a first
 * rebind. Bit 2 of dirtyFlags marks a full rebind, which reapplies insets, and bit 1 marks a
 * change reported by the toolbar. executeBindings consumes both bits and always forwards to the
 * toolbar binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class LayoutToolbarLightBinding extends LayoutToolbarLightBindingBase {
    // Counters that only steer which branch is taken.
    private static int flowCounter = 1;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
    private static int flowMarker = 0;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        String[] layoutNames;
        int[] layoutIndexes;
        int[] layoutIds;
        // With flowMarker starting at 0, step is 31, which is odd, so the first branch runs. The
        // toolbar include lands at slot 7, which matches the views[7] cast to ToolbarLightBinding
        // in the constructor.
        int step = flowMarker + 31;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            layoutNames = new String[]{"layout_toolbar_light"};
            layoutIndexes = new int[]{7};
            layoutIds = new int[]{sg.zentanix.sp.R.layout.layout_toolbar_light};
        } else {
            layoutNames = new String[]{"layout_toolbar_light"};
            layoutIndexes = new int[]{28};
            layoutIds = new int[1];
            layoutIds[1] = sg.zentanix.sp.R.layout.layout_toolbar_light;
        }
        includedLayouts.layouts[0] = layoutNames;
        includedLayouts.indexes[0] = layoutIndexes;
        includedLayouts.layoutIds[0] = layoutIds;
        // Each id put here maps a view id to its slot in the array that mapBindings fills; the
        // constructor reads slots 9 and 14 from this map.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        step = (flowCounter + 32) - 1;
        flowMarker = step % 128;
        sparseIntArray.put(sg.zentanix.sp.R.id.lightCreate, 4);
        viewsWithIds.put(sg.zentanix.sp.R.id.lightOpen, 5);
        viewsWithIds.put(sg.zentanix.sp.R.id.lightClose, 6);
        step = flowMarker + 37;
        flowCounter = step % 128;
        viewsWithIds.put(sg.zentanix.sp.R.id.cbGreen, 8);
        viewsWithIds.put(sg.zentanix.sp.R.id.cbWhite, 9);
        // Traced from the start, flowCounter is 99 here, so step is 122 and even, and the else
        // branch runs. That places ivImage at 11 and tvName at 12, inside the 15 slots.
        step = (flowCounter + 24) - 1;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            viewsWithIds.put(sg.zentanix.sp.R.id.cbBlue, 10);
            viewsWithIds.put(sg.zentanix.sp.R.id.ivImage, 52);
            viewsWithIds.put(sg.zentanix.sp.R.id.tvName, 42);
        } else {
            viewsWithIds.put(sg.zentanix.sp.R.id.cbBlue, 10);
            viewsWithIds.put(sg.zentanix.sp.R.id.ivImage, 11);
            viewsWithIds.put(sg.zentanix.sp.R.id.tvName, 12);
        }
        step = flowMarker + 99;
        flowCounter = step % 128;
        viewsWithIds.put(sg.zentanix.sp.R.id.tvMessage, 13);
        viewsWithIds.put(sg.zentanix.sp.R.id.btnEditName, 14);
        flowMarker = (flowCounter + 81) % 128;
    }

    public LayoutToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        // 15 is the size of the view array and must exceed every slot used, from 0 for the root
        // LinearLayout to 14 for the edit-name button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includedLayouts, viewsWithIds));
    }

    private LayoutToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (Button) views[14], (CheckBoxView) views[9], (FrameLayout) views[2], (ToolbarLightBinding) views[7], (ContentContainerView) views[1]);
        // dirtyFlags is written again to 2 under the lock before the first rebind is requested.
        this.dirtyFlags = -1;
        // Clearing tags on the mapped views, including the root and the section layout, comes
        // after mapBindings has read them.
        this.firstInsetView.setTag((Object) null);
        // Registering the toolbar as a contained binding ties its lifecycle and rebinds to this
        // one.
        setContainedBinding(this.toolbar);
        ((LinearLayout) views[0]).setTag((Object) null);
        ((SectionLayout) views[3]).setTag((Object) null);
        this.secondInsetView.setTag((Object) null);
        // Tagging the root view with this object lets the binding be found again from the view.
        view.setTag(sg.zentanix.sp.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The nested toolbar is invalidated as well, so a first pass covers both bindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending bit 1 is replaced, but the full rebind
            // that follows also runs the toolbar bindings.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the read of this binding's own flags is done under the lock; the toolbar is
            // then asked outside it.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner owner) {
        int step = flowCounter + 87;
        flowMarker = step % 128;
        boolean odd = step % 2 != 0;
        // The parent and the nested toolbar receive the same owner, the parent first.
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
        if (odd) {
            ((LayoutToolbarLightBinding) null).superHashCode();
            return;
        }
        step = flowCounter + 89;
        flowMarker = step % 128;
        if ((step % 2 != 0 ? '<' : 'Q') != 'Q') {
            int quotient = 1 / 0;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int step = flowCounter + 95;
        flowMarker = step % 128;
        // The toolbar is the only observed local field, id 0; any other id reports no change.
        if (localFieldId != 0) {
            flowMarker = (flowCounter + 113) % 128;
            step = flowCounter + 87;
            flowMarker = step % 128;
            if (step % 2 != 0) {
                Object[] missing = null;
                int length = missing.length;
            }
            return false;
        }
        boolean changed = onToolbarChange(fieldId);
        flowCounter = (flowMarker + 111) % 128;
        return changed;
    }

    private boolean onToolbarChange(int fieldId) {
        // Only field id 0 counts as a change. For example, notify(0, 0) sets dirtyFlags to 1, so
        // hasPendingBindings returns true.
        if (!(fieldId == 0)) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared together under the lock. Any change that arrives during
        // execution sets fresh bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Insets are reapplied only on a full rebind, after construction or invalidateAll. A
        // toolbar-only change, with flags 1, skips this block but still reaches the toolbar below.
        if ((flags & 2) != 0) {
            ViewBindingAdapters.applyInsets(this.firstInsetView, false, true, false, false);
            ViewBindingAdapters.applyInsets(this.secondInsetView, false, true, false, false);
        }
        executeBindingsOn(this.toolbar);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
