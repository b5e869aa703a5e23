/*
 * Binds a list item layout whose root is a linear layout and which has no bound variables. A
 * static initializer fills an id table with three view ids and uses the parity of a static counter
 * to choose one stored index. The constructor uses that table to map four views, clears the root
 * tag and registers itself on the view. The dirty flag has a single bit, and executeBindings only
 * clears it.
 */
package core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ItemCertDetailBinding extends ItemCertDetailBindingBase
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static int sIsVip;
    private static int sLastCmd;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    
    static {
        ItemCertDetailBinding.sIsVip = 1;
        sViewsWithIds = new SparseIntArray();
        // Counter arithmetic decides the value stored for the second id
        final int sLastCmd = ItemCertDetailBinding.sLastCmd;
        // These three lines compute sLastCmd plus 31. For the starting value 0, doubled is 62,
        // negated is -31 and the sum is 31, which is odd, so the first branch runs.
        final int doubled = (sLastCmd ^ 0x1F | sLastCmd & 0x1F) << 1;
        final int negated = -(~sLastCmd & 0x1F | sLastCmd & ~0x1F);
        final int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        ItemCertDetailBinding.sIsVip = sum % 128;
        if (sum % 2 != 0) {
            ItemCertDetailBinding.sViewsWithIds.put(2131362282, 1);
            ItemCertDetailBinding.sViewsWithIds.put(2131362772, 2);
        } else {
            ItemCertDetailBinding.sViewsWithIds.put(2131362282, 1);
            ItemCertDetailBinding.sViewsWithIds.put(2131362772, 4);
        }
        // The third id maps to index 3 in both branches.
        ItemCertDetailBinding.sViewsWithIds.put(2131363539, 3);
        final int sLastCmd2 = ItemCertDetailBinding.sLastCmd;
        // (a & b) + (a | b) equals a + b, so sIsVip becomes (sLastCmd + 125) % 128.
        final int total = (sLastCmd2 & 0x7D) + (sLastCmd2 | 0x7D);
        ItemCertDetailBinding.sIsVip = total % 128;
    }
    
    public ItemCertDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        // Asks mapBindings for four slots and places the views found through sViewsWithIds at
        // their stored indices.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, ItemCertDetailBinding.sIncludes, ItemCertDetailBinding.sViewsWithIds));
    }
    
    private ItemCertDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view);
        ((LinearLayout)array[0]).setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            // A single bit 0x1 marks the binding dirty; executeBindings has nothing to apply and
            // only resets it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        // Counter bookkeeping; an even result dereferences null
        final int sIsVip = ItemCertDetailBinding.sIsVip;
        final int sum = (sIsVip & 0x44) + (sIsVip | 0x44);
        final int next = ~sum + ((sum & ~0) << 1);
        ItemCertDetailBinding.sLastCmd = next % 128;
        final int sLastCmd = ItemCertDetailBinding.sLastCmd;
        final int value = ((sLastCmd ^ 0x3D | sLastCmd & 0x3D) << 1) - (~sLastCmd & 0x3D | sLastCmd & ~0x3D);
        ItemCertDetailBinding.sIsVip = value % 128;
        if (value % 2 == 0) {
            ((ItemCertDetailBinding)null).baseHashCode();
            return false;
        }
        return false;
    }
    
    private int baseHashCode() {
        return super.hashCode();
    }
}
