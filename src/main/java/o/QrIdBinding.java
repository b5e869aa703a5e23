/*
 * Binds a screen whose ViewFlipper holds card, loading-spinner and success layouts under a light
 * toolbar. A static table registers which layout fills which slot of the view array, and the
 * constructor reads its views from that array and then requests a full pass. Pending work lives in
 * dirtyFlags. Under the instance lock, notify and its setDirty helpers set bits there, and
 * cancelAll takes and clears them, updates the card layout and hands on each included binding.
 * Reset, pending checks and owner changes also fan out to the four included bindings.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

public final class QrIdBinding extends FlipperBinding {
    /**
     * Layout table filled in the static block: group 0 registers the toolbar layout at index 5,
     * and group 1 registers the three flipper layouts at indexes 2, 3 and 4.
     */
    private static final ViewDataBinding.cancel sIncludes;
    /**
     * Maps a view id to a slot number; filled once in the static block.
     */
    private static final SparseIntArray sIdMap;
    /**
     * Bit set of pending work: bits 1, 2, 4 and 8 come from setDirty1 to setDirty8, 64 is what
     * INotificationSideChannel$Stub writes, and cancelAll tests it against 96 and 80.
     */
    private long dirtyFlags;
    // Counters stepped on every call; for some parities the call ends in a runtime exception.
    private static int stateA;
    private static int stateB = 1;

    public QrIdBinding(DataBindingComponent component, View view) {
        // The view array is built before the private constructor runs, and swapOrder steps the
        // shared counters once per construction.
        this(component, view, cancel(component, view, 7, sIncludes, sIdMap), swapOrder());
    }

    private QrIdBinding(DataBindingComponent component, View view, Object[] objects, boolean swapped) {
        // The toolbar and flipper slots are always read from their fixed indexes.
        super(component, view, (LayoutQrIdCardLayoutBinding) objects[2], (LayoutQrIdSuccessLayoutBinding) objects[4], (LayoutToolbarLightBinding) objects[5], (LayoutSpinnerLoadingBinding) objects[3], (ViewFlipper) objects[1]);
        dirtyFlags = -1;
        cancel(length);
        cancel(rewinding);
        cancel(fixed);
        cancel(key);
        ((FrameLayout) objects[0]).setTag(null);
        flipper.setTag(null);
        view.setTag(2131362324, this);
        // Runs last, so the 64 it writes replaces the -1 set above.
        INotificationSideChannel$Stub();
    }

    /**
     * stateA becomes (stateB + 41) mod 128, and the result says whether that sum is odd; with
     * stateB at 13, as the static block leaves it, the sum is 54, stateA becomes 54 and the result
     * is false.
     */
    private static boolean swapOrder() {
        int next = stateB + 41;
        stateA = next % 128;
        return next % 2 != 0;
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        // Replaces rather than ORs, so any bits 1 to 8 set earlier by notify are cleared and only
        // 64 remains for cancelAll.
        synchronized (this) {
            dirtyFlags = 64;
        }
        // Each included binding gets the same reset before setDefaultImpl runs.
        length.INotificationSideChannel$Stub();
        key.INotificationSideChannel$Stub();
        rewinding.INotificationSideChannel$Stub();
        fixed.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        // This binding's own flags are checked under the lock first, then each include in order,
        // stopping at the first that reports true; false comes back only when none of the five has
        // anything pending.
        synchronized (this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(length.asInterface()) {
            return true;
        }
        if(key.asInterface()) {
            return true;
        }
        if(rewinding.asInterface()) {
            return true;
        }
        if(fixed.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(BindingOwner owner) {
        int next = stateA + 113;
        stateB = next % 128;
        // The owner goes to the base class first, then to the included bindings in the order card,
        // spinner, success, toolbar.
        super.INotificationSideChannel(owner);
        length.INotificationSideChannel(owner);
        next = stateA + 101;
        stateB = next % 128;
        key.INotificationSideChannel(owner);
        rewinding.INotificationSideChannel(owner);
        if (next % 2 == 0) {
            int trap = 14 / 0;
        }

        next = stateB + 13;
        stateA = next % 128;
        fixed.INotificationSideChannel(owner);
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int next = stateB + 43;
        stateA = next % 128;
        if(next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }

        // Local fields 0, 1 and 2 go to setDirty1, setDirty2 and setDirty4; the fourth case goes
        // to setDirty8 and matches 4 when next is even, 3 when it is odd; any other id marks
        // nothing.
        if(localFieldId == 0) {
            boolean result = setDirty1(fieldId);
            next = stateA + 99;
            stateB = next % 128;
            return result;
        }

        if(localFieldId == 1) {
            boolean result = setDirty2(fieldId);
            next = stateA + 63;
            stateB = next % 128;
            if(next % 2 == 0) {
                ((QrIdBinding) null).superHashCode();
            }

            return result;
        }

        next = stateB + 81;
        stateA = next % 128;
        if(localFieldId == 2) {
            boolean result = setDirty4(fieldId);
            stateA = (stateB + 97) % 128;
            return result;
        }

        next = stateA + 85;
        stateB = next % 128;
        if(next % 2 == 0 ? localFieldId == 4 : localFieldId == 3) {
            boolean result = setDirty8(fieldId);
            next = stateA + 23;
            stateB = next % 128;
            if(next % 2 == 0) {
                int trap = ((Object[]) null).length;
            }

            return result;
        }

        stateB = (stateA + 45) % 128;
        next = stateA + 61;
        stateB = next % 128;
        if(next % 2 != 0) {
            return false;
        }

        int trap = 47 / 0;
        return false;
    }

    private boolean setDirty1(int v) {
        // Only fieldId 0 sets the bit and reports a change; any other id leaves dirtyFlags as it
        // was and returns false, and setDirty2, setDirty4 and setDirty8 keep the same rule with
        // their own bits.
        if(v == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;

    }

    private boolean setDirty2(int v) {
        if(v == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;

    }

    private boolean setDirty4(int v) {
        if(v == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;

    }

    private boolean setDirty8(int v) {
        if(v == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;

    }

    @Override
    public final void cancelAll() {
        long flags;
        // Reading and clearing happen in one locked step, so a bit that notify sets after this
        // point waits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 96 is 64 | 32 and 80 is 64 | 16, so a pass after INotificationSideChannel$Stub, with
        // flags at 64, makes both card-layout calls, while flags from setDirty1 to setDirty8 match
        // neither mask.
        if((96 & flags) != 0) {
            length.setEnabled(false);
        }

        if((80 & flags) != 0) {
            length.setSelected(false);
        }

        // Each included binding is handed to the inherited INotificationSideChannel overload
        // whether or not any flag was set.
        INotificationSideChannel(length);
        INotificationSideChannel(key);
        INotificationSideChannel(rewinding);
        INotificationSideChannel(fixed);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // The 7 matches the value the public constructor passes to cancel.
        sIncludes = new ViewDataBinding.cancel(7);
        String[] toolbarLayouts = new String[1];
        // With the counters at their start values (stateA 0, stateB 1), next is 18, which is even,
        // so the first branch runs and registers the toolbar layout for index 5 in slot 0.
        int next = stateB + 17;
        stateA = next % 128;
        int[] toolbarIndexes;
        int[] toolbarLayoutIds;
        int slot;
        if (next % 2 == 0) {
            toolbarLayouts[0] = "layout_toolbar_light";
            toolbarIndexes = new int[]{5};
            toolbarLayoutIds = new int[1];
            slot = 0;
        } else {
            toolbarLayouts[0] = "layout_toolbar_light";
            toolbarIndexes = new int[0];
            toolbarIndexes[1] = 2;
            toolbarLayoutIds = new int[0];
            slot = 1;
        }
        stateB = (stateA + 59) % 128;
        toolbarLayoutIds[slot] = 2131558665;
        sIncludes.INotificationSideChannel[0] = toolbarLayouts;
        // Here next is 18 + 49 = 67, which is odd, so the toolbar indexes land in notify[0] and
        // flipperLayouts gets three entries.
        next = stateA + 49;
        stateB = next % 128;
        String[] flipperLayouts;
        if (next % 2 == 0) {
            sIncludes.notify[1] = toolbarIndexes;
            sIncludes.cancel[0] = toolbarLayoutIds;
            flipperLayouts = new String[4];
        } else {
            sIncludes.notify[0] = toolbarIndexes;
            sIncludes.cancel[0] = toolbarLayoutIds;
            flipperLayouts = new String[3];
        }
        flipperLayouts[0] = "layout_qr_id_card_layout";
        flipperLayouts[1] = "layout_spinner_loading";
        flipperLayouts[2] = "layout_qr_id_success_layout";
        stateB = (stateA + 95) % 128;
        // The three flipper layouts pair in order with indexes 2, 3 and 4, the same slots the
        // constructor casts to the card, spinner and success bindings.
        sIncludes.INotificationSideChannel[1] = flipperLayouts;
        sIncludes.notify[1] = new int[]{2, 3, 4};
        sIncludes.cancel[1] = new int[]{2131558635, 2131558657, 2131558637};
        SparseIntArray idMap = new SparseIntArray();
        // stateB is (18 + 95) mod 128 = 113 here, so next is 198, stateA becomes 70 and the id is
        // mapped to 6; the block ends with stateB at 13.
        next = stateB + 85;
        stateA = next % 128;
        sIdMap = idMap;
        idMap.put(2131362242, next % 2 != 0 ? 78 : 6);
        stateB = (stateA + 71) % 128;
    }
}
