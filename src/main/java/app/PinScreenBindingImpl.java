/*
 * Builds the data binding for a PIN entry screen. The static block fills the included-layout table
 * for a toolbar and a PIN keyboard, and maps view ids to slots in the 23-entry bindings array. The
 * constructors cast those slots into the superclass fields. setClickListener, onFieldChange and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings then clears the bits
 * under the lock, passes the listener to the keyboard, applies insets and runs both included
 * bindings. Two static counters, sState and sPreviousState, are stepped with bitwise arithmetic,
 * and their parity picks between paired branches.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import o.LayoutPinKeyboardBinding;
import o.ViewBindingAdapters;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

public final class PinScreenBindingImpl extends PinScreenBinding {
    /**
     * Holds the included layout name, parent index and layout id for each of the 23 binding slots;
     * it is passed to mapBindings with sViewIdToLayoutId.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // Step counters; their parity picks the branch taken at each step.
    private static int sPreviousState;
    /**
     * Never set before its first read in the static block, so it starts at 0.
     */
    private static int sState;
    /**
     * Maps a view id to its slot in the array returned by mapBindings.
     */
    private static final SparseIntArray sViewIdToLayoutId;
    // Bits 1 and 2: contained bindings changed, bit 4: click listener, bit 8: full rebind.
    private long mDirtyFlags = -1L;

    static {
        sPreviousState = 1;
        includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int[] toolbarIndexes = {11};
        int[] toolbarLayoutIds = new int[1];
        int state = sState;
        int mixed = state ^ 0x71;
        int carry = (state & 0x71) << 1;
        // The xor plus the shifted carry adds the two parts, so next is state + 0x71. With sState
        // at 0 this gives 113, which is odd, so the first branch puts the toolbar entry in slot 0.
        int next = (mixed ^ carry) + ((carry & mixed) << 1);
        sPreviousState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            toolbarLayoutIds[0] = sg.zentanix.sp.R.layout.layout_toolbar_light;
            includedLayouts.layouts[0] = toolbarLayouts;
            includedLayouts.indexes[0] = toolbarIndexes;
        } else {
            toolbarLayoutIds[0] = sg.zentanix.sp.R.layout.layout_toolbar_light;
            includedLayouts.layouts[1] = toolbarLayouts;
            includedLayouts.indexes[1] = toolbarIndexes;
        }
        int[][] layoutIds = includedLayouts.layoutIds;
        state = sPreviousState;
        int low = state & 0x49;
        int high = state ^ 0x49 | low;
        // The sum of the and and or parts equals state + 0x49. With 113 this gives 186, so sState
        // becomes 58; that is even, so the first branch runs and the keyboard is given index 12.
        next = (low & high) + (high | low);
        sState = next % 128;
        String[] keyboardLayouts;
        int[] keyboardIndexes;
        int[] keyboardLayoutIds;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            layoutIds[0] = toolbarLayoutIds;
            keyboardLayouts = new String[]{"layout_pin_keyboard"};
            keyboardIndexes = new int[]{12};
            keyboardLayoutIds = new int[]{sg.zentanix.sp.R.layout.layout_pin_keyboard};
        } else {
            layoutIds[0] = toolbarLayoutIds;
            keyboardLayouts = new String[1];
            keyboardLayouts[1] = "layout_pin_keyboard";
            keyboardIndexes = new int[0];
            keyboardIndexes[1] = 105;
            keyboardLayoutIds = new int[0];
            keyboardLayoutIds[0] = sg.zentanix.sp.R.layout.layout_pin_keyboard;
        }
        // The keyboard entries always go into slot 1, on either path.
        includedLayouts.layouts[1] = keyboardLayouts;
        includedLayouts.indexes[1] = keyboardIndexes;
        includedLayouts.layoutIds[1] = keyboardLayoutIds;
        sViewIdToLayoutId = new SparseIntArray();
        state = sState;
        // Adds 5 to sState: 58 + 5 = 63 is odd, so the first branch gives the four guides slots 4
        // to 7 and leaves index at 8.
        next = (state ^ 5) + ((state & 5) << 1);
        sPreviousState = next % 128;
        int index;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingTabletEnd, 4);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingKeyboardBottom, 5);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingKeyboardEnd, 6);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingKeyboardStart, 7);
            index = 8;
        } else {
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingTabletEnd, 5);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingKeyboardBottom, 2);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingKeyboardEnd, 113);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingKeyboardStart, 17);
            index = 108;
        }
        state = sState;
        // The expression works out to state + 3: 58 + 3 = 61 is odd, so the else branch gives
        // slots 8, 9, 10 and 13, and sets index to 14 for clPin.
        next = ((state ^ 3 | state & 3) << 1) - ~-(~state & 3 | state & ~3) - 1;
        sPreviousState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingEnd, index);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingStart, 73);
            index = 111;
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingBottom, 111);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.vsPinState, 45);
        } else {
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingEnd, index);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingStart, 9);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingBottom, 10);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.vsPinState, 13);
            index = 14;
        }
        // On the traced path these fixed entries fill slots 14 to 18.
        sViewIdToLayoutId.put(sg.zentanix.sp.R.id.clPin, index);
        sViewIdToLayoutId.put(sg.zentanix.sp.R.id.glPaddingTablet, 15);
        sViewIdToLayoutId.put(sg.zentanix.sp.R.id.tvPinMessage, 16);
        sViewIdToLayoutId.put(sg.zentanix.sp.R.id.tvTriesLeft, 17);
        sViewIdToLayoutId.put(sg.zentanix.sp.R.id.pinCodeView, 18);
        // Adds 103 to sState: 161 is odd, so the else branch gives slots 19 to 21 and puts
        // tvPinTitle in slot 22, the last of the 23.
        next = sState + 105 - 1 - 0 - 1;
        sPreviousState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.cvPin, 67);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.llPinEntry, 103);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.tvWarning, 108);
            index = 49;
        } else {
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.cvPin, 19);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.llPinEntry, 20);
            sViewIdToLayoutId.put(sg.zentanix.sp.R.id.tvWarning, 21);
            index = 22;
        }
        sViewIdToLayoutId.put(sg.zentanix.sp.R.id.tvPinTitle, index);
        state = sState;
        low = state & 0x13;
        high = -(-(state | 0x13));
        next = (low & high) + (high | low);
        sPreviousState = next % 128;
    }

    public PinScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The slot count 23 must match the size of includedLayouts, or the lookups miss.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, includedLayouts, sViewIdToLayoutId));
    }

    private PinScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        this(bindingComponent, view, bindings, advanceConstructorState());
    }

    private PinScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings, boolean oddState) {
        // On the traced path every slot read here matches the map: 19 cvPin, 12 keyboard, 11
        // toolbar, 18 pinCodeView, 16 tvPinMessage, 22 tvPinTitle, 17 tvTriesLeft, 21 tvWarning
        // and 13 vsPinState.
        super(bindingComponent, view, (com.google.android.material.card.MaterialCardView) bindings[19],
                (LayoutPinKeyboardBinding) bindings[12], (LayoutToolbarLightBinding) bindings[11],
                (LinearLayout) bindings[oddState ? 18 : 68], (ConstraintLayout) bindings[1],
                (TextView) bindings[oddState ? 16 : 72], (TextView) bindings[22],
                (TextView) bindings[17], (TextView) bindings[21], (ViewSwitcher) bindings[13]);
        // Registers both included bindings as children, so their rebind requests go through this
        // binding.
        setContainedBinding(keyboard);
        setContainedBinding(toolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        // mapBindings used these tags to find the views; clearing them frees the tag for other
        // use.
        contentContainer.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be found from
        // the view.
        view.setTag(sg.zentanix.sp.R.id.dataBinding, this);
        // Replaces the starting -1 flags with 8, so the first executeBindings sets the listener
        // and applies insets.
        invalidateAll();
    }

    // Advances the step counter; the parity decides which bound views the constructor reads.
    private static boolean advanceConstructorState() {
        // Returns the parity of sState + 0x5b. After class setup sState is 58, and 58 + 91 = 149
        // is odd, so the result is true and slots 18 and 16 are read.
        int state = sState;
        int low = state & 0x5b;
        int next = ((state | 0x5b) & ~low) + (low << 1);
        sPreviousState = next % 128;
        return (next % 2 == 0 ? 0 : 1) != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone satisfies both checks in
            // executeBindings.
            mDirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads its own flags under the lock first, then asks each included binding in turn.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Stores the listener before setting bit 4, so executeBindings always reads the newest
        // value.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Uses the same id, 36, that setVariable accepts.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows the variable was not used. A value that
        // is not a View.OnClickListener throws ClassCastException.
        if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Steps the counters and passes the owner to the superclass, then to the toolbar, then to
        // the keyboard.
        int state = sPreviousState;
        int mixed = state ^ 0xb;
        int next = ((state & 0xb | mixed) << 1) - ~-mixed - 1;
        sState = next % 128;
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
        state = sState;
        int low = state & 0x35;
        int high = -(-(state ^ 0x35 | low));
        next = (low ^ high) + ((high & low) << 1);
        sPreviousState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            keyboard.setLifecycleOwner(owner);
        } else {
            keyboard.setLifecycleOwner(owner);
            int length = ((Object[]) null).length;
        }
        state = sPreviousState;
        low = state & 0xd;
        next = ((state ^ 0xd | low) << 1) - ((state | 0xd) & ~low);
        sState = next % 128;
        if ((next % 2 != 0 ? 95 : 60) != 60) {
            int trap = 16 / 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends localFieldId 0 to markFirstFieldDirty and 1 to markSecondFieldDirty, and returns
        // false for any other id.
        int state = sPreviousState;
        int low = state & 0x5d;
        int high = -(-(state | 0x5d));
        int next = (low & high) + (high | low);
        sState = next % 128;
        // The test is true only when localFieldId is 0.
        if ((localFieldId != 0 ? 35 : 1) != 35) {
            boolean changed = markFirstFieldDirty(fieldId);
            state = sState;
            next = ((state ^ 0x77 | state & 0x77) << 1) - ~-(~state & 0x77 | state & ~0x77) - 1;
            sPreviousState = next % 128;
            return changed;
        }
        state = sPreviousState;
        low = state & 0x65;
        high = state ^ 0x65 | low;
        next = ((low | high) << 1) - (high ^ low);
        sState = next % 128;
        // The test is true for any id other than 1, which then returns false without setting a
        // flag.
        if ((localFieldId != 1 ? 0 : 1) != 1) {
            next = sPreviousState + 123 - 1 - 0 - 1;
            sState = next % 128;
            return false;
        }
        boolean changed = markSecondFieldDirty(fieldId);
        state = sPreviousState;
        next = (state ^ 0x35) + ((state & 0x35) << 1);
        sState = next % 128;
        return changed;
    }

    private boolean markFirstFieldDirty(int fieldId) {
        // Only a fieldId of 0 sets bit 1; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean markSecondFieldDirty(int fieldId) {
        // Same as markFirstFieldDirty, but sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a change made during the binding pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0xc covers bits 4 and 8, so the listener is passed on when it changes or on a full
        // rebind. For example, flags 4 pass it but skip the insets.
        if ((0xcL & dirtyFlags) != 0L) {
            keyboard.setKeyClickListener(clickListener);
        }
        // Insets are applied only on a full rebind.
        if ((dirtyFlags & 8L) != 0L) {
            ViewBindingAdapters.applyInsets(contentContainer, false, true, true, false);
        }
        // Both included bindings run on every pass, even when no flag here was set.
        executeBindingsOn(toolbar);
        executeBindingsOn(keyboard);
    }
}
