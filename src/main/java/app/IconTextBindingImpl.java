/*
 * Binds an icon-and-text layout that has no bound variables. The constructor maps four views,
 * passes the image and text views to the superclass, tags the root with this binding and requests
 * a first bind. Dirty state is a single bit guarded by this object's lock, and executeBindings
 * only clears it, so no view is ever updated from data here.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class IconTextBindingImpl extends IconTextBinding {
    private static int sTemp = 1;
    private static int sTempIndex;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    // Scrambled counter updates are interleaved with the view id mapping.
    static {
        int index = sTempIndex;
        // From sTempIndex 0 this is 2 * 115 - 115 = 115, which becomes sTemp; the parity is
        // unused.
        int mixed = ((index | 0x73) << 1) - (index ^ 0x73);
        sTemp = mixed % 128;
        int parity = mixed % 2;
        sViewsWithIds.put(2131362538, 1);
        sViewsWithIds.put(2131362676, 2);
        sViewsWithIds.put(2131363224, 3);
        int current = sTemp;
        int low = current & 0x1f;
        // low is 115 & 31 = 19 and merged is (115 ^ 31) | 19 = 127; the sum 19 + 127 = 146 leaves
        // sTempIndex at 18, and only this block ever writes it.
        int merged = -(-(current ^ 0x1f | low));
        int sum = (low & merged) + (merged | low);
        sTempIndex = sum % 128;
        if ((sum % 2 != 0 ? 62 : 77) == 62) {
            int quotient = 66 / 0;
        }
    }

    public IconTextBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private IconTextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is the image view and slot 3 the text view; slot 1 comes only from the id table,
        // and slot 0 is the root.
        super(component, view, (ImageView)bindings[2], (TextView)bindings[3]);
        ((LayoutContainer)bindings[0]).setTag((Object)null);
        view.setTag(2131362324, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // With sTempIndex fixed at 18, first is 83, which is odd, so the result is false on every
        // call.
        int first = sTempIndex + 66 - 1;
        sTemp = first % 128;
        boolean result = first % 2 == 0;
        int second = (sTempIndex & 0x43) + (sTempIndex | 0x43);
        sTemp = second % 128;
        if (second % 2 == 0) {
            int quotient = 46 / 0;
        }
        return result;
    }
}
