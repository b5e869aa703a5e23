/*
 * Binds a screen layout through androidx data binding. The static block describes two included
 * layouts and the views to collect, and the constructors hand the collected views to
 * ScreenBinding. notify and invalidateAll set bits in read under the instance lock, and
 * executeBindings takes and clears them before running both child bindings. Static counters shared
 * by every instance steer several branches.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ScreenBindingImpl extends ScreenBinding {
    // Obfuscation counters: oddCounter always holds an odd value and evenCounter an even one,
    // so the branches that throw below are never taken.
    private static int oddCounter = 1;
    private static int evenCounter;
    /**
     * Slots 0 and 4 each name one included layout, its index in the view array and its layout id;
     * indexes 9 and 10 are the same slots the constructor reads as the toolbar and error bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Dirty bits: 1 and 2 come from notify for local fields 0 and 1, and 4 comes from
     * invalidateAll; 0 means nothing is pending.
     */
    private long read;

    static {
        includes = new ViewDataBinding.IncludedLayouts(31);
        oddCounter = (evenCounter + 0x5f) % 128;
        includes.layouts[0] = new String[] {"layout_toolbar_light"};
        includes.indexes[0] = new int[] {9};
        includes.layoutIds[0] = new int[] {2131558665};
        oddCounter = (evenCounter + 0x5b) % 128;
        includes.layouts[4] = new String[] {"layout_tt_only_error"};
        includes.indexes[4] = new int[] {10};
        includes.layoutIds[4] = new int[] {2131558666};
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362508, 5);
        viewsWithIds.put(2131362510, 6);
        viewsWithIds.put(2131362509, 7);
        int sum = evenCounter + 21;
        oddCounter = sum % 128;
        int firstBranchIndex;
        // At class initialization evenCounter is 0, so sum is 21, which is odd. The else branch
        // therefore maps indices 8 to 14 and sets firstBranchIndex to 15.
        if (sum % 2 == 0) {
            viewsWithIds.put(2131362507, 71);
            viewsWithIds.put(2131363020, 34);
            viewsWithIds.put(2131362552, 75);
            viewsWithIds.put(2131362463, 125);
            viewsWithIds.put(2131362960, 113);
            firstBranchIndex = 69;
        } else {
            viewsWithIds.put(2131362507, 8);
            viewsWithIds.put(2131363020, 11);
            viewsWithIds.put(2131362552, 12);
            viewsWithIds.put(2131362463, 13);
            viewsWithIds.put(2131362960, 14);
            firstBranchIndex = 15;
        }
        oddCounter = (evenCounter + 0x3f) % 128;
        viewsWithIds.put(2131363511, firstBranchIndex);
        viewsWithIds.put(2131363553, 16);
        viewsWithIds.put(2131363505, 17);
        viewsWithIds.put(2131363550, 18);
        viewsWithIds.put(2131363536, 19);
        viewsWithIds.put(2131362409, 20);
        sum = oddCounter + 0x73;
        evenCounter = sum % 128;
        int secondBranchIndex;
        // oddCounter is 63 here, so sum is 178, which is even. The else branch maps indices 21 to
        // 24 and sets secondBranchIndex to 25, and evenCounter is left at 50.
        if (sum % 2 != 0) {
            viewsWithIds.put(2131362281, 111);
            viewsWithIds.put(2131362686, 61);
            viewsWithIds.put(2131363242, 17);
            viewsWithIds.put(2131363243, 6);
            secondBranchIndex = 45;
        } else {
            viewsWithIds.put(2131362281, 21);
            viewsWithIds.put(2131362686, 22);
            viewsWithIds.put(2131363242, 23);
            viewsWithIds.put(2131363243, 24);
            secondBranchIndex = 25;
        }
        viewsWithIds.put(2131362408, secondBranchIndex);
        viewsWithIds.put(2131362280, 26);
        viewsWithIds.put(2131362685, 27);
        viewsWithIds.put(2131363240, 28);
        viewsWithIds.put(2131363241, 29);
        viewsWithIds.put(2131363491, 30);
        oddCounter = (evenCounter + 0x5b) % 128;
    }

    public ScreenBindingImpl(DataBindingComponent current, View readOnly) {
        // The array that cancel returns for 31 slots, built from includes and viewsWithIds, feeds
        // the constructor chain.
        this(current, readOnly, cancel(current, readOnly, 31, includes, viewsWithIds));
    }

    private ScreenBindingImpl(DataBindingComponent event, View send, Object[] next) {
        this(event, send, next, stepConstructorCounter());
    }

    /**
     * With regularPath true, the frame, error and toolbar bindings come from slots 4, 10 and 9.
     * Root tags are then cleared, the binding is stored as a tag on send, and invalidateAll
     * schedules the first bind.
     */
    private ScreenBindingImpl(DataBindingComponent event, View send, Object[] next, boolean regularPath) {
        super(event, send, (Button) next[2], ((FrameLayout) next[25]), ((FrameLayout) next[20]), regularPath ? ((FrameLayout) next[4]) : ((FrameLayout) next[3]), regularPath ? ((LayoutTtOnlyErrorBinding) next[10]) : ((LayoutTtOnlyErrorBinding) next[53]), regularPath ? ((LayoutToolbarLightBinding) next[9]) : ((LayoutToolbarLightBinding) next[63]), ((ContentLayout) next[14]), ((ContainerLayout) next[11]), ((TextView) next[29]));
        this.read = -1;
        this.adaptedView.setTag(null);
        this.boundView.setTag(null);
        // Links both child bindings to this one as their container.
        this.setContainedBinding(this.includedBinding);
        this.setContainedBinding(this.embeddedBinding);
        ((LinearLayout) next[0]).setTag(null);
        ((ContainerLayout) next[1]).setTag(null);
        ((ContainerLayout) next[3]).setTag(null);
        send.setTag(2131362324, this);
        this.invalidateAll();
    }

    /**
     * With evenCounter at 50, as the static block leaves it, sum is 79, which is odd, so the
     * method returns true. The result depends only on evenCounter.
     */
    private static boolean stepConstructorCounter() {
        int sum = evenCounter + 29;
        oddCounter = sum % 128;
        return sum % 2 != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough here because executeBindings acts only on bit 4 and always
            // runs the children anyway.
            this.read = 4;
        }
        this.embeddedBinding.invalidateAll();
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.read != 0) {
                return true;
            }
        }
        if (!this.embeddedBinding.hasPendingBindings()) {
            if (!this.includedBinding.hasPendingBindings()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hands the owner first to the superclass, then to the embedded binding and then to the
     * included binding.
     */
    @Override
    public final void INotificationSideChannel(BindingOwner action) {
        int sum = evenCounter + 0x25;
        oddCounter = sum % 128;
        super.INotificationSideChannel(action);
        this.embeddedBinding.INotificationSideChannel(action);
        if (sum % 2 == 0) {
            int quotient = 97 / 0;
        }
        evenCounter = (oddCounter + 0x3b) % 128;
        this.includedBinding.INotificationSideChannel(action);
        sum = oddCounter + 0x6d;
        evenCounter = sum % 128;
        if (sum % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * localFieldId 0 marks bit 1 and localFieldId 1 marks bit 2; any other id returns false.
     */
    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int sum = oddCounter + 7;
        evenCounter = sum % 128;
        if (sum % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (localFieldId == 0) {
            boolean changed = markDirtyBit1(fieldId);
            sum = oddCounter + 0x71;
            evenCounter = sum % 128;
            if (sum % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return changed;
        }
        if (localFieldId != 1) {
            oddCounter = (evenCounter + 0x77) % 128;
            sum = oddCounter + 0x47;
            evenCounter = sum % 128;
            if (sum % 2 != 0) {
                ((ScreenBindingImpl) null).superHashCode();
            }
            return false;
        }
        boolean changed = markDirtyBit2(fieldId);
        evenCounter = (oddCounter + 0xf) % 128;
        return changed;
    }

    /**
     * Only fieldId 0 counts as a change. For example, notify(0, 0) raises read from 0 to 1 and
     * returns true, while notify(0, 3) returns false and leaves read alone.
     */
    private boolean markDirtyBit1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.read |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.read |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reading and clearing under the lock means a change arriving during the bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.read;
            this.read = 0;
        }
        // Only bit 4 reapplies the flag on adaptedView; both children are executed on every pass.
        if ((j & 4) != 0) {
            BindingAdapters.applyFlag(this.adaptedView, true);
        }
        executeBindingsOn(this.embeddedBinding);
        executeBindingsOn(this.includedBinding);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
