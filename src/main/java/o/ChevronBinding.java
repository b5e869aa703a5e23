/*
 * Binds one string to a text view under a root layout, in the usual data-binding dirty-flag style.
 * setCancelText stores the value, sets a bit in dirtyFlags under the object's lock and asks for a
 * rebind. executeBindings later takes and clears the flags and writes only the parts whose bits
 * are set. Bit 0x1 marks a new text and bit 0x2 marks a full refresh. The static counters flowSeed
 * and flowState feed only each other and the branch in notify.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ChevronBinding extends TextBinding {
    private static int flowSeed = 1;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the chevron view binding slot 2, so mapBindings fills a three-slot array. The
     * constructor reads slot 0 as the root layout and slot 1 as the text view.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private static int flowState;
    /**
     * -1 until the constructor calls invalidateAll, then a mask of 0x1 (text changed) and 0x2
     * (full refresh).
     */
    private long dirtyFlags;

    static {
        // Works out flowState from the starting flowSeed before and after the chevron id is put
        // in, keeping each result modulo 128.
        final int seed = ChevronBinding.flowSeed;
        final int mixed = (seed ^ 0xd) + ((seed & 0xd) << 1);
        flowState = mixed % 128;
        final int parity = mixed % 2;
        viewsWithIds.put(sg.zentanix.sp.R.id.ivChevron, 2);
        final int shifted = ChevronBinding.flowSeed + 78;
        final int next = ~shifted + ((shifted & ~0) << 1);
        flowState = next % 128;
        final int nextParity = next % 2;
    }

    public ChevronBinding(final DataBindingComponent component, final View view) {
        // Three is the number of binding slots that mapBindings fills from the view tree.
        this(component, view, mapBindings(component, view, 3, ChevronBinding.includes, ChevronBinding.viewsWithIds));
    }

    private ChevronBinding(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, (TextView)array[1]);
        this.dirtyFlags = -1L;
        ((RootLayout)array[0]).setTag((Object)null);
        this.textView.setTag((Object)null);
        // Stores this binding on the root view under a fixed tag key.
        view.setTag(2131362324, (Object)this);
        // Replaces the -1 with 2 and schedules the first executeBindings, so the text view is
        // written even if setCancelText is never called.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void setCancelText(final String cancelText) {
        this.cancelText = cancelText;
        synchronized (this) {
            // OR rather than assign, so a pending full-refresh bit set by invalidateAll is kept.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter that runs during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String cancelText = this.cancelText;
        // Mask 0x3 accepts a text change or a full refresh. After construction the flags are 2,
        // and 2 & 3 = 2, so the current cancelText is applied, even when it is still null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ((TextViewAdapters.TextSetter)null).setText(this.textView, cancelText);
            // The content description is set to the same text, so it always matches what is shown.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.textView.setContentDescription((CharSequence)cancelText);
            }
        }
    }

    // Advances the control-flow counters; on one branch it dereferences null.
    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        final int state = ChevronBinding.flowState;
        final int masked = state & 0x33;
        final int one = 1;
        final int shifted = (state ^ 0x33 | masked) << 1;
        final int negated = -((state | 0x33) & ~masked);
        final int mixed = ((shifted | negated) << 1) - (negated ^ shifted);
        ChevronBinding.flowSeed = mixed % 128;
        final int parity = mixed % 2;
        final int currentState = ChevronBinding.flowState;
        final int low = currentState & 7;
        final int combined = -(-(currentState ^ 7 | low));
        final int next = ((low | combined) << 1) - (combined ^ low);
        ChevronBinding.flowSeed = next % 128;
        // An odd value returns at once, and both paths return false.
        if ((next % 2 == 0 ? 0 : one) != 0) {
            return false;
        }
        ((ChevronBinding)null).baseHashCode();
        return false;
    }

    /**
     * Returns the hash code from the superclass implementation.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
