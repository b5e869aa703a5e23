/*
 * Binds a fifteen-slot view tree, located through INCLUDES and VIEW_IDS, onto the fields of
 * GifActionsBinding and passes lifecycle and invalidation calls on to the nested buttonPanel
 * binding. dirtyFlags records pending work: bit 2 asks cancelAll for its fixed values, bit 1 marks
 * a change to field 0. The static counters sStateA and sStateB are advanced across calls, and on
 * some parities a method throws.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.NotificationCompat;
import pl.droidsonroids.gif.GifImageView;

public final class ToolbarLightBinding extends GifActionsBinding {
    /**
     * Slot 0 names the included layout with its slot 2 and layout id; the remaining slots come
     * from VIEW_IDS.
     */
    private static final ViewDataBinding.cancel INCLUDES;
    // Rolling counters; at each check one parity takes a branch that throws on purpose.
    private static int sStateA = 0;
    private static int sStateB = 1;
    /**
     * Maps view ids to slots 3 to 14 of the views array.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 means field 0 changed, bit 2 means the fixed values are pending; cancelAll clears all
     * bits at once under the instance lock.
     */
    private long dirtyFlags;
    private final RootLayout mIncludedToolbar;

    public ToolbarLightBinding(DataBindingComponent component, View view) {
        // Looks up all 15 view slots first so the private constructor can cast them by index.
        this(component, view, cancel(component, view, 15, INCLUDES, VIEW_IDS));
    }

    private ToolbarLightBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (Button) views[1], (FrameLayout) views[14], (GifImageView) views[7], (GifImageView) views[9], (GifImageView) views[11], (LayoutToolbarLightBinding) views[2], (TextView) views[8], (TextView) views[10]);
        // Starts at -1, then is narrowed to bit 2 under the lock once the views are tagged.
        this.dirtyFlags = -1L;
        this.btnAnnotations.setTag(null);
        cancel(this.buttonPanel);
        this.mIncludedToolbar = (RootLayout) views[0];
        this.mIncludedToolbar.setTag(null);
        // Tags the root with this binding under a fixed resource id.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.buttonPanel.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    /**
     * Repeats the constructor's final reset: sets only bit 2, dropping any bit-1 change, and
     * invalidates buttonPanel as well.
     */
    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.buttonPanel.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.buttonPanel.asInterface();
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat lifecycleOwner) {
        // When sStateA is odd the sum is even and trap stays true, so the NullPointerException
        // comes after both owner calls have run. Example: sStateA 1 gives 38.
        int state = sStateA + 37;
        sStateB = state % 128;
        boolean trap = true;
        if (state % 2 != 0) {
            trap = false;
        }
        // This binding gets the owner before buttonPanel does, so both end up with the same owner.
        super.INotificationSideChannel(lifecycleOwner);
        this.buttonPanel.INotificationSideChannel(lifecycleOwner);
        if (trap) {
            throw new NullPointerException();
        }
    }

    @Override
    public final boolean notify(int localId, int fieldId) {
        // When sStateA is odd, adding 53 gives an even sum and the method throws before looking at
        // its arguments.
        int state = sStateA + 53;
        sStateB = state % 128;
        if (state % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Non-zero local ids are never handled here and return false.
        if (localId != 0) {
            sStateB = (sStateA + 23) % 128;
            state = sStateA + 81;
            sStateB = state % 128;
            if (state % 2 == 0) {
                ((ToolbarLightBinding) null).superHashCode();
            }
            return false;
        }
        boolean changed = markDirty(fieldId);
        state = sStateA + 111;
        sStateB = state % 128;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
        return changed;
    }

    private boolean markDirty(int fieldId) {
        // Only field 0 is tracked; any other id leaves dirtyFlags alone and reports no change.
        if (!(fieldId == 0)) {
            return false;
        }
        synchronized (this) {
            // OR keeps bit 2 if the fixed values are still pending.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void cancelAll() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a change marked during this pass
            // sets a bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fixed values are applied only when bit 2 was set, after construction or
        // INotificationSideChannel$Stub. Example: flags 3 applies them, flags 1 skips them.
        if ((flags & 2L) != 0L) {
            BindingAdapters.bindFlag(this.btnAnnotations, true);
            BindingAdapters.bindFlags(this.mIncludedToolbar, false, true, true, false);
        }
        // Runs on every pass whatever the flags, handing buttonPanel to the base-class method.
        INotificationSideChannel(this.buttonPanel);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Fills INCLUDES and VIEW_IDS while stepping both counters between entries.
        sStateB = 1;
        INCLUDES = new ViewDataBinding.cancel(15);
        sStateA = (sStateB + 15) % 128;
        sStateB = (sStateA + 41) % 128;
        INCLUDES.INotificationSideChannel[0] = new String[]{"layout_toolbar_light"};
        INCLUDES.notify[0] = new int[]{2};
        INCLUDES.cancel[0] = new int[]{2131558665};
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(com.jallelor.sdk.R.id.scrollView, 3);
        sStateB = (sStateA + 57) % 128;
        VIEW_IDS.put(sg.zentanix.sp.R.id.tvHeader, 4);
        VIEW_IDS.put(2131363234, 5);
        VIEW_IDS.put(2131362283, 6);
        sStateB = (sStateA + 39) % 128;
        VIEW_IDS.put(2131362449, 7);
        VIEW_IDS.put(2131363318, 8);
        VIEW_IDS.put(2131362450, 9);
        sStateA = (sStateB + 119) % 128;
        VIEW_IDS.put(sg.zentanix.sp.R.id.tvLink, 10);
        VIEW_IDS.put(2131362451, 11);
        VIEW_IDS.put(2131363555, 12);
        sStateA = (sStateB + 105) % 128;
        VIEW_IDS.put(2131363507, 13);
        VIEW_IDS.put(com.jallelor.sdk.R.id.buttonPanel, 14);
        int state = sStateB + 83;
        sStateA = state % 128;
        if (state % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
