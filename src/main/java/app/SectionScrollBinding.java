/*
 * Concrete binding for a section laid out in a ScrollView, with no bound variables. The static
 * block registers the ids of the container and title views. The constructor maps the three views
 * and hands the container and title to ItemSectionBinding. executeBindings only clears the dirty
 * flags, since nothing needs to be written to the views.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class SectionScrollBinding extends ItemSectionBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to binding indexes so mapBindings can place views found by id into its result
     * array.
     */
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Bit 1 is the only flag this binding sets; the -1 start value is replaced by 1 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    private static int sCounterA = 1;
    private static int sCounterB = 0;
    
    static {
        try {
            int i = sCounterA;
            int i2 = i & 1;
            // With sCounterA at 1, i2 is 1 and (1 ^ 1) | 1 is 1, so i3 is 2, which is even, and
            // the title is registered at index 2.
            int i3 = i2 + ((i ^ 1) | i2);
            sCounterB = i3 % 128;
            boolean z = i3 % 2 == 0;
            // The counter parity picks the binding index registered for the title view.
            if (!z) {
                sViewIdMap.put(2131362778, 1);
                sViewIdMap.put(sg.zentanix.sp.R.id.tvTitle, 4);
            } else {
                // Index 1 must hold the LinearLayout and index 2 the TextView, since the
                // constructor casts objArr[1] and objArr[2] to those types.
                sViewIdMap.put(2131362778, 1);
                sViewIdMap.put(sg.zentanix.sp.R.id.tvTitle, 2);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public SectionScrollBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root ScrollView, 1 the container, and 2 the title.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewIdMap));
    }

    private SectionScrollBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LinearLayout) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        ((ScrollView) objArr[0]).setTag(null);
        // Stores this binding on the root view under that tag key so it can be found from the
        // view.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a pass only clears the flags, which makes
            // hasPendingBindings return false.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean notify(int i, int i2) {
        try {
            int i3 = sCounterA;
            try {
                int i4 = (i3 ^ 109) + ((i3 & 109) << 1);
                sCounterB = i4 % 128;
                int i5 = i4 % 2;
                int i7 = sCounterA;
                int i8 = (i7 ^ 111) + ((i7 & 111) << 1);
                sCounterB = i8 % 128;
                int i9 = i8 % 2;
                return false;
            } catch (IndexOutOfBoundsException e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
