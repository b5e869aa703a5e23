/*
 * Binds a MyInfoSubCategory into a checkbox row: the label goes to the TextView and localSelected
 * sets the checkbox. Construction and invalidateAll set bit value 2, and setCategory sets bit
 * value 1. executeBindings reads and clears the mask under lock and touches the views only when
 * either bit was pending. notify steps two static counters and returns false.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import sg.zentanix.core.model.MyInfoSubCategory;

public final class EngineWrapper$TKeyFactory extends EngineWrapper$TKeyAgreement {
    private static final SparseIntArray sArray = null;
    private static final ViewDataBinding.IncludedLayouts sCancel = null;
    private static int sFlagA;
    private static int sFlagB = 1;
    /**
     * Bit value 1 marks a category change and bit value 2 marks full invalidation. The constructor
     * overwrites the -1 start with 2, so the first pass binds everything.
     */
    private long dirtyFlags = -1;

    public EngineWrapper$TKeyFactory(DataBindingComponent component, View view) {
        // Three bound views: the root LinearLayout at index 0, the TextView at 1 and the checkbox
        // at 2, matching the casts in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sCancel, sArray));
    }

    private EngineWrapper$TKeyFactory(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (MaterialCheckBox) objArr[2], (TextView) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.checkBox.setTag(null);
        this.cancelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The lock guards dirtyFlags against a concurrent executeBindings.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // o.EngineWrapper$TKeyAgreement
    public final void setCategory(MyInfoSubCategory myInfoSubCategory) {
        this.category = myInfoSubCategory;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing inside the same lock as the read keeps a change made during binding from
            // being lost.
            this.dirtyFlags = 0L;
        }
        MyInfoSubCategory myInfoSubCategory = this.category;
        // j2 is nonzero when the category changed or everything was invalidated. For example, j =
        // 1 gives j2 = 1.
        long j2 = j & 3;
        boolean z = false;
        String str = null;
        Boolean selected = null;
        if (j2 != 0) {
            if (myInfoSubCategory != null) {
                str = myInfoSubCategory.label;
                selected = myInfoSubCategory.localSelected;
            }
            // A null model or a null localSelected leaves z false, so the box shows unchecked and
            // the Boolean is never unboxed while null.
            if (selected != null) {
                z = selected;
            }
        }
        if (j2 != 0) {
            CompoundButton button = this.checkBox;
            if (button.isChecked() != z) {
                button.setChecked(z);
            }
            ((TextBindingAdapters.TextSetter) null).setText(this.cancelView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean notify(int i, int i2) {
        int i3 = sFlagA;
        // (a & b) + (a | b) equals a + b. From sFlagA = 0, sFlagB becomes 85, then sFlagA becomes
        // (85 + 103) % 128 = 60.
        int i4 = (i3 & 85) + (i3 | 85);
        sFlagB = i4 % 128;
        int i5 = sFlagB;
        int i6 = (i5 & 103) + (i5 | 103);
        sFlagA = i6 % 128;
        return false;
    }
}
