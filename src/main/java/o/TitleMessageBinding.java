/*
 * Data-binding class for a layout with a toolbar, a title and a message. The static block maps the
 * toolbar, title and message view ids to binding slots. The constructor resolves the views from
 * the root and registers itself as the root's tag, and the dirty-flag methods track whether a
 * rebind is pending. executeBindings copies nothing into the views and only clears the flags.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class TitleMessageBinding extends TitleMessageBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Counters driven by the scrambled arithmetic; they only decide which branches run
    private static int stateIndex = 1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static int stateSlot;
    private long mDirtyFlags;

    static {
        int index = stateIndex;
        int i = index & ~25 | ~index & 25;
        int i2 = (index & 25) << 1;
        int i3 = (i & i2) + (i2 | i);
        stateSlot = i3 % 128;
        int i4 = i3 % 2;
        sViewsWithIds.put(sg.zentanix.sp.R.id.includeToolbar, 1);
        int index2 = stateIndex;
        int i5 = (index2 & ~15 | ~index2 & 15) - ~((index2 & 15) << 1) - 1;
        stateSlot = i5 % 128;
        int messageIndex;
        // With stateIndex at its initial 1, i5 is (1 xor 15) plus 2 = 16, which is even. So
        // tvMessage takes slot 3, alongside toolbar 1 and title 2, within the 4 slots the
        // constructor requests.
        if (i5 % 2 == 0) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTitle, 2);
            messageIndex = 3;
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTitle, 2);
            messageIndex = 5;
        }
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvMessage, messageIndex);
    }

    public TitleMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleMessageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (ContainerLayout) objects[0], (LinearLayout) objects[1]);
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        root.setTag(2131362324, this);
        synchronized (this) {
            // Bit 2 is the same value invalidateAll sets. It replaces the -1 placeholder so that
            // hasPendingBindings reports true until the first executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = stateSlot;
        int i4 = i3 | 9;
        int i5 = (i4 << 1) - (~(i3 & 9) & i4);
        stateIndex = i5 % 128;
        int i6 = i5 % 2;
        int i7 = stateSlot;
        int i8 = ((i7 | 44) << 1) - (i7 ^ 44) - 1;
        stateIndex = i8 % 128;
        if (i8 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Reports no change for the observed field, so a notification here does not schedule a
        // rebind.
        return false;
    }
}
