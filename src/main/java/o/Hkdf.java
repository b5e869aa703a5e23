/*
 * A data binding for one detail row that shows an NdiCertDetailItem. The item's key goes into one
 * TextView and its value or mask into another; an icon's drawable and visibility follow the item's
 * masked and maskable flags, and one more view is shown or hidden by a boolean. Each setter stores
 * its input, ORs a bit into the dirty mask asBinder under the object lock, and calls the parent's
 * setDefaultImpl. cancelAll then takes and clears the mask and recomputes only the parts whose
 * bits are set. The static SparseIntArray maps view ids to slots of the bindings array read by the
 * constructor.
 */
package o;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.NdiCertDetailItem;

public final class Hkdf extends computeEciesHkdfSymmetricKey {
    private static int asInterface;
    private static final ViewDataBinding.cancel setDefaultImpl;
    private static final SparseIntArray getDefaultImpl;
    private static int read;
    /**
     * This is the dirty mask, touched only inside synchronized(this). It is -1 until the
     * constructor sets it to 4, and 0 once cancelAll has consumed it.
     */
    private long asBinder;

    static {
        read = 1;
        setDefaultImpl = null;
        getDefaultImpl = new SparseIntArray();
        // The counter arithmetic only updates read and asInterface.
        int i = asInterface;
        int i2 = ((i | 103) << 1) - (i ^ 103);
        read = i2 % 128;
        int i3 = i2 % 2;
        getDefaultImpl.put(2131362487, 4);
        getDefaultImpl.put(2131362488, 5);
        int i4 = read;
        int i5 = i4 & 97;
        int i6 = i4 | 97;
        int i7 = (i5 & i6) + (i6 | i5);
        asInterface = i7 % 128;
        int nextIndex;
        // Traced from class load with asInterface at 0: i2 is 103 and i7 is 200, which is even, so
        // the else branch runs. The five ids then map to slots 4, 5, 6, 7 and 8 in order.
        if (i7 % 2 != 0) {
            getDefaultImpl.put(sg.zentanix.sp.R.id.vDivider, 111);
            nextIndex = 64;
        } else {
            getDefaultImpl.put(sg.zentanix.sp.R.id.vDivider, 6);
            nextIndex = 7;
        }
        int i8 = read;
        int i9 = i8 & 79;
        int i10 = ((i8 | 79) & ~i9) + (i9 << 1);
        asInterface = i10 % 128;
        int i11 = i10 % 2;
        getDefaultImpl.put(2131362498, nextIndex);
        getDefaultImpl.put(2131362113, 8);
        int i12 = asInterface;
        int i13 = ((i12 | 63) << 1) - (i12 ^ 63);
        read = i13 % 128;
        int i14 = i13 % 2;
    }

    public Hkdf(getWorkEnqueuer enqueuer, View view) {
        this(enqueuer, view, cancel(enqueuer, view, 9, setDefaultImpl, getDefaultImpl));
    }

    private Hkdf(getWorkEnqueuer enqueuer, View view, Object[] bindings) {
        // Slots 3, 2, 1 and 6 go to the parent; with the table traced above, slot 6 holds the view
        // with id vDivider.
        super(enqueuer, view, (draw) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[6]);
        this.asBinder = -1L;
        // The bound views and the slot-0 root have their tags cleared, and the root view is tagged
        // with this binding under key 2131362324.
        this.notify.setTag(null);
        ((requestChildRectangleOnScreen) bindings[0]).setTag(null);
        this.valueView.setTag(null);
        this.INotificationSideChannel.setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            // Setting bit 4 makes the first cancelAll pass bind the item and the visibility flag
            // together.
            this.asBinder = 4;
        }
        setDefaultImpl();
    }

    @Override // o.computeEciesHkdfSymmetricKey
    public final void INotificationSideChannel$Stub() {
        // Assigning 4 replaces any pending bits 1 and 2. Nothing is lost, because both the item
        // test (mask 5) and the flag test (mask 6) include bit 4.
        synchronized (this) {
            this.asBinder = 4;
        }
        setDefaultImpl();
    }

    @Override // o.computeEciesHkdfSymmetricKey
    public final boolean asInterface() {
        synchronized (this) {
            if (this.asBinder == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // o.computeEciesHkdfSymmetricKey
    public final void INotificationSideChannel(NdiCertDetailItem ndiCertDetailItem) {
        this.INotificationSideChannel$Default = ndiCertDetailItem;
        synchronized (this) {
            this.asBinder |= 1;
        }
        cancelAll(9);
        super.setDefaultImpl();
    }

    @Override // o.computeEciesHkdfSymmetricKey
    public final void INotificationSideChannel(boolean visible) {
        this.cancelAll = visible;
        synchronized (this) {
            this.asBinder |= 2;
        }
        cancelAll(43);
        super.setDefaultImpl();
    }

    @Override // o.computeEciesHkdfSymmetricKey
    public final void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and zeroed in one locked step. A setter that runs while binding
            // continues re-marks the mask for a later pass instead of being lost.
            dirtyFlags = this.asBinder;
            this.asBinder = 0L;
        }
        NdiCertDetailItem item = this.INotificationSideChannel$Default;
        boolean visible = this.cancelAll;
        // Bit 1 marks a changed item, bit 2 a changed visibility flag, bit 4 a full rebind.
        long itemDirty = dirtyFlags & 5L;
        boolean maskValueEmpty = false;
        int iconVisibility;
        boolean masked;
        Drawable drawable;
        String key;
        if (itemDirty != 0L) {
            boolean iconMasked;
            boolean maskable;
            // A null item counts as unmasked, not maskable and with a null key. The icon
            // visibility becomes 8 (GONE) and the value text becomes null.
            if (item != null) {
                key = item.getKey();
                iconMasked = item.isMasked();
                masked = item.isMasked();
                maskable = item.getMaskable();
            } else {
                iconMasked = false;
                masked = false;
                maskable = false;
                key = null;
            }
            if (itemDirty != 0L) {
                // Bits 32/64, 0x200/0x400 and 2048/4096 record which side of isMasked and
                // getMaskable was taken; of these, only 0x200 and 0x400 are read back below,
                // together with 0x10.
                dirtyFlags |= iconMasked ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (masked) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= maskable ? 4096L : 2048L;
            }
            drawable = setCancelable.notify(this.notify.getContext(), iconMasked ? 2131231081 : 2131231025);
            iconVisibility = maskable ? 0 : 8;
        } else {
            iconVisibility = 0;
            masked = false;
            drawable = null;
            key = null;
        }
        long visibleDirty = dirtyFlags & 6L;
        int extraVisibility;
        if (visibleDirty != 0L) {
            if (visibleDirty != 0L) {
                dirtyFlags |= visible ? 256L : 128L;
            }
            extraVisibility = visible ? 0 : 8;
        } else {
            extraVisibility = 0;
        }
        String value;
        String maskValue;
        // This block is entered only when the text must be recomputed. Bit 0x200 fetches the raw
        // value for an unmasked item, and bit 0x400 fetches the mask value for a masked one.
        if ((dirtyFlags & 0x600L) != 0L) {
            if ((0x200L & dirtyFlags) != 0L && item != null) {
                value = item.getValue();
            } else {
                value = null;
            }
            long maskDirty = dirtyFlags & 0x400L;
            if (maskDirty != 0L) {
                if (item != null) {
                    maskValue = item.getMaskValue();
                } else {
                    maskValue = null;
                }
                maskValueEmpty = TextUtils.isEmpty(maskValue);
                if (maskDirty != 0L) {
                    if (maskValueEmpty) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
            } else {
                maskValue = null;
            }
        } else {
            value = null;
            maskValue = null;
        }
        // Example: a masked item has mask value empty and value 1234. Bits 0x400 and then 0x10 are
        // set, so value is fetched here and copied into maskValue, and value ends as 1234. With
        // mask value **** the 8 bit is set instead, and value ends as ****.
        if ((dirtyFlags & 0x10L) != 0L && item != null) {
            value = item.getValue();
        }
        if ((0x400L & dirtyFlags) != 0L) {
            if (maskValueEmpty) {
                maskValue = value;
            }
        } else {
            maskValue = null;
        }
        long textDirty = 5L & dirtyFlags;
        if (textDirty != 0L) {
            if (masked) {
                value = maskValue;
            }
        } else {
            value = null;
        }
        // The icon's drawable and visibility are updated only when bit 1 or bit 4 was set.
        if (textDirty != 0L) {
            this.notify.setImageDrawable(drawable);
            this.notify.setVisibility(iconVisibility);
            ((setCustomTitle.cancel) null).cancel(this.valueView, value);
            ((setCustomTitle.cancel) null).cancel(this.INotificationSideChannel, key);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.INotificationSideChannel$Stub.setVisibility(extraVisibility);
        }
    }

    @Override // o.computeEciesHkdfSymmetricKey
    public final boolean notify(int i, int i2) {
        int i3 = asInterface;
        int i4 = i3 & 67;
        int i5 = i4 + (i3 ^ 67 | i4);
        read = i5 % 128;
        int i6 = i5 % 2;
        int i7 = read + 84 - 1;
        asInterface = i7 % 128;
        if (i7 % 2 == 0) {
            return false;
        }
        ((Hkdf) null).super$hashCode();
        return false;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
