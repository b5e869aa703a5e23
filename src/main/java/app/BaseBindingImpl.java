/*
 * Binds a layout of eleven mapped views whose root is a FrameLayout holding a Button and a
 * CustomView. The private constructor takes those views from the array built by mapBindings with
 * the sViewsWithIds table, marks the binding dirty and asks for a rebind. executeBindings later
 * consumes the dirty bits and updates the button through ViewUtils. mDirtyFlags is the only
 * per-instance state and is guarded by synchronized blocks, while sState and sTemp are static
 * counters shared by notify and the static initializer.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class BaseBindingImpl extends BaseBinding {
    private static int sTemp;
    private static int sState;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes; only bit 0x1 is used here, and zero means nothing is left to
     * bind.
     */
    private long mDirtyFlags;

    @Override
    public final boolean notify(int i, int j) {
        int i2 = 2;
        try {
            // The expression equals sState + 115, because twice (a | b) minus (a ^ b) is a + b;
            // the step after it likewise adds 107 to sTemp.
            int i1 = (((sState | 116) << 1) - (sState ^ 116)) - 1;
            sTemp = i1 % 128;
            int j2 = BaseBindingImpl.sTemp;
            int j3 = (j2 ^ 107) + ((j2 & 107) << 1);
            int i4 = j3 % 128;
            sState = i4;
            int i3 = j3 % i2;
            int i5 = 1;
            // The method returns false when the new value is odd; an even value goes on to the
            // null array below.
            if (i3 == 0) {
                i5 = 0;
            }
            if (i5 != 0) {
                return false;
            }
            // dereferences null, so this path always throws NullPointerException
            int length = ((Object[]) null).length;
            return false;
        } catch (Throwable j4) {
            throw j4;
        }
    }

    static {
        // Fills sViewsWithIds, mapping view ids to binding slots, with some slots chosen by the
        // parity of sState and sTemp. Starting from sState 1, sTemp becomes 14 and then 8, which
        // is even, so that id gets slot 5. sState then becomes 65, which is odd, giving slot 6 and
        // slot 7 for the next id. 70 is even, giving slot 9, and the final sum 112 is even, so the
        // null call is not reached.
        sState = 1;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sTemp = (sState + 13) % 128;
        sViewsWithIds.put(2131362555, 3);
        sTemp = ((sState & 7) + (sState | 7)) % 128;
        int i = sTemp;
        sViewsWithIds.put(2131362556, 4);
        if ((i & 1) == 0) {
            sViewsWithIds.put(2131362554, 5);
        } else {
            sViewsWithIds.put(2131362554, 3);
        }
        int i2 = sTemp;
        int i3 = ((i2 ^ 57) + ((i2 & 57) << 1)) % 128;
        sState = i3;
        int i6 = 7;
        if ((i3 % 2 == 0 ? 'Z' : 'W') == 'W') {
            sViewsWithIds.put(2131362301, 6);
        } else {
            sViewsWithIds.put(2131362301, 49);
            i6 = 60;
        }
        sViewsWithIds.put(2131362704, i6);
        sViewsWithIds.put(2131362913, 8);
        int i4 = sState;
        int i5 = ((i4 & 5) + (i4 | 5)) % 128;
        int i1 = i5 % 2;
        sTemp = i5;
        sViewsWithIds.put(2131363324, i1 == 0 ? 9 : 43);
        sTemp = ((((sState | 112) << 1) - (sState ^ 112)) - 1) % 128;
        sViewsWithIds.put(2131363325, 10);
        int i7 = sState;
        int i8 = (i7 & 47) + (i7 | 47);
        int i9 = i8 % 128;
        sTemp = i9;
        char c = '7';
        if (i9 % 2 != 0) {
            c = 'R';
        }
        if (c == 'R') {
            // throws NullPointerException when reached
            ((Object) null).hashCode();
        }
    }

    public BaseBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings finds 11 views under the root, using sViewsWithIds for the views it looks up
        // by id, and returns them in slot order.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @java.lang.Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 0x1 so that the next executeBindings redoes the
            // button update.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @java.lang.Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @java.lang.Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change marked while binding is
            // running stays pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flag;
        if ((dirtyFlags & 0x1L) != 0) {
            flag = true;
            // Bit 0x1 is the only condition checked, so the button flag is always set to true.
            ViewUtils.setFlag(mCancelButton, flag);
        }
    }

    private BaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the cancel button and slot 0 is the root FrameLayout; slot 1 is a CustomView
        // whose tag is only cleared.
        super(bindingComponent, root, (Button) bindings[2], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.mCancelButton.setTag(null);
        this.mRoot.setTag(null);
        ((CustomView) bindings[1]).setTag(null);
        // Tagging the root with this binding under a resource id lets the root view be mapped back
        // to this binding object.
        root.setTag(2131362324, this);
        synchronized (this) {
            // Overwrites the initial -1 with bit 0x1 before requestRebind, so the first
            // executeBindings runs the button update.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
