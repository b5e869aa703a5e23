/*
 * Binds a fixed resolution item layout that has no data variables: the constructor maps fourteen
 * views, sets a single dirty bit and requests a rebind, and executeBindings then applies
 * ViewStateBindingAdapters.bindState with true to the action button and the icon. The dirty flag
 * is the only link between invalidateAll, hasPendingBindings and executeBindings, and each of them
 * reads or writes it while locked on the binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ResolutionItemBinding extends ResolutionLayoutBinding {
    private static int sGuard;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private static int sCounter = 0;
    private long mDirtyFlags = -1;

    static {
        // sCounter is overwritten with 1 before use; each paired expression below reduces to the
        // sum of its two operands, and the running values choose one slot number and whether the
        // block reaches the throwing line.
        sCounter = 1;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        int i = sCounter;
        int i2 = (i & 123) + (i | 123);
        sGuard = i2 % 128;
        int i3 = i2 % 2;
        sViewsWithIds.put(2131362529, 4);
        sViewsWithIds.put(2131362530, 5);
        int i4 = sGuard;
        int i5 = ((i4 & 111) + (i4 | 111));
        sCounter = i5 % 128;
        int i6 = i5 % 2;
        sViewsWithIds.put(2131362537, 6);
        int i7 = sCounter;
        int i8 = (i7 ^ 61) + ((i7 & 61) << 1);
        sGuard = i8 % 128;
        int i9 = i8 % 2;
        sViewsWithIds.put(2131362322, 7);
        // At this point sCounter is 107, and 107 + 61 = 168 gives sGuard 40 and i9 0, so this id
        // maps to slot 8.
        sViewsWithIds.put(2131362587, !(!(i9 == 0)) ? 8 : 47);
        int i10 = sCounter;
        int i11 = (i10 & 45) + (i10 | 45);
        sGuard = i11 % 128;
        int i12 = i11 % 2;
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvSpinnerTxt, 9);
        int i13 = sGuard;
        int i14 = (i13 & 55) + (i13 | 55);
        sCounter = i14 % 128;
        int i15 = i14 % 2;
        sViewsWithIds.put(2131362577, 10);
        sViewsWithIds.put(sg.zentanix.sp.R.id.ivError, 11);
        int i16 = sGuard;
        int i20 = (i16 ^ 113) + ((i16 & 113) << 1);
        sCounter = i20 % 128;
        int i21 = i20 % 2;
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvError, 12);
        int i22 = sCounter;
        int i23 = (i22 ^ 105) + ((i22 & 105) << 1);
        sGuard = i23 % 128;
        int i24 = i23 % 2;
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvResolution, 13);
        // The last sum is 9 + 105 = 114, which is even, so the block finishes without entering
        // this branch, and sGuard keeps 114 afterwards.
        if (!(i24 == 0)) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    public ResolutionItemBinding(DataBindingComponent bindingComponent, View view) {
        // Slots 3, 2 and 9 of the fourteen become the button, image and text view of the base
        // binding, while slots 0 and 1 are the root frame and the content container.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ResolutionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[3], (ImageView) bindings[2], (TextView) bindings[9]);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ContentContainerView) bindings[1]).setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 1 is the only dirty bit, so every rebind applies both state bindings again.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            ViewStateBindingAdapters.bindState(this.actionButton, true);
            ViewStateBindingAdapters.bindState(this.iconView, true);
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        // sGuard is written only during class initialization and ends at 114, so i4 is 149, which
        // is odd, on every call: sCounter is set to 21 and false is returned.
        int i3 = sGuard;
        int i4 = (i3 & 35) + (i3 | 35);
        int i5 = i4 % 128;
        sCounter = i5;
        boolean z = !(i4 % 2 != 0);
        return z;
    }
}
