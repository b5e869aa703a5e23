/*
 * Binds the views of a request-sending screen to typed fields. A static map assigns layout view
 * ids to slots 3 to 11 of a 12-slot array. The private constructor then casts those slots into the
 * superclass fields, and a dirty flag drives one rebind. The public constructor must run
 * mapBindings before the private one, and later passes go through requestRebind, which ends in
 * executeBindings. The only binding work is the insets call on sgidRequestSendingFragment when bit
 * 0 of the dirty flags is set, and no variable or observable field feeds it.
 */
package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import o.ViewBindingAdapters;

import pl.droidsonroids.gif.GifImageView;

import sg.zentanix.sgid.R;

public class FragmentSgidRequestSendingBindingImpl extends FragmentSgidRequestSendingBinding {

    /**
     * Stays null, so mapBindings resolves no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and passed to mapBindings, which uses it to place each found
     * view in its slot.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Read and rewritten only by the counter arithmetic in the static block and in onFieldChange,
     * and each stored value is reduced modulo 128.
     */
    private static int sCounterB;
    private static int sCounterA;
    /**
     * Bit 0 set means the insets call is due. It holds -1 while the constructor runs and 0 once
     * executeBindings has taken the flags.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView1;
    private final ConstraintLayout mboundView2;

    static {
        sCounterB = 1;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The counter arithmetic only decides which of the branches below run.
        int versionCodeB = FragmentSgidRequestSendingBindingImpl.sCounterB;
        // This adds 0x33 to the counter, so with sCounterB at 1 it gives 52, which is stored in
        // sCounterA.
        int step = ((versionCodeB ^ 0x33 | versionCodeB & 0x33) << 1) - ~-(~versionCodeB & 0x33 | versionCodeB & ~0x33) - 1;
        FragmentSgidRequestSendingBindingImpl.sCounterA = step % 128;
        sViewsWithIds.put(R.id.glProvisionMiddle, 3);
        int versionCodeB2 = FragmentSgidRequestSendingBindingImpl.sCounterB;
        int shared = versionCodeB2 & 0x41;
        int merged = versionCodeB2 ^ 0x41 | shared;
        // The sum of shared and merged equals the counter plus 0x41, so 1 gives 66. That is even,
        // so the first branch runs, though both branches store the same entry.
        int step2 = (shared & merged) + (merged | shared);
        FragmentSgidRequestSendingBindingImpl.sCounterA = step2 % 128;
        if (step2 % 2 == 0) {
            sViewsWithIds.put(R.id.glSuccessMiddle, 4);
        } else {
            sViewsWithIds.put(R.id.glSuccessMiddle, 4);
        }
        sViewsWithIds.put(R.id.vsMain, 5);
        int versionCodeA = FragmentSgidRequestSendingBindingImpl.sCounterA;
        // This is the counter plus 0x40 minus 1, so 66 gives 129. That is odd, so the else branch
        // maps cvSgidUpdating to slot 6 and ivGenericImage to slot 7, the slots the constructor
        // casts to MaterialCardView and GifImageView.
        int step3 = ((versionCodeA | 0x40) << 1) - (versionCodeA ^ 0x40) - 1;
        FragmentSgidRequestSendingBindingImpl.sCounterB = step3 % 128;
        int genericImageIndex;
        if (step3 % 2 == 0) {
            sViewsWithIds.put(R.id.cvSgidUpdating, 11);
            genericImageIndex = 34;
        } else {
            sViewsWithIds.put(R.id.cvSgidUpdating, 6);
            genericImageIndex = 7;
        }
        sViewsWithIds.put(R.id.ivGenericImage, genericImageIndex);
        sViewsWithIds.put(R.id.tvGenericMsg, 8);
        int index1 = FragmentSgidRequestSendingBindingImpl.sCounterA;
        int step4 = ((index1 ^ 0x49 | index1 & 0x49) << 1) - ~-(~index1 & 0x49 | index1 & ~0x49) - 1;
        FragmentSgidRequestSendingBindingImpl.sCounterB = step4 % 128;
        sViewsWithIds.put(R.id.cvSuccess, 9);
        int versionCodeA2 = FragmentSgidRequestSendingBindingImpl.sCounterA;
        int differing = versionCodeA2 ^ 0x6b;
        int doubled = (versionCodeA2 & 0x6b | differing) << 1;
        int negated = -differing;
        int step5 = (doubled & negated) + (doubled | negated);
        FragmentSgidRequestSendingBindingImpl.sCounterB = step5 % 128;
        sViewsWithIds.put(R.id.ivSuccess, 10);
        sViewsWithIds.put(R.id.tvSuccess, 11);
        int versionCodeB3 = FragmentSgidRequestSendingBindingImpl.sCounterA;
        // This is the counter plus 0x3d, so 66 gives 127. That is odd, so the block below is
        // skipped and class setup completes.
        int step6 = ((versionCodeB3 | 0x3d) << 1) - (versionCodeB3 ^ 0x3d);
        FragmentSgidRequestSendingBindingImpl.sCounterB = step6 % 128;
        if (step6 % 2 == 0) {
            // Deliberately throws a NullPointerException.
            int length = ((Object[]) null).length;
        }
    }

    public FragmentSgidRequestSendingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills 12 slots, enough for the highest mapped
        // index, 11. Slots 0 to 2 have no id entry in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, FragmentSgidRequestSendingBindingImpl.sIncludes, FragmentSgidRequestSendingBindingImpl.sViewsWithIds));
    }

    private FragmentSgidRequestSendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, (MaterialCardView)bindings[6], (MaterialCardView)bindings[9], (View)bindings[3], (View)bindings[4], (GifImageView)bindings[7], (ImageView)bindings[10], (LinearLayout)bindings[0], (TextView)bindings[8], (TextView)bindings[11], (ViewSwitcher)bindings[5]);
        // -1 marks every bit dirty until the synchronized write below narrows the flags to bit 0.
        this.mDirtyFlags = -1L;
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.sgidRequestSendingFragment.setTag(null);
        // Lets the data binding library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass that calls executeBindings, so the insets are applied once without
        // any caller asking.
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and drops the value, because executeBindings reads no variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under one lock means an invalidateAll that runs during
        // this pass sets bit 0 again and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindingAdapters.applyInsets(this.sgidRequestSendingFragment, false, true, false, false);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only rewrites sCounterA from sCounterB and always returns false, so no field change asks
        // for a rebind. With sCounterB at 127 after class setup, sCounterA becomes 96 and then 86.
        int versionCodeB = FragmentSgidRequestSendingBindingImpl.sCounterB;
        int shared = versionCodeB & 0x61;
        int merged = -(-(versionCodeB ^ 0x61 | shared));
        int step = (shared & merged) + (merged | shared);
        FragmentSgidRequestSendingBindingImpl.sCounterA = step % 128;
        int versionCodeB2 = FragmentSgidRequestSendingBindingImpl.sCounterB;
        int sum = (versionCodeB2 ^ 0x58) + ((versionCodeB2 & 0x58) << 1);
        int step2 = ~sum + ((sum & ~0) << 1);
        FragmentSgidRequestSendingBindingImpl.sCounterA = step2 % 128;
        return false;
    }

}
