/*
 * Data binding for one resource-hub list row. Each setter stores the item, position, row count or
 * outline provider, sets its dirty bit and requests a rebind. executeBindings later applies only
 * the parts whose bits are set. The bits are 1 for item, 2 for position, 4 for size, 8 for outline
 * provider and 16 for a full refresh. Position and size together decide the row's styling and
 * whether the trailing space shows.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.model.ResourceHubCard;

public final class ResourceHubItemBinding extends ResourceHubItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private static int sCounterA;
    private static int sCounterB;
    private long mDirtyFlags;
    private ViewOutlineProvider mRowOutlineProvider;

    static {
        // Fills the id-to-slot table that mapBindings uses, with one slot chosen by the counter
        // arithmetic below.
        sCounterA = 1;
        sViewsWithIds = new SparseIntArray();
        int i = sCounterB;
        int i2 = i & 67;
        int i3 = i2 + ((i ^ 67) | i2);
        sCounterA = i3 % 128;
        int i4 = i3 % 2;
        sViewsWithIds.put(sg.zentanix.sp.R.id.guideline2, 3);
        sViewsWithIds.put(sg.zentanix.sp.R.id.ivResourceIcon, 4);
        int i5 = sCounterA;
        int i6 = (i5 & ~3) | (~i5 & 3);
        int i7 = (i5 & 3) << 1;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        sCounterB = i8 % 128;
        // sCounterB is zero when this runs, so i3 is 67, i6 is 64, i7 is 6 and i8 is 70, and the
        // even branch maps ivChevron to slot 5.
        if (i8 % 2 == 0) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.ivChevron, 5);
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.ivChevron, 3);
        }
    }

    public ResourceHubItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped, and the private constructor casts slots 0 to 4 to the row's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResourceHubItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Space) bindings[2], (MaterialCardView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[1]);
        // Flags start at -1 and are then reset to the full-refresh bit under the lock, so the
        // scheduled first bind redraws everything.
        this.mDirtyFlags = -1L;
        this.space.setTag(null);
        this.llRoot.setTag(null);
        this.tvResourceName.setTag(null);
        root.setTag(sg.zentanix.sp.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setItem(ResourceHubCard.ResourceHubItemObject item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setSize(int size) {
        this.mSize = size;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void setOutlineProvider(ViewOutlineProvider provider) {
        this.mRowOutlineProvider = provider;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock before binding, so setters called
            // meanwhile leave fresh bits for the next pass and are not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResourceHubCard.ResourceHubItemObject item = this.mItem;
        int position = this.mPosition;
        int size = this.mSize;
        // Mask 17 means item or full refresh.
        String text = (j & 17) != 0 && item != null ? item.getText() : null;
        int visibility = 0;
        // Mask 30 covers position, size, outline provider and full refresh; mask 22 drops the
        // outline bit.
        if ((j & 30) != 0) {
            if ((j & 22) != 0) {
                // The space is only shown below the last item.
                boolean isLast = position == size - 1;
                if ((j & 22) != 0) {
                    j |= isLast ? 64L : 32L;
                }
                // For example, with size 5, position 4 gives 0 (View.VISIBLE) and position 2 gives
                // 8 (View.GONE).
                visibility = isLast ? 0 : 8;
            }
        }
        if ((j & 22) != 0) {
            this.space.setVisibility(visibility);
        }
        if ((j & 30) != 0) {
            // The row style takes both position and size, so it is worked out again whenever
            // either one changes.
            ItemBindingAdapters.applyPositionStyle(this.llRoot, position, size, true, 0, this.llRoot.getResources().getDimension(2131165293), true);
        }
        if ((j & 17) != 0) {
            TextBindingAdapters.TextAdapter.setText(this.tvResourceName, text);
        }
        if ((j & 8) != 0) {
            this.llRoot.setOutlineProvider(this.mRowOutlineProvider);
        }
    }

    @Override
    public final boolean notify(int localFieldId, int operand) {
        // Only advances the two static counters, and always returns false.
        int i = sCounterA + 23;
        sCounterB = i % 128;
        int i2 = i % 2;
        int i3 = sCounterB + 29;
        sCounterA = i3 % 128;
        int i4 = i3 % 2;
        return false;
    }
}
