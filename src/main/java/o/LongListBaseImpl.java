/*
 * Concrete binding for a ten-view layout that includes a content row. The static block fills
 * BINDINGS and VIEW_IDS. The public constructor passes them to mapBindings, and the private
 * constructor casts each slot to its typed field. A dirty-flag word, guarded by synchronizing on
 * this, records pending work: construction and invalidateAll set it to 2, notify sets bit 1 for
 * field 0, and executeBindings swaps it to zero. The included content row is invalidated, checked
 * and executed alongside this binding.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LongListBaseImpl extends LongListBase {
    private static final ViewDataBinding.IncludedLayouts BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    // Opaque counters updated throughout; some parities deliberately end in a runtime failure.
    private static int index = 1;
    private static int nextIndex;
    // Bit 1: included row changed, bit 2: everything needs rebinding.
    private long flags = -1;

    public LongListBaseImpl(DataBindingComponent bindingComponent, View view) {
        // 10 is the number of view slots mapBindings fills; the private constructor reads indices
        // 0 through 9.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, BINDINGS, VIEW_IDS));
    }

    private LongListBaseImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ToolbarRow) objArr[9], (FrameLayout) objArr[2], (TitleView) objArr[0], (ContentRow) objArr[3], (ImageView) objArr[5], (ImageView) objArr[8], (ButtonBar) objArr[1], (IconView) objArr[7], (Divider) objArr[4], (TextView) objArr[6]);
        this.container.setTag(null);
        this.innerLayout.setTag(null);
        // Links the included content row to this binding, so it is driven through this one.
        setContainedBinding(this.contentRow);
        this.contentLayout.setTag(null);
        // Storing this under R.id.dataBinding lets the root view be mapped back to its binding.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Assigning 2 rather than or-ing it replaces the initial -1, so only the full-rebind
            // bit is set before the first requestRebind.
            this.flags = 2;
        }
        this.contentRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.flags = 2;
        }
        this.contentRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. When none is set, the included row is asked as well.
            if (this.flags != 0) {
                return true;
            }
        }
        if (this.contentRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        int i = nextIndex + 57;
        index = i % 128;
        if ((i % 2 != 0 ? 29 : 'R') != 29) {
            super.INotificationSideChannel(notificationCompat);
            this.contentRow.INotificationSideChannel(notificationCompat);
            ((LongListBaseImpl) null).superHashCode();
            return;
        }
        // Passes the same argument on to the superclass and then to the included row.
        super.INotificationSideChannel(notificationCompat);
        this.contentRow.INotificationSideChannel(notificationCompat);
    }

    @Override
    public final boolean notify(int i, int i2) {
        boolean z;
        int i3 = index + 93;
        nextIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 5 / 0;
        }
        // Only local field 0 is handled; a change on any other field id returns false.
        if (i != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            z = updateFlags(i2);
            index = (nextIndex + 37) % 128;
            return z;
        }
        index = (nextIndex + 17) % 128;
        return false;
    }

    /**
     * Only change id 0 marks the row as changed. For example, notify(0, 0) returns true and moves
     * flags from 0 to 1, while notify(0, 5) returns false and leaves flags alone.
     */
    private boolean updateFlags(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.flags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reading and clearing flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            j = this.flags;
            this.flags = 0;
        }
        // Bit 1 alone skips the inset calls: j = 1 gives j & 2 == 0, so only the row is executed.
        if ((j & 2) != 0) {
            // Both layouts get the same pattern, with only the second boolean true.
            BindingUtils.applyInsets(this.container, false, true, false, false);
            BindingUtils.applyInsets(this.contentLayout, false, true, false, false);
        }
        // The included row's pending bindings run on every pass, whatever bits were set.
        executeBindingsOn(this.contentRow);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Ten slots, matching the count given to mapBindings.
        BINDINGS = new ViewDataBinding.IncludedLayouts(10);
        String[] strArr = new String[1];
        int i = index + 63;
        nextIndex = i % 128;
        int[] iArr;
        int[] iArr2;
        if (i % 2 != 0) {
            strArr[1] = "layout_toolbar_light";
            iArr = new int[0];
            iArr[1] = 4;
            iArr2 = new int[0];
        } else {
            strArr[0] = "layout_toolbar_light";
            iArr = new int[]{3};
            iArr2 = new int[1];
        }
        index = (nextIndex + 83) % 128;
        iArr2[0] = R.layout.layout_toolbar_light;
        String[][] strArr2 = BINDINGS.layouts;
        int i2 = nextIndex + 57;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            strArr2[0] = strArr;
            BINDINGS.indexes[0] = iArr;
            BINDINGS.layoutIds[0] = iArr2;
        } else {
            strArr2[1] = strArr;
            BINDINGS.indexes[1] = iArr;
            BINDINGS.layoutIds[1] = iArr2;
        }
        // VIEW_IDS maps view ids to slots in the array mapBindings returns, the same slots the
        // private constructor casts.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bottomView, 4);
        int i3 = nextIndex + 35;
        index = i3 % 128;
        int i4 = i3 % 2;
        // bgView goes to slot 5 and stubView to slot 6, which the constructor reads as an
        // ImageView and a TextView.
        VIEW_IDS.put(R.id.bgView, 5);
        VIEW_IDS.put(R.id.stubView, 6);
        int i5 = index + 57;
        nextIndex = i5 % 128;
        int i6;
        if (i5 % 2 != 0) {
            VIEW_IDS.put(R.id.stubTopBar, 8);
            VIEW_IDS.put(R.id.spinner, 49);
            i6 = 60;
        } else {
            VIEW_IDS.put(R.id.stubTopBar, 7);
            VIEW_IDS.put(R.id.spinner, 8);
            i6 = 9;
        }
        // The divider's slot is the i6 value chosen in the branch above.
        VIEW_IDS.put(R.id.divider, i6);
        int i7 = nextIndex + 121;
        index = i7 % 128;
        if (i7 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
