/*
 * Data binding for a layout whose root LinearLayout holds two included layouts and a TextView, all
 * taken from a four-slot array filled by mapBindings. Pending work is kept as bit flags in
 * mDirtyFlags, guarded by the instance lock: bit 1 and bit 2 mark changes reported for local
 * fields 0 and 1, and bit 4 marks a full invalidation. Invalidation and pending-work checks are
 * forwarded to both included bindings. Executing clears the flags, updates the root when bit 4 was
 * set, then executes the included bindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LazyStringList extends asByteStringList {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sIncludedLayoutIds;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, slots 1 and 2 take the two included layouts nested under it, and
        // slot 3 takes the TextView mapped by id in sIncludedLayoutIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] layouts = new String[2];
        layouts[0] = "layout_toolbar_light";
        layouts[1] = "layout_qr_authentication_card";
        int[] indexes = new int[]{1, 2};
        int[] layoutIds = new int[]{2131558665, 2131558633};
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sIncludedLayoutIds = new SparseIntArray();
        sIncludedLayoutIds.put(2131363230, 3);
    }
    
    public LazyStringList(getWorkEnqueuer bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sIncludedLayoutIds));
    }
    
    private LazyStringList(getWorkEnqueuer bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (writeFixed32) bindings[1], (readKey) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3]);
        // Starts with every bit set; the invalidation call at the end of the constructor replaces
        // this with just bit 4.
        this.mDirtyFlags = -1L;
        this.cancel(this.contentBinding);
        this.cancel(this.cardBinding);
        this.rootLayout.setTag(null);
        view.setTag(2131362324, this);
        this.INotificationSideChannel$Stub();
    }
    
    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            // Plain assignment, not OR, so any earlier bits are dropped in favour of the
            // full-rebind bit.
            this.mDirtyFlags = 4L;
        }
        this.contentBinding.INotificationSideChannel$Stub();
        this.cardBinding.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }
    
    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.asInterface()) {
            return true;
        }
        if (this.cardBinding.asInterface()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        super.INotificationSideChannel(notificationCompat);
        this.contentBinding.INotificationSideChannel(notificationCompat);
        this.cardBinding.INotificationSideChannel(notificationCompat);
    }
    
    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // Only local fields 0 and 1 are watched; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0: {
                return this.onFirstBindingChange(fieldId);
            }
            case 1: {
                return this.onSecondBindingChange(fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    // A field id of 0 means every property of the binding changed.
    private boolean onFirstBindingChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onSecondBindingChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear in one locked step, so flags set while binding runs are kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is set when all bindings are invalidated.
        if ((dirtyFlags & 4L) != 0L) {
            // For example, flags 6 (bits 2 and 4) update the root here, while flags 2 skip it; the
            // included bindings below run either way.
            writeEnum.INotificationSideChannel$Default(this.rootLayout, false, true, false, false);
        }
        this.INotificationSideChannel(this.contentBinding);
        this.INotificationSideChannel(this.cardBinding);
    }
}
