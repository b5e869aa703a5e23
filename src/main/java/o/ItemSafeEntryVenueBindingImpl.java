/*
 * Binds one venue entry to its row views through Android data binding. setItem and invalidateAll
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings then takes
 * and clears those bits, works out the header visibility, venue title, address line and list-count
 * text from the item, and pushes them to the views. The static block fills the view-id table that
 * the constructor passes to mapBindings. That block and notify also update the shared static
 * counters sOpCounter and sOpCounter2.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import sg.zentanix.model.SafeEntryCheckInFamilyMemberObject;
import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public final class ItemSafeEntryVenueBindingImpl extends SafeEntryVenueItemBinding {
    /**
     * Static counters changed by the arithmetic in the static block and in notify; sOpCounter2 has
     * no initializer, so it starts at 0.
     */
    private static int sOpCounter = 1;
    private static int sOpCounter2;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // counter arithmetic decides the values stored for the view ids
        int i = sOpCounter2;
        int i2 = i & 25;
        // Equals i + 25, split into the xor part plus the doubled carry. At class load i is 0, so
        // i3 is 25, which is odd and takes the else branch that stores 6 and sets r0 to 7.
        int i3 = ((i | 25) & (~i2)) + (i2 << 1);
        sOpCounter = i3 % 128;
        int i4 = i3 % 2;
        int r0;
        if (i4 == 0) {
            sViewsWithIds.put(2131362316, 83);
            r0 = 78;
        } else {
            sViewsWithIds.put(2131362316, 6);
            r0 = 7;
        }
        int i5 = sOpCounter;
        int i6 = i5 & 123;
        // Equals i5 + 123. With i5 = 25 this gives 148, so sOpCounter2 becomes 20. Because 148 is
        // even, tvViewCheckInPass maps to 7 and tvCheckOut to 8.
        int i7 = ((((i5 ^ 123) | i6) << 1) - (~(-((i5 | 123) & (~i6))))) - 1;
        sOpCounter2 = i7 % 128;
        int r02;
        if (i7 % 2 == 0) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvViewCheckInPass, r0);
            r02 = 8;
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvViewCheckInPass, r0);
            r02 = 75;
        }
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvCheckOut, r02);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        // Computes sOpCounter2 + 83 (i3 & 83 plus i3 | 83) and returns true when that sum is even,
        // that is when sOpCounter2 is odd. The result depends only on the counter, not on i or i2.
        int i3 = sOpCounter2;
        int i4 = i3 & 83;
        int i5 = (i4 - (~(-(-((i3 ^ 83) | i4))))) - 1;
        sOpCounter = i5 % 128;
        return i5 % 2 == 0;
    }

    public ItemSafeEntryVenueBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 9 views from the layout using the id table; a null sIncludes means
        // no included layouts are mapped.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ItemSafeEntryVenueBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[2], (TextView) objArr[8], (TextView) objArr[1], (TextView) objArr[5], (CustomView) objArr[4], (TextView) objArr[3], (TextView) objArr[7]);
        this.mDirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        this.headerView.setTag(null);
        this.headerSubView.setTag(null);
        this.addressText.setTag(null);
        this.venueNameText.setTag(null);
        this.listCountText.setTag(null);
        // Stores this binding on the root view under a view tag id.
        view.setTag(2131362324, this);
        // Bit 2 marks everything dirty, so the rebind requested next runs executeBindings with j &
        // 3 nonzero and fills every view.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem) {
        this.mItem = safeEntryQueryResponseVenueItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Takes and clears the flags in one locked step, so changes made while binding stay
        // pending for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem = this.mItem;
        // Nonzero when either the item (bit 1) or everything (bit 2) is dirty; otherwise no view
        // is touched.
        long j5 = j & 3;
        boolean z3;
        int i3;
        boolean isEmpty;
        String quantityString;
        String tenantName;
        String address;
        List<SafeEntryCheckInFamilyMemberObject> members;
        if (j5 != 0) {
            int listSize;
            int position;
            // A null item binds as an empty row: count 0, position 0, and null texts and members.
            if (safeEntryQueryResponseVenueItem != null) {
                tenantName = safeEntryQueryResponseVenueItem.getTenantName();
                address = safeEntryQueryResponseVenueItem.getAddress();
                listSize = safeEntryQueryResponseVenueItem.getListSize();
                members = safeEntryQueryResponseVenueItem.getGroupSubs();
                position = safeEntryQueryResponseVenueItem.getPosition();
            } else {
                listSize = 0;
                position = 0;
                tenantName = null;
                address = null;
                members = null;
            }
            isEmpty = TextUtils.isEmpty(tenantName);
            this.listCountText.getResources().getQuantityString(2131820554, listSize, Integer.valueOf(listSize));
            String quantityString4 = this.listCountText.getResources().getQuantityString(2131820554, listSize, Integer.valueOf(listSize));
            z3 = members == null;
            boolean z2 = position == 0;
            // Bits 16 to 2048 are local derived flags that only steer later branches in this call:
            // 16 or 32 for tenant name present or empty, 1024 or 2048 for members present or null,
            // and 64 or 128 for position nonzero or zero.
            if (j5 != 0) {
                j |= isEmpty ? 32 : 16;
            }
            if ((j & 3) != 0) {
                j |= z3 ? 2048 : 1024;
            }
            if ((j & 3) != 0) {
                j |= z2 ? 128 : 64;
            }
            this.listCountText.getResources().getString(2131952605, quantityString4);
            quantityString = this.listCountText.getResources().getString(2131952605, quantityString4);
            // Position 0 gives View.VISIBLE (0) and any other position gives View.GONE (8). Both
            // headers and the count text use it, so only the first row shows them.
            if (z2) {
                i3 = 0;
            } else {
                i3 = 8;
            }
        } else {
            z3 = false;
            i3 = 0;
            isEmpty = false;
            quantityString = null;
            tenantName = null;
            address = null;
            members = null;
        }
        boolean equals;
        // Checked only when the tenant name is non-empty; a tenant name of "-" is later treated
        // like an empty one.
        if ((j & 16) != 0 && tenantName != null) {
            equals = tenantName.equals("-");
        } else {
            equals = false;
        }
        int size;
        boolean noMembers;
        if ((j & 1024) != 0) {
            size = members != null ? members.size() : 0;
            noMembers = size <= 0;
        } else {
            size = 0;
            noMembers = false;
        }
        long j7 = j & 3;
        if (j7 != 0) {
            if (isEmpty) {
                equals = true;
            }
            if (z3) {
                noMembers = true;
            }
            if (j7 != 0) {
                j |= equals ? 512 : 256;
            }
            if ((j & 3) != 0) {
                j |= noMembers ? 8 : 4;
            }
        } else {
            equals = false;
            noMembers = false;
        }
        String venueName;
        String string1;
        // 768 is 512 | 256, so venueName is read in either case. The combined tenant-and-venue
        // string is built only when the tenant name is usable (256).
        if ((j & 768) != 0) {
            venueName = safeEntryQueryResponseVenueItem != null ? safeEntryQueryResponseVenueItem.getVenueName() : null;
            if ((j & 256) != 0) {
                string1 = this.venueNameText.getResources().getString(2131952591, tenantName, venueName);
            } else {
                string1 = null;
            }
        } else {
            venueName = null;
            string1 = null;
        }
        int memberCount;
        // Runs only when members is non-null and non-empty; for example, 2 group entries give
        // memberCount 3.
        if ((j & 4) != 0) {
            if (members != null) {
                size = members.size();
            }
            // evaluates to size + 1
            int i4 = (size & ~1) | (~size & 1);
            int i5 = -(-((size & 1) << 1));
            memberCount = (i4 ^ i5) + ((i4 & i5) << 1);
        } else {
            memberCount = 0;
        }
        long j8 = j & 3;
        String venueText;
        String quantityString2;
        if (j8 != 0) {
            // The count shown with the address is 1 when there are no members, otherwise members
            // plus one. The title is the venue name alone when the tenant name is empty or "-".
            int i20 = noMembers ? 1 : memberCount;
            venueText = equals ? venueName : string1;
            quantityString2 = this.addressText.getResources().getString(2131952603, address, Integer.valueOf(i20));
        } else {
            venueText = null;
            quantityString2 = null;
        }
        if (j8 != 0) {
            this.headerView.setVisibility(i3);
            this.headerSubView.setVisibility(i3);
            BindingAdapters.TextAdapter.setText(this.addressText, quantityString2);
            BindingAdapters.TextAdapter.setText(this.venueNameText, venueText);
            BindingAdapters.TextAdapter.setText(this.listCountText, quantityString);
            this.listCountText.setVisibility(i3);
        }
    }
}
