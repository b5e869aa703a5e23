/*
 * Concrete data binding for a layout that holds an included light toolbar and a step-progress text
 * view. Construction maps the view tree using the static include and id tables, tags the root,
 * marks everything dirty and requests a rebind. A dirty-flag bitmask guarded by the instance lock
 * records pending work: bit 2 means full invalidation and bit 1 means the included toolbar
 * changed. executeBindings snapshots and clears the flags, sets the progress text only on full
 * invalidation, then rebinds the included toolbar on every pass.
 */
package internal;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import sg.zentanix.sp.R;

public final class ActivityWebViewBindingImpl extends ActivityWebViewBinding {
    /**
     * Describes which included layout occupies which slot of the mapped view array; passed to
     * mapBindings by the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps extra view ids to slots in the mapped view array, so mapBindings places views that
     * carry no binding expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    // Rolling counters whose parity steers the branches below.
    private static int sPhase;
    private static int sState;
    /**
     * Bitmask of pending work: 1 is a toolbar change and 2 a full invalidation; the -1 written
     * first in the constructor sets every bit before it is narrowed to 2.
     */
    private long mDirtyFlags;

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Ten slots are mapped; the private constructor then reads slots 0, 1, 2 and 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 6 holds the included toolbar binding and slot 2 the progress text view.
        super(bindingComponent, view, (LayoutToolbarLightBinding) objArr[6], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        // Marks the toolbar binding as contained in this one, so its rebinds are driven from
        // executeBindings here.
        setContainedBinding(this.toolbarLayout);
        ((FrameLayout) objArr[0]).setTag(null);
        ((ConstraintLayout) objArr[1]).setTag(null);
        // Clearing the tags on the text view and the two layouts above drops the markers that were
        // needed only while mapping.
        this.textView.setTag(null);
        // Tagging the root with this binding lets later lookups from the view find it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting the full-invalidation bit guarantees the first executeBindings sets the
            // progress text.
            this.mDirtyFlags = 2;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping a pending toolbar bit, because the toolbar is
            // rebound on every pass anyway.
            this.mDirtyFlags = 2;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any local bit is set or the included toolbar has pending bindings
            // of its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is ignored yet reported as handled.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int i = sPhase + 37;
        sState = i % 128;
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included toolbar's observers on the same lifecycle as
        // this binding.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        int i2 = sPhase + 91;
        sState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 27 / 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object object, int i2) {
        int i3 = sPhase + 23;
        sState = i3 % 128;
        boolean z = true;
        // Local field 0 is the toolbar binding, so its changes go to onToolbarChange.
        if (i == 0) {
            boolean changed = onToolbarChange(i2);
            int i4 = sState + 23;
            sPhase = i4 % 128;
            return changed;
        }
        int i5 = sPhase + 31;
        sState = i5 % 128;
        if (i5 % 2 != 0) {
            z = false;
        }
        return z;
    }

    private boolean onToolbarChange(int i) {
        // Only property id 0, the all-properties id, sets the toolbar bit; any other id reports no
        // change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes that arrive while binding set
            // fresh flags for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 2) != 0) {
            // The text comes from a string resource with fixed format arguments 3 and 3, so it
            // only needs setting on full invalidation.
            TextViewBindingAdapter.setText(this.textView, this.textView.getResources().getString(R.string.step_progress, new Object[]{Integer.valueOf(3), Integer.valueOf(3)}));
        }
        // Runs unconditionally, so the toolbar's own pending bindings execute even when no local
        // bit was set.
        executeBindingsOn(this.toolbarLayout);
    }

    static {
        sState = 1;
        // Ten entries, matching the ten mapped slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] strArr = new String[1];
        int i = sState + 47;
        sPhase = i % 128;
        int[] indexes;
        int[] layoutIds;
        if (i % 2 != 0) {
            strArr[0] = "layout_toolbar_light";
            indexes = new int[0];
            indexes[0] = 33;
            layoutIds = new int[1];
        } else {
            strArr[0] = "layout_toolbar_light";
            indexes = new int[]{6};
            layoutIds = new int[1];
        }
        // Pairs the include name with its layout resource so mapBindings can create the included
        // binding.
        layoutIds[0] = R.layout.layout_toolbar_light;
        int i2 = sPhase + 53;
        sState = i2 % 128;
        if (i2 % 2 == 0) {
            sIncludes.layouts[0] = strArr;
            sIncludes.indexes[1] = indexes;
            sIncludes.layoutIds[1] = layoutIds;
        } else {
            sIncludes.layouts[0] = strArr;
            sIncludes.indexes[0] = indexes;
            sIncludes.layoutIds[0] = layoutIds;
        }
        sViewsWithIds = new SparseIntArray();
        // Guideline views get slots 3 to 5 even though no binding code reads those slots.
        sViewsWithIds.put(R.id.glPaddingEnd, 3);
        int i3 = sState + 1;
        sPhase = i3 % 128;
        sViewsWithIds.put(R.id.glPaddingStart, 4);
        sViewsWithIds.put(R.id.glPaddingTop, 5);
        int i4 = sPhase + 57;
        sState = i4 % 128;
        int index;
        if (i4 % 2 != 0) {
            sViewsWithIds.put(R.id.flContainer, 7);
            sViewsWithIds.put(R.id.contentLoading, 8);
            index = 9;
        } else {
            sViewsWithIds.put(R.id.flContainer, 99);
            sViewsWithIds.put(R.id.contentLoading, 108);
            index = 95;
        }
        sViewsWithIds.put(2131363223, index);
        int i5 = sPhase + 25;
        sState = i5 % 128;
    }
}
