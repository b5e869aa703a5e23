/*
 * Binds a card layout. The static block fills an id-to-slot map, and the public constructor uses
 * it to collect eight slots from the root view and passes four of them to the base class. A
 * dirty-flag word, guarded by this object's lock, tells executeBindings whether to set the text.
 * Two static counters are reworked by arithmetic, and the parity of the results picks slots and
 * sets notify's result.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public final class CardBindingImpl extends CardBindingBase   {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set; the constructor narrows it to 2, which is the only bit
     * executeBindings tests.
     */
    private long dirtyFlags = -1L;
    
    private static int savedIndex;
    
    private static int nextIndex = 1;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Scrambled counter updates; the parity of the result picks two of the binding indices.
        int saved = savedIndex;
        int sum = ((saved | 0x74) << 1) - (saved ^ 0x74);
        // The line above gives savedIndex + 0x74 and this one subtracts one, so from 0 the result
        // is 115 and nextIndex becomes 115.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        nextIndex = next % 128;
        viewIds.put(sg.zentanix.sp.R.id.tvTitle, 2);
        viewIds.put(2131363408, 3);
        int current = nextIndex;
        int low = current & 0xf;
        int high = current ^ 0xf | low;
        // Equals low + high: from nextIndex 115, low is 3 and high is 127, so mixed is 130,
        // savedIndex becomes 2 and the even branch picks slots 4 and 5.
        int mixed = ((low | high) << 1) - (high ^ low);
        savedIndex = mixed % 128;
        if (mixed % 2 == 0) {
            viewIds.put(2131363158, 4);
            viewIds.put(2131362690, 5);
        } else {
            viewIds.put(2131363158, 2);
            viewIds.put(2131362690, 3);
        }
        viewIds.put(2131362734, 6);
        viewIds.put(2131362675, 7);
        int savedAgain = savedIndex;
        int total = (savedAgain ^ 0x34) + ((savedAgain & 0x34) << 1);
        // From savedIndex 2, total is 54 and last is 53.
        int last = ((total | 0xffffffff) << 1) - ~total;
        nextIndex = last % 128;
    }

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root, slots 7 and 5 are image views, and slot 1 is the text view
        // that executeBindings fills.
        super(bindingComponent, root, (ContainerLayout) bindings[0], (ImageView) bindings[7], (ImageView) bindings[5], (LinkTextView) bindings[1]);
        this.iconView.setTag(null);
        this.container.setTag(null);
        root.setTag(2131362324, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2L) != 0L) {
            LinkTextView view = this.container;
            this.container.getResources();
            AccountSecureUtils.applyText(view, "Learn more about digital signing");
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // Scrambled counter update; the result is true when the new value is even.
        int next = (savedIndex & 0x2e) + (savedIndex | 0x2e) - 0 - 1;
        nextIndex = next % 128;
        return next % 2 == 0;
    }
}
