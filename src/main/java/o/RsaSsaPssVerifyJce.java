/*
 * Binds a QuotaHeaderFooterTitleItemObject, an icon resource, a tint and an outline provider onto
 * an icon view and two text views. Each setter stores its value and raises one bit in
 * minSdkVersion, a dirty mask guarded by this object's lock. cancelAll() takes and clears that
 * mask, then updates only the views whose bits are set. The bits are 1 item, 2 icon resource, 4
 * tint, 8 outline provider and 16 full rebind; the constructor and INotificationSideChannel$Stub()
 * raise bit 16.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.QuotaHeaderFooterTitleItemObject;

public final class RsaSsaPssVerifyJce extends decryptSegment {

    // Counters advanced by the obfuscated control flow; they do not affect the bindings.
    private static int flowCounter;
    private static int flowState;
    private static final ViewDataBinding.cancel sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long minSdkVersion = -1L;

    static {
        flowCounter = 1;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // flowState is still 0 here, so next is 123, which is odd, and the first branch stores 4.
        int sum = flowState + 124;
        int next = sum - 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            sViewsWithIds.put(0x7f0a02ec, 3);
            sViewsWithIds.put(0x7f0a02ed, 4);
        } else {
            sViewsWithIds.put(0x7f0a02ec, 3);
            sViewsWithIds.put(0x7f0a02ed, 5);
        }
        sViewsWithIds.put(0x7f0a034f, 5);
        int counter = flowCounter;
        // This equals counter + 15, so 123 gives 138; flowState becomes 10 and the even branch
        // stores 6 and 7.
        int mixed = ((counter | 0xf) << 1) - (counter ^ 0xf);
        flowState = mixed % 128;
        int lastIndex;
        if (mixed % 2 != 0) {
            sViewsWithIds.put(0x7f0a02eb, 8);
            lastIndex = 90;
        } else {
            sViewsWithIds.put(0x7f0a02eb, 6);
            lastIndex = 7;
        }
        sViewsWithIds.put(0x7f0a013d, lastIndex);
        sViewsWithIds.put(0x7f0a0514, 8);
        sViewsWithIds.put(0x7f0a0513, 9);
        int shifted = flowState + 44;
        // Adding (shifted | -1), which is -1, gives shifted - 1, here 53; that is odd, so the
        // branch below is not entered.
        int decremented = (shifted & ~0) + (shifted | 0xffffffff);
        flowCounter = decremented % 128;
        if (decremented % 2 == 0) {
            ((RsaSsaPssVerifyJce) null).superHashCode();
        }
    }

    public RsaSsaPssVerifyJce(getWorkEnqueuer databindingcomponent, View view) {
        // cancel(...) gets a slot count of 10 and both static tables; the private constructor
        // reads entries 0 to 2 of the result as the icon and the two text views.
        this(databindingcomponent, view, cancel(databindingcomponent, view, 10, sIncludes, sViewsWithIds));
    }

    private RsaSsaPssVerifyJce(getWorkEnqueuer databindingcomponent, View view, Object[] bindings) {
        super(databindingcomponent, view, (requestChildRectangleOnScreen) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        iconView.setTag(null);
        titleView.setTag(null);
        subTitleView.setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        view.setTag(0x7f0a0214, this);
        synchronized (this) {
            // Flag 16 makes the first cancelAll() set every view.
            minSdkVersion = 16L;
        }
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            minSdkVersion = 16L;
        }
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            // Any nonzero mask means a rebind is still pending.
            if (minSdkVersion == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setItem(QuotaHeaderFooterTitleItemObject item) {
        // The value is written before its bit is raised, so a cancelAll() that sees the bit under
        // the lock also reads the new value.
        this.item = item;
        synchronized (this) {
            minSdkVersion = minSdkVersion | 1L;
        }
        cancelAll(24);
        super.setDefaultImpl();
    }

    @Override
    public final void setIconResource(int iconResource) {
        this.iconResource = iconResource;
        synchronized (this) {
            minSdkVersion = minSdkVersion | 2L;
        }
        cancelAll(37);
        super.setDefaultImpl();
    }

    @Override
    public final void setIconTint(int iconTint) {
        this.iconTint = iconTint;
        synchronized (this) {
            minSdkVersion = minSdkVersion | 4L;
        }
        cancelAll(49);
        super.setDefaultImpl();
    }

    @Override
    public final void setOutlineProvider(ViewOutlineProvider provider) {
        this.outlineProvider = provider;
        synchronized (this) {
            minSdkVersion = minSdkVersion | 8L;
        }
        cancelAll(34);
        super.setDefaultImpl();
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and zeroed in one locked step, so a setter that races with this
            // rebind leaves its bit for the next pass instead of losing it.
            dirtyFlags = minSdkVersion;
            minSdkVersion = 0L;
        }
        QuotaHeaderFooterTitleItemObject item = this.item;
        int iconResource = this.iconResource;
        int iconTint = this.iconTint;
        ViewOutlineProvider outlineProvider = this.outlineProvider;
        // Item changes or a full invalidation rebind the texts.
        long itemFlags = 0x11L & dirtyFlags;
        String subTitle;
        String title;
        // A null item with the item bit set clears both texts to null.
        if (itemFlags != 0L && item != null) {
            title = item.title;
            subTitle = item.subTitle;
        } else {
            subTitle = null;
            title = null;
        }
        // 0x1e covers resource 2, tint 4, outline 8 and full rebind 16; a lone tint change (4)
        // reaches this step but skips the outline and text steps.
        if ((dirtyFlags & 0x1eL) != 0L) {
            writeByteBuffer.notify(iconView, iconResource, iconTint, false, 0, 0.0F, false);
        }
        // The outline provider (8) or a full rebind (16) sets the icon's outline.
        if ((dirtyFlags & 0x18L) != 0L) {
            iconView.setOutlineProvider(outlineProvider);
        }
        if (itemFlags != 0L) {
            ((setCustomTitle.cancel) null).cancel(titleView, title);
            ((setCustomTitle.cancel) null).cancel(subTitleView, subTitle);
        }
    }

    @Override
    public final boolean notify(int id, int value) {
        // Only advances the two counters, and the result is false for any id and value. adjusted
        // reduces to next - 1, so flowState becomes (flowCounter + 5) % 128.
        int sum = flowState + 37;
        flowCounter = sum % 128;
        int parity = sum % 2;
        int next = flowCounter + 6;
        int adjusted = ((next | 0xffffffff) << 1) - ~next;
        flowState = adjusted % 128;
        int adjustedParity = adjusted % 2;
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
