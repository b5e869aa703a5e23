/*
 * Binds a layout whose root LinearLayout holds an included light toolbar together with a view
 * flipper, a scroll view and other mapped views. The static block describes the include at slot 1
 * and maps view IDs to slots 2 to 9; mapBindings fills a 10-slot array, which the private
 * constructor then casts into fields. dirtyFlags uses bit 1 for a change reported by the included
 * toolbar and bit 2 for full invalidation. Invalidation, pending-binding checks and rebinding all
 * pass through to the included toolbar binding, so the two bindings stay in step.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

public final class ToolbarFlipperBindingImpl extends ToolbarFlipperBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static int sNextState;
    private static final SparseIntArray sViewsWithIds;
    private static int sState;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sState = 1;
        ViewDataBinding.IncludedLayouts cVar = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = cVar;
        String[] layouts = new String[1];
        // The parity of the counter decides which branch is taken.
        int i = sState + 113;
        sNextState = i % 128;
        int[] indexes;
        int[] layoutIds;
        if (i % 2 == 0) {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[]{1};
            layoutIds = new int[1];
        } else {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[0];
            indexes[1] = 1;
            layoutIds = new int[1];
        }
        layoutIds[0] = 2131558665;
        // Entry 0 of each table describes the includes inside the view at slot 0: one
        // layout_toolbar_light binding placed in slot 1, with its layout resource in layoutIds.
        cVar.layouts[0] = layouts;
        cVar.indexes[0] = indexes;
        cVar.layoutIds[0] = layoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i2 = sState + 17;
        sNextState = i2 % 128;
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363559, 2);
        sparseIntArray.put(2131363130, 3);
        int i3 = sNextState + 23;
        sState = i3 % 128;
        int i4;
        if (i3 % 2 != 0) {
            sparseIntArray.put(2131362768, 4);
            sparseIntArray.put(sg.zentanix.sp.R.id.tvTitle, 5);
            i4 = 6;
        } else {
            sparseIntArray.put(2131362768, 5);
            sparseIntArray.put(sg.zentanix.sp.R.id.tvTitle, 2);
            i4 = 46;
        }
        sparseIntArray.put(2131363131, i4);
        sparseIntArray.put(2131362774, 7);
        sparseIntArray.put(2131363366, 8);
        int i5 = sNextState + 123;
        sState = i5 % 128;
        sparseIntArray.put(2131363363, 9);
        int i6 = sNextState + 23;
        sState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 62 / 0;
        }
    }

    public ToolbarFlipperBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ToolbarFlipperBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] data) {
        // Slot 1 holds the included toolbar binding rather than a view; slot 0, the root, is kept
        // separately below.
        super(dataBindingComponent, root, (LayoutToolbarLightBinding) data[1], (LinearLayout) data[4], (ScrollView) data[6], (KeysetInfo$KeyInfoOrBuilder) data[9], (ViewFlipper) data[2]);
        this.dirtyFlags = -1;
        // Registers the include as a child binding so that it is rebound together with this one.
        setContainedBinding(this.includedToolbar);
        LinearLayout linearLayout = (LinearLayout) data[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        root.setTag(2131362324, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // A full rebind of this layout also forces a full rebind of the included toolbar.
        this.includedToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included toolbar is dirty, even if this binding's own
        // flags are clear.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the argument to the superclass first and then to the included toolbar binding, so
     * both receive the same object.
     */
    @Override
    public final void INotificationSideChannel(NotificationCompat lifecycleOwner) {
        int i = sState + 29;
        sNextState = i % 128;
        if (i % 2 != 0) {
            super.INotificationSideChannel(lifecycleOwner);
            this.includedToolbar.INotificationSideChannel(lifecycleOwner);
            ((ToolbarFlipperBindingImpl) null).superHashCode();
            return;
        }
        super.INotificationSideChannel(lifecycleOwner);
        this.includedToolbar.INotificationSideChannel(lifecycleOwner);
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int i = sState + 117;
        sNextState = i % 128;
        if (i % 2 != 0) {
            ((ToolbarFlipperBindingImpl) null).superHashCode();
        }
        // Local field 0 is the included toolbar binding; any other ID is ignored and returns
        // false.
        if (localFieldId == 0) {
            boolean changed = onChangeIncludedToolbar(fieldId);
            sState = (sNextState + 119) % 128;
            return changed;
        }
        int i2 = sState + 31;
        sNextState = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    private boolean onChangeIncludedToolbar(int fieldId) {
        // Field ID 0 means all properties changed; only that case marks bit 1 and asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only full invalidation (bit 2) applies the root layout's flags again; a toolbar change
        // alone (bit 1) skips this step.
        if ((dirtyFlags & 2) != 0) {
            ViewFlagBindings.applyFlags(this.rootLayout, false, true, false, false);
        }
        // Runs the included toolbar's own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(this.includedToolbar);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
