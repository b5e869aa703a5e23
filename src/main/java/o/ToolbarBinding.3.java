/*
 * Binds a toolbar layout that embeds an included light-toolbar layout. The static block builds the
 * include table and the map from view ids to binding indexes. The constructors pass both to
 * mapBindings and wire the resulting views. executeBindings styles the close button and root
 * layout before running the included binding. Dirty flags are guarded by this object's lock, and
 * several methods also advance the shared static counters whose parity picks between branches.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding extends BaseToolbarBinding {
    // Rolling counters that steer the branches below
    private static int sStateA;
    private static int sStateB;
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor replaces it with 8, the full-rebind bit read by
     * executeBindings, while onFieldChange adds bit 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        sStateA = 1;
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        String[] layouts = new String[1];
        int stateB = sStateB;
        int i = stateB & 0x6b;
        // The masks reduce to sStateB + 0x6b, so with sStateB still at its default 0 this gives
        // 107 and sStateA becomes 107.
        int i2 = i + (stateB ^ 0x6b | i);
        sStateA = i2 % 128;
        int i3 = i2 % 2;
        layouts[0] = "layout_toolbar_light";
        int[] indexes = {4};
        int[] layoutIds = new int[1];
        int stateB2 = sStateB;
        int i4 = stateB2 & 0x6d;
        int i5 = (stateB2 | 0x6d) & ~i4;
        int i6 = i4 << 1;
        // This sum is again sStateB plus 0x6d: from 0 it gives 109, which is odd, so the layout
        // names go into slot 0 of the include table.
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        sStateA = i7 % 128;
        String[][] includedLayouts;
        int layoutSlot;
        if ((i7 % 2 == 0 ? 0 : 1) != 0) {
            layoutIds[0] = 2131558665;
            includedLayouts = INCLUDES.layouts;
            layoutSlot = 0;
        } else {
            layoutIds[0] = 2131558665;
            includedLayouts = INCLUDES.layouts;
            layoutSlot = 1;
        }
        includedLayouts[layoutSlot] = layouts;
        // Index 4 is the bindings slot the constructor later casts to the included light-toolbar
        // binding.
        INCLUDES.indexes[0] = indexes;
        INCLUDES.layoutIds[0] = layoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int stateA = sStateA;
        int i8 = (stateA ^ 0x1b | stateA & 0x1b) << 1;
        int i9 = -(~stateA & 0x1b | stateA & ~0x1b);
        // i8 is twice (stateA | 0x1b) and i9 the negated xor, so i10 equals stateA + 27; from 109
        // that is 136 and sStateB becomes 8.
        int i10 = (i8 & i9) + (i9 | i8);
        sStateB = i10 % 128;
        int i11 = i10 % 2;
        sViewsWithIds = sparseIntArray;
        sViewsWithIds.put(2131362550, 3);
        sViewsWithIds.put(2131363572, 5);
        int stateB3 = sStateB;
        int i12 = stateB3 & 0xb;
        // Adds 11, taking sStateA from 8 to 19.
        int i13 = i12 + (0xb ^ stateB3 | i12);
        sStateA = i13 % 128;
        int i14 = i13 % 2;
        sViewsWithIds.put(2131362279, 6);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvSpinnerTxt, 7);
        int stateA2 = sStateA;
        // Adds 9 to sStateA, so 19 gives 28; an even result takes the else branch, which assigns
        // indexes 8 and 9 and leaves 10 as the last one, inside the 11 slots passed to
        // mapBindings.
        int i15 = (stateA2 ^ 9) + ((stateA2 & 9) << 1);
        sStateB = i15 % 128;
        int lastIndex;
        if ((i15 % 2 != 0 ? 24 : 9) != 9) {
            sViewsWithIds.put(2131362319, 87);
            sViewsWithIds.put(2131362739, 48);
            lastIndex = 103;
        } else {
            sViewsWithIds.put(2131362319, 8);
            sViewsWithIds.put(2131362739, 9);
            lastIndex = 10;
        }
        int stateA3 = sStateA;
        int i16 = stateA3 ^ 0x11;
        int i17 = (stateA3 & 0x11 | i16) << 1;
        int i18 = -i16;
        // Reduces to stateA + 17, giving 36 from 19, and both branches register the final id with
        // lastIndex.
        int i19 = (i17 & i18) + (i17 | i18);
        sStateB = i19 % 128;
        if ((i19 % 2 != 0 ? 83 : 56) != 83) {
            sViewsWithIds.put(2131363452, lastIndex);
        } else {
            sViewsWithIds.put(2131363452, lastIndex);
            ((ToolbarBinding) null).superHashCode();
        }
    }

    public ToolbarBinding(getWorkEnqueuer bindingComponent, View root) {
        // mapBindings walks the root view and fills an 11-slot array using INCLUDES and
        // sViewsWithIds, which the static block has built before any instance exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }

    private ToolbarBinding(getWorkEnqueuer bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1 and 5 hold the included binding, the close button and the switcher; slot 0 is
        // the root layout.
        super(bindingComponent, root, (LayoutToolbarLightBinding) bindings[4], (ImageView) bindings[1], (ViewSwitcher) bindings[5]);
        setContainedBinding(this.mContainedBinding);
        this.ibToolbarClose.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        ((requestChildRectangleOnScreen) bindings[2]).setTag(null);
        // Tags the root view with this binding under a fixed key so the binding can be looked up
        // from the view.
        root.setTag(2131362324, this);
        synchronized (this) {
            // Marking bit 8 and invalidating the included binding makes the first requested rebind
            // style every view.
            this.mDirtyFlags = 8;
        }
        this.mContainedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.mContainedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock; the included binding is consulted only when none are
        // set.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mContainedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(NotificationCompat lifecycleOwner) {
        int stateA = sStateA;
        // Reduces to stateA + 69; both branches pass the owner to the superclass and then to the
        // included binding.
        int i = (stateA & ~0x45 | ~stateA & 0x45) + ((stateA & 0x45) << 1);
        sStateB = i % 128;
        if ((i % 2 != 0 ? 71 : 74) != 74) {
            super.setLifecycleOwner(lifecycleOwner);
            ViewDataBinding binding = this.mContainedBinding;
            binding.setLifecycleOwner(lifecycleOwner);
            ((ToolbarBinding) null).superHashCode();
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            ViewDataBinding binding = this.mContainedBinding;
            binding.setLifecycleOwner(lifecycleOwner);
        }
        int stateA2 = sStateA;
        int i2 = stateA2 & 0x23;
        int i3 = (stateA2 | 0x23) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        sStateB = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        boolean fallback = true;
        // Adds 27 to sStateA; either branch leaves the labelled block early when localFieldId is
        // not 0.
        int i = sStateA + 28 - 1;
        sStateB = i % 128;
        checkField:
        {
            if ((i % 2 != 0 ? 46 : 50) != 46) {
                if (localFieldId != 0) {
                    break checkField;
                }
            } else {
                ((ToolbarBinding) null).superHashCode();
                if (localFieldId != 0) {
                    break checkField;
                }
            }
            // Only local field 0 reaches onFieldChange, whose result is returned.
            boolean changed = onFieldChange(fieldId);
            int stateB = sStateB;
            int i2 = stateB & 0x2b;
            int i3 = i2 + (stateB ^ 0x2b | i2);
            sStateA = i3 % 128;
            int i4 = i3 % 2;
            return changed;
        }
        int stateB = sStateB;
        // Equals sStateB + 103; an even value returns true and an odd one false, so from sStateB 0
        // the result is false.
        int i5 = (stateB & 0x68) + (stateB | 0x68) - 0 - 1;
        sStateA = i5 % 128;
        return (i5 % 2 == 0 ? 94 : 11) != 94 ? false : fallback;
    }

    private boolean onFieldChange(int index) {
        // Only field id 0 counts as a change, setting dirty bit 1.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means changes flagged during the rest of this
            // method survive for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 8, set by the constructor and invalidateAll, applies the writeEnum styling; bit
        // 1 alone styles nothing here.
        if ((dirtyFlags & 8L) != 0L) {
            writeEnum.setColor(this.ibToolbarClose, true);
            writeEnum.boldText(this.mRootLayout, false, true, false, false);
        }
        // The included binding is executed after this binding's own views.
        executeBindingsOn(this.mContainedBinding);
    }

    // Called on a null reference, so it throws NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }
}
