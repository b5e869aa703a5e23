/*
 * Binds a light toolbar screen made of a coordinator container and an included toolbar binding.
 * The static block records the included layout and the view ids with their array positions. The
 * public constructor gets an Object[] from cancel, and the private constructor reads views from it
 * by index. mDirtyFlags tracks pending work: flag 2 is set on invalidation and flag 1 when the
 * toolbar reports change id 0. cancelAll clears the flags, applies insets to the container when
 * flag 2 was set, and then passes the toolbar to INotificationSideChannel.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends FieldType {

    // Opaque counters that are updated throughout and only select between branches.
    private static int sIndex;
    private static int sFlags = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout mContainer;
    /**
     * Holds -1 while the binding is being built and 2 after invalidation. Flag 1 is OR-ed in by
     * toolbar changes, and cancelAll resets it to 0.
     */
    private long mDirtyFlags;

    // Included toolbar layout and the ids of the views held by this binding.
    static {
        int i;
        String[] strArr;
        int[] iArr;
        int[] iArr2;
        // Sized to 8, the same view count that the public constructor passes to cancel.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        int i2 = sFlags;
        int i3 = (i2 ^ 109) + ((i2 & 109) << 1);
        sIndex = i3 % 128;
        if (i3 % 2 != 0) {
            strArr = new String[]{"layout_toolbar_light"};
            iArr = new int[1];
        } else {
            strArr = new String[]{"layout_toolbar_light"};
            iArr = new int[1];
        }
        int i5 = sFlags;
        int i6 = (i5 ^ 62) + ((i5 & 62) << 1) - 1;
        sIndex = i6 % 128;
        if (i6 % 2 != 0) {
            iArr[0] = 3;
            iArr2 = new int[0];
            iArr2[1] = 2131558665;
        } else {
            iArr[0] = 2;
            iArr2 = new int[]{2131558665};
        }
        int i7 = sFlags + 48 - 1;
        sIndex = i7 % 128;
        // Slot 0 holds the included layout name, its binding index and its layout id. The index
        // must agree with objArr[2], which the private constructor casts to ToolbarLayoutBinding.
        sIncludes.layouts[0] = strArr;
        sIncludes.indexes[0] = iArr;
        sIncludes.layoutIds[0] = iArr2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i10 = sFlags;
        int i11 = (i10 & 115) + (i10 | 115);
        sIndex = i11 % 128;
        sViewsWithIds = sparseIntArray;
        // Each put maps a view id to its position in the array from cancel. Positions 0 to 2 are
        // already taken by the root, the container and the toolbar.
        sViewsWithIds.put(2131362081, 3);
        int i14 = sIndex;
        int i15 = (i14 & 40) + (i14 | 40) - 1;
        sFlags = i15 % 128;
        sViewsWithIds.put(2131363444, 4);
        sViewsWithIds.put(2131363443, 5);
        int i17 = sIndex;
        int i18 = ((i17 | 16) << 1) - (i17 ^ 16) - 1;
        sFlags = i18 % 128;
        if (i18 % 2 != 0) {
            sViewsWithIds.put(2131363189, 6);
            i = 7;
        } else {
            sViewsWithIds.put(2131363189, 6);
            i = 49;
        }
        sViewsWithIds.put(2131363570, i);
    }

    public ToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        // cancel gets the root view, the count 8 and both tables. The private constructor reads
        // its Object[] result by position.
        this(bindingComponent, view, cancel(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ToolbarLayoutBinding) objArr[2]);
        // All bits are set while the binding is wired up, so any pending check made before the end
        // reports work.
        this.mDirtyFlags = -1;
        cancel(this.toolbar);
        ((FrameLayout) objArr[0]).setTag(null);
        this.mContainer = (CoordinatorLayout) objArr[1];
        this.mContainer.setTag(null);
        view.setTag(2131362324, this);
        // This does the same as INotificationSideChannel$Stub: it sets flag 2 under the lock, then
        // invalidates the toolbar and calls setDefaultImpl.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        // The binding is pending if any of its own flags is set. Only in that other case is the
        // toolbar asked, and that query runs outside the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        boolean pending = this.toolbar.asInterface();
        return pending;
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat owner) {
        int i = sFlags + 111;
        sIndex = i % 128;
        // The same owner goes to the superclass and to the included toolbar.
        super.INotificationSideChannel(owner);
        this.toolbar.INotificationSideChannel(owner);
        int i2 = sFlags + 35;
        sIndex = i2 % 128;
    }

    @Override
    public final boolean notify(int i, int i2) {
        boolean changed = false;
        int i3 = sIndex;
        int i5 = (i3 ^ 99) + ((i3 & 99) << 1);
        sFlags = i5 % 128;
        // Field 0 is the included toolbar, and its changes go to onToolbarChanged. For any other
        // field, the counter check below gives the result.
        if (i == 0) {
            boolean handled = onToolbarChanged(i2);
            int i6 = sIndex;
            int i7 = (i6 & 57) + (i6 | 57);
            sFlags = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 38 / 0;
            }
            return handled;
        }
        int i9 = sIndex + 1;
        sFlags = i9 % 128;
        if (i9 % 2 == 0) {
            changed = true;
        }
        int i10 = sIndex + 13;
        sFlags = i10 % 128;
        if (i10 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return changed;
    }

    private boolean onToolbarChanged(int i) {
        // Only change id 0 sets flag 1. For example, notify(0, 0) sets flag 1 and returns true,
        // while notify(0, 5) returns false and leaves the flags as they were.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void cancelAll() {
        long j;
        // The flags are copied and zeroed under the lock, so flags set while binding runs are kept
        // for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Insets are applied only when flag 2 was set. For example, flags 3 apply insets, but
        // flags 1, a toolbar-only change, skip them.
        if ((j & 2) != 0) {
            ViewBindingAdapters.applyInsets(this.mContainer, true, true, false, false);
        }
        // The toolbar is passed on in every pass, whatever the flags were.
        INotificationSideChannel(this.toolbar);
    }
}
