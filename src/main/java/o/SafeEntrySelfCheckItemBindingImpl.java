/*
 * Concrete data binding for a self-check list row that maps view ids to slots of a 17-entry
 * bindings array, hands typed views to the base class and fills four text views from a
 * SafeEntrySelfCheckDBObject. setItem stores the item and marks dirty bit 1; cancelAll later
 * snapshots and clears the dirty bits under the object lock and derives every text in one pass.
 * Bit 2 marks a full rebind. Bits 4, 8, 0x10 and 0x20 record which visited-text case applies. Two
 * static counters, flowCounter and flowShadow, are stepped by bit arithmetic and also choose some
 * slot indices.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import sg.zentanix.model.SafeEntrySelfCheckListBaseItem;
import sg.zentanix.model.SafeEntrySelfCheckResponse;

public final class SafeEntrySelfCheckItemBindingImpl extends SafeEntrySelfCheckItemBinding {
    private static int flowCounter = 1;
    private static final ViewDataBinding.cancel bindingComponent = null;
    private static final SparseIntArray sViewsWithIds;
    private static int flowShadow = 0;
    /**
     * Starts with every bit set; the constructor replaces this with 2 before any binding pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    static  {
        // Maps view resource ids to indices in the 17-slot bindings array that the public
        // constructor builds.
        sViewsWithIds = new SparseIntArray();
        // Counter arithmetic below also picks two of the view indices.
        int state = flowShadow;
        // Each step derives next from a counter and keeps next % 128; with flowShadow at its
        // initial 0, this step gives next = (65 << 1) - 65 = 65.
        int common = state & 0x41;
        int differ = state ^ 0x41 | common;
        int next = ((common | differ) << 1) - (differ ^ common);
        flowCounter = next % 128;
        int parity = next % 2;
        sViewsWithIds.put(2131362513, 6);
        sViewsWithIds.put(2131362526, 7);
        state = flowShadow;
        int sum = (state ^ 0x60) + ((state & 0x60) << 1);
        next = ((sum | 0xffffffff) << 1) - ~sum;
        flowCounter = next % 128;
        parity = next % 2;
        sViewsWithIds.put(2131362527, 8);
        state = flowShadow;
        int doubled = (state | 0x49) << 1;
        int negated = -(~state & 0x49 | state & ~0x49);
        next = ((doubled | negated) << 1) - (negated ^ doubled);
        flowCounter = next % 128;
        parity = next % 2;
        sViewsWithIds.put(2131362773, 9);
        sViewsWithIds.put(2131363391, 10);
        state = flowShadow;
        next = ((state | 0x1b) << 1) - ~-(~state & 0x1b | state & ~0x1b) - 1;
        flowCounter = next % 128;
        parity = next % 2;
        sViewsWithIds.put(2131362600, 11);
        sViewsWithIds.put(2131363540, 12);
        state = flowShadow;
        common = state & 0x39;
        // flowShadow is still 0 here, so next = 0 - ~57 - 1 = 57, which is odd. The first branch
        // therefore runs: this id takes slot 13 and layoutIndex becomes 14, matching the ImageView
        // that the constructor reads from slot 14.
        next = common - ~-(-(state ^ 0x39 | common)) - 1;
        flowCounter = next % 128;
        int layoutIndex;
        if (next % 2 != 0) {
            sViewsWithIds.put(2131362106, 13);
            layoutIndex = 14;
        } else {
            sViewsWithIds.put(2131362106, 36);
            layoutIndex = 63;
        }
        state = flowCounter;
        common = state & 0x45;
        next = common + (state ^ 0x45 | common);
        // flowCounter is 57 at this point, so common = 1 and next = 1 + 125 = 126, which leaves
        // flowShadow at 126.
        flowShadow = next % 128;
        parity = next % 2;
        sViewsWithIds.put(2131362699, layoutIndex);
        sViewsWithIds.put(2131362367, 15);
        state = flowShadow;
        sum = (state ^ 0x68) + ((state & 0x68) << 1);
        // ~sum + 2 * sum equals sum - 1. Starting from flowShadow 126, sum is 230 and next is 229,
        // which is odd, so the id below takes slot 16.
        next = ~sum + ((sum & ~0) << 1);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            sViewsWithIds.put(2131363412, 0);
        } else {
            sViewsWithIds.put(2131363412, 16);
        }
        state = flowCounter;
        sum = (state ^ 8) + ((state & 8) << 1);
        next = ~sum + ((sum & ~0) << 1);
        // The static block ends with flowCounter at 101 and flowShadow at 108.
        flowShadow = next % 128;
        parity = next % 2;
    }

    public SafeEntrySelfCheckItemBindingImpl(DataBindingComponent component, View view) {
        // Passes the slot count 17, the null bindingComponent field and the id table to cancel,
        // which returns the array that the private constructor indexes.
        this(component, view, cancel(component, view, 17, SafeEntrySelfCheckItemBindingImpl.bindingComponent, SafeEntrySelfCheckItemBindingImpl.sViewsWithIds));
    }

    private SafeEntrySelfCheckItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 15, 11, 14, 9, 4, 3, 2 and 5 must hold views of the cast types, or construction
        // fails with a ClassCastException.
        super(component, view, ((SelfCheckItemView)bindings[15]), ((ImageButton)bindings[11]), ((ImageView)bindings[14]), ((LinearLayout)bindings[9]), ((TextView)bindings[4]), ((TextView)bindings[3]), ((TextView)bindings[2]), ((KeysetInfo$KeyInfoOrBuilder)bindings[5]));
        ((LinearLayout)bindings[0]).setTag(null);
        ((SelfCheckCardView)bindings[1]).setTag(null);
        this.caseVisitedView.setTag(null);
        this.timingView.setTag(null);
        this.descriptionView.setTag(null);
        this.hotspotsView.setTag(null);
        // After the tags of the root, card and text views are cleared, the binding stores itself
        // on the root under tag key 2131362324.
        view.setTag(2131362324, this);
        synchronized(this) {
            // Bit 2 forces a full pass even before setItem is called. With a null item, that pass
            // sets the timing, description and hotspot texts to null and shows the fixed visited
            // text.
            this.mDirtyFlags = 2L;
        }

        this.setDefaultImpl();
    }

    @Override  // o.getWorkEnqueuer
    public final void INotificationSideChannel$Stub() {
        // Resets pending work to the single full-rebind bit, dropping any other pending bits, then
        // calls setDefaultImpl just as the constructor does.
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.setDefaultImpl();
    }

    @Override  // o.getWorkEnqueuer
    public final boolean asInterface() {
        synchronized(this) {
            // Returns true while any dirty bit is pending; the read uses the same lock that
            // cancelAll takes to clear the bits.
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void setItem(SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject item) {
        this.item = item;
        synchronized(this) {
            // Bit 1 marks the item as changed; ORing it in keeps a pending full rebind (bit 2).
            this.mDirtyFlags |= 1L;
        }

        this.cancelAll(24);
        super.setDefaultImpl();
    }

    @Override  // o.getWorkEnqueuer
    public final void cancelAll() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a bit set by a concurrent setItem
            // lands in the cleared field and stays pending for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject item = this.item;
        // Nonzero when the item changed (bit 1) or a full rebind is pending (bit 2); otherwise no
        // text is recomputed or set.
        long itemFlags = dirtyFlags & 3L;
        boolean hasHotspots;
        String description;
        String hotspotString;
        List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot> hotspots;
        String safeEntryTiming;
        if(itemFlags != 0L) {
            SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem safeEntry;
            if(item != null) {
                hotspots = item.getHotspots();
                safeEntryTiming = item.getSafeEntryTiming();
                safeEntry = item.getSafeentry();
                hotspotString = item.getHotspotString();
            }
            else {
                hotspots = null;
                safeEntryTiming = null;
                safeEntry = null;
                hotspotString = null;
            }

            // A null hotspot list counts as zero hotspots.
            int hotspotCount = hotspots != null ? hotspots.size() : 0;
            SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation location;
            if(safeEntry != null) {
                location = safeEntry.getLocation();
            }
            else {
                location = null;
            }

            hasHotspots = hotspotCount > 0;
            if(itemFlags != 0L) {
                // Records the visited-text case in the local copy: bit 8 when there is at least
                // one hotspot, bit 4 otherwise.
                if(hasHotspots) {
                    dirtyFlags |= 8L;
                }
                else {
                    dirtyFlags |= 4L;
                }
            }

            if(location != null) {
                description = location.getDescription();
            }
            else {
                description = null;
            }
        }
        else {
            hasHotspots = false;
            description = null;
            hotspotString = null;
            hotspots = null;
            safeEntryTiming = null;
        }

        long hotspotFlags = dirtyFlags & 8L;
        boolean addressEmpty;
        String address;
        // Runs when bit 8 is set; the address comes from the first hotspot in the list.
        if(hotspotFlags != 0L) {
            if(item != null) {
                hotspots = item.getHotspots();
            }

            SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot hotspot;
            if(hotspots != null) {
                hotspot = hotspots.get(0);
            }
            else {
                hotspot = null;
            }

            SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation location;
            if(hotspot != null) {
                location = hotspot.getLocation();
            }
            else {
                location = null;
            }

            if(location != null) {
                address = location.getAddress();
            }
            else {
                address = null;
            }

            // TextUtils.isEmpty treats both null and "" as empty, so a null hotspot or location
            // also counts as an empty address.
            addressEmpty = TextUtils.isEmpty(address);
            if(hotspotFlags != 0L) {
                // Bit 0x20 selects the fixed visited text; bit 0x10 selects the formatted text
                // with the address.
                if(addressEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            addressEmpty = false;
            address = null;
        }

        // Formats resource 2131952620 with the address. For an item whose first of two hotspots
        // has a non-empty address, bits 8 and 0x10 are set, so this text survives both checks
        // below and is shown.
        String visitedText = (dirtyFlags & 0x10L) != 0L ? this.caseVisitedView.getResources().getString(2131952620, address) : null;
        // With bit 8 set and an empty address, the fixed text replaces the formatted one; without
        // bit 8, the text is cleared.
        if((dirtyFlags & 8L) != 0L) {
            if(addressEmpty) {
                this.caseVisitedView.getResources();
                visitedText = "A covid-19 case visited";
            }
        }
        else {
            visitedText = null;
        }

        long bindFlags = dirtyFlags & 3L;
        if(bindFlags != 0L) {
            // With no hotspots, which includes a null item, the fixed text is shown.
            if(!hasHotspots) {
                this.caseVisitedView.getResources();
                visitedText = "A covid-19 case visited";
            }
        }
        else {
            // Without bit 1 or 2 nothing is bound, so the visited text is dropped.
            visitedText = null;
        }

        // Timing, description and visited text go through TextViewAdapters.TextSetter, and the
        // hotspot summary goes through TextBindingAdapters.bindText, only when bit 1 or 2 was
        // pending.
        if(bindFlags != 0L) {
            ((TextViewAdapters.TextSetter) null).setText(this.caseVisitedView, visitedText);
            ((TextViewAdapters.TextSetter) null).setText(this.timingView, safeEntryTiming);
            ((TextViewAdapters.TextSetter) null).setText(this.descriptionView, description);
            TextBindingAdapters.bindText(this.hotspotsView, hotspotString, false, 0);
        }
    }

    @Override  // o.getWorkEnqueuer
    public final boolean notify(int localFieldId, int fieldId) {
        // Ignores both ids and all bound state. It adds 21 to flowCounter, stores the sum mod 128
        // in flowShadow and returns true only when the sum is odd, that is, when flowCounter is
        // even. After the static block flowCounter is 101, so the sum is 122 and the result is
        // false.
        int state = flowCounter;
        int next = state + 21;
        flowShadow = next % 128;
        return next % 2 != 0;
    }
}
