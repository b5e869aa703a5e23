/*
 * Binds a layout holding two text views and a chevron icon to an active flag and a content
 * description. Setters record which input changed as a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose bits are set. Bit 1 marks the active flag, bit 2 the description, and bit 4 (set by
 * the constructor and invalidateAll) forces both updates.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class XChaCha20Poly1305 extends validateVersion {
    private static int sNextIndex = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static int sIndex;
    private long dirtyFlags = -1L;

    static {
        // Counter arithmetic; the parity results are never read.
        int nextIndex = sNextIndex;
        int xor = nextIndex & ~0x43 | ~nextIndex & 0x43;
        int carry = (nextIndex & 0x43) << 1;
        int sum = (xor & carry) + (carry | xor);
        sIndex = sum % 128;
        int parity = sum % 2;
        // Registers the chevron id so mapBindings puts that view in slot 3 of the four-slot
        // bindings array.
        sViewsWithIds.put(sg.zentanix.sp.R.id.ivChevron, 3);
        int next = sNextIndex + 103 - 1 - 1;
        sIndex = next % 128;
        int nextParity = next % 2;
    }

    public XChaCha20Poly1305(getWorkEnqueuer bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private XChaCha20Poly1305(getWorkEnqueuer bindingComponent, View view, Object[] bindings) {
        // Slots 0 to 2 hold the root, labelText and activeText, which mapBindings fills from the
        // view's tags.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        ((requestChildRectangleOnScreen) bindings[0]).setTag((Object) null);
        this.activeText.setTag((Object) null);
        this.labelText.setTag((Object) null);
        view.setTag(sg.zentanix.sp.R.id.viewBinding, this);
        synchronized (this) {
            // Starting at 4 makes the first executeBindings pass both the 5 and 6 masks, so every
            // view is set once.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        try {
            synchronized (this) {
                this.dirtyFlags = 4L;
            }
            requestRebind();
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit remains, until executeBindings clears them.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override // o.validateVersion
    public final void setIsActive() {
        // The flag can only become true here, so activeText can be hidden only by its initial
        // false value.
        this.isActive = true;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // o.validateVersion
    public final void setContentDescription(String str) {
        this.contentDescription = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean z = this.isActive;
        String str = this.contentDescription;
        // The mask 5 matches a change to the active flag (1) or a full refresh (4).
        long j2 = j & 5L;
        int visibility = 0;
        if (j2 != 0L) {
            if (j2 != 0L) {
                j |= z ? 16L : 8L;
            }
            if (!z) {
                // A value of 8 is View.GONE. With isActive false and dirtyFlags 4, activeText is
                // removed from the layout.
                visibility = 8;
            }
        }
        if ((5L & j) != 0L) {
            this.activeText.setVisibility(visibility);
        }
        // The mask 6 matches a description change (2) or a full refresh (4).
        if ((j & 6L) != 0L) {
            ((setCustomTitle.cancel) null).cancel(this.labelText, str);
            // The description is applied only when the platform level is at least 4.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.labelText.setContentDescription(str);
            }
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // Counter arithmetic; the parity results are never read.
        int offset = sIndex + 109 - 1;
        int first = ((offset | 0xffffffff) << 1) - ~offset;
        sNextIndex = first % 128;
        int firstParity = first % 2;
        int index = sIndex;
        int second = (index ^ 0x76) + ((index & 0x76) << 1) - 0 - 1;
        sNextIndex = second % 128;
        int secondParity = second % 2;
        // Returning false means no observed field change ever schedules a rebind here.
        return false;
    }
}
