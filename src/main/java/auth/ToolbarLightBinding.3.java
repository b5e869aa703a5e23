/*
 * Binds a layout that wraps an included light toolbar, a frame layout, a title and a button. The
 * static block fills the include table and the view-id-to-slot map. The public constructor hands
 * both to the static cancel helper, which gathers 12 views that the private constructor stores.
 * mDirtyFlags, guarded by this object's lock, is set by invalidation and notify, read by
 * asInterface and consumed by cancelAll, which applies insets to the frame and then hands on the
 * toolbar binding.
 */
package auth;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import o.NotificationCompat;
import o.getWorkEnqueuer;

public final class ToolbarLightBinding extends AbstractToolbarBinding {
    /**
     * Include table for the 12 view slots, holding the included toolbar's layout name, slot index
     * and layout id.
     */
    private static final cancel sIncludes;
    // Counters stepped by the parity checks in this class; the unexpected
    // parity branches fail on purpose.
    private static int sStateCounter;
    private static int sFlag;
    /**
     * Maps view ids to slot indexes in the 12-element view array.
     */
    private static SparseIntArray sViewsWithIds;
    /**
     * Bit 0x2 requests the inset pass and bit 0x1 marks a change in local field 0; the constructor
     * replaces the initial -1 with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        ToolbarLightBinding.sFlag = 1;
        sIncludes = new cancel(12);
        int i = 1;
        String[] s = new String[1];
        final int flag = ToolbarLightBinding.sFlag;
        // (a ^ b) + ((a & b) << 1) equals a + b, so with sFlag 1 this is 46, which is even: the
        // else branch gives the toolbar include slot 6, the slot the constructor reads.
        final int sum = (flag ^ 0x2D) + ((flag & 0x2D) << 1);
        ToolbarLightBinding.sStateCounter = sum % 128;
        int[] indexes;
        int[] layoutIds;
        if (sum % 2 != 0) {
            s[0] = "layout_toolbar_light";
            indexes = new int[] { 96 };
            layoutIds = new int[1];
        }
        else {
            s[0] = "layout_toolbar_light";
            indexes = new int[] { 6 };
            layoutIds = new int[1];
        }
        final int counter = ToolbarLightBinding.sStateCounter;
        // (a & b) + (a | b) is also a + b, so 46 + 45 = 91, which is odd, and the first branch
        // fills layoutIds[0].
        final int sum2 = (counter & 0x2D) + (counter | 0x2D);
        ToolbarLightBinding.sFlag = sum2 % 128;
        if (sum2 % 2 != 0) {
            layoutIds[0] = 2131558665;
            ToolbarLightBinding.sIncludes.INotificationSideChannel[0] = s;
        }
        else {
            layoutIds[1] = 2131558665;
            ToolbarLightBinding.sIncludes.INotificationSideChannel[0] = s;
        }
        ToolbarLightBinding.sIncludes.notify[0] = indexes;
        ToolbarLightBinding.sIncludes.cancel[0] = layoutIds;
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        final int flag2 = ToolbarLightBinding.sFlag;
        final int sum3 = (flag2 ^ 0x5C) + ((flag2 & 0x5C) << 1);
        // This step takes one off sum3 (91 + 92 = 183), giving 182, which is even, so the three
        // ids get slots 3, 4 and 5.
        final int sum4 = ((sum3 | 0xFFFFFFFF) << 1) - ~sum3;
        ToolbarLightBinding.sStateCounter = sum4 % 128;
        int viewIndex;
        if (sum4 % 2 == 0) {
            ToolbarLightBinding.sViewsWithIds = sViewsWithIds2;
            sViewsWithIds2.put(2131362529, 3);
            sViewsWithIds2.put(2131362530, 4);
            sViewsWithIds2.put(2131362557, 5);
        }
        else {
            ToolbarLightBinding.sViewsWithIds = sViewsWithIds2;
            sViewsWithIds2.put(2131362529, 3);
            sViewsWithIds2.put(2131362530, 3);
            sViewsWithIds2.put(2131362557, 5);
        }
        sViewsWithIds2.put(2131362301, 7);
        final int flag3 = ToolbarLightBinding.sFlag;
        final int orShifted = ((flag3 ^ 0x39) | (flag3 & 0x39)) << 1;
        final int negatedXor = -((~flag3 & 0x39) | (flag3 & ~0x39));
        // This works out to a plain sum again: 91 + 57 = 148, which is even, so slots 8, 9 and 10
        // are used.
        final int sum5 = ((orShifted | negatedXor) << 1) - (negatedXor ^ orShifted);
        ToolbarLightBinding.sStateCounter = sum5 % 128;
        if (sum5 % 2 == 0) {
            sViewsWithIds2.put(2131362704, 8);
            sViewsWithIds2.put(2131363324, 9);
            viewIndex = 10;
        }
        else {
            sViewsWithIds2.put(2131362704, 8);
            sViewsWithIds2.put(2131363324, 71);
            viewIndex = 71;
        }
        sViewsWithIds2.put(2131363325, viewIndex);
        sViewsWithIds2.put(2131362142, 11);
        final int flag4 = ToolbarLightBinding.sFlag;
        final int low = flag4 & 0x1F;
        final int sum6 = low + ((flag4 ^ 0x1F) | low);
        ToolbarLightBinding.sStateCounter = sum6 % 128;
        if ((sum6 % 2 != 0 ? 0 : i) == 0) {
            int failure = 87 / 0;
        }
    }
    
    public ToolbarLightBinding(final getWorkEnqueuer bindingComponent, final View view) {
        // The result array is indexed by the slots set in the static block.
        this(bindingComponent, view, cancel(bindingComponent, view, 12, ToolbarLightBinding.sIncludes, ToolbarLightBinding.sViewsWithIds));
    }
    
    private ToolbarLightBinding(final getWorkEnqueuer bindingComponent, final View mRoot, final Object[] array) {
        // The button is in slot 11, the frame in slot 1, the included toolbar in slot 6 and the
        // title in slot 10.
        super(bindingComponent, mRoot, (Button)array[11], (FrameLayout)array[1], (LayoutToolbarLightBinding)array[6], (TextView)array[10]);
        this.frameLayout.setTag((Object)null);
        this.cancel(this.toolbar);
        ((FrameLayout)array[0]).setTag((Object)null);
        ((ContainerView)array[2]).setTag((Object)null);
        // Stores this binding as the root view's tag under a fixed id.
        mRoot.setTag(2131362324, (Object)this);
        // Setting the flags to 2 both requests the inset pass and drops the initial -1. The
        // toolbar is then invalidated as well.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbar.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }
    
    @Override
    public final void INotificationSideChannel$Stub() {
        // Full invalidation resets the flags to 2, which drops any pending 0x1 bit but keeps the
        // inset pass, and then invalidates the included toolbar.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbar.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }
    
    @Override
    public final boolean asInterface() {
        // Reports pending work if this binding has any dirty bit or the toolbar reports some; the
        // toolbar is queried outside the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.asInterface()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void INotificationSideChannel(final NotificationCompat lifecycleOwner) {
        final int counter = ToolbarLightBinding.sStateCounter;
        final int xorPart = (counter | 0x63) & ~(counter & 0x63);
        final int carry = (counter & 0x63) << 1;
        final int sum = ((xorPart | carry) << 1) - (xorPart ^ carry);
        ToolbarLightBinding.sFlag = sum % 128;
        if (sum % 2 != 0) {
            // Both branches pass the lifecycle owner first to the base class and then to the
            // included toolbar.
            super.INotificationSideChannel(lifecycleOwner);
            this.toolbar.INotificationSideChannel(lifecycleOwner);
        }
        else {
            super.INotificationSideChannel(lifecycleOwner);
            this.toolbar.INotificationSideChannel(lifecycleOwner);
            ((ToolbarLightBinding)null).hashCode();
        }
        final int flag = ToolbarLightBinding.sFlag;
        final int sum2 = ((flag & ~0x15) | (~flag & 0x15)) - ~((flag & 0x15) << 1) - 1;
        ToolbarLightBinding.sStateCounter = sum2 % 128;
        if (sum2 % 2 != 0) {
            int failure = 16 / 0;
        }
    }
    
    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        final int flag = ToolbarLightBinding.sFlag;
        final int sum = (flag & 0x49) + (flag | 0x49);
        ToolbarLightBinding.sStateCounter = sum % 128;
        if (sum % 2 != 0) {
            final int length = ((Object[])null).length;
        }
        // Only local field slot 0 is handled, which matches the single slot declared to the base
        // class; any other slot reports no change.
        if (localFieldId != 0) {
            final int flag2 = ToolbarLightBinding.sFlag;
            final int sum2 = (flag2 ^ 0x20) + ((flag2 & 0x20) << 1) - 0 - 1;
            ToolbarLightBinding.sStateCounter = sum2 % 128;
            final int counter = ToolbarLightBinding.sStateCounter;
            final int andPart = counter & 0x6B;
            final int orPart = -(-((counter ^ 0x6B) | andPart));
            final int sum3 = ((andPart | orPart) << 1) - (orPart ^ andPart);
            ToolbarLightBinding.sFlag = sum3 % 128;
            if (sum3 % 2 == 0) {
                final int length = ((Object[])null).length;
            }
            return false;
        }
        // For field id 0 this sets bit 0x1 and returns true, so notify(0, 0) returns true and
        // notify(0, 5) returns false.
        final boolean changed = this.setDirtyFlag(fieldId);
        final int counter = ToolbarLightBinding.sStateCounter;
        final int xorPart = (counter & ~0x3B) | (~counter & 0x3B);
        final int carry = -(-((counter & 0x3B) << 1));
        final int sum4 = (xorPart & carry) + (carry | xorPart);
        ToolbarLightBinding.sFlag = sum4 % 128;
        if (sum4 % 2 == 0) {
            int failure = 40 / 0;
        }
        return changed;
    }
    
    private boolean setDirtyFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void cancelAll() {
        final long mDirtyFlags;
        // Reads and clears the dirty bits in one locked step, so changes that arrive during the
        // work below wait for the next call.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 0x2, which is set by construction or full invalidation, triggers the inset
        // call; a state of just 0x1 from notify skips it.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BindingAdapters.applyInsets(this.frameLayout, true, true, false, false);
        }
        // Runs after the frame update and passes the included toolbar binding to
        // INotificationSideChannel.
        this.INotificationSideChannel(this.toolbar);
    }
}
