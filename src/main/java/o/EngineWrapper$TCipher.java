/*
 * Binds a MyInfoCategory's label into the single TextView of its layout, using a long bitmask to
 * track pending work. setCategory stores the model, sets bit value 1 and requests a rebind, while
 * construction and invalidateAll set bit value 2. executeBindings reads and clears the mask under
 * the object's lock, then writes the label when either bit was pending. notify only steps two
 * static counters and returns false.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCategory;

public final class EngineWrapper$TCipher extends EngineWrapper {
    private static final ViewDataBinding.IncludedLayouts sArray = null;
    private static int sFlagC = 1;
    private static int sFlagD;
    private static final SparseIntArray sCancel = null;
    /**
     * Bit value 1 means the category changed and bit value 2 means a full invalidation; zero means
     * no binding work is pending.
     */
    private long dirtyFlags;

    public EngineWrapper$TCipher(DataBindingComponent component, View view) {
        // Asks mapBindings for one bound view, so the root TextView is at index 0 of the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sArray, sCancel));
    }

    private EngineWrapper$TCipher(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (TextView) objArr[0]);
        this.dirtyFlags = -1L;
        this.cancelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The lock guards dirtyFlags, because setters and executeBindings may run on different
        // threads.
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

    @Override // o.EngineWrapper
    public final void setCategory(MyInfoCategory myInfoCategory) {
        this.category = myInfoCategory;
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
            // Reading and clearing the mask in one locked step means a setCategory during binding
            // sets a fresh bit and gets its own pass, instead of being wiped out.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyInfoCategory myInfoCategory = this.category;
        String str2 = null;
        // Mask 3 covers both bits. For example, after invalidateAll j is 2 and 2 & 3 is 2, so the
        // label is read. A null category leaves str2 null.
        if ((j & 3) != 0 && myInfoCategory != null) {
            str2 = myInfoCategory.label;
        }
        if ((j & 3) != 0) {
            ((TextBindingAdapters.TextSetter) null).setText(this.cancelView, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean notify(int i, int i2) {
        int i3 = sFlagD;
        // (a & b) + (a | b) equals a + b, and % 128 keeps the value in 0..127. From sFlagD = 0,
        // sFlagC becomes 35, then sFlagD becomes (35 + 113) % 128 = 20.
        int i4 = (i3 & 35) + (i3 | 35);
        sFlagC = i4 % 128;
        int i5 = sFlagC;
        int i6 = (i5 & 113) + (i5 | 113);
        sFlagD = i6 % 128;
        return false;
    }
}
