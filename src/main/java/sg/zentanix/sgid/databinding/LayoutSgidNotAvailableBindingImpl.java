/*
 * Binds a layout of nine views, which mapBindings collects into an array by slot before the
 * generated base class receives them. A static table pairs view ids with slots, and the
 * constructor reads the slots it expects. The constructor then clears view tags, registers the
 * binding on its root view, sets the dirty flag and asks for a rebind. Each later executeBindings
 * pass clears the flags and, when bit 1 was set, enables the button; invalidateAll sets that bit
 * again.
 */
package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import common.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import sg.zentanix.sgid.R;

public class LayoutSgidNotAvailableBindingImpl extends LayoutSgidNotAvailableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills, so the slot numbers here
     * must agree with the indexes the private constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;
    private static int seed;
    private static int stateIndex;
    static {
        stateIndex = 1;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Counter shuffle; the parity of each step picks the ids put below
        int start = seed + 116 - 1;
        // seed is still 0 here, so start and stateIndex are 115.
        stateIndex = start % 128;
        sViewsWithIds.put(R.id.glPaddingVerifyEnd, 3);
        sViewsWithIds.put(R.id.glPaddingVerifyStart, 4);
        int previous = stateIndex;
        // (a & b) + (a | b) equals a + b, so sum is 115 + 33 = 148, which is even, and the else
        // branch puts slots 5 and 6.
        int sum = (previous & 33) + (previous | 33);
        seed = sum % 128;
        if (sum % 2 != 0) {
            sViewsWithIds.put(R.id.glProvisionMiddle, 2);
            sViewsWithIds.put(R.id.cvSgidNotAvailable, 106);
        } else {
            sViewsWithIds.put(R.id.glProvisionMiddle, 5);
            sViewsWithIds.put(R.id.cvSgidNotAvailable, 6);
        }
        int current = seed;
        int masked = current & 77;
        int merged = -(-(current ^ 77 | masked));
        // merged is current | 77, so next is current + 77 = 97, which is odd, and the else branch
        // puts slots 7 and 8.
        int next = ((masked | merged) << 1) - (merged ^ masked);
        stateIndex = next % 128;
        if (next % 2 == 0) {
            sViewsWithIds.put(R.id.ivSgidNotAvailable, 95);
            sViewsWithIds.put(R.id.tvSgidNotAvailableTitle, 28);
        } else {
            sViewsWithIds.put(R.id.ivSgidNotAvailable, 7);
            sViewsWithIds.put(R.id.tvSgidNotAvailableTitle, 8);
        }
        int last = seed;
        int toggled = last & ~3 | ~last & 3;
        int carry = (last & 3) << 1;
        // result works out to last + 3 = 23, which is odd, so the block below does not run.
        int result = ((toggled | carry) << 1) - (carry ^ toggled);
        stateIndex = result % 128;
        if (result % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Nonzero means bindings are pending; bit 1 asks for the button's enabled state.
     */
    private long mDirtyFlags;

    private final ConstraintLayout mboundView1;

    public LayoutSgidNotAvailableBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an array of nine views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private LayoutSgidNotAvailableBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 3 to 8 are the ones keyed by id in sViewsWithIds; slots 0, 1 and 2 are cast to the
        // FrameLayout, the ConstraintLayout and the Button.
        super(bindingComponent, view, (Button) objArr[2], (MaterialCardView) objArr[6], (View) objArr[3], (View) objArr[4], (View) objArr[5], (GifImageView) objArr[7], (TextView) objArr[8], (FrameLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.btnSgidNotAvailable.setTag(null);
        ConstraintLayout includedView = (ConstraintLayout) objArr[1];
        this.mboundView1 = includedView;
        includedView.setTag(null);
        this.vfSgidNotAvailable.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
        view.setTag(R.id.dataBinding, this);
        // Taking the same lock as executeBindings and hasPendingBindings keeps the flag consistent
        // across threads.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reading and clearing the flags under one lock means an invalidateAll that comes during
        // the pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            ViewBindings.setEnabled(this.btnSgidNotAvailable, true);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, because this layout declares no variables to
        // bind.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int i, Object object, int j) {
        // Counter shuffle; its parity decides the result and may trip the null probe
        int current = seed;
        // After class set-up seed is 20, so sum is 107, which is odd, and the result is false.
        int sum = (current & 87) + (current | 87);
        stateIndex = sum % 128;
        boolean even = sum % 2 == 0;
        int previous = stateIndex;
        int masked = previous & 113;
        int doubled = (previous ^ 113 | masked) << 1;
        int negated = -((previous | 113) & ~masked);
        // next equals stateIndex + 113, which is 220 on the first call, so seed becomes 92.
        // Because seed starts even, sum stays odd and next stays even, so the method always
        // returns false.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        seed = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            return even;
        }
        return even;
    }
}
