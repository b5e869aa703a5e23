/*
 * Binds a layout of three collected views, whose root is a DetailRootView and whose second view is
 * a TextView that goes up to ItemBinding. The static block fills the id-to-slot table mapBindings
 * uses to build the array the private constructor reads. Binding work is one dirty flag: set and
 * rebound by the constructor and invalidateAll, cleared by executeBindings, reported by
 * hasPendingBindings.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemDetailBinding extends ItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static counters shared by every instance: sFlag seeds the static block and notify overwrites
     * it.
     */
    private static int sFlag = 1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static int sIndex;
    private long mDirtyFlags = -1L;
    
    static {
        // With sFlag at 1, n is 34, so sIndex becomes 34 and the even branch leaves n3 at 2,
        // placing the second key's view in slot 2.
        final int n = ItemDetailBinding.sFlag + 33;
        ItemDetailBinding.sIndex = n % 128;
        int n3 = 2;
        if (n % 2 == 0) {
            ItemDetailBinding.sViewsWithIds.put(2131363393, 1);
        }
        else {
            ItemDetailBinding.sViewsWithIds.put(2131363393, 1);
            n3 = 5;
        }
        ItemDetailBinding.sViewsWithIds.put(2131362251, n3);
    }
    
    public ItemDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings returns three slots, slot 0 being the root and the rest placed by
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, ItemDetailBinding.sIncludes, ItemDetailBinding.sViewsWithIds));
    }
    
    private ItemDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (TextView)array[1]);
        ((DetailRootView)array[0]).setTag((Object)null);
        view.setTag(2131362324, (Object)this);
        // The flag is set before requestRebind so the pass it schedules finds pending work; every
        // access to it holds the instance lock.
        synchronized (this) {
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
    public final boolean notify(final int n, final int n2) {
        // Steps the static counters; an even result calls through a null reference and throws.
        final int first = ItemDetailBinding.sIndex + 73;
        ItemDetailBinding.sFlag = first % 128;
        final int second = ItemDetailBinding.sIndex + 109;
        ItemDetailBinding.sFlag = second % 128;
        if (second % 2 == 0) {
            ((ItemDetailBinding) null).callSuperHashCode();
            return false;
        }
        return false;
    }
    
    private int callSuperHashCode() {
        return super.hashCode();
    }
}
