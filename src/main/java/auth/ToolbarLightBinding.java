/*
 * Binds a light toolbar screen. At class load it builds two tables: one names the included layout,
 * and one says which slot of the bindings array each view id lands in. The constructors read the
 * views from those slots and pass them to the base class. Changes are tracked in mDirtyFlags under
 * the object's lock: bit 1 marks a change reported by the included toolbar, and bit 2 asks for the
 * fixed tint and view settings. INotificationSideChannel$Stub marks the binding dirty, asInterface
 * reports pending work, notify routes local field 0 to the include, and cancelAll clears the flags
 * and applies the settings.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends BaseToolbarLightBinding {
    private static int sStateA = 1;
    private static final ViewDataBinding.cancel includes;
    private static final SparseIntArray sViewsWithIds;
    private static int sStateB;
    private long mDirtyFlags;

    // The counters only steer branch conditions; the branches taken at class load fill the binding tables.
    static {
        includes = new ViewDataBinding.cancel(14);
        String[] layouts = new String[1];
        int state = sStateB;
        // With sStateB at its load-time value 0, left is 102 and right is -51, so next comes to
        // 51, the plain sum of state and 0x33; because 51 is odd, the else branch runs.
        int left = (state ^ 0x33 | state & 0x33) << 1;
        int right = -(~state & 0x33 | state & ~0x33);
        int next = ((left | right) << 1) - (right ^ left);
        sStateA = next % 128;
        int[] indexes;
        int[] layoutIds;
        int slot;
        if ((next % 2 == 0 ? 2 : 39) != 39) {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[0];
            indexes[1] = 0;
            layoutIds = new int[0];
            slot = 1;
        } else {
            layouts[0] = "layout_toolbar_light";
            // Puts the included layout at binding slot 6, the slot the private constructor casts
            // to LayoutToolbarLightBinding.
            indexes = new int[]{6};
            layoutIds = new int[1];
            slot = 0;
        }
        state = sStateB;
        left = state ^ 0x75;
        right = (state & 0x75) << 1;
        // With sStateB still 0, next is 117, which is odd, so the layout names go into entry 0,
        // the same entry the index and layout-id tables use below.
        next = ((left | right) << 1) - (right ^ left);
        sStateA = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            layoutIds[slot] = 2131558665;
            includes.INotificationSideChannel[1] = layouts;
        } else {
            layoutIds[slot] = 2131558665;
            includes.INotificationSideChannel[0] = layouts;
        }
        includes.notify[0] = indexes;
        includes.cancel[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        state = sStateB;
        left = state & 0x5b;
        next = ((state | 0x5b) & ~left) - ~-(-(left << 1)) - 1;
        sStateA = next % 128;
        int parity = next % 2;
        // Maps each view id to its slot in the bindings array; the constructor later casts slots 8
        // to 12 to TextView.
        sViewsWithIds.put(2131362513, 4);
        sViewsWithIds.put(2131362526, 5);
        sViewsWithIds.put(2131363217, 7);
        state = sStateA;
        // sStateA is 91 here, so next is 142 and sStateB becomes 14; the even result picks slots
        // 8, 9 and 10.
        next = (state & 0x34) + (state | 0x34) - 0 - 1;
        sStateB = next % 128;
        int index;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            sViewsWithIds.put(2131363319, 16);
            sViewsWithIds.put(2131363465, 106);
            index = 26;
        } else {
            sViewsWithIds.put(2131363319, 8);
            sViewsWithIds.put(2131363465, 9);
            index = 10;
        }
        sViewsWithIds.put(2131363455, index);
        sViewsWithIds.put(2131363392, 11);
        sViewsWithIds.put(2131363225, 12);
        state = sStateA;
        left = state & 0x3d;
        right = -(-(state ^ 0x3d | left));
        // With sStateA at 91, left is 25 and right is 127, so next is 152 and sStateB is 24; the
        // even result maps the last id to slot 13, the last slot of the 14-slot array.
        next = (left & right) + (right | left);
        sStateB = next % 128;
        if ((next % 2 != 0 ? 86 : 83) != 83) {
            sViewsWithIds.put(2131363236, 91);
        } else {
            sViewsWithIds.put(2131363236, 13);
        }
        state = sStateB;
        left = (state ^ 0x5b | state & 0x5b) << 1;
        right = -(~state & 0x5b | state & ~0x5b);
        next = (left ^ right) + ((right & left) << 1);
        sStateA = next % 128;
        if ((next % 2 == 0 ? 57 : 17) == 57) {
            int quotient = 71 / 0;
        }
    }

    public ToolbarLightBinding(DataBindingComponent mBindingComponent, View root) {
        // Builds the bindings array from the root view, using the same 14-slot size and the two
        // tables filled at class load, then hands it to the private constructor.
        this(mBindingComponent, root, cancel(mBindingComponent, root, 14, includes, sViewsWithIds));
    }

    private ToolbarLightBinding(DataBindingComponent mBindingComponent, View root, Object[] bindings) {
        super(mBindingComponent, root, (ContentLayout) bindings[1], (LinearLayout) bindings[0], (LayoutToolbarLightBinding) bindings[6], (ImageView) bindings[2], (View) bindings[3], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[9]);
        // Every bit is set until the locked step below narrows the flags to 2, the bit that
        // cancelAll checks before tinting the icon and applying the view flags.
        this.mDirtyFlags = -1L;
        this.contentView.setTag(null);
        this.containerView.setTag(null);
        // The included toolbar binding goes to cancel instead of having its tag cleared like the
        // plain views.
        cancel(this.toolbarInclude);
        this.iconView.setTag(null);
        this.adaptedView.setTag(null);
        root.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The include is marked dirty too before setDefaultImpl, so the first pass covers both
        // bindings.
        this.toolbarInclude.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbarInclude.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            // Any set bit, including the 2 left by the constructor, means this binding still has
            // work; only at 0 does the answer come from the included toolbar.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarInclude.asInterface();
    }

    @Override
    public final void INotificationSideChannel(BindingOwner owner) {
        int state = sStateB;
        int left = state & 0x5f;
        int next = left + (state ^ 0x5f | left);
        sStateA = next % 128;
        int parity = next % 2;
        // The owner goes to the base class first and then to the include, so both bindings end up
        // with the same owner.
        super.INotificationSideChannel(owner);
        this.toolbarInclude.INotificationSideChannel(owner);
        state = sStateB;
        next = (state & ~0x3b | ~state & 0x3b) - ~-(-((state & 0x3b) << 1)) - 1;
        sStateA = next % 128;
        if ((next % 2 == 0 ? 61 : 2) != 61) {
            return;
        }
        int quotient = 95 / 0;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int state = sStateA;
        int sum = ((state | 0x52) << 1) - (state ^ 0x52);
        int next = ~sum + ((sum & ~0) << 1);
        sStateB = next % 128;
        int parity = next % 2;
        // Only local field 0, the included toolbar, is handled; every other id returns false.
        if ((localFieldId != 0 ? 56 : 65) == 65) {
            boolean changed = onChangeToolbarInclude(fieldId);
            state = sStateA;
            int left = state & 0x3b;
            int right = -(-(state ^ 0x3b | left));
            next = (left & right) + (right | left);
            sStateB = next % 128;
            parity = next % 2;
            return changed;
        }
        state = sStateB;
        int left = state ^ 0x3f;
        int right = (state & 0x3f) << 1;
        next = ((left | right) << 1) - (right ^ left);
        sStateA = next % 128;
        parity = next % 2;
        state = sStateB;
        next = ((state ^ 0xf | state & 0xf) << 1) - ~-(~state & 0xf | state & ~0xf) - 1;
        sStateA = next % 128;
        parity = next % 2;
        return false;
    }

    private boolean onChangeToolbarInclude(int fieldId) {
        // Field 0 sets bit 1, which cancelAll clears without acting on it, so its only effect is
        // to make asInterface report pending work until the next pass.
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
        ColorStateList tint;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means bits set while the views are
            // being updated stay for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            // Context.getColor exists from API 23; older versions read the same color through
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= 23) {
                View view = this.iconView;
                tint = ColorStateList.valueOf(view.getContext().getColor(2131099764));
            } else {
                tint = ColorStateList.valueOf(this.iconView.getResources().getColor(2131099764));
            }
            Drawable drawable = this.iconView.getDrawable();
            // A missing drawable skips tinting; mutate keeps the tint from reaching other
            // drawables that share the same state.
            if (drawable != null) {
                DrawableTinting.setTintList(drawable.mutate(), tint);
            }
            ViewAdapters.applyViewFlags(this.adaptedView, false, true, true, true);
        }
        // Runs on every call, even when bit 2 was clear, so the included toolbar gets a pass each
        // time.
        INotificationSideChannel(this.toolbarInclude);
    }
}
