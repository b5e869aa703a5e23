/*
 * Binds an inflated view tree that has two included layouts, and tracks pending work in a bit mask
 * of dirty flags. The static block records the included layouts and a table mapping view ids to
 * slots. The public constructor collects the views into an array, and the private constructors
 * hand chosen slots to the superclass, clear tags and request a full rebind. notify sets bit 1 or
 * 2 when an observed field changes, INotificationSideChannel$Stub sets bit 4, and cancelAll takes
 * and clears the mask under the lock before doing the bit-4 work and calling
 * INotificationSideChannel on both included bindings.
 */
package o;

import sg.zentanix.sp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class LayoutToolbarLightBinding extends mergeVarintField {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static int sState = 1;
    private static int sIndex;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Sized 14 to match the slot count that the public constructor passes to cancel; entry 0
        // describes the include at slot 6 and entry 3 the include at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] toolbarLayouts = new String[]{"layout_toolbar_light"};
        int[] toolbarIndexes = new int[1];
        sState = (sIndex + 47) % 128;
        toolbarIndexes[0] = 6;
        int[] toolbarLayoutIds = new int[]{2131558665};
        String[][] layouts = sIncludes.layouts;
        sState = (sIndex + 125) % 128;
        layouts[0] = toolbarLayouts;
        sIncludes.indexes[0] = toolbarIndexes;
        sIncludes.layoutIds[0] = toolbarLayoutIds;
        String[] errorLayouts = new String[1];
        // sState is 125 here (0 + 125), so i is 194, which is even, and the first branch is the
        // one taken.
        int i = sState + 69;
        sIndex = i % 128;
        int[] errorIndexes;
        int[] errorLayoutIds;
        if (i % 2 == 0) {
            errorLayouts[0] = "layout_tt_only_error";
            errorIndexes = new int[]{7};
            errorLayoutIds = new int[]{2131558666};
        } else {
            // deliberately throws an ArrayIndexOutOfBoundsException
            errorLayouts[0] = "layout_tt_only_error";
            errorIndexes = new int[0];
            errorIndexes[1] = 95;
            errorLayoutIds = new int[1];
            errorLayoutIds[1] = 2131558666;
        }
        sIncludes.layouts[3] = errorLayouts;
        sIncludes.indexes[3] = errorIndexes;
        sIncludes.layoutIds[3] = errorLayoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sState = (sIndex + 49) % 128;
        sViewsWithIds = sparseIntArray;
        // Each put maps a resource id to its slot in the views array that cancel fills.
        sViewsWithIds.put(2131362490, 4);
        sViewsWithIds.put(2131362489, 5);
        sViewsWithIds.put(2131362211, 8);
        sIndex = (sState + 23) % 128;
        sViewsWithIds.put(2131362239, 9);
        sViewsWithIds.put(2131363260, 10);
        sViewsWithIds.put(2131362288, 11);
        sIndex = (sState + 71) % 128;
        sViewsWithIds.put(2131363184, 12);
        sViewsWithIds.put(2131363181, 13);
        sIndex = (sState + 31) % 128;
    }

    public LayoutToolbarLightBinding(getWorkEnqueuer enqueuer, View view) {
        // cancel gets 14 as the number of slots to collect, along with the include and id tables
        // built in the static block.
        this(enqueuer, view, cancel(enqueuer, view, 14, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarLightBinding(getWorkEnqueuer enqueuer, View view, Object[] views) {
        // advanceState runs once per construction and decides which slots are passed to the
        // superclass for the last two arguments.
        this(enqueuer, view, views, advanceState());
    }

    private LayoutToolbarLightBinding(getWorkEnqueuer enqueuer, View view, Object[] views, boolean odd) {
        super(enqueuer, view,
                (requestChildRectangleOnScreen) views[1],
                (getBinder) views[9],
                (FrameLayout) views[3],
                (containerOf) views[7],
                (writeFixed32) views[6],
                (NotificationCompat$GroupAlertBehavior) views[odd ? 2 : 4],
                (TextInputEditText) views[odd ? 13 : 14]);
        // -1 sets every bit, so the binding starts fully dirty; the INotificationSideChannel$Stub
        // call at the end replaces this with 4.
        this.mDirtyFlags = -1;
        this.INotificationSideChannel$Default.setTag(null);
        this.cancelAll.setTag(null);
        cancel(this.INotificationSideChannel);
        cancel(this.cancel);
        ((LinearLayout) views[0]).setTag(null);
        this.asInterface.setTag(null);
        // Stores this binding on the root view under the view_data_binding tag so the binding can
        // be looked up from the view.
        view.setTag(R.id.view_data_binding, this);
        INotificationSideChannel$Stub();
    }

    // Advances the counters; true selects the regular binding slots.
    private static boolean advanceState() {
        // i has the same parity as sState, because 73 + 111 is even and % 128 keeps parity; for
        // example, sState 125 gives sIndex 70 and i 181, so the result is true.
        sIndex = (sState + 73) % 128;
        int i = sIndex + 111;
        sState = i % 128;
        return i % 2 != 0;
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            // The mask is assigned, not ORed, so any pending bits 1 and 2 are dropped and only bit
            // 4 remains until notify runs again.
            this.mDirtyFlags = 4;
        }
        this.cancel.INotificationSideChannel$Stub();
        this.INotificationSideChannel.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            // Work is pending if any local bit is set or if either included binding reports
            // pending work; the lock is released before the children are asked.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cancel.asInterface()) {
            return true;
        }
        if (this.INotificationSideChannel.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        sState = (sIndex + 33) % 128;
        // The same value is passed to the superclass first and then to both included bindings.
        super.INotificationSideChannel(notificationCompat);
        this.cancel.INotificationSideChannel(notificationCompat);
        int i = sState + 107;
        sIndex = i % 128;
        if (i % 2 != 0) {
            this.INotificationSideChannel.INotificationSideChannel(notificationCompat);
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        } else {
            this.INotificationSideChannel.INotificationSideChannel(notificationCompat);
        }
        sIndex = (sState + 95) % 128;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        sState = (sIndex + 123) % 128;
        // localFieldId 0 and 1 each select one mask bit; any other localFieldId sets no bit.
        if (localFieldId == 0) {
            boolean markDirtyBit1 = markDirtyBit1(fieldId);
            int i = sState + 101;
            sIndex = i % 128;
            if (i % 2 != 0) {
                // deliberately throws an ArithmeticException
                int quotient = 30 / 0;
            }
            return markDirtyBit1;
        }
        sIndex = (sState + 113) % 128;
        if (localFieldId == 1) {
            boolean markDirtyBit2 = markDirtyBit2(fieldId);
            int i = sIndex + 27;
            sState = i % 128;
            if (i % 2 == 0) {
                // deliberately throws an ArithmeticException
                int quotient = 81 / 0;
            }
            return markDirtyBit2;
        }
        sState = (sIndex + 121) % 128;
        int i = sState + 85;
        sIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return false;
    }

    private boolean markDirtyBit1(int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the mask unchanged and returns
        // false.
        if (!(fieldId == 0)) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean markDirtyBit2(int fieldId) {
        // Works the same way as markDirtyBit1, but sets bit value 2.
        if (!(fieldId == 0)) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the mask in one synchronized block means a notify that arrives
            // during this pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 4 comes only from INotificationSideChannel$Stub, so this work runs on a full rebind
        // and not after a field change alone.
        if ((dirtyFlags & 4) != 0) {
            writeEnum.INotificationSideChannel$Default(this.cancelAll, false, true, false, false);
            writeEnum.INotificationSideChannel$Default(this.asInterface, false, true, false, false);
        }
        // Both included bindings are handled on every pass, whatever bits were set.
        INotificationSideChannel(this.cancel);
        INotificationSideChannel(this.INotificationSideChannel);
    }
}
