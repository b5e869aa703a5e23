/*
 * Binds a StepByStepLineItem to a step row. The number and text go to two text views, the image
 * resource goes to a GIF image view, and the first/last flags set spacer and divider visibility.
 * Setters only raise bits in mDirtyFlags under this object's lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step and writes to the views.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import sg.zentanix.model.StepByStepLineItem;

public final class StepItemBinding extends DataBinder {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private static int sHash;
    private static int sLastIndex = 1;

    // Dirty flags of the pending bindings.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        int lastIndex = sLastIndex;
        int mixed = lastIndex ^ 0x39;
        int carry = (lastIndex & 0x39) << 1;
        int next = (mixed ^ carry) + ((carry & mixed) << 1);
        sHash = next % 128;
        sViewsWithIds.put(R.id.spacer, (next % 2 != 0 ? 9 : 88) != 9 ? 5 : 4);
    }

    public StepItemBinding(DataBindingComponent enqueuer, View vi) {
        // Collects the six bound views from the inflated view tree, then hands that array to the
        // private constructor.
        this(enqueuer, vi, mapBindings(enqueuer, vi, 6, sIncludes, sViewsWithIds));
    }

    private StepItemBinding(DataBindingComponent enqueuer, View vi, Object[] bindings) {
        super(enqueuer, vi, (GifImageView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3],
                (View) bindings[5], (View) bindings[1]);
        this.mDirtyFlags = -1;
        this.mImage.setTag(null);
        ((RootLayout) bindings[0]).setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.mSpacer.setTag(null);
        vi.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks a full rebind and passes the (dirty & 3) test, so the first
            // executeBindings writes every view even before an item is set.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; bit 2 alone is enough to force every view to be
            // rewritten.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a binding pass is still due, including a bit raised by
            // setItem.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(StepByStepLineItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 records an item change; it is ORed in so that a pending full rebind from bit 2
            // is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Because the flags are read and cleared under the lock, a setter that runs after this
            // point raises its bits again and gets its own pass rather than being lost.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StepByStepLineItem item = mItem;

        String title = null;
        String subtitle = null;
        int image = 0;
        int dividerVisibility = 0;
        int spacerVisibility = 0;
        if ((dirty & 3) != 0) {
            boolean lastItem = false;
            boolean firstItem = false;

            // A null item leaves the defaults: null texts, image resource 0, divider visible and
            // spacer hidden.
            if (item != null) {
                // read item.text
                subtitle = item.getText();
                // read item.imageResId
                image = item.getImageResId();
                // read item.lastItem
                lastItem = item.isLastItem();
                // read item.firstItem
                firstItem = item.isFirstItem();
                // read item.number
                title = item.getNumber();
            }
            if ((dirty & 3) != 0) {
                {
                    dirty |= lastItem ? (long) 32 : (long) 16;
                }
            }
            if ((dirty & 3) != 0) {
                {
                    dirty |= firstItem ? (long) 8 : (long) 4;
                }
            }

            // read item.lastItem ? View.GONE : View.VISIBLE
            dividerVisibility = lastItem ? View.GONE : View.VISIBLE;
            // read item.firstItem ? View.VISIBLE : View.GONE
            spacerVisibility = firstItem ? View.VISIBLE : View.GONE;
        }
        // Example: for the first of three items, firstItem true and lastItem false give spacer
        // VISIBLE and divider VISIBLE; for the third, spacer GONE and divider GONE.
        if ((dirty & 3) != 0) {
            mImage.setImageResource(image);
            TextBindingAdapter.Setter.setText(mTitle, title);
            TextBindingAdapter.Setter.setText(mSubtitle, subtitle);
            mDivider.setVisibility(dividerVisibility);
            mSpacer.setVisibility(spacerVisibility);
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int hashes = sHash;
        int i = (hashes & ~0x09 | ~hashes & 0x09) + ((hashes & 0x09) << 1);
        sLastIndex = i % 128;
        if (i % 2 == 0) {
        }
        int hashes1 = sHash;
        int low = hashes1 & 0x25;
        int high = -(-(hashes1 | 0x25));
        int next = (low & high) + (high | low);
        sLastIndex = next % 128;
        if ((next % 2 == 0 ? 60 : 1) != 60) {
            return false;
        }
        // Dereferences null on purpose and throws a NullPointerException.
        ((StepItemBinding) null).superHashCode();
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
