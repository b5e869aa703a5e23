/*
 * Data-binding class for the usage-guide screen: a frame holding a light toolbar include and a
 * container holding three guide-card includes. The static block describes those includes and the
 * id-to-slot map. The constructor resolves 15 slots and registers the four child bindings.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handle this binding's
 * own state and also forward to the children. notify turns child change events into flag bits, and
 * executeBindings clears them, applying toolbar insets only after a full invalidation.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class UseGuideBinding extends UseGuideBindingBase {
    /**
     * Describes included layouts per parent slot: the toolbar include sits in slot 0's view and
     * the three cards in slot 2's view.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo;
    // Counters driven by the scrambled arithmetic; they only decide which branches run
    private static int stateSlot;
    private static int stateIndex;
    private static final SparseIntArray idMap;
    private long dirtyFlags;
    private final ToolbarLayout toolbar;

    static {
        stateIndex = 1;
        bindingInfo = new ViewDataBinding.IncludedLayouts(15);
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int[] toolbarIndexes = new int[1];
        int i = stateIndex + 73 - 1;
        int i2 = ((i | -1) << 1) - ~i;
        stateSlot = i2 % 128;
        int start = 0;
        int[] toolbarLayoutIds;
        // stateIndex starts at 1, so i is 73 and i2 is -2 + 74 = 72, which is even. The toolbar
        // include therefore gets binding slot 8 and the single layout id in toolbarLayoutIds.
        if (i2 % 2 != 0) {
            toolbarIndexes[0] = 109;
            toolbarLayoutIds = new int[0];
            toolbarLayoutIds[0] = 2131558665;
        } else {
            toolbarIndexes[0] = 8;
            toolbarLayoutIds = new int[]{2131558665};
        }
        String[][] layouts = bindingInfo.layouts;
        int slot = stateSlot;
        int i3 = ((slot | 72) << 1) - (slot ^ 72) - 1;
        stateIndex = i3 % 128;
        String[] cardLayouts;
        // With stateSlot 72, i3 is 144 - 0 - 1 = 143, which is odd. The toolbar entries go to
        // parent slot 0, and cardLayouts gets three elements starting at index 0, one per card.
        if (i3 % 2 == 0) {
            layouts[0] = toolbarLayouts;
            bindingInfo.indexes[0] = toolbarIndexes;
            bindingInfo.layoutIds[1] = toolbarLayoutIds;
            cardLayouts = new String[2];
            start = 1;
        } else {
            layouts[0] = toolbarLayouts;
            bindingInfo.indexes[0] = toolbarIndexes;
            bindingInfo.layoutIds[0] = toolbarLayoutIds;
            cardLayouts = new String[3];
        }
        cardLayouts[start] = "layout_app_use_guide_item_card";
        cardLayouts[1] = "layout_app_use_guide_item_card";
        cardLayouts[2] = "layout_app_use_guide_item_card";
        bindingInfo.layouts[2] = cardLayouts;
        // The three card includes occupy slots 5, 6 and 7, matching the casts in the private
        // constructor.
        bindingInfo.indexes[2] = new int[]{5, 6, 7};
        bindingInfo.layoutIds[2] = new int[]{2131558552, 2131558552, 2131558552};
        SparseIntArray sparseIntArray = new SparseIntArray();
        int index = stateIndex;
        int i4 = (index ^ 119) + ((index & 119) << 1);
        stateSlot = i4 % 128;
        int i5 = i4 % 2;
        idMap = sparseIntArray;
        idMap.put(2131362513, 3);
        idMap.put(2131362526, 4);
        idMap.put(2131362466, 9);
        int slot2 = stateSlot;
        int i6 = slot2 & 25;
        int i7 = slot2 ^ 25 | i6;
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stateIndex = i8 % 128;
        // Here stateIndex is 15, so i4 = 15 + 119 = 134 and stateSlot becomes 6. Then i8 = 62 - 31
        // = 31, which is odd, giving slots 10, 11 and 12.
        if (i8 % 2 == 0) {
            idMap.put(2131362465, 70);
            idMap.put(2131363477, 108);
            idMap.put(2131363478, 40);
        } else {
            idMap.put(2131362465, 10);
            idMap.put(2131363477, 11);
            idMap.put(2131363478, 12);
        }
        int index2 = stateIndex;
        int i9 = index2 & 81;
        int i10 = index2 ^ 81 | i9;
        int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
        stateSlot = i11 % 128;
        int lastIndex;
        // With stateIndex 31, i11 = 190 - 78 = 112, which is even. The last two ids take slots 13
        // and 14, so slots 0 to 14 are all in use.
        if (i11 % 2 == 0) {
            idMap.put(2131363479, 13);
            lastIndex = 14;
        } else {
            idMap.put(2131363479, 117);
            lastIndex = 76;
        }
        idMap.put(2131363480, lastIndex);
    }

    public UseGuideBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 15 covers slots 0 to 14 assigned in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, bindingInfo, idMap));
    }

    private UseGuideBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (GuideItemCardBinding) mapBindings[5], (GuideItemCardBinding) mapBindings[6], (GuideItemCardBinding) mapBindings[7], (ToolbarLightBinding) mapBindings[8]);
        this.dirtyFlags = -1;
        // Each include read from slots 5 to 8 is registered as a child of this binding.
        setContainedBinding(this.firstInclude);
        setContainedBinding(this.secondInclude);
        setContainedBinding(this.thirdInclude);
        setContainedBinding(this.fourthInclude);
        ((FrameLayout) mapBindings[0]).setTag(null);
        this.toolbar = (ToolbarLayout) mapBindings[1];
        this.toolbar.setTag(null);
        ((ContainerLayout) mapBindings[2]).setTag(null);
        root.setTag(2131362324, this);
        // invalidateAll replaces the -1 placeholder with bit 16 and marks every include dirty
        // before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 means a full refresh. It is assigned rather than ORed, so pending bits 1 to 8
            // are dropped; executeBindings only tests bit 16, so nothing it acts on is lost.
            this.dirtyFlags = 16;
        }
        this.firstInclude.invalidateAll();
        this.secondInclude.invalidateAll();
        this.thirdInclude.invalidateAll();
        this.fourthInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first. The includes are then asked in order, and
        // the first true ends the check.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstInclude.hasPendingBindings()) {
            return true;
        }
        if (this.secondInclude.hasPendingBindings()) {
            return true;
        }
        if (this.thirdInclude.hasPendingBindings()) {
            return true;
        }
        if (this.fourthInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost lifecycleOwner) {
        int i = stateSlot;
        int i2 = i & 85;
        int i3 = i2 + (i ^ 85 | i2);
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        // The owner is set on this binding and then on each include, so the three cards and the
        // toolbar share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstInclude.setLifecycleOwner(lifecycleOwner);
        int i5 = stateSlot;
        int i6 = i5 & 35;
        int i7 = i6 + (i5 ^ 35 | i6);
        stateIndex = i7 % 128;
        if (i7 % 2 != 0) {
            this.secondInclude.setLifecycleOwner(lifecycleOwner);
        } else {
            this.secondInclude.setLifecycleOwner(lifecycleOwner);
            int i8 = 29 / 0;
        }
        this.thirdInclude.setLifecycleOwner(lifecycleOwner);
        this.fourthInclude.setLifecycleOwner(lifecycleOwner);
        int i9 = stateSlot;
        int i10 = i9 & 83;
        int i11 = i9 ^ 83 | i10;
        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
        stateIndex = i12 % 128;
        int i13 = i12 % 2;
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = stateSlot;
        int i4 = (i3 ^ 11 | i3 & 11) << 1;
        int i5 = -(~i3 & 11 | i3 & ~11);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        stateIndex = i6 % 128;
        int i7 = i6 % 2;
        // The first argument selects which observed child changed. 0 maps to bit 1 via markFlagA,
        // 1 to bit 2, 2 to bit 4, and the later id to bit 8; an id that matches none returns
        // false.
        if (i == 0) {
            boolean z = markFlagA(i2);
            int index = stateIndex;
            int i8 = index & ~69 | ~index & 69;
            int i9 = (index & 69) << 1;
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            stateSlot = i10 % 128;
            if (i10 % 2 != 0) {
                int i11 = 7 / 0;
            }
            return z;
        }
        int slot = stateSlot;
        int i12 = slot & 123;
        int i13 = ((slot ^ 123 | i12) << 1) - ~-((slot | 123) & ~i12) - 1;
        stateIndex = i13 % 128;
        int i14 = i13 % 2;
        if (i == 1) {
            boolean z = markFlagB(i2);
            int slot2 = stateSlot;
            int i15 = (slot2 & 59) + (slot2 | 59);
            stateIndex = i15 % 128;
            int i16 = i15 % 2;
            return z;
        }
        int index2 = stateIndex;
        int i17 = (index2 ^ 24) + ((index2 & 24) << 1);
        int i18 = (i17 & ~0) + (i17 | -1);
        stateSlot = i18 % 128;
        int i19 = i18 % 2;
        if (i == 2) {
            boolean z = markFlagC(i2);
            int index3 = stateIndex;
            int i20 = index3 & 61;
            int i21 = index3 ^ 61 | i20;
            int i22 = ((i20 | i21) << 1) - (i21 ^ i20);
            stateSlot = i22 % 128;
            int i23 = i22 % 2;
            return z;
        }
        int i24 = stateIndex + 75 - 1 - 0 - 1;
        stateSlot = i24 % 128;
        if (i24 % 2 == 0 ? i == 3 : i == 4) {
            boolean z = markFlagD(i2);
            int slot3 = stateSlot;
            int i25 = slot3 & 27;
            int i26 = slot3 ^ 27 | i25;
            int i27 = (i25 & i26) + (i26 | i25);
            stateIndex = i27 % 128;
            int i28 = i27 % 2;
            return z;
        }
        int index4 = stateIndex;
        int i29 = index4 & 93;
        int i30 = (index4 | 93) & ~i29;
        int i31 = i29 << 1;
        int i32 = (i30 & i31) + (i30 | i31);
        stateSlot = i32 % 128;
        int i33 = i32 % 2;
        return false;
    }

    private boolean markFlagA(int i) {
        boolean z = true;
        // Only a second argument of 0 counts as a change; any other value returns false and leaves
        // dirtyFlags untouched. markFlagB to markFlagD repeat this with bits 2, 4 and 8.
        if (!(i == 0)) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return z;
    }

    private boolean markFlagB(int i) {
        boolean z = true;
        if (!(i == 0)) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return z;
    }

    private boolean markFlagC(int i) {
        boolean z = true;
        if (!(i == 0)) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return z;
    }

    private boolean markFlagD(int i) {
        boolean z = true;
        if (!(i == 0)) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean z = true;
        synchronized (this) {
            // Flags are read and cleared in one locked step. A change arriving during the bind
            // then sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 16, set by invalidateAll, applies insets to the toolbar; bits 1 to 8 from
        // notify cause no view update here.
        if ((flags & 16) == 0) {
            z = false;
        }
        if (z) {
            ViewBindingAdapters.applyInsets(this.toolbar, true, true, false, false);
        }
        // The includes are executed on every pass, whatever this binding's flags, so their own
        // pending changes are applied.
        executeBindingsOn(this.firstInclude);
        executeBindingsOn(this.secondInclude);
        executeBindingsOn(this.thirdInclude);
        executeBindingsOn(this.fourthInclude);
    }
}
