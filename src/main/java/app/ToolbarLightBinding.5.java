/*
 * Data binding for a light toolbar layout whose static block records one included layout at view
 * slot 7 and maps view ids to slots of a 14-entry view array. The constructor reads its views from
 * that array, clears their tags and sets dirty bit 2. notify sets bit 1. cancelAll swaps the flags
 * to zero, applies the button and container adapters when bit 2 was set, and then hands on the
 * content binding.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends BaseToolbarLightBinding {
    // Counters that only steer the scrambled control flow.
    private static int sSecondaryCounter;
    private static int sPrimaryCounter = 1;
    private static final ViewDataBinding.cancel sBindingInfo;
    private static final SparseIntArray sViewIdToIndex;
    /**
     * Pending-change bits: 2 is set on construction and by INotificationSideChannel$Stub, and 1 by
     * updateFlag. cancelAll reads the word and zeroes it, and after construction each access holds
     * the lock on this.
     */
    private long mDirtyFlags;

    static {
        // Created with 14, the same count the constructor passes to cancel when it collects the
        // views.
        sBindingInfo = new ViewDataBinding.cancel(14);
        String[] strArr = new String[1];
        int i = sPrimaryCounter;
        int i1 = ((i | 0x73) << 1) - (i ^ 0x73);
        sSecondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        strArr[0] = "layout_toolbar_light";
        int[] iArr = {7};
        int[] iArr2 = new int[1];
        int i3 = sPrimaryCounter;
        int i4 = (i3 & ~0x29 | ~i3 & 0x29) + ((i3 & 0x29) << 1);
        sSecondaryCounter = i4 % 128;
        int i5 = i4 % 2;
        iArr2[0] = 2131558665;
        // Entry 0 of the three arrays gets the included layout's name, its view slot 7 (which the
        // constructor casts to ToolbarBinding) and its layout id.
        sBindingInfo.INotificationSideChannel[0] = strArr;
        sBindingInfo.notify[0] = iArr;
        sBindingInfo.cancel[0] = iArr2;
        sViewIdToIndex = new SparseIntArray();
        int i6 = sSecondaryCounter;
        int i7 = i6 & 0x1f;
        int i8 = (i6 ^ 0x1f | i7) << 1;
        int i9 = -((i6 | 0x1f) & ~i7);
        int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
        sPrimaryCounter = i10 % 128;
        // Each step's arithmetic reduces to a plain sum: from sPrimaryCounter 1 it gives 1 + 0x73
        // = 116, then 1 + 0x29 = 42, then 42 + 0x1f = 73. Since 73 is odd, class loading takes the
        // else branch, which assigns these three ids slots 4, 5 and 6.
        if (i10 % 2 == 0) {
            sViewIdToIndex.put(2131362529, 5);
            sViewIdToIndex.put(2131362530, 4);
            sViewIdToIndex.put(2131362537, 13);
        } else {
            sViewIdToIndex.put(2131362529, 4);
            sViewIdToIndex.put(2131362530, 5);
            sViewIdToIndex.put(2131362537, 6);
        }
        sViewIdToIndex.put(2131362312, 8);
        sViewIdToIndex.put(2131362744, 9);
        int i11 = sSecondaryCounter;
        int i12 = (i11 & 0x62) + (i11 | 0x62);
        int i13 = ~i12 + ((i12 & ~0) << 1);
        sPrimaryCounter = i13 % 128;
        int i14 = i13 % 2;
        sViewIdToIndex.put(2131362577, 10);
        sViewIdToIndex.put(sg.zentanix.sp.R.id.tvPinMailer, 11);
        sViewIdToIndex.put(2131363387, 12);
        int i15 = sSecondaryCounter;
        int i16 = i15 & 0x27;
        int i17 = i16 + (i15 ^ 0x27 | i16);
        sPrimaryCounter = i17 % 128;
        int i18 = i17 % 2;
        sViewIdToIndex.put(2131363388, 13);
        int i19 = sPrimaryCounter + 118 - 1;
        sSecondaryCounter = i19 % 128;
        if (i19 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public ToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, cancel(bindingComponent, view, 14, sBindingInfo, sViewIdToIndex));
    }

    /**
     * Slot 3 is read as the button, 7 as the included toolbar binding and 1 as the container.
     * Slots 0 and 2 are used only to clear their tags.
     */
    private ToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (Button) objArr[3], (ToolbarBinding) objArr[7], (FrameLayout) objArr[1]);
        this.mDirtyFlags = -1L;
        this.mButton.setTag(null);
        cancel(this.mContentBinding);
        ((FrameLayout) objArr[0]).setTag(null);
        ((ContentLayout) objArr[2]).setTag(null);
        this.mContainer.setTag(null);
        view.setTag(2131362324, this);
        // Bit 2 makes the first cancelAll apply the button and container adapters, and the content
        // binding gets the same reset right after.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mContentBinding.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mContentBinding.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    /**
     * Reports pending work if any local bit is set; otherwise the answer is whatever the content
     * binding reports.
     */
    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        boolean z = true;
        if (!this.mContentBinding.asInterface()) {
            z = false;
        }
        return z;
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleHost) {
        int i = sPrimaryCounter;
        int i1 = (i ^ 5) + ((i & 5) << 1);
        sSecondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        // The lifecycle host goes first to the base class and then to the content binding, so the
        // included binding uses the same host.
        super.INotificationSideChannel(lifecycleHost);
        this.mContentBinding.INotificationSideChannel(lifecycleHost);
        int i3 = sSecondaryCounter;
        int i4 = ((i3 ^ 0x7b | i3 & 0x7b) << 1) - (~i3 & 0x7b | i3 & ~0x7b);
        sPrimaryCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((ToolbarLightBinding) null).superHashCode();
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = sPrimaryCounter;
        int i4 = i3 & ~0x1d | ~i3 & 0x1d;
        int i5 = -(-((i3 & 0x1d) << 1));
        int i6 = (i4 & i5) + (i5 | i4);
        sSecondaryCounter = i6 % 128;
        int i7 = i6 % 2;
        // Only field 0 is handled here; any other field id reports no change and leaves the flags
        // alone.
        if (i != 0) {
            int i8 = sPrimaryCounter;
            int i9 = (i8 ^ 0x2d | i8 & 0x2d) << 1;
            int i10 = -(~i8 & 0x2d | i8 & ~0x2d);
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            sSecondaryCounter = i11 % 128;
            int i12 = i11 % 2;
            int i13 = sSecondaryCounter + 94;
            int i14 = ~i13 + ((i13 & ~0) << 1);
            sPrimaryCounter = i14 % 128;
            if (i14 % 2 != 0) {
                return false;
            }
            int i15 = 25 / 0;
            return false;
        }
        boolean updateFlag = updateFlag(i2);
        int i16 = sSecondaryCounter;
        int i17 = ((i16 ^ 0x67 | i16 & 0x67) << 1) - ~-(~i16 & 0x67 | i16 & ~0x67) - 1;
        sPrimaryCounter = i17 % 128;
        int i18 = i17 % 2;
        return updateFlag;
    }

    /**
     * For i equal to 0 it sets bit 1 and returns true; any other value returns false without
     * taking the lock.
     */
    private boolean updateFlag(int i) {
        if (!(i == 0)) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void cancelAll() {
        long j;
        // Reading and zeroing under one lock means a bit set while the adapters run is kept for
        // the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            BindingAdapters.bind(this.mButton, true);
            BindingAdapters.bind(this.mContainer, true, true, false, false);
        }
        INotificationSideChannel(this.mContentBinding);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
