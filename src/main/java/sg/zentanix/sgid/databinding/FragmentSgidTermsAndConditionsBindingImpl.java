/*
 * Binds the terms-and-conditions screen's views to fields and drives an included two-button card.
 * The static block fills the include table and the id-to-slot map that mapBindings uses to fill an
 * 11-slot array, which the private constructor casts into the base class's view fields. One
 * dirty-flag word, guarded by the instance lock, records pending work: invalidateAll sets it, and
 * executeBindings reads and clears it, sets the card's button labels and runs the card's own
 * bindings. Lifecycle owner and pending-binding checks are forwarded to the included card.
 */
package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sg.zentanix.sgid.R;

public class FragmentSgidTermsAndConditionsBindingImpl extends FragmentSgidTermsAndConditionsBinding  {

    /**
     * Include table with one entry per binding slot; only entry 2 is filled, so the view in slot 2
     * hosts an included layout.
     */
    private static final IncludedLayouts sIncludes;
    private static int sNotify;
    private static int sNotifyNext;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, so mapBindings
     * can place them.
     */
    private static SparseIntArray sViewsWithIds;

    // The counters only pick branches by parity; the null dereferences throw NullPointerException.
    static {
        sNotify = 1;
        sIncludes = new IncludedLayouts(11);
        String[] layouts = new String[1];
        int i = sNotifyNext;
        int i2 = (i & 0x4c) + (i | 0x4c) - 0 - 1;
        sNotify = i2 % 128;
        layouts[0] = "layout_card_dual_buttons";
        int[] indexes = {5};
        int[] layoutIds = new int[1];
        int i3 = sNotifyNext + 23 - 1 - 1;
        sNotify = i3 % 128;
        layoutIds[0] = R.layout.layout_card_dual_buttons;
        // Registers layout_card_dual_buttons as included inside the view in slot 2, with its
        // binding stored in slot 5, which the constructor reads as incYesNoBtn.
        sIncludes.layouts[2] = layouts;
        sIncludes.indexes[2] = indexes;
        sIncludes.layoutIds[2] = layoutIds;
        SparseIntArray array = new SparseIntArray();
        int i4 = sNotify;
        int i5 = ((i4 | 0x25) << 1) - (i4 ^ 0x25);
        sNotifyNext = i5 % 128;
        if (i5 % 2 != 0) {
            sViewsWithIds = array;
            array.put(R.id.glPaddingEnd, 2);
            array.put(R.id.glPaddingStart, 3);
        } else {
            sViewsWithIds = array;
            array.put(R.id.glPaddingEnd, 3);
            array.put(R.id.glPaddingStart, 4);
        }
        int i6 = sNotify;
        int i7 = i6 & 0x2b;
        int i8 = i6 | 0x2b;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        sNotifyNext = i9 % 128;
        int imageIndex;
        if (i9 % 2 != 0) {
            array.put(R.id.mcvQrIdCard, 54);
            imageIndex = 95;
        } else {
            array.put(R.id.mcvQrIdCard, 6);
            imageIndex = 7;
        }
        array.put(R.id.llSgidImage, imageIndex);
        int i10 = sNotifyNext;
        int i11 = ((i10 ^ 0x79 | i10 & 0x79) << 1) - (~i10 & 0x79 | i10 & ~0x79);
        sNotify = i11 % 128;
        int textIndex = 9;
        if (i11 % 2 == 0) {
            array.put(R.id.ivSgidImageView, 54);
            array.put(R.id.tvSgidTermsAndConditionsTitle, 44);
        } else {
            array.put(R.id.ivSgidImageView, 8);
            array.put(R.id.tvSgidTermsAndConditionsTitle, 9);
            textIndex = 10;
        }
        int i12 = sNotifyNext;
        int i13 = (i12 ^ 0x13 | i12 & 0x13) << 1;
        int i14 = -(~i12 & 0x13 | i12 & ~0x13);
        int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
        sNotify = i15 % 128;
        array.put(R.id.tvSgidTermsAndConditionsText, textIndex);
        int i16 = sNotify;
        int i17 = i16 & 0x37;
        int i18 = i17 + (i16 ^ 0x37 | i17);
        sNotifyNext = i18 % 128;
        if (i18 % 2 != 0) {
            ((FragmentSgidTermsAndConditionsBindingImpl) null).hashCode();
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it; bit 0x2 means a
     * full rebind and bit 0x1 comes from onChangeField0.
     */
    private long mDirtyFlags = -1L;

    public FragmentSgidTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 matches the highest slot the private constructor reads, index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSgidTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (LayoutCardDualButtonsBinding) bindings[5]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[7]
            , (MaterialCardView) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // mapBindings finds views through their tags, so these tags are cleared once the views are
        // captured.
        this.clInnerCardLayout.setTag(null);
        this.flButtonBar.setTag(null);
        // Registers the included card binding as a child of this binding.
        setContainedBinding(this.incYesNoBtn);
        this.sgidTermsAndConditionsFragment.setTag(null);
        // Lets a lookup on the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks a full rebind so the button labels are set on the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included card keeps its own flags, so it must be invalidated separately.
        incYesNoBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here too.
        if (incYesNoBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int i = sNotify;
        int i2 = (i ^ 0x50) + ((i & 0x50) << 1) - 0 - 1;
        sNotifyNext = i2 % 128;
        super.setLifecycleOwner(lifecycleOwner);
        // The included card gets the same owner so both observe on one lifecycle.
        incYesNoBtn.setLifecycleOwner(lifecycleOwner);
        int i3 = sNotify;
        int i4 = (i3 ^ 0x21) + ((i3 & 0x21) << 1);
        sNotifyNext = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i = sNotifyNext;
        int i2 = (i ^ 0x1f) + ((i & 0x1f) << 1);
        sNotify = i2 % 128;
        // Only local field 0 is handled; every other id reports no change.
        if (localFieldId == 0) {
            boolean onChangeField0 = onChangeField0(fieldId);
            int i3 = sNotify;
            int i4 = i3 & 0x67;
            int i5 = (i3 | 0x67) & ~i4;
            int i6 = -(-(i4 << 1));
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            sNotifyNext = i7 % 128;
            if (i7 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return onChangeField0;
        }
        int i8 = sNotifyNext;
        int i9 = (i8 ^ 0x4d) + ((i8 & 0x4d) << 1);
        sNotify = i9 % 128;
        int i10 = sNotifyNext;
        int i11 = i10 & 0x39;
        int i12 = ((i10 | 0x39) & ~i11) + (i11 << 1);
        sNotify = i12 % 128;
        if (i12 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }
    private boolean onChangeField0(int fieldId) {
        // Sets bit 0x1 only for field id 0; any other id leaves the flags unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, sets the labels; flags of 0x1 alone skip them. Each
        // card setter marks its own dirty bit.
        if ((dirtyFlags & 0x2L) != 0) {
            getRoot().getResources();
            this.incYesNoBtn.setNegativeButtonText("Cancel");
            getRoot().getResources();
            this.incYesNoBtn.setPositiveButtonText("Continue");
        }
        // Processes the card's pending bindings now, so the label changes made above are handled
        // in this same pass.
        executeBindingsOn(incYesNoBtn);
    }
}
