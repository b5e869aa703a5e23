/*
 * Binds a request-authorisation success layout. A static map assigns view ids to slots 3 to 10 of
 * an 11-slot array, and the private constructor hands those slots to the superclass fields. A
 * single dirty bit then drives one pass that enables the success button. The public constructor
 * must fill the array through mapBindings before the private one runs, and later passes come from
 * invalidateAll through requestRebind.
 */
package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import common.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

import sg.zentanix.sgid.R;

public class FragmentSgidRequestSuccessBindingImpl extends FragmentSgidRequestSuccessBinding {
    /**
     * No included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * sCounterB starts at 0 and sCounterA at 1. Every write to either counter is reduced modulo
     * 128.
     */
    private static int sCounterB;
    private static int sCounterA = 1;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The counter arithmetic only decides which of the branches below run.
        int i = sCounterB;
        int i1 = i & 0x19;
        int i2 = -(-(i ^ 0x19 | i1));
        // This equals the counter plus 0x19, so from 0 it gives 25.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        sCounterA = i3 % 128;
        sViewsWithIds.put(R.id.glPaddingVerifyEnd, 3);
        sViewsWithIds.put(R.id.glPaddingVerifyStart, 4);
        int i4 = sCounterA;
        // This is the counter plus 0x41, so 25 gives 90. That is even, so the else branch maps
        // glProvisionMiddle to slot 5 and flRequestAuthorisation to slot 6, matching the View and
        // FrameLayout casts in the constructor.
        int i5 = (i4 & ~0x41 | ~i4 & 0x41) + ((i4 & 0x41) << 1);
        sCounterB = i5 % 128;
        int frameIndex;
        if (i5 % 2 != 0) {
            sViewsWithIds.put(R.id.glProvisionMiddle, 3);
            frameIndex = 40;
        } else {
            sViewsWithIds.put(R.id.glProvisionMiddle, 5);
            frameIndex = 6;
        }
        sViewsWithIds.put(R.id.flRequestAuthorisation, frameIndex);
        int i6 = sCounterB;
        // This is sCounterB plus 0x23, so 90 gives 125. The branch choice above no longer depends
        // on it.
        int i7 = ((i6 ^ 0x23 | i6 & 0x23) << 1) - ~-(~i6 & 0x23 | i6 & ~0x23) - 1;
        sCounterA = i7 % 128;
        sViewsWithIds.put(R.id.cvRequestAuthorisation, 7);
        sViewsWithIds.put(R.id.ivSgidRequestAuthorisationSuccess, 8);
        int i8 = sCounterB + 74 - 1;
        sCounterA = i8 % 128;
        sViewsWithIds.put(R.id.tvSgidRequestAuthorisationSuccessTitle, 9);
        sViewsWithIds.put(R.id.tvSgidRequestAuthorisationSuccess, 10);
        int i9 = sCounterB;
        int i10 = ((i9 | 0xa) << 1) - (i9 ^ 0xa) - 1;
        sCounterA = i10 % 128;
    }

    public FragmentSgidRequestSuccessBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 11 slots are enough for the highest index, 10. Slots 0 to 2 (the root ConstraintLayout, a
        // second ConstraintLayout and the button) have no id entry in the map.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSgidRequestSuccessBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The text views go in as slot 10 and then slot 9, in the superclass parameter order. A
        // view of the wrong type in any slot throws a ClassCastException.
        super(dataBindingComponent, view, (Button) bindings[2], (MaterialCardView) bindings[7], (FrameLayout) bindings[6], (View) bindings[3], (View) bindings[4], (View) bindings[5], (GifImageView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[9]);
        this.mDirtyFlags = -1L;
        this.btnSgidRequestAuthorisationSuccess.setTag(null);
        ConstraintLayout groupView = (ConstraintLayout) bindings[1];
        this.mboundView1 = groupView;
        groupView.setTag(null);
        this.sgidRequestAuthorisationFragment.setTag(null);
        // Lets the data binding library find this binding from its root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 is the only flag used, and it asks executeBindings to enable the button.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags together under the lock keeps a concurrent
            // invalidateAll from being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindings.setEnabled(this.btnSgidRequestAuthorisationSuccess, true);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and drops the value, because executeBindings reads no variable.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change triggers a rebind. With sCounterB at 90 after
        // class setup, i2 is 137 and sCounterA becomes 9. Then i3 is 124, which is even, so the
        // plain return at the end runs.
        int i = sCounterB;
        int i2 = (i & 0x2f) + (i | 0x2f);
        sCounterA = i2 % 128;
        int i3 = sCounterA + 116 - 1;
        sCounterB = i3 % 128;
        if (i3 % 2 != 0) {
            // Deliberately throws a NullPointerException.
            int length = ((Object[]) null).length;
            return false;
        }
        return false;
    }
}
