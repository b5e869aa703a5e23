/*
 * Binds a StepByStepLineItem to one step row. setItem and invalidateAll set bits in dirtyFlags
 * under the lock and request a rebind. executeBindings takes and clears those bits, derives image,
 * badge, header and footer visibility from the item's first or last position and image id, and
 * then applies them. The static counters are read and written only inside this class.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.StepByStepLineItem;

public final class StepItemBindingImpl extends BaseViewBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray idMap;
    private static int readCounter = 1;
    private static int writeCounter;
    /**
     * Bit 1 marks a changed item and bit 2 a full invalidation. Any bit in mask 3 makes
     * executeBindings update the views.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
    }

    public StepItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includedLayouts, idMap));
    }

    private StepItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The seven binding slots are mapped to fields by index, with slot 0 as the root layout.
        super(dataBindingComponent, view, (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (View) objArr[6], (View) objArr[1], (View) objArr[5]);
        this.labelView.setTag(null);
        ((RootLayout) objArr[0]).setTag(null);
        this.numberView.setTag(null);
        this.titleView.setTag(null);
        this.footer.setTag(null);
        this.header.setTag(null);
        // Stores this binding on the root view under that tag key.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Starting at 2 makes the first executeBindings apply everything, even before setItem.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        idMap = new SparseIntArray();
        int i = writeCounter;
        // With writeCounter still 0 here, i2 = 90 - 45 = 45. That is odd, so 63 is chosen, and the
        // put stores slot 6.
        int i2 = ((i | 45) << 1) - (i ^ 45);
        readCounter = i2 % 128;
        // Maps the view id to its slot in the bindings array.
        idMap.put(2131363543, (i2 % 2 == 0 ? 98 : 63) != 63 ? 53 : 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the constructor's 2, counts as pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void setItem(StepByStepLineItem stepByStepLineItem) {
        this.item = stepByStepLineItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a change made during binding causes
            // a later pass.
            this.dirtyFlags = 0;
        }
        StepByStepLineItem stepByStepLineItem = this.item;
        long changed = j & 3;
        String number = null;
        int imageResId = 0;
        String text;
        int imageVisibility;
        int headerVisibility;
        int footerVisibility;
        int badgeVisibility;
        if (changed != 0) {
            boolean isLastItem;
            boolean isFirstItem;
            int resId;
            if (stepByStepLineItem != null) {
                isLastItem = stepByStepLineItem.isLastItem();
                number = stepByStepLineItem.getNumber();
                isFirstItem = stepByStepLineItem.isFirstItem();
                resId = stepByStepLineItem.getImageResId();
                text = stepByStepLineItem.getText();
            } else {
                text = null;
                number = null;
                isLastItem = false;
                isFirstItem = false;
                resId = 0;
            }
            if (changed != 0) {
                j = isLastItem ? j | 8 | 512 : j | 4 | 256;
            }
            if ((j & 3) != 0) {
                j |= isFirstItem ? 128 : 64;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. The last item hides the badge and shows the
            // header.
            badgeVisibility = isLastItem ? 8 : 0;
            headerVisibility = isLastItem ? 0 : 8;
            // Only the first item shows the footer.
            footerVisibility = isFirstItem ? 0 : 8;
            boolean noImage = resId == 0;
            if ((j & 3) != 0) {
                j |= noImage ? 32 : 16;
            }
            // Resource id 0 means no image, so the image view is hidden.
            imageVisibility = noImage ? 8 : 0;
            imageResId = resId;
        } else {
            text = null;
            imageVisibility = 0;
            headerVisibility = 0;
            footerVisibility = 0;
            badgeVisibility = 0;
        }
        if ((j & 3) != 0) {
            // The resource id is set even when it is 0, alongside the hidden visibility.
            this.labelView.setImageResource(imageResId);
            this.labelView.setVisibility(imageVisibility);
            ((TextBindingAdapter.Setter) null).setText(this.numberView, number);
            ((TextBindingAdapter.Setter) null).setText(this.titleView, text);
            this.badge.setVisibility(badgeVisibility);
            this.footer.setVisibility(footerVisibility);
            this.header.setVisibility(headerVisibility);
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        // Only advances the static counters; no field change is handled.
        int i3 = readCounter;
        // XOR plus the doubled AND equals addition, so this is readCounter + 61. After class setup
        // readCounter is 45, which stores 106.
        int i4 = (i3 ^ 62) + ((i3 & 62) << 1) - 0 - 1;
        writeCounter = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }
}
