/*
 * Implements the two-button card binding. Each label setter stores its text, sets a dirty bit and
 * requests a rebind; executeBindings takes and clears the flags and uses bit masks to decide which
 * buttons are touched. The layout has no includes and no id-only views, so mapBindings fills its
 * three slots from view tags alone.
 */
package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.ViewBindings;

public class LayoutCardDualButtonsBindingImpl extends LayoutCardDualButtonsBinding  {

    private static int sNotifyNext;
    private static int sNotify = 1;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks the negative label, 0x2 the positive label, and 0x4 a full rebind set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutCardDualButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the container, and slots 1 and 2 are the negative and positive buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutCardDualButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (LinearLayout) bindings[0]);
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.llButtons.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 is part of every mask in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setNegativeButtonText(String NegativeButtonText) {
        super.mNegativeButtonText = NegativeButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change by id before a rebind is scheduled.
        notifyPropertyChanged(8257537);
        super.requestRebind();
    }

    @Override
    public final void setPositiveButtonText(String PositiveButtonText) {
        super.mPositiveButtonText = PositiveButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String negativeButtonText = mNegativeButtonText;
        String positiveButtonText = mPositiveButtonText;
        // Mask 0x5 matches a negative-label change or a full rebind; for example, flags of 0x2
        // from setPositiveButtonText alone give 0x2 & 0x5 = 0 and skip this branch.
        if ((dirtyFlags & 0x5L) != 0) {
            ((TextViewBindingAdapter) null).setText(this.btnNegative, negativeButtonText);
        }
        // Both buttons are enabled only on a full rebind, never on a label change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setEnabled(this.btnNegative, true);
            ViewBindings.setEnabled(this.btnPositive, true);
        }
        // Mask 0x6 matches a positive-label change or a full rebind; flags of 0x1 give 0x1 & 0x6 =
        // 0.
        if ((dirtyFlags & 0x6L) != 0) {
            ((TextViewBindingAdapter) null).setText(this.btnPositive, positiveButtonText);
        }
    }

    // The counters only pick branches by parity; the null dereference throws NullPointerException.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the caller can tell the variable is not part of
        // this layout.
        if (sg.zentanix.sgid.BR.negativeButtonText == variableId) {
            setNegativeButtonText((String) variable);
        } else if (sg.zentanix.sgid.BR.positiveButtonText == variableId) {
            setPositiveButtonText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i = sNotify;
        int i2 = i ^ 7;
        int i3 = (i & 7) << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        sNotifyNext = i4 % 128;
        int i5 = sNotifyNext + 21;
        sNotify = i5 % 128;
        if (i5 % 2 != 0) {
            return false;
        }
        ((LayoutCardDualButtonsBindingImpl) null).hashCode();
        return false;
    }
}
