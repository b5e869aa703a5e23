/*
 * Binds a quota item row. Each setter stores its value, sets a bit in mDirtyFlags, notifies the
 * property and requests a rebind. executeBindings then takes and clears the flags and updates only
 * the views whose bits are set. Item changes drive the name, description, transaction time and
 * next-quota texts, their visibility, and the progress view. Position, item count and
 * outline-provider changes drive the position binding on the root layout.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.RemainingQuotaItemsObject;

public final class RemainingQuotaItemBinding extends QuotaItemBinding {
    private static int sDescriptor = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static int sRead;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits are 1 for item, 2 for position, 4 for outline provider, 16 for item
     * count and 32 for everything, and they are always read or written under synchronized(this).
     */
    private long mDirtyFlags;
    private final QuotaItemLayout mboundView0;

    // Binding indices of the views that carry ids.
    static {
        // sRead starts at its default 0, so first is 31, which is odd and gives the two ids
        // indices 6 and 7.
        int first = sRead + 31;
        sDescriptor = first % 128;
        int firstIndex;
        if (first % 2 != 0) {
            sViewsWithIds.put(2131362540, 6);
            firstIndex = 7;
        } else {
            sViewsWithIds.put(2131362540, 95);
            firstIndex = 99;
        }
        sViewsWithIds.put(2131362541, firstIndex);
        sViewsWithIds.put(2131362639, 8);
        sViewsWithIds.put(2131362539, 9);
        int read = sRead;
        // (a ^ b) + ((a & b) << 1) equals a + b, so second is sRead + 65 = 65, also odd, giving
        // indices 10 and 11.
        int second = (read ^ 65) + ((read & 65) << 1);
        sDescriptor = second % 128;
        int secondIndex;
        if (second % 2 != 0) {
            sViewsWithIds.put(2131362111, 10);
            secondIndex = 11;
        } else {
            sViewsWithIds.put(2131362111, 23);
            secondIndex = 108;
        }
        sViewsWithIds.put(2131362110, secondIndex);
        sViewsWithIds.put(2131363092, 12);
        sViewsWithIds.put(2131363091, 13);
        int descriptor = sDescriptor;
        // (d & 79) + (d | 79) equals d + 79, so with sDescriptor at 65, sRead ends as 144 % 128 =
        // 16.
        int third = (descriptor & 79) + (descriptor | 79);
        sRead = third % 128;
        int parity = third % 2;
    }

    public RemainingQuotaItemBinding(DataBindingComponent component, View view) {
        // mapBindings fills 14 view slots from the layout, placing views with ids at their
        // registered indices.
        this(component, view, mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    private RemainingQuotaItemBinding(DataBindingComponent component, View view, Object[] views) {
        // Slots 1 to 5 and 8 become the base class's typed view fields, and slot 0 is the root
        // layout.
        super(component, view, (View) views[8], (TextView) views[2], (TextView) views[3], (QuotaProgressView) views[1], (TextView) views[4], (TextView) views[5]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (QuotaItemLayout) views[0];
        this.mboundView0.setTag((Object) null);
        this.descriptionView.setTag((Object) null);
        this.transactionTimeView.setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.quotaProgress.setTag((Object) null);
        this.nextAvailableQuotaView.setTag((Object) null);
        // Stores this binding on the root view under a keyed tag so it can be found from the view.
        view.setTag(2131362324, this);
        synchronized (this) {
            // The -1 set above is replaced here before any binding runs, and bit 32 makes the
            // first pass refresh every view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 32 left by construction, means a rebind is still pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void setQuotaItem(RemainingQuotaItemsObject.QuotaItemObject quotaItem) {
        this.quotaItem = quotaItem;
        synchronized (this) {
            // Bit 1 lies in mask 33, so only the item-driven views refresh.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setOutlineProvider(ViewOutlineProvider viewOutlineProvider) {
        synchronized (this) {
            // Bit 4 lies in mask 54, so this change reruns the position binding.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        synchronized (this) {
            // Bit 16 lies in mask 54, so position binding reruns with the new count.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock means a setter running during binding leaves its
            // bit for the next pass instead of losing it.
            this.mDirtyFlags = 0;
        }
        RemainingQuotaItemsObject.QuotaItemObject quotaItem = this.quotaItem;
        int position = this.position;
        int itemCount = this.itemCount;
        // Mask 33 is bit 1 (item) plus bit 32 (all).
        long itemDirty = dirtyFlags & 33;
        String description = null;
        int nextQuotaVisibility;
        int transactionTimeVisibility;
        int descriptionVisibility;
        String nextAvailableQuota;
        String name;
        String transactionTimeText;
        if (itemDirty != 0) {
            // A null item leaves every text null, so the name is cleared and all three optional
            // views become hidden.
            if (quotaItem != null) {
                description = quotaItem.description;
                name = quotaItem.name;
                transactionTimeText = quotaItem.transactionTimeText;
                nextAvailableQuota = quotaItem.nextAvailableQuota;
            } else {
                name = null;
                transactionTimeText = null;
                nextAvailableQuota = null;
            }
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            boolean transactionTimeEmpty = TextUtils.isEmpty(transactionTimeText);
            boolean nextQuotaEmpty = TextUtils.isEmpty(nextAvailableQuota);
            if (itemDirty != 0) {
                dirtyFlags |= descriptionEmpty ? 512 : 256;
            }
            if ((dirtyFlags & 33) != 0) {
                dirtyFlags |= transactionTimeEmpty ? 2048 : 1024;
            }
            if ((dirtyFlags & 33) != 0) {
                dirtyFlags |= nextQuotaEmpty ? 128 : 64;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null text hides its view; for
            // example, a blank nextAvailableQuota hides nextAvailableQuotaView.
            nextQuotaVisibility = nextQuotaEmpty ? 8 : 0;
            transactionTimeVisibility = transactionTimeEmpty ? 8 : 0;
            descriptionVisibility = descriptionEmpty ? 8 : 0;
        } else {
            // These values only satisfy definite assignment, since with itemDirty at 0 the block
            // that would use them is skipped.
            name = null;
            transactionTimeText = null;
            description = null;
            transactionTimeVisibility = 0;
            nextQuotaVisibility = 0;
            descriptionVisibility = 0;
            nextAvailableQuota = null;
        }
        // Mask 54 is bits 2, 4, 16 and 32, covering position, outline provider, item count and
        // all.
        if ((dirtyFlags & 54) != 0) {
            BindingAdapters.bindItemPosition(this.mboundView0, position, itemCount, false, 0, 0.0f, false);
        }
        if ((dirtyFlags & 33) != 0) {
            ((TextBindings.Setter) null).setText(this.descriptionView, description);
            this.descriptionView.setVisibility(descriptionVisibility);
            this.transactionTimeView.setVisibility(transactionTimeVisibility);
            ((TextBindings.Setter) null).setText(this.transactionTimeView, transactionTimeText);
            ((TextBindings.Setter) null).setText(this.nameView, name);
            // The progress view receives the whole item, null included.
            BindingAdapters.bindQuotaItem(this.quotaProgress, quotaItem);
            ((TextBindings.Setter) null).setText(this.nextAvailableQuotaView, nextAvailableQuota);
            this.nextAvailableQuotaView.setVisibility(nextQuotaVisibility);
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // This adds 17 to sRead for sDescriptor, and ((a | b) << 1) - (a ^ b) below equals sRead +
        // 67, also kept modulo 128.
        int first = sRead + 17;
        sDescriptor = first % 128;
        int parity = first % 2;
        int read = sRead;
        int second = ((read | 67) << 1) - (read ^ 67);
        sDescriptor = second % 128;
        if (second % 2 != 0) {
            return false;
        }
        int unreachable = 6 / 0;
        return false;
    }
}
