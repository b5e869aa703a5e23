/*
 * Binds a layout with no id table, so mapBindings yields one slot holding the root, which must be
 * a HeaderView and becomes the inherited headerView. One dirty flag tracks work: the constructor
 * and invalidateAll set it to 1 and request a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ItemHeaderBinding extends AbstractItemBinding {
    private static int sCount;
    private static int sIndex;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    
    static {
        sCount = 1;
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemHeaderBinding(final DataBindingComponent bindingComponent, final View view) {
        // One slot with null includes and ids means only the root view is collected.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, ItemHeaderBinding.sIncludes, ItemHeaderBinding.sViewsWithIds));
    }
    
    private ItemHeaderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (HeaderView)array[0]);
        ((AbstractItemBinding)this).headerView.setTag((Object)null);
        view.setTag(2131362324, (Object)this);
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
        final int first = ItemHeaderBinding.sCount + 35;
        ItemHeaderBinding.sIndex = first % 128;
        final int second = ItemHeaderBinding.sIndex + 5;
        ItemHeaderBinding.sCount = second % 128;
        if (second % 2 == 0) {
            ((ItemHeaderBinding) null).callSuperHashCode();
            return false;
        }
        return false;
    }
    
    private int callSuperHashCode() {
        return super.hashCode();
    }
}
