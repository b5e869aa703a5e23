/*
 * Binds a footer model's message and drawable onto a TextView inside a FrameLayout. setFooter and
 * invalidateAll record bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, and it writes to the view only when a
 * relevant bit is set.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryManageFamilyListFooter;

public final class SafeEntryFamilyListFooterBinding extends SafeEntryManageFamilyListFooterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new footer and bit 2 a full invalidation, so mask 3 tests for either.
     */
    private long mDirtyFlags;

    public SafeEntryFamilyListFooterBinding(DataBindingComponent bindingComponent, View v) {
        // Two binding slots: slot 0 is the FrameLayout container and slot 1 is the message
        // TextView; no included layouts or id-only views are mapped.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 2, sIncludes, sViewsWithIds));
    }

    private SafeEntryFamilyListFooterBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.messageText.setTag(null);
        v.setTag(2131362324, this);
        synchronized (this) {
            // Starting with the full-invalidation bit makes the first executeBindings write the
            // text and drawable even if setFooter is never called.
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void setFooter(SafeEntryManageFamilyListFooter safeEntryManageFamilyListFooter) {
        mFooter = safeEntryManageFamilyListFooter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        int drawableRes = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and zeroed in one locked step, so a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            this.mDirtyFlags = 0;
        }
        str = null;
        SafeEntryManageFamilyListFooter safeEntryManageFamilyListFooter = this.mFooter;
        // A null footer leaves str null and drawableRes 0, and these are still applied below
        // whenever bit 1 or 2 is set.
        if (((j & 3) == 0 || safeEntryManageFamilyListFooter == null) ? false : true) {
            str = safeEntryManageFamilyListFooter.getMsg();
            drawableRes = safeEntryManageFamilyListFooter.getDrawableRes();
        }
        if ((j & 3) != 0) {
            TextBindings.Adapter.setText(this.messageText, str);
            BindingAdapters.setDrawable(this.messageText, drawableRes);
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        return false;
    }
}
