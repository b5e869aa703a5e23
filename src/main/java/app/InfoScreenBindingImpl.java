/*
 * Binds the info screen layout: the root LinearLayout, an included light toolbar binding and two
 * TextViews, all taken by position from the array that mapBindings fills. One dirtyFlags word
 * tracks pending work: 1L is set when the toolbar reports a change through notify, and 2L is set
 * by the constructor and invalidateAll. executeBindings takes and clears those flags under the
 * object lock. It applies the side settings to the root layout when 2L was set, then runs the
 * toolbar's own bindings. The static block fills includedLayouts and viewsWithIds, which the
 * public constructor hands to mapBindings.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class InfoScreenBindingImpl extends InfoScreenBinding {
    /**
     * Describes the included toolbar layout for mapBindings: its layout name, the slot it fills
     * and its layout resource id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // Both counters are stirred on every pass; the parity of each result picks the branch taken.
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings can place views that have ids
     * but no binding expression.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending-change bitmask, read and written only inside synchronized(this): 1L marks a toolbar
     * change and 2L a full rebind.
     */
    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public InfoScreenBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree and returns eight entries indexed by the slot numbers
        // set in the static block; the private constructor then casts them by position.
        this(component, view, mapBindings(component, view, 8, includedLayouts, viewsWithIds));
    }

    private InfoScreenBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 holds the included toolbar binding and slots 6 and 7 the two text views, in the
        // order the parent constructor takes them.
        super(component, view, (ToolbarLightBinding) bindings[1], (TextView) bindings[6], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        // Makes this binding the toolbar's container, so rebinds scheduled on the toolbar run
        // through this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that data binding uses as a marker during mapping.
        this.rootLayout.setTag(null);
        // tag the root view with this binding
        view.setTag(2131362324, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Repeats the steps of invalidateAll inline, so the first bind covers both the root layout
        // and the toolbar.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock; the toolbar is asked only
            // when none are set.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost owner) {
        int seed = flowCounter;
        int mask = seed ^ 0xd;
        int step = ((seed & 0xd | mask) << 1) - mask;
        flowState = step % 128;
        if (step % 2 == 0) {
            super.setLifecycleOwner(owner);
            this.toolbar.setLifecycleOwner(owner);
            int length = ((Object[]) null).length;
            return;
        }
        // The owner goes to this binding first and then to the included toolbar, so both observe
        // the same lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int seed = flowState;
        int step = ((seed | 0x1b) << 1) - (seed ^ 0x1b);
        flowCounter = step % 128;
        int parity = step % 2;
        // localFieldId 0 is the toolbar; its result reports whether a change was recorded in
        // dirtyFlags.
        if (localFieldId == 0) {
            boolean changed = onChangeToolbar(fieldId);
            seed = flowState;
            step = (seed ^ 0x6c) + ((seed & 0x6c) << 1) - 0 - 1;
            flowCounter = step % 128;
            parity = step % 2;
            return changed;
        }
        step = flowState + 21;
        flowCounter = step % 128;
        return !(step % 2 == 0);
    }

    private boolean onChangeToolbar(int fieldId) {
        // Only fieldId 0 is recorded, and it sets flag 1L; any other field id returns false and
        // leaves dirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are copied and cleared under one lock, so a change arriving while bindings run is
        // kept for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 2L comes only from a full rebind, so the root layout's side settings are applied only
        // then; a pass with just 1L skips straight to the toolbar.
        if ((dirty & 2L) != 0L) {
            BindingAdapters.applySides(this.rootLayout, false, true, true, false);
        }
        // The toolbar's bindings run on every pass, after the root's.
        executeBindingsOn(this.toolbar);
    }

    static {
        // Eight slots, matching the count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        String[] layouts = new String[1];
        int step = (flowState + 106) - 1;
        flowCounter = step % 128;
        int[] indexes;
        int[] layoutIds;
        if (step % 2 != 0) {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[1];
            indexes[1] = 0;
            layoutIds = new int[0];
        } else {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[]{1};
            layoutIds = new int[1];
        }
        int seed = flowCounter;
        step = ((seed | 5) << 1) - (seed ^ 5);
        flowState = step % 128;
        int parity = step % 2;
        // Layout resource id of the toolbar include, stored alongside its name and slot.
        layoutIds[0] = 2131558665;
        String[][] includedNames = includedLayouts.layouts;
        seed = flowCounter;
        step = (seed & ~0x79 | ~seed & 0x79) + ((seed & 0x79) << 1);
        flowState = step % 128;
        parity = step % 2;
        includedNames[0] = layouts;
        includedLayouts.indexes[0] = indexes;
        includedLayouts.layoutIds[0] = layoutIds;
        // Ids of views that have no bindings; the counter parity picks which slot each of the
        // first three ids gets.
        viewsWithIds = new SparseIntArray();
        seed = flowCounter;
        step = (seed & 0x19) - ~(seed | 0x19) - 1;
        flowState = step % 128;
        if (step % 2 != 0) {
            viewsWithIds.put(com.jallelor.sdk.R.id.scrollView, 2);
            viewsWithIds.put(sg.zentanix.sp.R.id.tvHeader, 3);
            viewsWithIds.put(2131363234, 4);
        } else {
            viewsWithIds.put(com.jallelor.sdk.R.id.scrollView, 3);
            viewsWithIds.put(sg.zentanix.sp.R.id.tvHeader, 5);
            viewsWithIds.put(2131363234, 2);
        }
        seed = flowCounter;
        step = ((seed | 0x24) << 1) - (seed ^ 0x24);
        step = ~step + ((step & ~0) << 1);
        flowState = step % 128;
        int viewIndex;
        if (step % 2 != 0) {
            viewsWithIds.put(2131362283, 5);
            viewIndex = 6;
        } else {
            viewsWithIds.put(2131362283, 5);
            viewIndex = 32;
        }
        viewsWithIds.put(2131363309, viewIndex);
        seed = flowCounter;
        step = (seed & 0x1f) + (seed | 0x1f);
        flowState = step % 128;
        parity = step % 2;
        // Slot 7 is the second TextView passed to the parent constructor.
        viewsWithIds.put(2131363310, 7);
        seed = flowCounter;
        step = ((seed | 0x4b) << 1) - (seed ^ 0x4b);
        flowState = step % 128;
        if (step % 2 == 0) {
            int fault = 88 / 0;
        }
    }
}
