/*
 * Binds a MyInfoTransactionHistoryDetails row: setDetails stores the model and sets bit value 1,
 * and invalidateAll sets bit value 2. executeBindings writes the label into labelView when either
 * bit was pending. The static block fills the id-to-index table that mapBindings uses to place
 * seven views, which the constructor casts and hands to the base class. The indexes given to the
 * two request-money views depend on a counter's parity. notify returns a parity flag or throws.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoTransactionHistoryDetails;

public final class EngineWrapper$TMessageDigest extends EngineWrapper$TSignature {
    private static final ViewDataBinding.IncludedLayouts sArray = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. The private constructor reads
     * slots 0 to 6 from that array.
     */
    private static final SparseIntArray sCancel;
    private static int sFlagA = 1;
    private static int sFlagB;
    private long dirtyFlags;

    static {
        sCancel = new SparseIntArray();
        int i = sFlagB;
        // (a & b) + (a | b) equals a + b, so from sFlagB = 0 this gives 15. i3 below reads sFlagB
        // again, so this write to sFlagA does not feed the next step.
        int i2 = (i & 15) + (i | 15);
        sFlagA = i2 % 128;
        sCancel.put(R.id.splitTransferView, 2);
        sCancel.put(R.id.splitTransfer, 3);
        int i3 = sFlagB;
        // With sFlagB still 0, i4 is 19, which is odd, so the else branch assigns slots 4 and 5.
        // These match the ImageView and DetailItemView casts in the constructor.
        int i4 = (i3 & 19) + (i3 | 19);
        sFlagA = i4 % 128;
        // the counter step picks the binding indexes of these two views
        if (i4 % 2 == 0) {
            sCancel.put(R.id.requestMoneyViewStub, 2);
            sCancel.put(R.id.requestMoney, 2);
        } else {
            sCancel.put(R.id.requestMoneyViewStub, 4);
            sCancel.put(R.id.requestMoney, 5);
        }
        sCancel.put(R.id.txnTransferredMoney, 6);
        int i5 = sFlagA;
        // sFlagA is 19 here, so i6 is 54, which is even, and class initialization finishes without
        // the throw.
        int i6 = (i5 & 35) + (i5 | 35);
        sFlagB = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    public EngineWrapper$TMessageDigest(DataBindingComponent component, View view) {
        // Seven bound views, indexed by the table built in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sArray, sCancel));
    }

    private EngineWrapper$TMessageDigest(DataBindingComponent component, View view, Object[] objArr) {
        // Slot order differs from parameter order: slot 3 becomes dividerView, slot 2 becomes
        // imageView, slot 4 becomes channel, slot 5 becomes cancelView, slot 6 becomes view, and
        // slot 1 becomes labelView.
        super(component, view, (ContainerView) objArr[0], (View) objArr[3], (View) objArr[2], (DetailItemView) objArr[5], (DetailItemLayout) objArr[6], (ImageView) objArr[4], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        this.containerLayout.setTag(null);
        this.labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Starting with bit value 2 makes the first rebind treat everything as dirty.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // o.EngineWrapper$TSignature
    public final void setDetails(MyInfoTransactionHistoryDetails myInfoTransactionHistoryDetails) {
        this.details = myInfoTransactionHistoryDetails;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under one lock, so a setDetails during binding leaves a fresh bit
            // for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyInfoTransactionHistoryDetails myInfoTransactionHistoryDetails = this.details;
        String str2 = null;
        // Mask 3 covers both bits. A null details leaves str2 null, so the label is set to null.
        if ((j & 3) != 0 && myInfoTransactionHistoryDetails != null) {
            str2 = myInfoTransactionHistoryDetails.label;
        }
        if ((j & 3) != 0) {
            ((TextBindingAdapters.TextSetter) null).setText(this.labelView, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean notify(int i, int i2) {
        int i3 = sFlagA;
        // After the static block sFlagA is 19, so i4 is 24 and z is false, and i6 is 96, which is
        // even, so false is returned. Only sFlagB changes here, so each call repeats this outcome.
        int i4 = (i3 & 5) + (i3 | 5);
        sFlagB = i4 % 128;
        boolean z = i4 % 2 != 0;
        int i5 = sFlagA;
        int i6 = (i5 & 77) + (i5 | 77);
        sFlagB = i6 % 128;
        if (i6 % 2 == 0) {
            return z;
        }
        // an odd counter step fails like a division by zero
        throw new ArithmeticException("/ by zero");
    }
}
