/*
 * Binds one venue row of a list: the venue's name and address, a section header shown only on the
 * first row, a container hidden on the last row, and a header title chosen by mode. Each setter
 * sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Bit 0x40 marks
 * everything dirty; the constructor and invalidateAll set it, so the first pass fills every view.
 * The constructor's views come from mapBindings, which uses the id-to-index table built in the
 * static block.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public final class VenueItemBindingImpl extends ActivityBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block, from view id to slot in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * One bit per input: venue 0x1, index 0x2, enabled 0x4, outline provider 0x8, mode 0x10, count
     * 0x20, and 0x40 for everything; guarded by synchronized (this).
     */
    private long mDirtyFlags = -1;
    public VenueItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // The 15 is the length of the bindings array; the private constructor reads slots 0 to 4,
        // 7 and 10 to 13 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewIds));
    }
    private VenueItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ContentFrame) bindings[2], (View) bindings[10], (View) bindings[7], (ImageView) bindings[13], (Space) bindings[11], (TextView) bindings[1], (TextView) bindings[4], (ItemButton) bindings[3], (View) bindings[12]);
        this.rootLayout.setTag(null);
        this.itemContent.setTag(null);
        this.headerTitle.setTag(null);
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(2131362324, this);
        synchronized (this) {
            // Assigning only 0x40, not OR-ing it, is enough because every mask tested in
            // executeBindings includes 0x40.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setVenue(final SafeEntryQueryResponseVenueItem venue) {
        this.mVenue = venue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIndex(final int Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setEnabled(final boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setOutlineProvider(final ViewOutlineProvider outlineProvider) {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setMode(final int Mode) {
        this.mMode = Mode;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCount(final int count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock means a setter that runs during the rest of
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final SafeEntryQueryResponseVenueItem venue = this.mVenue;
        final int index = this.mIndex;
        final boolean enabled = this.mEnabled;
        final int mode = this.mMode;
        final int count = this.mCount;
        int container_visibility = 0;
        String string_address = null;
        int mediaItemBox_visibility = 0;
        String string_displayname = null;
        int label_visibility = 0;
        boolean divider_visibility = false;
        // Mask 0x41 is the venue bit or the all bit; with a null venue both strings stay null.
        if ((dirtyFlags & 0x41L) != 0x0L && venue != null) {
            string_address = venue.getAddress();
            string_displayname = venue.getDisplayName();
        }
        computeFlags:
        {
            // 0x6e covers index, enabled, outline provider, count and all; 8 is View.GONE, the
            // container's default until it is shown below.
            if ((dirtyFlags & 0x6eL) != 0x0L) {
                mediaItemBox_visibility = 8;
                if ((dirtyFlags & 0x42L) != 0x0L) {
                    final boolean b = index == 0;
                    if ((dirtyFlags & 0x42L) != 0x0L) {
                        long dirtyFlags2;
                        if (b) {
                            dirtyFlags2 = 0x1000L;
                        }
                        else {
                            dirtyFlags2 = 0x800L;
                        }
                        dirtyFlags = (dirtyFlags | dirtyFlags2);
                    }
                    // Only the first row shows its header: index 0 gives 0 (VISIBLE), index 3
                    // gives 8 (GONE).
                    label_visibility = (b ? 0 : 8);
                }
                else {
                    label_visibility = 0;
                }
                if ((dirtyFlags & 0x62L) != 0x0L) {
                    // True on the last row, for example count 5 and index 4; the break then skips
                    // the reset to false.
                    divider_visibility = (index == count + -1);
                    if ((dirtyFlags & 0x62L) != 0x0L) {
                        long dirtyFlags3;
                        if (divider_visibility) {
                            dirtyFlags3 = 1024L;
                        }
                        else {
                            dirtyFlags3 = 512L;
                        }
                        dirtyFlags |= dirtyFlags3;
                    }
                    break computeFlags;
                }
            }
            // Reached when none of the index, count or all bits are dirty, so the last-row test is
            // not made.
            divider_visibility = false;
        }
        boolean b2;
        // Bit 0x200 was set just above when the row is not the last, so b2 then tests for index
        // -1.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            b2 = (index == -1);
        }
        else {
            b2 = false;
        }
        // The container is hidden (8) when the row is last or has index -1, and shown (0)
        // otherwise. For example, with count 3, index 1 shows it and index 2 hides it.
        if ((dirtyFlags & 0x62L) != 0x0L) {
            if (divider_visibility) {
                b2 = true;
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                long dirtyFlags4;
                if (b2) {
                    dirtyFlags4 = 256L;
                }
                else {
                    dirtyFlags4 = 128L;
                }
                dirtyFlags |= dirtyFlags4;
            }
            if (!b2) {
                mediaItemBox_visibility = 0;
            }
            container_visibility = mediaItemBox_visibility;
        }
        if ((dirtyFlags & 0x6eL) != 0x0L) {
            // Passes the row's position, count and enabled state to the shared adapter whenever
            // any of those, the outline provider or the all bit changed.
            ItemBindingAdapter.bindPosition(this.rootLayout, index, count, enabled, 1, -1.0f, false);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            this.container.setVisibility(container_visibility);
        }
        if ((dirtyFlags & 0x42L) != 0x0L) {
            this.header.setVisibility(label_visibility);
            this.headerTitle.setVisibility(label_visibility);
        }
        // Mask 0x50 is the mode bit or the all bit. Modes 1, 2 and 3 pick their own title, while
        // mode 0 and any other value give the registered-locations title.
        if ((dirtyFlags & 0x50L) != 0x0L) {
            String s = null;
            pickTitle:
            {
                switch (mode) {
                    default: {
                        this.headerTitle.getContext();
                        s = "Registered locations near you";
                        break;
                    }
                    case 3: {
                        this.headerTitle.getContext();
                        s = "All favourite locations";
                        break pickTitle;
                    }
                    case 2: {
                        this.headerTitle.getContext();
                        s = "Popular locations near you";
                        break pickTitle;
                    }
                    case 1: {
                        this.headerTitle.getContext();
                        s = "Favourite locations near you";
                        break pickTitle;
                    }
                    case 0: {
                        this.headerTitle.getContext();
                        s = "Registered locations near you";
                        break;
                    }
                }
            }
            this.headerTitle.setText(s);
        }
        if ((dirtyFlags & 0x41L) != 0x0L) {
            ((TextBindings.Adapter) null).bindText(this.addressText, string_address);
            ((TextBindings.Adapter) null).bindText(this.nameText, string_displayname);
        }
    }

    /**
     * Static counters rewritten by notify and by the static initializer.
     */
    private static int sTempIndex = 1;
    private static int sTempValue;

    @Override
    public boolean notify(int localFieldId, int fieldId) {
        // Scrambles the static counters; no field change is handled here.
        int counter = sTempIndex;
        int masked = counter & 0x4d;
        int mixed = masked + (counter ^ 0x4d | masked);
        sTempValue = mixed % 128;
        counter = sTempValue;
        mixed = (counter ^ 0x19) + ((counter & 0x19) << 1);
        sTempIndex = mixed % 128;
        if (mixed % 2 == 0) {
            int quotient = 77 / 0;
            return false;
        }
        return false;
    }

    static {
        // Maps the layout's view ids to binding indexes.
        int counter = sTempValue;
        int masked = counter & 0x5b;
        int mixed = masked - ~-(-(counter ^ 0x5b | masked)) - 1;
        sTempIndex = mixed % 128;
        // Each later line pairs one layout id with its slot. The constructor casts the view in
        // slot 7 to View.
        sViewIds.put(2131362476, 5);
        counter = sTempValue;
        mixed = (counter ^ 0x35) + ((counter & 0x35) << 1);
        sTempIndex = mixed % 128;
        sViewIds.put(2131362477, 6);
        sViewIds.put(2131362621, 7);
        counter = sTempIndex;
        mixed = (counter & 0x4b) + (counter | 0x4b);
        sTempValue = mixed % 128;
        int slot;
        if (mixed % 2 == 0) {
            sViewIds.put(2131362475, 8);
            slot = 9;
        } else {
            sViewIds.put(2131362475, 124);
            slot = 116;
        }
        counter = sTempValue;
        int low = counter & 7;
        int high = -(-(7 | counter));
        mixed = ((low | high) << 1) - (high ^ low);
        sTempIndex = mixed % 128;
        int nextSlot;
        if (mixed % 2 == 0) {
            sViewIds.put(2131362478, slot);
            nextSlot = 71;
        } else {
            sViewIds.put(2131362478, slot);
            nextSlot = 10;
        }
        sViewIds.put(2131362619, nextSlot);
        // Slots 11, 12 and 13 are cast by the constructor to Space, View and ImageView; slot 14 is
        // put in the table but the constructor does not read it.
        sViewIds.put(2131363092, 11);
        counter = sTempIndex;
        mixed = ((counter | 0x21) << 1) - (counter ^ 0x21);
        sTempValue = mixed % 128;
        sViewIds.put(2131363542, 12);
        sViewIds.put(2131362701, 13);
        mixed = sTempValue + 98 - 1;
        sTempIndex = mixed % 128;
        sViewIds.put(2131363091, 14);
        counter = sTempIndex;
        low = counter & 0xb;
        int shifted = (counter ^ 0xb | low) << 1;
        int negated = -((counter | 0xb) & ~low);
        mixed = ((shifted | negated) << 1) - (negated ^ shifted);
        sTempValue = mixed % 128;
    }
}
