/*
 * Binds a fragment layout whose root is a ConstraintLayout and which includes one nested layout
 * binding, held in the inherited field sgidNotAvailableFragment. The public constructor maps the
 * two views through mapBindings. The private constructor then takes bindings[0] as the root and
 * bindings[1] as the included binding, links the two, and schedules a first rebind. mDirtyFlags
 * records pending work: invalidateAll sets it to 2, a change reported on local field 0 ORs in bit
 * 1, and executeBindings clears it before running the included binding. hasPendingBindings reports
 * pending work if either this binding or the included one is dirty.
 */
package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import sg.zentanix.sgid.R;

public class FragmentSgidNotAvailableBindingImpl extends FragmentSgidNotAvailableBinding {
    // Counters that drive the arithmetic branch checks in this class
    private static int sFlowCounter = 0;
    private static int sFlowState = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // Room for two views, matching the view count of 2 that the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        String[] strArr = new String[1];
        int i = sFlowCounter + 95;
        sFlowState = i % 128;
        int[] indexes;
        int[] layoutIds;
        // On class load sFlowCounter is 0, so i = 95, which is odd, and this first branch runs.
        if (i % 2 != 0) {
            // Registers one included layout: bindings index 1 receives it, and its resource id is
            // filled in below.
            strArr[0] = "layout_sgid_not_available";
            indexes = new int[]{1};
            layoutIds = new int[1];
        } else {
            strArr[0] = "layout_sgid_not_available";
            indexes = new int[0];
            indexes[1] = 1;
            layoutIds = new int[0];
        }
        layoutIds[0] = R.layout.layout_sgid_not_available;
        String[][] includedLayouts = sIncludes.layouts;
        // Traced from the start: i2 = 0 + 49 = 49, so sFlowState becomes 49.
        int i2 = sFlowCounter + 49;
        sFlowState = i2 % 128;
        includedLayouts[0] = strArr;
        sIncludes.indexes[0] = indexes;
        int[][] includedLayoutIds = sIncludes.layoutIds;
        // i3 = 49 + 121 = 170, so sFlowCounter becomes 42; 170 is even, so the check below is
        // skipped.
        int i3 = sFlowState + 121;
        sFlowCounter = i3 % 128;
        includedLayoutIds[0] = layoutIds;
        // Null means no further views are mapped by id, so mapBindings returns only the root and
        // the included layout.
        sViewsWithIds = null;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i4 = sFlowState + 121;
        sFlowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Passes the owner to the included binding after setting it here, so both layouts use the same
     * owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        try {
            int i = sFlowCounter + 63;
            sFlowState = i % 128;
            super.setLifecycleOwner(lifecycleOwner);
            ViewDataBinding viewDataBinding = this.sgidNotAvailableFragment;
            viewDataBinding.setLifecycleOwner(lifecycleOwner);
            int i2 = sFlowCounter + 61;
            sFlowState = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            Object obj = null;
            obj.hashCode();
        } catch (RuntimeException e) {
            throw e;
        }
    }

    public FragmentSgidNotAvailableBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array of two entries, the root view and the included binding, which
        // the private constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentSgidNotAvailableBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The included binding at index 1 is handed to the superclass constructor, so
        // sgidNotAvailableFragment is set before the body runs.
        super(bindingComponent, view, (LayoutSgidNotAvailableBinding) bindings[1]);
        try {
            this.mDirtyFlags = -1L;
            this.mboundView0 = (ConstraintLayout) bindings[0];
            // Clears the tag left on the root view; the binding itself is stored under the
            // R.id.dataBinding key a few lines below.
            this.mboundView0.setTag(null);
            // Links the included binding to this one so that its changes are reported here through
            // onFieldChange.
            setContainedBinding(this.sgidNotAvailableFragment);
            // Tags the root view with this binding
            view.setTag(R.id.dataBinding, this);
            synchronized (this) {
                // Same steps as invalidateAll: mark this binding dirty, invalidate the included
                // one, then request a rebind.
                this.mDirtyFlags = 2L;
            }
            this.sgidNotAvailableFragment.invalidateAll();
            requestRebind();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Accepts any variableId and value, stores nothing, and always reports true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only local field 0 is forwarded to the private overload. For any other id nothing is marked
     * dirty, and the result is true only when sFlowCounter + 67 is even.
     */
    @Override
    protected final boolean onFieldChange(int i, Object object, int i2) {
        try {
            int i3 = sFlowCounter + 23;
            sFlowState = i3 % 128;
            boolean z = false;
            if (i != 0) {
                int i4 = sFlowCounter + 67;
                sFlowState = i4 % 128;
                if (i4 % 2 == 0) {
                    z = true;
                }
                int i5 = sFlowState + 63;
                sFlowCounter = i5 % 128;
                return z;
            }
            boolean changed = onFieldChange(i2);
            int i6 = sFlowCounter + 109;
            sFlowState = i6 % 128;
            if (i6 % 2 != 0) {
                return changed;
            }
            Object obj = null;
            obj.hashCode();
            return changed;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    /**
     * i == 0 selects '\n', which differs from '3', so only fieldId 0 sets bit 1 and returns true.
     * For example, fieldId 5 selects '3' and returns false.
     */
    private boolean onFieldChange(int i) {
        try {
            try {
                if ((i == 0 ? '\n' : '3') != '3') {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            } catch (IndexOutOfBoundsException e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Resets the flags to 2 instead of OR-ing them in, which drops bit 1. It then invalidates the
     * included binding and requests a rebind; the catch clauses only rethrow.
     */
    @Override
    public final void invalidateAll() {
        try {
            try {
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                try {
                    this.sgidNotAvailableFragment.invalidateAll();
                    requestRebind();
                } catch (UnsupportedOperationException e) {
                    throw e;
                }
            } catch (UnsupportedOperationException e2) {
                throw e2;
            }
        } catch (ClassCastException e3) {
            throw e3;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, then falls through to ask the
        // included binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.sgidNotAvailableFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags first, so any change reported during the call below marks the
            // binding dirty again. This layout has no own views to set, so all the work is
            // delegated.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.sgidNotAvailableFragment);
    }
}
