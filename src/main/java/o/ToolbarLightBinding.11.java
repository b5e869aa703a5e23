/*
 * Binds a LinearLayout root that contains one included child binding, following the androidx
 * ViewDataBinding pattern. The static block fills INCLUDES and sViewsWithIds, which the public
 * constructor gives to mapBindings to collect views into a 12-slot array; the private constructor
 * then passes the Button, the included binding and two TextViews from fixed slots to the
 * superclass. mDirtyFlags records pending work: bit 2 asks for a full refresh and bit 1 marks a
 * change reported through notify. cancelAll consumes and clears these bits, and asInterface also
 * consults the child binding.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends hashBoolean {
    /**
     * Starts at -1, but the constructor overwrites it with 2 before any binding runs; every read
     * and write happens while holding this object's lock.
     */
    private long mDirtyFlags = -1L;
    private static int sCounter = 1;
    private final LinearLayout mRoot;
    private static int sIndex = 0;
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The sCounter/sIndex arithmetic only decides which branch runs.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        String[] layouts = new String[1];
        int counter = sCounter;
        // With the initial sCounter of 1, step is 0 + 127 - 1 = 126, so sIndex becomes 126 and the
        // even branch runs, storing the include name at slot 0 and the binding index 6.
        int step = (counter & 0x7e) + (counter | 0x7e) - 1;
        sIndex = step % 128;
        int[] indexes;
        int[] layoutIds;
        if (step % 2 != 0) {
            layouts[1] = "layout_toolbar_light";
            indexes = new int[0];
            indexes[0] = 27;
            layoutIds = new int[0];
        } else {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[]{6};
            layoutIds = new int[1];
        }
        int index = sIndex;
        int low = index & 0x7d;
        // From sIndex 126, low is 124 and next is 124 + 127 = 251, so sCounter becomes 123 and the
        // odd branch fills layoutIds[0].
        int next = low + ((index ^ 0x7d) | low);
        sCounter = next % 128;
        if (next % 2 == 0) {
            layoutIds[1] = 2131558665;
        } else {
            layoutIds[0] = 2131558665;
        }
        // Slot 0 of each INCLUDES array describes the single included layout: its name, its
        // binding index 6, read back as bindings[6] in the constructor, and its layout id.
        INCLUDES.layouts[0] = layouts;
        INCLUDES.indexes[0] = indexes;
        INCLUDES.layoutIds[0] = layoutIds;
        SparseIntArray viewsWithIds = new SparseIntArray();
        int counter1 = sCounter;
        int masked = counter1 & 0x67;
        int mixed = masked + ((counter1 ^ 0x67) | masked);
        sIndex = mixed % 128;
        sViewsWithIds = viewsWithIds;
        // Each put maps a view id to its slot in the array that mapBindings fills; slots 10 and 11
        // are the two TextViews handed to the superclass.
        sViewsWithIds.put(2131362513, 3);
        sViewsWithIds.put(2131362526, 4);
        int counter2 = sCounter;
        // With sCounter 123, mixed2 is 246 - 7 - 1 = 238, which is even, so the first branch runs
        // and the shared put below maps its view id to slot 8.
        int mixed2 = ((counter2 | 0x73) << 1) - ~-(counter2 ^ 0x73) - 1;
        sIndex = mixed2 % 128;
        int mappedIndex;
        if (mixed2 % 2 == 0) {
            sViewsWithIds.put(2131362497, 5);
            sViewsWithIds.put(2131362301, 7);
            mappedIndex = 8;
        } else {
            sViewsWithIds.put(2131362497, 3);
            sViewsWithIds.put(2131362301, 28);
            mappedIndex = 37;
        }
        sViewsWithIds.put(2131362704, mappedIndex);
        sViewsWithIds.put(2131363324, 9);
        sViewsWithIds.put(2131363325, 10);
        int index2 = sIndex;
        int low2 = index2 & 0x31;
        int high2 = index2 ^ 0x31 | low2;
        int sum2 = (low2 & high2) + (high2 | low2);
        sCounter = sum2 % 128;
        sViewsWithIds.put(2131363239, 11);
        int counter3 = sCounter;
        int doubled = (counter3 | 0x5d) << 1;
        int negated = -(~counter3 & 0x5d | counter3 & ~0x5d);
        // With sCounter 31, doubled is 190 and negated is -66, so sum3 is 124; after the block
        // sCounter is 31 and sIndex 124.
        int sum3 = (doubled ^ negated) + ((negated & doubled) << 1);
        sIndex = sum3 % 128;
    }

    public ToolbarLightBinding(getWorkEnqueuer component, View view) {
        // mapBindings walks the view tree and returns an array of 12 entries, the count that
        // INCLUDES was sized for.
        this(component, view, ToolbarLightBinding.mapBindings(component, view, 12, INCLUDES, sViewsWithIds));
    }

    private ToolbarLightBinding(getWorkEnqueuer component, View view, Object[] bindings) {
        // The superclass receives slots 2, 6, 11 and 10 in that order; slot 6 is the included
        // binding described in INCLUDES.
        super(component, view, ((Button) bindings[2]), ((writeFixed32) bindings[6]), ((TextView) bindings[11]), ((TextView) bindings[10]));
        this.cancelAll.setTag(null);
        this.cancel(this.mChild);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        ((requestChildRectangleOnScreen) bindings[1]).setTag(null);
        // Stores this binding as a tag on the root view under a fixed id key.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 2 requests the full refresh that cancelAll performs; the child is invalidated
            // and setDefaultImpl called afterwards, the same sequence
            // INotificationSideChannel$Stub repeats.
            this.mDirtyFlags = 2L;
        }
        this.mChild.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mChild.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            // The lock is released before the child is asked, so the child's own check runs
            // outside this binding's monitor.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mChild.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat lifecycleOwner) {
        int index = sIndex;
        int mixed = ((index | 0x6b) << 1) - (index ^ 0x6b);
        sCounter = mixed % 128;
        // The lifecycle owner goes to this binding's superclass first and then to the included
        // child binding.
        super.INotificationSideChannel(lifecycleOwner);
        this.mChild.INotificationSideChannel(lifecycleOwner);
        int counter = sCounter;
        int next = (counter & 4) + (counter | 4) - 1;
        sIndex = next % 128;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int counter = sCounter;
        int masked = counter & 0x67;
        int mixed = masked + ((counter ^ 0x67) | masked);
        sIndex = mixed % 128;
        if (mixed % 2 != 0) {
            // Always throws NullPointerException.
            int length = ((Object[]) null).length;
        }
        // Only localFieldId 0 is handled, with updateFlags deciding from fieldId; any other
        // localFieldId returns false without touching the flags.
        if (localFieldId == 0) {
            boolean changed = this.updateFlags(fieldId);
            int current = sCounter;
            int low = current & 0x71;
            int rest = (current | 0x71) & ~low;
            int carry = -(-(low << 1));
            int sum = (rest & carry) + (rest | carry);
            sIndex = sum % 128;
            if (sum % 2 != 0) {
                // Always throws ArithmeticException.
                int trap = 76 / 0;
            }
            return changed;
        }
        int last = sCounter + 119;
        sIndex = last % 128;
        return false;
    }

    /**
     * fieldId 0 sets bit 1 under the lock and reports a change; any other fieldId leaves the flags
     * untouched and returns false.
     */
    private boolean updateFlags(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a change arriving during the work
            // below marks the binding dirty again instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-refresh bit 2 triggers the two writeEnum calls; bit 1 alone skips them.
        if ((dirtyFlags & 2L) != 0L) {
            writeEnum.INotificationSideChannel$Default(this.cancelAll, false);
            writeEnum.INotificationSideChannel$Default(this.mRoot, false, true, false, false);
        }
        // The child binding is passed on every time, whether or not any bit was set.
        this.INotificationSideChannel(this.mChild);
    }
}
