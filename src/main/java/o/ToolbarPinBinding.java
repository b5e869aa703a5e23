/*
 * Binds a PIN-entry screen's views and its two included layouts, a light toolbar and a PIN
 * keyboard. The constructor maps the inflated tree into a 19-slot array using the static include
 * and id tables, passes chosen slots to the superclass, registers both child bindings and tags the
 * root. A dirty-flag bitmask records pending work: invalidateAll stores 8, setClickHandler ORs in
 * 4, and field changes OR in 1 or 2. executeBindings snapshots and clears the mask under the
 * object lock, then acts on bits 8 and 4. Two static counters are rewritten by the static block,
 * the constructor and several methods, and their parity selects branches.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

public final class ToolbarPinBinding extends PinScreenBinding {
    /**
     * Filled in the static block with the layout name, root slot index and layout id of each
     * included layout, for mapBindings to use.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Rolling counters; the parity of each new value picks the branch taken
    private static int sStateA = 1;
    private static int sStateB = 0;
    /**
     * Maps view ids that have no binding expression to their slot in the mapped array; several
     * slots depend on counter parity in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public ToolbarPinBinding(DataBindingComponent bindingComponent, View view) {
        // 19 is the slot count, matching the IncludedLayouts size built in the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ToolbarPinBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Java evaluates arguments left to right, so advanceBeforeIncludes updates sStateA before
        // the toolbar slot test reads it.
        super(bindingComponent, view, (Button) objArr[18], (ConstraintLayout) objArr[1], (FrameLayout) objArr[0],
                (LayoutPinKeyboardBinding) objArr[advanceBeforeIncludes() ? 57 : 6],
                (LayoutToolbarLightBinding) objArr[sStateA % 2 == 0 ? 60 : 7],
                (ConstraintLayout) objArr[2], (LinearLayout) objArr[14], (TextView) objArr[15],
                (TextView) objArr[12], (TextView) objArr[16], (TextView) objArr[17], (TextView) objArr[13]);
        int i3 = sStateA;
        // Both steps reduce to additions: i4 = sStateA + 70 and i5 = i4 - 1, so sStateA 1 stores
        // 70.
        int i4 = ((i3 | 70) << 1) - (i3 ^ 70);
        int i5 = (i4 & ~0) + (i4 | 0xffffffff);
        sStateB = i5 % 128;
        this.mPinBinding.setTag((Object) null);
        this.mPinContainer.setTag((Object) null);
        setContainedBinding(this.mToolbarBinding);
        setContainedBinding(this.mKeyboardBinding);
        this.mPinPanel.setTag((Object) null);
        // Tags the root with this binding so a lookup on the view returns it.
        view.setTag(sg.zentanix.sp.R.id.dataBinding, this);
        // Sets the initial flags so the first executeBindings applies insets and forwards the
        // click handler.
        invalidateAll();
    }

    // Steps the counters before the included bindings are read; true selects the alternate slots
    private static boolean advanceBeforeIncludes() {
        int i = sStateB;
        int i1 = i | 79;
        int i2 = i1 << 1;
        int i3 = -(~(i & 79) & i1);
        // i2 + i3 equals 2(i|79) - (i^79), which is sStateB + 79; sStateB 0 gives 79, odd, so it
        // returns false.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sStateA = i4 % 128;
        return i4 % 2 == 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet executeBindings tests 12 & j, so bit 8 alone still
            // forwards the click handler.
            this.mDirtyFlags = 8;
        }
        // Children are invalidated before requestRebind so one pass refreshes this binding and
        // both children.
        this.mToolbarBinding.invalidateAll();
        this.mKeyboardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the flag read is locked; the children's checks run outside this monitor.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mKeyboardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setClickHandler(View.OnClickListener onClickListener) {
        // The field is stored before the flag is set, so a pass that sees bit 4 reads the new
        // listener.
        this.mClickHandler = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 36 is the same id setVariable accepts for this handler.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding does not own that variable.
        if (36 == variableId) {
            setClickHandler((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int i = sStateA;
        // (a&b)+(a|b) equals a+b, so i2 = sStateA + 125; sStateA 79 gives 204, stored as 76, and
        // even takes the else branch.
        int i2 = (i & 125) + (i | 125);
        sStateB = i2 % 128;
        if (i2 % 2 != 0) {
            super.setLifecycleOwner(lifecycleOwner);
            this.mToolbarBinding.setLifecycleOwner(lifecycleOwner);
            // Faults with a NullPointerException on this branch
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            this.mToolbarBinding.setLifecycleOwner(lifecycleOwner);
        }
        // The keyboard binding receives the owner after either branch.
        this.mKeyboardBinding.setLifecycleOwner(lifecycleOwner);
        int i3 = sStateA;
        // The sum reduces to sStateA + 23.
        int i4 = (i3 ^ 23) + ((i3 & 23) << 1);
        sStateB = i4 % 128;
        if (i4 % 2 != 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object object, int i2) {
        int i3 = sStateA + 69;
        sStateB = i3 % 128;
        if (i3 % 2 != 0) {
            // Faults with an ArithmeticException on this branch
            int i4 = 47 / 0;
        }
        // Field 0 maps to flag 1, field 1 to flag 2, and other fields report no change.
        if (i == 0) {
            boolean z = markClickDirty(i2);
            int i5 = sStateA;
            int i6 = i5 & 21;
            // i7 reduces to sStateA | 21, so i8 = sStateA + 21.
            int i7 = -(-(i5 ^ 21 | i6));
            int i8 = (i6 & i7) + (i7 | i6);
            sStateB = i8 % 128;
            return z;
        }
        if (i != 1) {
            int i5 = sStateB;
            // Reduces to sStateB + 89; the next line pair adds 97 to sStateA.
            int i6 = (i5 ^ 90) + ((i5 & 90) << 1) - 1;
            sStateA = i6 % 128;
            int i7 = sStateA;
            int i8 = (i7 & 97) + (i7 | 97);
            sStateB = i8 % 128;
            return false;
        }
        boolean z = markBindingsDirty(i2);
        int i5 = sStateB + 108;
        // ORing with -1 yields -1, so i6 = sStateB + 107.
        int i6 = (i5 & ~0) + (i5 | 0xffffffff);
        sStateA = i6 % 128;
        if (i6 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return z;
    }

    private boolean markClickDirty(int i) {
        // Only the change id 0 sets the flag; any other id leaves the mask unchanged and returns
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean markBindingsDirty(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear happen together, so changes that arrive during binding set fresh
            // bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickHandler;
        // Only invalidateAll stores bit 8, so insets are applied after a full invalidation and not
        // after a handler change.
        if ((j & 8) != 0) {
            ViewBindingAdapters.applyInsets(this.mPinBinding, true, true, false, false);
        }
        // 12 is 4|8; after setClickHandler alone j is 4, so the handler is forwarded and insets
        // are skipped.
        if ((12 & j) != 0) {
            this.mToolbarBinding.setClickHandler(onClickListener);
        }
        // Children run after this binding so the toolbar's new handler takes effect in the same
        // pass.
        executeBindingsOn(this.mToolbarBinding);
        executeBindingsOn(this.mKeyboardBinding);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int[] toolbarIndexes = new int[1];
        // ~i + 2i equals i - 1, so i2 = sStateB + 85; at class load sStateB is 0, giving 85, odd,
        // so the toolbar uses slot 0.
        int i = sStateB + 87 - 1;
        int i2 = ~i + ((i & ~0) << 1);
        sStateA = i2 % 128;
        int[] toolbarLayoutIds;
        int toolbarSlot;
        if (i2 % 2 != 0) {
            toolbarIndexes[0] = 7;
            toolbarLayoutIds = new int[]{sg.zentanix.sp.R.layout.layout_toolbar_light};
            sIncludes.layouts[0] = toolbarLayouts;
            toolbarSlot = 0;
        } else {
            toolbarIndexes[0] = 7;
            toolbarLayoutIds = new int[]{sg.zentanix.sp.R.layout.layout_toolbar_light};
            sIncludes.layouts[1] = toolbarLayouts;
            toolbarSlot = 1;
        }
        sIncludes.indexes[toolbarSlot] = toolbarIndexes;
        sIncludes.layoutIds[0] = toolbarLayoutIds;

        String[] keyboardLayouts = {"layout_pin_keyboard"};
        int[] keyboardIndexes = {6};
        int[] keyboardLayoutIds = new int[1];
        int i3 = sStateB;
        int i4 = i3 & 97;
        int i5 = -(-(i3 ^ 97 | i4));
        // Reduces to sStateB + 97; both branches are identical and put the keyboard in slot 1 at
        // index 6.
        int i6 = (i4 & i5) + (i5 | i4);
        sStateA = i6 % 128;
        if (i6 % 2 == 0) {
            keyboardLayoutIds[0] = sg.zentanix.sp.R.layout.layout_pin_keyboard;
            sIncludes.layouts[1] = keyboardLayouts;
            sIncludes.indexes[1] = keyboardIndexes;
        } else {
            keyboardLayoutIds[0] = sg.zentanix.sp.R.layout.layout_pin_keyboard;
            sIncludes.layouts[1] = keyboardLayouts;
            sIncludes.indexes[1] = keyboardIndexes;
        }
        sIncludes.layoutIds[1] = keyboardLayoutIds;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingKeyboardBottom, 3);
        sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingKeyboardEnd, 4);
        // At class load i7 is 43, odd, so the else branch maps slots 5, 8, 9 and 10, and
        // glPaddingTablet goes to 11.
        int i7 = sStateB + 45 - 1 - 1;
        sStateA = i7 % 128;
        int i8;
        if (i7 % 2 == 0) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingKeyboardStart, 3);
            sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingTabletEnd, 10);
            sViewsWithIds.put(sg.zentanix.sp.R.id.clPin, 64);
            sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingTabletStart, 83);
            i8 = 100;
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingKeyboardStart, 5);
            sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingTabletEnd, 8);
            sViewsWithIds.put(sg.zentanix.sp.R.id.clPin, 9);
            sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingTabletStart, 10);
            i8 = 11;
        }
        sViewsWithIds.put(sg.zentanix.sp.R.id.glPaddingTablet, i8);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvPinMessage, 12);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvTriesLeft, 13);
        sViewsWithIds.put(sg.zentanix.sp.R.id.pinCodeView, 14);

        int i9 = sStateA;
        int i10 = i9 & 85;
        int i11 = i9 ^ 85 | i10;
        // Reduces to sStateA + 85; sStateA is 43 here, giving 128, even, so the subtitle, title
        // and button go to slots 16, 17 and 18, the slots the constructor reads.
        int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
        sStateB = i12 % 128;
        int i13;
        if (i12 % 2 != 0) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.sectionMessage, 15);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvPinSubtitle, 52);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvPinTitle, 8);
            i13 = 70;
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.sectionMessage, 15);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvPinSubtitle, 16);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvPinTitle, 17);
            i13 = 18;
        }
        sViewsWithIds.put(sg.zentanix.sp.R.id.btnForgotPin, i13);
    }
}
