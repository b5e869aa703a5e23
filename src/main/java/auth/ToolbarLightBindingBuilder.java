/*
 * Binds a light toolbar layout that holds a button, a frame, a content area and an included
 * toolbar. The static block builds a 12-slot include table and the view-id map, and the
 * constructors read the views from those slots. mDirtyFlags is guarded by the object's lock: bit 2
 * requests the fixed view settings applied in cancelAll, and bit 1 records a change reported by
 * the included toolbar. Rebind requests, pending-work checks and owner changes are forwarded to
 * the included binding after this binding handles its own part.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBindingBuilder extends BaseToolbarLightBindingBuilder {
    private static int sStateA = 1;
    private static final ViewDataBinding.cancel includes;
    private static SparseIntArray sViewsWithIds;
    private static int sStateB;
    private long mDirtyFlags;

    // The counters only steer branch conditions; the branches taken at class load fill the binding tables.
    static {
        includes = new ViewDataBinding.cancel(12);
        String[] layouts = new String[1];
        int state = sStateB;
        int left = state & 0x69;
        // With sStateB at its load-time value 0, next is 105, which is odd, so branch is 31, the
        // layout name goes to entry 0 and the include takes slot 7.
        int next = ((state | 0x69) & ~left) - ~-(-(left << 1)) - 1;
        sStateA = next % 128;
        int branch = next % 2 == 0 ? 10 : 31;
        int fallback = 0;
        int[] indexes;
        int[] layoutIds;
        if (branch != 10) {
            layouts[0] = "layout_toolbar_light";
            // Slot 7 is the one the private constructor casts to LayoutToolbarLightBinding.
            indexes = new int[]{7};
            layoutIds = new int[1];
        } else {
            layouts[1] = "layout_toolbar_light";
            indexes = new int[0];
            indexes[1] = 43;
            layoutIds = new int[1];
        }
        state = sStateB;
        left = state & 0x29;
        int right = state | 0x29;
        // next is 41 here; it is stored as sStateA and used by every later step of this block.
        next = (left ^ right) + ((right & left) << 1);
        sStateA = next % 128;
        int parity = next % 2;
        layoutIds[0] = 2131558665;
        includes.INotificationSideChannel[0] = layouts;
        includes.notify[0] = indexes;
        includes.cancel[0] = layoutIds;
        SparseIntArray array = new SparseIntArray();
        state = sStateA;
        // 41 plus 0x57 gives 128, so sStateB becomes 0 and the even result maps the second id to
        // slot 5.
        next = (state ^ 0x57) + ((state & 0x57) << 1);
        sStateB = next % 128;
        if ((next % 2 == 0 ? 1 : fallback) != 0) {
            sViewsWithIds = array;
            array.put(2131362513, 4);
            array.put(2131362526, 5);
        } else {
            sViewsWithIds = array;
            array.put(2131362513, 4);
            array.put(2131362526, 3);
        }
        state = sStateA;
        left = state & ~7 | ~state & 7;
        right = -(-((state & 7) << 1));
        // The expression reduces to state plus 7, which is 48; the even value keeps slots 6 and 8
        // for the next two ids.
        next = ((left | right) << 1) - (right ^ left);
        sStateB = next % 128;
        int index;
        if ((next % 2 != 0 ? 1 : 3) != 3) {
            array.put(2131362557, 50);
            index = 94;
        } else {
            array.put(2131362557, 6);
            index = 8;
        }
        array.put(2131362301, index);
        array.put(2131362704, 9);
        array.put(2131363324, 10);
        state = sStateA;
        left = state ^ 1;
        // This evaluates to 42, which is even, so the first branch maps the id to slot 11, the
        // last slot of the 12-slot array.
        next = ((state & 1 | left) << 1) - left;
        sStateB = next % 128;
        if ((next % 2 != 0 ? 67 : 98) != 67) {
            array.put(2131363325, 11);
        } else {
            array.put(2131363325, 11);
            int length = ((Object[]) null).length;
        }
        state = sStateA;
        left = state ^ 0x63;
        right = -(-((state & 0x63) << 1));
        next = (left & right) + (right | left);
        sStateB = next % 128;
        parity = next % 2;
    }

    public ToolbarLightBindingBuilder(DataBindingComponent mBindingComponent, View root) {
        // Uses the same 12-slot size as includes, so every slot index written at class load must
        // stay below 12.
        this(mBindingComponent, root, cancel(mBindingComponent, root, 12, includes, sViewsWithIds));
    }

    private ToolbarLightBindingBuilder(DataBindingComponent mBindingComponent, View root, Object[] bindings) {
        super(mBindingComponent, root, (Button) bindings[3], (FrameLayout) bindings[1], (LayoutToolbarLightBinding) bindings[7]);
        this.mDirtyFlags = -1L;
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        // The include goes to cancel rather than setTag; slots 0 and 2, which the base constructor
        // does not receive, have their tags cleared straight from the array below.
        cancel(this.includedToolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ContentLayout) bindings[2]).setTag(null);
        root.setTag(2131362324, this);
        synchronized (this) {
            // Narrowed to bit 2, so the first cancelAll applies the button and frame settings.
            this.mDirtyFlags = 2L;
        }
        this.includedToolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includedToolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            // A nonzero value, such as the 2 set by a rebind request, answers true without asking
            // the include.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedToolbar.asInterface();
    }

    @Override
    public final void INotificationSideChannel(BindingOwner owner) {
        int state = sStateA;
        int left = state & 0x43;
        int right = state ^ 0x43 | left;
        int next = (left & right) + (right | left);
        sStateB = next % 128;
        int parity = next % 2;
        // Sets the owner on this binding first and then on the include.
        super.INotificationSideChannel(owner);
        this.includedToolbar.INotificationSideChannel(owner);
        next = sStateB + 91;
        sStateA = next % 128;
        parity = next % 2;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int state = sStateB;
        int left = state & 0x5d;
        int next = left - ~-(-(state ^ 0x5d | left)) - 1;
        sStateA = next % 128;
        boolean matched;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            // The 60/76 choice is true only when localFieldId is 0, the included toolbar's field.
            matched = (localFieldId != 0 ? 60 : 76) == 76;
        } else {
            // Dereferences null on purpose, so this branch always throws.
            ((ToolbarLightBindingBuilder) null).superHashCode();
            matched = localFieldId == 0;
        }
        if (!matched) {
            state = sStateB;
            next = (state & ~0x23 | ~state & 0x23) + ((state & 0x23) << 1);
            sStateA = next % 128;
            int parity = next % 2;
            return false;
        }
        boolean changed = onChangeIncludedToolbar(fieldId);
        next = sStateA + 48 - 1;
        sStateB = next % 128;
        int parity = next % 2;
        return changed;
    }

    private boolean onChangeIncludedToolbar(int fieldId) {
        // Bit 1 is later cleared by cancelAll with no other effect, so it only keeps asInterface
        // true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means bits set during the view updates
            // survive to the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a request carrying bit 2 reapplies the view settings; a change reported by the
        // include alone skips them.
        if ((dirtyFlags & 2) != 0) {
            ViewAdapters.applyViewFlag(this.primaryView, true);
            ViewAdapters.applyViewFlags(this.secondaryView, false, true, false, false);
        }
        // The included toolbar is handled on every pass, whatever the flags held.
        INotificationSideChannel(this.includedToolbar);
    }

    /**
     * Exposes the superclass hashCode; its only caller is in notify.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
