/*
 * Data binding for a toolbar layout that includes layout_toolbar_light. The static block fills the
 * include table and the view-id table, and the public constructor passes both to mapBindings.
 * mDirtyFlags records pending work under the object's lock: flag 2 is set by invalidateAll and the
 * constructor, and flag 1 by notify. executeBindings reads and clears these flags, then runs the
 * included binding.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends ViewDataBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static int sKeyCounter;
    private static int sStateCounter;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    static {
        sStateCounter = 1;
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        String[] ss = new String[1];
        // The counters steer the branches below; the last check throws ArithmeticException on an odd result.
        int i = sStateCounter;
        // The bit expressions reduce to plain sums; this one is i + 117. Starting from 1,
        // sKeyCounter becomes 118, and the check below sees 229, which is odd, so it fills
        // layouts[0] and indexes[0].
        int i2 = (i & 117) + (i | 117);
        sKeyCounter = i2 % 128;
        ss[0] = "layout_toolbar_light";
        int[] indexes = {5};
        int[] layoutIds = {2131558665};
        i = sKeyCounter;
        int i3 = i & ~111 | ~i & 111;
        int i4 = (i & 111) << 1;
        i2 = ((i3 | i4) << 1) - (i4 ^ i3);
        sStateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            INCLUDES.layouts[0] = ss;
            INCLUDES.indexes[0] = indexes;
        } else {
            INCLUDES.layouts[0] = ss;
            INCLUDES.indexes[1] = indexes;
        }
        INCLUDES.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        i = sKeyCounter;
        i3 = ((i | 32) << 1) - (i ^ 32);
        // Reduces to sKeyCounter + 31. From 118 it gives 149, which is odd, so the else branch
        // assigns view slots 3, 4 and 6.
        i2 = ~i3 + (i3 << 1);
        sStateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ToolbarLightBinding.sViewsWithIds.put(2131362497, 5);
            ToolbarLightBinding.sViewsWithIds.put(2131362550, 5);
            ToolbarLightBinding.sViewsWithIds.put(2131363572, 29);
        } else {
            ToolbarLightBinding.sViewsWithIds.put(2131362497, 3);
            ToolbarLightBinding.sViewsWithIds.put(2131362550, 4);
            ToolbarLightBinding.sViewsWithIds.put(2131363572, 6);
        }
        i3 = sStateCounter + 96;
        sKeyCounter = (i3 + (i3 | -1)) % 128;
        ToolbarLightBinding.sViewsWithIds.put(2131362318, 7);
        ToolbarLightBinding.sViewsWithIds.put(2131362704, 8);
        ToolbarLightBinding.sViewsWithIds.put(2131363324, 9);
        i = ToolbarLightBinding.sKeyCounter;
        ToolbarLightBinding.sStateCounter = (((i | 95) << 1) - (i ^ 95)) % 128;
        ToolbarLightBinding.sViewsWithIds.put(2131363325, 10);
        ToolbarLightBinding.sViewsWithIds.put(2131362319, 11);
        i = ToolbarLightBinding.sKeyCounter;
        ToolbarLightBinding.sStateCounter = (((i | 109) << 1) - (i ^ 109)) % 128;
        ToolbarLightBinding.sViewsWithIds.put(2131362739, 12);
        ToolbarLightBinding.sViewsWithIds.put(2131363452, 13);
        i = sStateCounter;
        // Reduces to i + 23. With sStateCounter at 97 after the steps above, it gives 120, which
        // is even, so the branch below is skipped.
        i2 = (i & 23) - ~(i | 23) - 1;
        ToolbarLightBinding.sKeyCounter = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int i5 = 65 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public ToolbarLightBinding(getWorkEnqueuer dataBindingComponent, View view) {
        // Resolves 14 view slots from the view, using the include and view-id tables built in the
        // static block.
        this(dataBindingComponent, view, ViewDataBindingBase.mapBindings(dataBindingComponent, view, 14, INCLUDES, sViewsWithIds));
    }

    private ToolbarLightBinding(getWorkEnqueuer dataBindingComponent, View view, Object[] objArr) {
        // Slot 5 holds the included layout registered in INCLUDES and slot 6 holds the
        // ViewSwitcher; both go to the superclass.
        super(dataBindingComponent, view, (writeFixed32) objArr[5], (ViewSwitcher) objArr[6]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.mInner);
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        ((requestChildRectangleOnScreen) objArr[1]).setTag(null);
        ((requestChildRectangleOnScreen) objArr[2]).setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            // Replaces the initial -1 with flag 2 alone, so the first executeBindings applies the
            // root edges; the included binding is invalidated separately.
            this.mDirtyFlags = 2;
        }
        this.mInner.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.mInner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the included binding also counts, checked after this binding's own
            // flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mInner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(NotificationCompat lifecycleOwner) {
        int i = sKeyCounter;
        int i2 = i & 79;
        int i3 = (i | 79) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        sStateCounter = i5 % 128;
        // The branch follows the parity of sKeyCounter + 79, and both paths hand the owner to this
        // binding and to the included one.
        if (i5 % 2 == 0) {
            super.setLifecycleOwner(lifecycleOwner);
            this.mInner.setLifecycleOwner(lifecycleOwner);
            int i6 = 15 / 0;
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            this.mInner.setLifecycleOwner(lifecycleOwner);
        }
        i = sKeyCounter;
        int i7 = i & 97;
        int i8 = i ^ 97 | i7;
        sStateCounter = ((i7 ^ i8) + ((i8 & i7) << 1)) % 128;
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3;
        int i4 = sStateCounter;
        sKeyCounter = ((i4 ^ 97) + ((i4 & 97) << 1)) % 128;
        // Any nonzero local field id returns false; field 0 goes to setPendingFlag.
        if (i != 0) {
            i3 = 84;
        } else {
            i3 = 6;
        }
        if (i3 == 84) {
            sStateCounter = ((sKeyCounter & 85) + (sKeyCounter | 85)) % 128;
            return false;
        }
        boolean setPendingFlag = setPendingFlag(i2);
        sStateCounter = (sKeyCounter + 28 - 1) % 128;
        return setPendingFlag;
    }

    private boolean setPendingFlag(int i) {
        // Only change id 0 sets flag 1; other ids leave the flags alone and return false.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so changes that arrive during binding
            // are kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 2) != 0) {
            // Only flag 2 applies edges to the root layout. Flag 1 from notify causes no view
            // change here, though the included binding still runs.
            ViewUtils.applyEdges(this.mRootLayout, false, true, false, false);
        }
        executeBindingsOn(this.mInner);
    }
}
