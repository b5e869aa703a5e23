/*
 * Concrete data binding for a view-source item row: it finds the layout's views, tracks which
 * inputs changed in a dirty-flag mask, and in executeBindings copies the item's description and
 * label into two text views. Setting an item or invalidating marks flags and requests a rebind;
 * executeBindings takes and clears the flags under the object lock before reading the item.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoViewSourceItem;

public final class MyInfoViewSourceItemBinding extends MyInfoViewSourceItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private static int sFlagA;
    private static int sFlagB;
    /**
     * Bit value 1 means the item changed and bit value 2 means everything must be rebound; -1
     * during construction marks all bits.
     */
    private long mDirtyFlags;

    // The counter arithmetic has no effect on the bindings.
    static {
        sFlagA = 1;
        sViewsWithIds = new SparseIntArray();
        int current = sFlagA;
        int low = current & 0x77;
        int next = low - ~-(-(current ^ 0x77 | low)) - 1;
        sFlagB = next % 128;
        int parity = next % 2;
        sViewsWithIds.put(sg.zentanix.sp.R.id.btnAction, 3);
        int flag = sFlagB;
        int common = flag & 0x7b;
        int rest = (flag | 0x7b) & ~common;
        int carry = common << 1;
        int total = (rest & carry) + (rest | carry);
        sFlagA = total % 128;
        int totalParity = total % 2;
    }

    public MyInfoViewSourceItemBinding(DataBindingComponent dataBindingComponent, View rootView) {
        // mapBindings collects the root's four views into an array by index; the id table places
        // the action button at index 3.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    private MyInfoViewSourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (ContainerLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the tags that were used to locate these views during mapping.
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        this.labelView.setTag(null);
        // Tag the root view with this binding.
        root.setTag(2131362324, this);
        // Leaves only the invalidate-all bit, replacing -1, so the first executeBindings refreshes
        // both texts.
        synchronized (this) {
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
            }
            return false;
        }
    }

    @Override
    public final void setItem(MyInfoViewSourceItem myInfoViewSourceItem) {
        // The item is stored before the flag is set, so a rebind triggered by the flag sees the
        // new item.
        this.mItem = myInfoViewSourceItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String label;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setItem arriving during this method sets a fresh
            // flag and causes another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        MyInfoViewSourceItem myInfoViewSourceItem = this.mItem;
        String description = null;
        // Mask 3 covers both bits: with flags 1 or 2 the texts are read from the item, with 0
        // nothing is updated; a null item gives null texts for both views.
        if (!((3 & dirtyFlags) == 0 || myInfoViewSourceItem == null)) {
            description = myInfoViewSourceItem.description;
            label = myInfoViewSourceItem.label;
        } else {
            label = null;
        }
        if (!((3 & dirtyFlags) == 0)) {
            ((BindingAdapters.TextAdapter) null).setText(this.descriptionView, description);
            ((BindingAdapters.TextAdapter) null).setText(this.labelView, label);
        }
    }

    // Always reports no change; throws ArithmeticException when the counter ends up even.
    @Override
    public final boolean notify(int fieldIndex, int propertyId) {
        int counter = sFlagA + 42 - 1;
        sFlagB = counter % 128;
        int parity = counter % 2;
        int flag = sFlagB;
        int union = flag | 0x23;
        int doubled = union << 1;
        int negated = -(~(flag & 0x23) & union);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        sFlagA = next % 128;
        int marker = next % 2 == 0 ? 35 : 57;
        if (marker != 35) {
            return false;
        }
        int trap = 64 / 0;
        return false;
    }
}
