/*
 * Binds a row layout using five slots taken from an id map that the static block builds. The
 * constructor hands three text views to the base and sets one dirty bit, and executeBindings only
 * clears the flags. Two static counters are reworked by arithmetic, and their parity picks slots
 * and can end initialization or notify with an exception.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemBindingImpl extends ItemBindingBase   {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;
    
    private static int savedIndex = 1;
    
    private static int nextIndex;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Scrambled counter updates; their parity picks some binding indices.
        int current = nextIndex;
        int common = current & 0x69;
        // Equals nextIndex + 0x69: from 0 it is 105, which is odd, so the else branch picks slot 2
        // for the next id; both branches map the first id to slot 1.
        int sum = ((current | 0x69) & ~common) - ~-(-(common << 1)) - 1;
        savedIndex = sum % 128;
        int bindingIndex;
        if (sum % 2 == 0) {
            viewIds.put(2131363538, 1);
            bindingIndex = 4;
        } else {
            viewIds.put(2131363538, 1);
            bindingIndex = 2;
        }
        viewIds.put(2131363328, bindingIndex);
        viewIds.put(2131363417, 3);
        int currentAgain = nextIndex;
        int doubled = (currentAgain ^ 0x37 | currentAgain & 0x37) << 1;
        int negated = -(~currentAgain & 0x37 | currentAgain & ~0x37);
        // Adds 0x37 to nextIndex: from 0 total is 55, savedIndex becomes 55, and the odd branch
        // maps the id below to slot 4.
        int total = (doubled & negated) + (negated | doubled);
        savedIndex = total % 128;
        if (total % 2 == 0) {
            viewIds.put(2131363319, 5);
        } else {
            viewIds.put(2131363319, 4);
        }
        int saved = savedIndex;
        int shared = saved & 0x6d;
        int diff = (saved | 0x6d) & ~shared;
        int carry = shared << 1;
        // Equals savedIndex + 0x6d: 55 plus 109 is 164, so nextIndex becomes 36, and the even
        // result lets initialization finish.
        int last = (diff & carry) + (diff | carry);
        nextIndex = last % 128;
        // Fails class initialization when the counter ends up odd.
        if (last % 2 != 0) {
            int trap = 2 / 0;
        }
    }

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] rowData) {
        // Slots 4, 2 and 3 go to the base as text views; slot 0 is the row's LinearLayout, whose
        // tag is cleared.
        super(bindingComponent, root, (TextView) rowData[4], (TextView) rowData[2], (TextView) rowData[3]);
        ((LinearLayout) rowData[0]).setTag(null);
        root.setTag(2131362324, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
        // Nothing is bound here, so clearing the flags is the only effect, and hasPendingBindings
        // then reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // Scrambled counter updates; an odd result dereferences null and throws.
        int current = nextIndex;
        int sum = (current & 0x29) + (current | 0x29);
        savedIndex = sum % 128;
        int saved = savedIndex;
        int doubled = (saved | 0x61) << 1;
        int negated = -(saved ^ 0x61);
        // sum is nextIndex + 0x29 and total is savedIndex + 0x61: from nextIndex 36 these are 77
        // and 174, so nextIndex becomes 46, which is even, and false is returned.
        int total = (doubled ^ negated) + ((negated & doubled) << 1);
        nextIndex = total % 128;
        if (total % 2 != 0) {
            int length = ((Object[]) null).length;
            return false;
        }
        return false;
    }
}
