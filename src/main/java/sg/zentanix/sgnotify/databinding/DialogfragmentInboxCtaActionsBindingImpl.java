/*
 * Concrete binding that maps the inflated root into two slots, tags the root view with itself and
 * tracks pending work in one dirty-flag word. Construction and invalidateAll both set that word to
 * 1 and request a rebind. executeBindings only clears it again, because the layout has no
 * variables or expressions to apply, and hasPendingBindings reports whether it is still nonzero.
 */
package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import sg.zentanix.sgnotify.R;

public class DialogfragmentInboxCtaActionsBindingImpl extends DialogfragmentInboxCtaActionsBinding {
    // Scrambled counters, mixed again on every call.
    private static int sCounter = 1;
    private static int sCounterDefault;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; it is read and written only while holding this object's
     * lock.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Only llButtons needs an explicit id-to-slot entry; the root lands in slot 0 through
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        int counter = sCounter;
        int next = ((counter | 93) << 1) - (counter ^ 93);
        sCounterDefault = next % 128;
        int parity = next % 2;
        sViewsWithIds.put(R.id.llButtons, 1);
        int counterDefault = sCounterDefault;
        int mixed = counterDefault ^ 111;
        int shifted = (counterDefault & 111 | mixed) << 1;
        int negated = -mixed;
        int sum = (shifted & negated) + (shifted | negated);
        sCounter = sum % 128;
        int sumParity = sum % 2;
    }

    public DialogfragmentInboxCtaActionsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: index 0 is the root ConstraintLayout, index 1 is llButtons as mapped in
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private DialogfragmentInboxCtaActionsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout) bindings[1]);
        // -1 marks every bit dirty while the superclass constructor runs; it is narrowed to the
        // single bit 1 below, under the lock.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with R.id.dataBinding lets the data-binding library look this binding
        // up from the view.
        view.setTag(R.id.dataBinding, this);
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            int counter = sCounter;
            int next = ((counter | 94) << 1) - (counter ^ 94);
            int decremented = (next & ~0) + (next | -1);
            sCounterDefault = decremented % 128;
            int parity = decremented % 2;
            int current = sCounter;
            int step = (current ^ 106) + ((current & 106) << 1) - 0 - 1;
            sCounterDefault = step % 128;
            int stepParity = step % 2;
            return false;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
