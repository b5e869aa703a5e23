/*
 * Concrete binding that resolves seventeen slots from the inflated view, wires in the included
 * toolbar binding and keeps a two-bit dirty word. Bit value 2 requests this layout's own setters
 * and is set by construction and invalidateAll; bit value 1 is set when the toolbar field reports
 * a change. executeBindings copies and clears the word under the lock, applies the fixed setters
 * only when bit 2 was set, and then always runs the toolbar's bindings. Lifecycle owners and
 * pending checks are passed through to the toolbar as well.
 */
package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Group;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import androidx.lifecycle.LifecycleOwner;
import common.ViewBindings;
import o.ViewBindingAdapters;

import sg.zentanix.sgnotify.R;

public class FragmentInboxApiCallBindingImpl extends FragmentInboxApiCallBinding {
    // Scrambled counters, mixed again on every call; their parity picks the branches below.
    private static int sCounter = 1;
    private static int sCounterDefault;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a toolbar field change, bit 2 a full refresh of this layout's setters; -1 only
     * while constructing.
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    private final LinearLayout mboundView0;

    static {
        // Sized for the same 17 slots passed to mapBindings; only entry 0, the include list of the
        // root, is filled.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        String[] includedLayouts = new String[1];
        int counterDefault = sCounterDefault;
        int next = ((counterDefault | 79) << 1) - (counterDefault ^ 79);
        sCounter = next % 128;
        int parity = next % 2;
        includedLayouts[0] = "layout_toolbar_light";
        // The toolbar layout is included at slot 10, which the constructor casts to
        // LayoutToolbarLightBinding.
        int[] includedIndexes = {10};
        int[] includedLayoutIds = {R.layout.layout_toolbar_light};
        int counter = sCounter;
        int common = counter & 105;
        int combined = counter ^ 105 | common;
        int sum = (common ^ combined) + ((combined & common) << 1);
        sCounterDefault = sum % 128;
        // Both arms store the same arrays; the parity test only feeds the counters.
        if ((sum % 2 != 0 ? 33 : 99) != 33) {
            sIncludes.layouts[0] = includedLayouts;
            sIncludes.indexes[0] = includedIndexes;
        } else {
            sIncludes.layouts[0] = includedLayouts;
            sIncludes.indexes[0] = includedIndexes;
        }
        sIncludes.layoutIds[0] = includedLayoutIds;
        // Maps view ids to slots 5 and up; slots 0 to 4 are found through the layout's own binding
        // tags, which the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glPaddingEnd, 5);
        int current = sCounterDefault;
        int shared = current & 85;
        int mixed = ((current ^ 85 | shared) << 1) - ((current | 85) & ~shared);
        sCounter = mixed % 128;
        int authVerifyStartIndex;
        if ((mixed % 2 == 0 ? 73 : 30) != 73) {
            sViewsWithIds.put(R.id.glPaddingStart, 6);
            sViewsWithIds.put(R.id.glPaddingAuthVerifyEnd, 7);
            authVerifyStartIndex = 8;
        } else {
            sViewsWithIds.put(R.id.glPaddingStart, 126);
            sViewsWithIds.put(R.id.glPaddingAuthVerifyEnd, 110);
            authVerifyStartIndex = 115;
        }
        sViewsWithIds.put(R.id.glPaddingAuthVerifyStart, authVerifyStartIndex);
        sViewsWithIds.put(R.id.glAuthMiddle, 9);
        sViewsWithIds.put(R.id.cvQrProcess, 11);
        sViewsWithIds.put(R.id.grpApiCallProcessing, 12);
        int latest = sCounter;
        int added = (latest ^ 74) + ((latest & 74) << 1);
        int adjusted = ~added + ((added & ~0) << 1);
        sCounterDefault = adjusted % 128;
        int adjustedParity = adjusted % 2;
        sViewsWithIds.put(R.id.tvApiCallProcess, 13);
        sViewsWithIds.put(R.id.grpApiErrorSuccess, 14);
        sViewsWithIds.put(R.id.ivErrorSuccess, 15);
        int last = sCounterDefault;
        int overlap = last & 83;
        int total = overlap + (last ^ 83 | overlap);
        sCounter = total % 128;
        sViewsWithIds.put(R.id.tvErrorSuccess, (total % 2 != 0 ? 1 : 0) != 1 ? 116 : 16);
    }

    public FragmentInboxApiCallBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seventeen slots cover indexes 0 to 16, matching the highest slot cast in the private
        // constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private FragmentInboxApiCallBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type the superclass expects; a view of another type at that
        // slot would throw ClassCastException here.
        super(dataBindingComponent, view, (Button) bindings[4], (ConstraintLayout) bindings[2], (MaterialCardView) bindings[11], (FrameLayout) bindings[1], (View) bindings[9], (View) bindings[7], (View) bindings[8], (View) bindings[5], (View) bindings[6], (Group) bindings[12], (Group) bindings[14], (LayoutToolbarLightBinding) bindings[10], (ImageView) bindings[3], (ImageView) bindings[15], (TextView) bindings[13], (TextView) bindings[16]);
        this.mDirtyFlags = -1L;
        this.btnErrorContinue.setTag(null);
        this.clEsvcVerifying.setTag(null);
        this.flQrProcess.setTag(null);
        // Registers the toolbar binding as contained in this one so the library links the two
        // bindings.
        setContainedBinding(this.incToolbar);
        this.ivApiCallProcess.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts with only bit 2 set, so the first pass applies this layout's setters; bit 1
            // stays clear until the toolbar reports a change.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated too, so its first pass also runs in full.
        this.incToolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.incToolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.incToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int counter = sCounter;
        int sum = (counter & 81) + (counter | 81);
        sCounterDefault = sum % 128;
        if ((sum % 2 != 0 ? ' ' : '[') != 32) {
            super.setLifecycleOwner(lifecycleOwner);
            this.incToolbar.setLifecycleOwner(lifecycleOwner);
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            this.incToolbar.setLifecycleOwner(lifecycleOwner);
            int trap = 88 / 0;
        }
        int current = sCounterDefault;
        int common = current & 71;
        int rest = (current | 71) & ~common;
        int doubled = -(-(common << 1));
        int next = (rest ^ doubled) + ((rest & doubled) << 1);
        sCounter = next % 128;
        int parity = next % 2;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            int counter = sCounter;
            int sum = (counter & 49) + (counter | 49);
            sCounterDefault = sum % 128;
            boolean toolbarField;
            if (sum % 2 == 0) {
                toolbarField = localFieldId == 0;
            } else {
                int trap = 30 / 0;
                toolbarField = (localFieldId != 0 ? 34 : 84) == 84;
            }
            if (!toolbarField) {
                int current = sCounterDefault;
                int next = (current & 17) + (current | 17);
                sCounter = next % 128;
                boolean odd = next % 2 != 0;
                return !odd;
            }
            // For the toolbar field the answer comes from onChangeFieldFlag, which sets bit 1 and
            // returns true only when fieldId is 0.
            boolean changed = onChangeFieldFlag(fieldId);
            int latest = sCounterDefault;
            int step = (latest & 101) - ~-(-(latest | 101)) - 1;
            sCounter = step % 128;
            int stepParity = step % 2;
            return changed;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    /**
     * Any other fieldId returns false and leaves the flags untouched, so no rebind follows from
     * it.
     */
    private boolean onChangeFieldFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORing keeps a pending bit 2; for example, flags of 2 become 3 and the next pass
            // handles both.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setEnabled(this.btnErrorContinue, true);
            ViewBindingAdapters.applyInsets(this.flQrProcess, false, true, false, false);
            ViewBindings.setEnabled(this.ivApiCallProcess, true);
        }
        // Runs on every pass, whatever bits were set, so toolbar work is never skipped by this
        // layout's flags.
        executeBindingsOn(this.incToolbar);
    }
}
