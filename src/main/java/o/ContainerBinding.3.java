/*
 * Data binding for a layout whose only bound view is a FrameLayout in slot 0, with no include
 * table, so binding work comes down to a dirty flag. The constructor takes the slot array, clears
 * the FrameLayout's tag, tags the root with this binding and marks it dirty. Resetting sets the
 * flag to 1, the pending check reports any nonzero flag, and the execute step only clears it.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ContainerBinding extends BindingBase {
    private static final ViewDataBinding.cancel sIncludes = null;
    private static final SparseIntArray sViewIds;
    // Opaque control-flow state, only used to steer the generated branches
    private static int sFlowCheck;
    private static int sFlowState;
    /**
     * Starts at -1, and each reset path sets it to 1 under the lock; zero means nothing is
     * pending.
     */
    private long mDirtyFlags;

    static {
        sFlowState = 1;
        sViewIds = new SparseIntArray();
        int i = sFlowState + 71 - 1;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        sFlowCheck = i1 % 128;
        // Both branches register the same entry mapping to index 1, so the branch taken does not
        // change the table.
        if ((i1 % 2 != 0 ? 88 : 3) != 3) {
            sViewIds.put(2131362442, 1);
        } else {
            sViewIds.put(2131362442, 1);
        }
        int i2 = sFlowCheck;
        int i3 = i2 & 0x6f;
        int i4 = (i2 ^ 0x6f | i3) << 1;
        int i5 = -((i2 | 0x6f) & ~i3);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        sFlowState = i6 % 128;
        if ((i6 % 2 == 0 ? 58 : 24) != 24) {
            ((ContainerBinding) null).baseHashCode();
        }
    }

    public ContainerBinding(DataBindingComponent component, View view) {
        // The array built from the count 2 and the two static tables goes to the private
        // constructor, which reads element 0.
        this(component, view, cancel(component, view, 2, sIncludes, sViewIds));
    }

    private ContainerBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view);
        this.mDirtyFlags = -1;
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void cancelAll() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        int state = sFlowState;
        int i3 = ((state | 0x33) << 1) - (state ^ 0x33);
        sFlowCheck = i3 % 128;
        int state1 = sFlowState;
        int i6 = state1 & 0x27;
        int i7 = -(-(state1 ^ 0x27 | i6));
        int i4 = (i6 ^ i7) + ((i7 & i6) << 1);
        sFlowCheck = i4 % 128;
        return false;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
