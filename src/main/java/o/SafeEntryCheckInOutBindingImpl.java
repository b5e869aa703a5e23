/*
 * Concrete data binding for the check-in/out screen. The static block fills the include table and
 * the view-id table, and the public constructor hands both to mapBindings to find eleven views,
 * two of which are the included toolbar and pass layouts. sourceName is a set of dirty bits: the
 * setters and notify OR in bits and request a rebind, invalidateAll resets it to the full-rebind
 * bit, and executeBindings takes and clears it under the same lock before pushing venue, tenant
 * and status values into the pass layout. Several methods rewrite the static counters flowKey and
 * flowMix with bitwise arithmetic, and the parity of each result picks a branch.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public final class SafeEntryCheckInOutBindingImpl extends ActivitySafeEntryCheckInOutBinding {
    // Counters that drive the opaque branch conditions below
    private static int flowMix = 0;
    /**
     * There are eleven slots, one per binding index. A slot holds include data only when the view
     * at that index contains an included layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps view resource ids to the binding slots that mapBindings should fill for them.
     */
    private static final SparseIntArray viewsWithIds;
    private static int flowKey = 1;
    /**
     * Dirty bits are guarded by synchronized(this). Bits 1 and 2 come from notify, and the rest
     * are listed in executeBindings.
     */
    private long sourceName;

    static {
        String[] toolbarLayoutNames = new String[1];
        int i = flowKey;
        int i1 = i & 103;
        int i2 = i | 103;
        // (x & y) + (x | y) equals x + y, so with flowKey 1 this gives 1 + 103 = 104, which is
        // stored in flowMix.
        int i3 = (i1 & i2) + (i2 | i1);
        flowMix = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 0;
        toolbarLayoutNames[0] = "layout_toolbar_light";
        int[] toolbarIndexes = {8};
        int[] toolbarLayoutIds = {2131558665};
        int i6 = flowKey;
        int i7 = ((i6 ^ 51) | (i6 & 51)) << 1;
        int i8 = -(((~i6) & 51) | (i6 & (-52)));
        // This computes flowKey + 51, which is 52 while flowKey is 1. The even result makes the
        // test false, so the else branch registers the toolbar include in slot 0.
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        flowMix = i9 % 128;
        if ((i9 % 2 != 0 ? 0 : 1) != 1) {
            includedLayouts.layouts[1] = toolbarLayoutNames;
            includedLayouts.indexes[0] = toolbarIndexes;
        } else {
            includedLayouts.layouts[0] = toolbarLayoutNames;
            includedLayouts.indexes[0] = toolbarIndexes;
        }
        int[][] allLayoutIds = includedLayouts.layoutIds;
        int i10 = flowKey + 53 - 1;
        int i11 = ((i10 | -1) << 1) - (~i10);
        flowMix = i11 % 128;
        int i12 = i11 % 2;
        // Slot 0 is the root LinearLayout at binding index 0, so the toolbar include sits inside
        // it and maps to binding index 8.
        allLayoutIds[0] = toolbarLayoutIds;
        String[] passLayoutNames = {"layout_safeentry_checkinout_pass"};
        int[] passIndexes = new int[1];
        int i13 = flowKey;
        int i14 = i13 & 15;
        // This evaluates to flowKey + 15, giving 16 for flowKey 1. That is even, so the else
        // branch builds the one-element id array.
        int i15 = i14 - (~((i13 ^ 15) | i14)) - 1;
        flowMix = i15 % 128;
        int[] passLayoutIds;
        if ((i15 % 2 != 0 ? 1 : 0) != 0) {
            passIndexes[0] = 9;
            passLayoutIds = new int[0];
            passLayoutIds[1] = 2131558649;
        } else {
            passIndexes[0] = 9;
            passLayoutIds = new int[]{2131558649};
        }
        // Slot 3 is the CheckInOutContentView at binding index 3, which holds the pass include
        // mapped to binding index 9.
        includedLayouts.layouts[3] = passLayoutNames;
        includedLayouts.indexes[3] = passIndexes;
        includedLayouts.layoutIds[3] = passLayoutIds;
        SparseIntArray array = new SparseIntArray();
        int i16 = flowKey;
        int i17 = i16 & 49;
        int i18 = -(-((i16 ^ 49) | i17));
        int i19 = ((i17 | i18) << 1) - (i18 ^ i17);
        flowMix = i19 % 128;
        int i20 = i19 % 2;
        viewsWithIds = array;
        viewsWithIds.put(2131362513, 5);
        viewsWithIds.put(2131362526, 6);
        int i21 = flowKey;
        // This equals flowKey + 99, so 100. The even result takes the first branch, and the last
        // two ids map to binding slots 7 and 10.
        int i22 = ((((i21 ^ 99) | (i21 & 99)) << 1) - (~(-(((~i21) & 99) | (i21 & (-100)))))) - 1;
        flowMix = i22 % 128;
        int bindingIndex;
        if ((i22 % 2 != 0 ? 1 : i5) != 1) {
            viewsWithIds.put(2131362557, 7);
            bindingIndex = 10;
        } else {
            viewsWithIds.put(2131362557, 24);
            bindingIndex = 27;
        }
        viewsWithIds.put(2131362211, bindingIndex);
    }

    public SafeEntryCheckInOutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree with both static tables and returns an 11-element array
        // indexed by binding slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private SafeEntryCheckInOutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4, 1, 2, 9 and 8 become the typed fields of the base binding. Slots 9 and 8 are
        // the included layout bindings.
        super(bindingComponent, view, (Button) bindings[4], (CheckInOutPanelView) bindings[1], (FrameLayout) bindings[2], (LayoutSafeEntryCheckInOutPassBinding) bindings[9], (LayoutToolbarLightBinding) bindings[8]);
        int i = flowKey;
        int i1 = ((i | 17) << 1) - (i ^ 17);
        flowMix = i1 % 128;
        int i2 = i1 % 2;
        // All bits stay set until invalidateAll below replaces them with the full-rebind bit.
        this.sourceName = -1;
        this.windowInsetsView.setTag(null);
        this.topPaddedView.setTag(null);
        this.topPaddedLayout.setTag(null);
        // Registering the included bindings routes their rebind requests through this binding.
        setContainedBinding(this.passLayout);
        setContainedBinding(this.toolbarLayout);
        ((LinearLayout) bindings[0]).setTag(null);
        ((CheckInOutContentView) bindings[3]).setTag(null);
        // Stores this binding on the root view under a tag so it can be found again from that
        // view.
        view.setTag(2131362324, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        try {
            try {
                synchronized (this) {
                    // Assigning the bit replaces any pending bits. Nothing is lost, because
                    // executeBindings treats 16 as covered by both the venue mask 20 and the
                    // status mask 24.
                    this.sourceName = 16;
                }
                // The included bindings are invalidated too, so they redraw in the same pass.
                this.toolbarLayout.invalidateAll();
                this.passLayout.invalidateAll();
                requestRebind();
            } catch (ArrayStoreException e) {
                throw e;
            }
        } catch (UnsupportedOperationException e2) {
            throw e2;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.sourceName != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.passLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVenueItem(SafeEntryQueryResponseVenueItem venueItem) {
        // The field is written before the bit is set, so a pass that sees bit 4 also reads the new
        // item.
        this.venueItem = venueItem;
        synchronized (this) {
            this.sourceName |= 4;
        }
        // Notifies property observers by generated property id, then schedules executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setStatusText(String statusText) {
        try {
            this.statusText = statusText;
            try {
                synchronized (this) {
                    this.sourceName |= 8;
                }
                notifyPropertyChanged(33);
                super.requestRebind();
            } catch (NumberFormatException e) {
                throw e;
            }
        } catch (NullPointerException e2) {
            throw e2;
        }
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat lifecycleOwner) {
        int mix = flowMix;
        // These steps add 3 to flowMix (mix ^ 3 plus twice mix & 3) and store the result modulo
        // 128 in flowKey.
        int i = (mix & (-4)) | ((~mix) & 3);
        int i1 = -(-((mix & 3) << 1));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        flowKey = i2 % 128;
        int i3 = i2 % 2;
        // The owner argument goes to the base binding first and then to both included bindings.
        super.INotificationSideChannel(lifecycleOwner);
        this.toolbarLayout.INotificationSideChannel(lifecycleOwner);
        LayoutSafeEntryCheckInOutPassBinding passLayout = this.passLayout;
        int i4 = flowKey;
        int i5 = (i4 & 2) + (i4 | 2);
        // This equals flowKey + 1. Its parity chooses the branch below, and both branches forward
        // the owner to passLayout.
        int i6 = ((i5 | -1) << 1) - (~i5);
        flowMix = i6 % 128;
        if ((i6 % 2 != 0 ? 43 : 75) == 75) {
            passLayout.INotificationSideChannel(lifecycleOwner);
        } else {
            passLayout.INotificationSideChannel(lifecycleOwner);
            ((SafeEntryCheckInOutBindingImpl) null).superHashCode();
        }
        int i7 = flowKey;
        int i8 = i7 ^ 57;
        int i9 = (i7 & 57) << 1;
        int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
        flowMix = i10 % 128;
        if ((i10 % 2 != 0 ? 84 : 11) == 11) {
            return;
        }
        ((SafeEntryCheckInOutBindingImpl) null).superHashCode();
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int i2 = flowMix + 8 - 1;
        flowKey = i2 % 128;
        int i3 = i2 % 2;
        // Local field 0 is routed to markDirtyOne, whose result says whether the change was
        // handled.
        if (localFieldId == 0) {
            boolean markDirtyOne = markDirtyOne(fieldId);
            int i4 = flowKey;
            int i5 = (i4 & 107) - (~(-(-(i4 | 107)))) - 1;
            flowMix = i5 % 128;
            if ((i5 % 2 != 0 ? 22 : 47) != 22) {
                return markDirtyOne;
            }
            ((SafeEntryCheckInOutBindingImpl) null).superHashCode();
            return markDirtyOne;
        }
        int mix = flowMix;
        int i6 = (mix & (-126)) | ((~mix) & 125);
        int i7 = (mix & 125) << 1;
        // This sums to flowMix + 125. When flowMix is even (50 gives 175), the parity is odd, so
        // the test compares localFieldId with 1 and sends it to markDirtyTwo.
        int i8 = (i6 & i7) + (i7 | i6);
        flowKey = i8 % 128;
        int parity = i8 % 2 == 0 ? 0 : 1;
        if (parity != 0 ? localFieldId != 1 : localFieldId != 0) {
            int i9 = flowKey;
            int i10 = ((i9 | 36) << 1) - (i9 ^ 36) - 0 - 1;
            flowMix = i10 % 128;
            if ((i10 % 2 != 0 ? 95 : 9) != 95) {
                return false;
            }
            int length = ((Object[]) null).length;
            return false;
        }
        boolean markDirtyTwo = markDirtyTwo(fieldId);
        int mix2 = flowMix;
        int i11 = ((mix2 | 61) << 1) - (mix2 ^ 61);
        flowKey = i11 % 128;
        int i12 = i11 % 2;
        return markDirtyTwo;
    }

    private boolean markDirtyOne(int fieldId) {
        // Only fieldId 0, the whole-object change, sets bit 1. Other property ids are reported as
        // not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.sourceName |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyTwo(int fieldId) {
        // Same rule as markDirtyOne, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.sourceName |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared under the lock, so setter calls made during the pass set
            // fresh bits for the next one.
            dirtyFlags = this.sourceName;
            this.sourceName = 0;
        }
        SafeEntryQueryResponseVenueItem venueItem = this.venueItem;
        String statusText = this.statusText;
        // bit 4: venue item changed, bit 8: status text changed, bit 16: full rebind
        long venueFlags = dirtyFlags & 20;
        String venueName = null;
        String tenantName;
        // A null item with its bit set still pushes null for both names, which clears the previous
        // text.
        if (venueFlags != 0 && venueItem != null) {
            venueName = venueItem.getVenueName();
            tenantName = venueItem.getTenantName();
        } else {
            tenantName = null;
        }
        if ((dirtyFlags & 16) != 0) {
            // Inset handling and activating the pass happen only on a full rebind, never on later
            // partial updates.
            InsetsBindingAdapters.applyWindowInsets(this.windowInsetsView, true);
            InsetsBindingAdapters.applyInsetPadding(this.topPaddedView, false, true, false, false);
            InsetsBindingAdapters.applyInsetPadding(this.topPaddedLayout, false, true, false, false);
            this.passLayout.setActive(true);
        }
        if (venueFlags != 0) {
            this.passLayout.setVenueName(venueName);
            this.passLayout.setTenantName(tenantName);
        }
        if ((dirtyFlags & 24) != 0) {
            this.passLayout.setStatus(statusText);
        }
        // Included bindings run after their variables are set, so they render the values pushed
        // above in this same pass.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.passLayout);
    }

    // Invoked on a null receiver so that unreachable branches raise a NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }
}
