/*
 * Data binding for a row whose title TextView shows the string passed to setTitle. setTitle and
 * invalidateAll record dirty bits under the instance lock and request a rebind. executeBindings
 * later reads and clears those bits and, when a relevant bit is set, copies the title into the
 * TextView text and content description.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class TitleRowBindingImpl extends TitleRowBinding {
    private static final ViewDataBinding.cancel sIncludes = null;
    // Opaque branch counters; the branches they guard are never taken.
    private static int branchSeed = 1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static int branchState;
    /**
     * Bit 1 marks a changed title and bit 2 a full rebind; -1 sets every bit until the constructor
     * narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // With branchSeed at 1, overlap is 1 and sum is 1 - ~33 - 1 = 34; 34 is even, so the else
        // branch registers ivChevron under 2.
        int seed = branchSeed;
        int overlap = seed & 0x21;
        int sum = overlap - ~(seed ^ 0x21 | overlap) - 1;
        branchState = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.ivChevron, 3);
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.ivChevron, 2);
        }
        int seed2 = branchSeed;
        int next = (seed2 & ~5 | ~seed2 & 5) - ~-(-((seed2 & 5) << 1)) - 1;
        branchState = next % 128;
        int parity = next % 2;
    }

    public TitleRowBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's three views; index 0 is the RowLayout root and index 1
        // the title TextView handed to the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TitleRowBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        ((RowLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view under a resource id key.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Setting bit 2 makes the first executeBindings write the title even if setTitle is
            // never called.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the constructor's 2, means a rebind is pending.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            // OR keeps a pending bit 2 instead of overwriting it.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setTitle arriving afterwards sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.title;
        // Mask 3 covers both bits, so either a new title or a full invalidation writes the text,
        // which may be null.
        if ((dirtyFlags & 3L) != 0L) {
            ((BaseBinding.TextAdapter) null).setText(this.tvTitle, str);
            // The content description is mirrored only when ViewDataBinding.SDK_INT is at least 4.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.tvTitle.setContentDescription(str);
            }
        }
    }

    /**
     * No path returns true, so a field change never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int fieldIndex, int fieldId) {
        int state = branchState;
        int flipped = state & ~0x2b | ~state & 0x2b;
        int one = 1;
        int carry = -(-((state & 0x2b) << 1));
        int sum = (flipped ^ carry) + ((carry & flipped) << 1);
        branchSeed = sum % 128;
        int parity = sum % 2;
        int seed = branchSeed;
        int next = (seed ^ 0x67) + ((seed & 0x67) << 1);
        branchState = next % 128;
        int odd = next % 2 == 0 ? 0 : one;
        if (odd != 0) {
            int length = ((Object[]) null).length;
            return false;
        }
        return false;
    }
}
