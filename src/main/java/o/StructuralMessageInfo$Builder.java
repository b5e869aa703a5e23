/*
 * Data binding for a layout whose root LinearLayout hosts an included light toolbar plus views
 * handed to ProtoSyntax. The static block builds the include table and the view-id map that
 * mapBindings uses to fill a six-slot view array. mDirtyFlags is guarded by synchronizing on this.
 * invalidateAll sets it and executeBindings snapshots and clears it, and each step is mirrored on
 * the included toolbar binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class StructuralMessageInfo$Builder extends ProtoSyntax {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    // Scrambled state counters; some parities lead to a division by zero.
    private static int sCounter = 1;
    private static final SparseIntArray sViewsWithIds;
    private static int sIndex;
    /**
     * Starts with every bit set so a new binding counts as pending. The constructor narrows it to
     * 2, the bit executeBindings tests, while bit 1 comes from toolbar changes.
     */
    private long mDirtyFlags = -1;

    static {
        // Six slots match the six views passed to mapBindings. Only slot 0, the root, lists an
        // include: "layout_toolbar_light" at view index 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        String[] strArr = new String[1];
        int state = sCounter;
        // Reduces to a plain sum: (s & 0x35) + (s | 0x35) equals s + 0x35, so from sCounter 1 this
        // stores 54 in sIndex.
        int next = (state & 0x35) - ~(state | 0x35) - 1;
        sIndex = next % 128;
        int parity = next % 2;
        strArr[0] = "layout_toolbar_light";
        int[] iArr = {2};
        int[] iArr2 = new int[1];
        int state2 = sCounter;
        int next2 = (state2 & 0x29) + (state2 | 0x29);
        sIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 19 : 28) != 28) {
            iArr2[0] = 2131558665;
        } else {
            iArr2[0] = 2131558665;
        }
        String[][] layouts = INCLUDES.layouts;
        int state3 = sCounter;
        int masked3 = state3 & 0x4d;
        int next3 = masked3 + (state3 ^ 0x4d | masked3);
        sIndex = next3 % 128;
        int parity3 = next3 % 2;
        layouts[0] = strArr;
        INCLUDES.indexes[0] = iArr;
        INCLUDES.layoutIds[0] = iArr2;
        sViewsWithIds = new SparseIntArray();
        int index = sIndex;
        // The terms combine to index + 0x35. With sIndex 78 from the step above, that gives 131,
        // so sCounter becomes 3.
        int doubled = (index ^ 0x35 | index & 0x35) << 1;
        int negated = -(~index & 0x35 | index & ~0x35);
        int next4 = ((doubled | negated) << 1) - (negated ^ doubled);
        sCounter = next4 % 128;
        int parity4 = next4 % 2;
        // Maps view ids to slots 3, 4 and 5 of the bound-view array. The constructor reads slots 4
        // and 5 as PrimaryView and SecondaryView.
        sViewsWithIds.put(2131362211, 3);
        sViewsWithIds.put(2131362238, 4);
        sViewsWithIds.put(2131363114, 5);
        int index2 = sIndex;
        int common = index2 & 0x6d;
        int rest = (index2 | 0x6d) & ~common;
        int shifted = -(-(common << 1));
        int next5 = (rest & shifted) + (rest | shifted);
        sCounter = next5 % 128;
        if ((next5 % 2 == 0 ? 77 : 88) == 77) {
            int quotient = 67 / 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock and the toolbar is checked after it, so either one
        // being dirty makes this binding pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public StructuralMessageInfo$Builder(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, sViewsWithIds));
    }

    private StructuralMessageInfo$Builder(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (PrimaryView) objArr[4], (LayoutToolbarLightBinding) objArr[2], (NotificationCompat$GroupAlertBehavior) objArr[1], (SecondaryView) objArr[5]);
        setContainedBinding(this.includedToolbar);
        ((LinearLayout) objArr[0]).setTag(null);
        this.contentView.setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock keeps changes made during execution as fresh
            // bits. For example, flags 3 run the inset step and leave 0.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            // Runs only after a full invalidation (bit 2), not for a toolbar-only change that sets
            // flags to 1.
            ViewBindingAdapters.applyInsets(this.contentView, false, true, false, false);
        }
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        int counter = sCounter;
        // The expression reduces to sCounter + 0x11. Either way the superclass is notified before
        // the included toolbar.
        int next = ((counter ^ 0x11 | counter & 0x11) << 1) - ~-(~counter & 0x11 | counter & ~0x11) - 1;
        sIndex = next % 128;
        if ((next % 2 != 0 ? 14 : 39) != 14) {
            super.INotificationSideChannel(notificationCompat);
            this.includedToolbar.INotificationSideChannel(notificationCompat);
        } else {
            super.INotificationSideChannel(notificationCompat);
            this.includedToolbar.INotificationSideChannel(notificationCompat);
            int quotient = 78 / 0;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int index = sIndex;
        int masked = index & 0x1f;
        int merged = index ^ 0x1f | masked;
        int next = (masked ^ merged) + ((merged & masked) << 1);
        sCounter = next % 128;
        int parity = next % 2;
        // Local field 0 is the included toolbar. Any other local field returns false.
        if ((localFieldId != 0 ? 16 : 22) != 16) {
            boolean changed = onChangeIncludedToolbar(fieldId);
            int index2 = sIndex;
            int next2 = (index2 ^ 0x41) + ((index2 & 0x41) << 1);
            sCounter = next2 % 128;
            int parity2 = next2 % 2;
            return changed;
        }
        int counter = sCounter;
        int next3 = ((counter | 0x4e) << 1) - (counter ^ 0x4e) - 0 - 1;
        sIndex = next3 % 128;
        int parity3 = next3 % 2;
        int next4 = sCounter + 3;
        sIndex = next4 % 128;
        if ((next4 % 2 != 0 ? 0 : 1) == 1) {
            return false;
        }
        int quotient = 80 / 0;
        return false;
    }

    private boolean onChangeIncludedToolbar(int fieldId) {
        // Only field id 0 sets bit 1 and reports a change. Other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
