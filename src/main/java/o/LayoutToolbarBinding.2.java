/*
 * Binds a toolbar layout with two includes, a toolbar-light binding in slot 4 and a
 * spinner-loading binding in slot 5, plus plain views in other slots. The constructor maps the
 * slot array into the base fields, clears view tags and marks everything dirty. Dirty state is bit
 * 2 after a reset and bit 0 after a matching notify, and the pending check also asks both
 * includes. The execute step clears the flags and applies insets and loading-view visibility only
 * for bit 2. It then calls the base per-include method for both includes.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class LayoutToolbarBinding extends ToolbarBindingBase {
    // Opaque control-flow state, only used to steer the generated branches
    private static int sFlowState;
    private static int sFlowCheck;
    private static final ViewDataBinding.cancel sIncludes;
    private static final SparseIntArray sViewIds;
    private final LayoutToolbarLightBinding mChild;
    private long mDirtyFlags = -1L;

    static {
        sFlowState = 1;
        sIncludes = new ViewDataBinding.cancel(8);
        int i = sFlowCheck;
        int i1 = (i ^ 0x46) + ((i & 0x46) << 1);
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        sFlowState = i2 % 128;
        // Both flow fields are still 0 here: i1 = 70 and i2 = 69, which is odd, so the 2-element
        // array is built. The next value, 37, is odd, which takes the second branch below, and 106
        // is even, so strArr goes to table slot 3.
        int i3 = i2 % 2 == 0 ? 77 : 25;
        String[] strArr;
        if (i3 != 25) {
            strArr = new String[4];
            strArr[0] = "layout_toolbar_light";
        } else {
            strArr = new String[2];
            strArr[0] = "layout_toolbar_light";
        }
        int i5 = sFlowCheck;
        int i6 = i5 & 0x25;
        int i7 = i6 - ~(i5 ^ 0x25 | i6) - 1;
        sFlowState = i7 % 128;
        int[] iArr2;
        int[] iArr;
        if ((i7 % 2 == 0 ? 1 : 0) != 0) {
            strArr[1] = "layout_spinner_loading";
            iArr2 = new int[]{4, 5};
            iArr = new int[]{2131558665, 2131558657};
            ((LayoutToolbarBinding) null).baseHashCode();
        } else {
            strArr[1] = "layout_spinner_loading";
            iArr2 = new int[]{4, 5};
            iArr = new int[]{2131558665, 2131558657};
        }
        int state = sFlowState;
        int i8 = state & 0x45;
        int i9 = i8 - ~(state ^ 0x45 | i8) - 1;
        sFlowCheck = i9 % 128;
        if ((i9 % 2 != 0 ? 1 : 0) != 1) {
            sIncludes.INotificationSideChannel[3] = strArr;
        } else {
            sIncludes.INotificationSideChannel[2] = strArr;
        }
        // Indices {4, 5} pair with the two layout names in strArr; the constructor reads those
        // slots as mChild and key.
        sIncludes.notify[3] = iArr2;
        sIncludes.cancel[3] = iArr;
        sViewIds = new SparseIntArray();
        int state1 = sFlowState;
        int i10 = state1 & 0x51;
        int i11 = i10 + (state1 ^ 0x51 | i10);
        sFlowCheck = i11 % 128;
        int obj2;
        // The check value is 118 here, which is even, so key 2131362893 maps to slot 6 and obj2
        // becomes 7, the slot the constructor passes as toolbarView.
        if ((i11 % 2 != 0 ? 1 : 0) != 1) {
            sViewIds.put(2131362893, 6);
            obj2 = 7;
        } else {
            sViewIds.put(2131362893, 49);
            obj2 = 41;
        }
        int i13 = sFlowCheck;
        int i14 = i13 & 0x25;
        int i15 = (i13 ^ 0x25 | i14) << 1;
        int i16 = -((i13 | 0x25) & ~i14);
        int i17 = ((i15 | i16) << 1) - (i16 ^ i15);
        sFlowState = i17 % 128;
        sViewIds.put(2131363507, obj2);
        int state2 = sFlowState;
        int i19 = ((state2 | 0x1d) << 1) - (~state2 & 0x1d | state2 & ~0x1d);
        sFlowCheck = i19 % 128;
        // The trace continues 155 to 27, then 27 + 29 = 56, which is even, so this branch is
        // skipped.
        if ((i19 % 2 != 0 ? 19 : 67) != 67) {
            int length = ((Object[]) null).length;
        }
    }

    public LayoutToolbarBinding(DataBindingComponent component, View view) {
        this(component, view, cancel(component, view, 8, sIncludes, sViewIds));
    }

    private LayoutToolbarBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots read: 0 screen, 5 key, 3 container, 1 spinner, 2 loading view, 7 toolbar view;
        // slot 4 becomes mChild below.
        super(component, view, (ScreenLayout) objArr[0], (LayoutSpinnerLoadingBinding) objArr[5], (LinearLayout) objArr[3], (SpinnerLayout) objArr[1], (View) objArr[2], (View) objArr[7]);
        int i = sFlowState + 97;
        sFlowCheck = i % 128;
        this.screen.setTag(null);
        cancel(this.key);
        this.container.setTag(null);
        this.mChild = (LayoutToolbarLightBinding) objArr[4];
        cancel(this.mChild);
        this.spinner.setTag(null);
        this.loadingView.setTag(null);
        view.setTag(2131362324, this);
        // Sets bit 2 and resets both includes, so the first execute pass runs the inset and
        // visibility block.
        INotificationSideChannel$Stub();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mChild.INotificationSideChannel$Stub();
        this.key.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first; the includes are asked only once this binding is clean.
        if (this.mChild.asInterface()) {
            return true;
        }
        if (this.key.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        int check = sFlowCheck;
        int i1 = ((check | 0x46) << 1) - (check ^ 0x46);
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        sFlowState = i2 % 128;
        super.INotificationSideChannel(notificationCompat);
        this.mChild.INotificationSideChannel(notificationCompat);
        int state = sFlowState;
        int i7 = state & 0x15;
        int i8 = (state | 0x15) & ~i7;
        int i9 = -(-(i7 << 1));
        int i5 = (i8 ^ i9) + ((i8 & i9) << 1);
        sFlowCheck = i5 % 128;
        this.key.INotificationSideChannel(notificationCompat);
        int check1 = sFlowCheck;
        int i10 = check1 ^ 0x75;
        int i11 = ((check1 & 0x75 | i10) << 1) - ~-i10 - 1;
        sFlowState = i11 % 128;
        if ((i11 % 2 == 0 ? 21 : 48) == 21) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        int check = sFlowCheck;
        int i5 = check ^ 0x55;
        int i3 = ((check & 0x55 | i5) << 1) - ~-i5 - 1;
        sFlowState = i3 % 128;
        if (i != 0) {
            int state = sFlowState;
            int i6 = ((state | 0xd) << 1) - (state ^ 0xd);
            sFlowCheck = i6 % 128;
            return false;
        }
        // Only field 0 is recognised: notify(0, 0) sets bit 0 and returns true, notify(0, 3)
        // returns false, and any nonzero first argument returns false without touching flags.
        boolean dirtyFlag = setDirtyFlag(i2);
        int state = sFlowState;
        int i7 = ((state | 0x5b) << 1) - (state ^ 0x5b);
        sFlowCheck = i7 % 128;
        return dirtyFlag;
    }

    private boolean setDirtyFlag(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void cancelAll() {
        long j;
        synchronized (this) {
            // Reading and clearing together under the lock means a notify after this point marks
            // the binding dirty for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long j2 = j & 2L;
        // The OR of 8 or 4 never touches bit 2, so the test holds exactly when the snapshot had
        // bit 2; after a bit-0-only notify the block is skipped.
        if (((j2 != 0L && j2 != 0L ? j | (this.loadingView.getResources().getDimension(2131165704) == 0.0F ? 8L : 4L) : j) & 2L)
                != 0L) {
            ViewBindingAdapters.applyInsets(this.container, false, true, false, false);
            ViewBindingAdapters.applyInsets(this.spinner, false, true, false, false);
            // A zero dimension hides the view with GONE (8); any other value makes it VISIBLE (0).
            this.loadingView.setVisibility(this.loadingView.getResources().getDimension(2131165704) == 0.0F ? 8 : 0);
        }
        INotificationSideChannel(this.mChild);
        INotificationSideChannel(this.key);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
