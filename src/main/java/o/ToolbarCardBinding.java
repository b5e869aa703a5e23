/*
 * Binds a layout whose root LinearLayout holds an included toolbar binding and an included
 * dual-button binding. The constructor maps views into a 10-slot array using the static include
 * and ID tables, tags the views, and then schedules a full rebind. Dirty bits track changes: 1
 * means the toolbar changed, 2 means the dual button changed, and 4 means a full rebind.
 * executeBindings reads and clears these bits, sets the button texts and insets only on a full
 * rebind, and then runs both child bindings.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarCardBinding extends BaseBinding {
    // Pending-rebind flags; bit 4 requests a full rebind
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ToolbarCardBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills one array slot per view, placing each view by the indexes in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ToolbarCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The include table puts the toolbar in slot 5 and the dual button in slot 6, and slot 1
        // is cast to the card binding.
        super(bindingComponent, view, (ToolbarBinding) bindings[5], (CardBinding) bindings[1], (DualButtonBinding) bindings[6]);
        this.mDirtyFlags = -1L;
        cardContainer.setTag((Object) null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.dualButton);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view under a resource key, so it can be looked up from
        // the view.
        view.setTag(2131362324, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR, because a full rebind covers any
            // pending child-change bits.
            this.mDirtyFlags = 4L;
        }
        // The children track their own dirty state, so each one must be invalidated separately.
        this.toolbar.invalidateAll();
        this.dualButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work whenever either child has pending work, even when this binding's
        // own flags are zero.
        return this.toolbar.hasPendingBindings() || this.dualButton.hasPendingBindings();
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        super.INotificationSideChannel(notificationCompat);
        this.toolbar.INotificationSideChannel(notificationCompat);
        this.dualButton.INotificationSideChannel(notificationCompat);
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // Local field 0 is the toolbar and field 1 is the dual button; true means the change was
        // recorded.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar(fieldId);
            case 1:
                return onChangeDualButton(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDualButton(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change made during binding sets
            // new bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 4 sets the texts; for example, j = 2 skips this block and goes straight to the
        // children.
        if ((j & 4) != 0) {
            DualButtonBinding dualButtonBinding = this.dualButton;
            this.mRoot.getResources();
            dualButtonBinding.setNegativeText("No");
            DualButtonBinding dualButtonBinding2 = this.dualButton;
            this.mRoot.getResources();
            dualButtonBinding2.setPositiveText("Yes");
            InsetsBindingAdapters.applySystemWindowInsets(this.mboundView0, false, true, false, false);
        }
        // Both children run on every pass, whatever bits were set.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.dualButton);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = sIncludes;
        includedLayouts.layouts[0] = new String[]{"layout_toolbar_light"};
        includedLayouts.indexes[0] = new int[]{5};
        includedLayouts.layoutIds[0] = new int[]{2131558665};
        includedLayouts.layouts[1] = new String[]{"layout_card_dual_button"};
        includedLayouts.indexes[1] = new int[]{6};
        includedLayouts.layoutIds[1] = new int[]{2131558556};
        // These IDs fill slots 2, 3, 4, 7, 8 and 9, which together with slots 0, 1, 5 and 6 make
        // all 10.
        sViewsWithIds.put(2131362513, 2);
        sViewsWithIds.put(2131362526, 3);
        sViewsWithIds.put(2131362497, 4);
        sViewsWithIds.put(2131362300, 7);
        sViewsWithIds.put(2131362703, 8);
        sViewsWithIds.put(2131363322, 9);
    }
}
