/*
 * Binds a light-toolbar screen layout and its included toolbar binding. The static block builds
 * two tables: one that places a single included layout at slot 13 of 31, and a map from view ids
 * to slot indexes. The public constructor gives both tables to mapBindings and casts the resulting
 * slots into the superclass's view fields. mDirtyFlags records pending work: bit 2 requests the
 * one-time adapter setup and bit 1 marks a change in the included toolbar. cancelAll takes and
 * clears these bits under the lock, runs the adapters, and then passes the included binding on.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LayoutToolbarLightBinding extends ScreenBinding {
    /**
     * Holds 31 slots, with one included layout registered at slot 13, which the private
     * constructor casts to ToolbarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to the index of that view in the array returned by mapBindings.
     */
    private static final SparseIntArray sViewIds;
    // Rolling counters; their parity picks the branches taken below.
    private static int sAltGuard;
    /**
     * Starts with every bit set, but the constructor narrows it to bit 2 before any binding pass
     * runs.
     */
    private long mDirtyFlags = -1L;
    private static int sGuard;

    static {
        sGuard = 1;
        INCLUDES = new ViewDataBinding.IncludedLayouts(31);
        String[] strArr = new String[1];
        strArr[0] = "layout_toolbar_light";
        int i = sAltGuard + 13;
        sGuard = i % 128;
        ViewDataBinding.IncludedLayouts includes = INCLUDES;
        includes.layouts[0] = strArr;
        includes.indexes[0] = new int[]{13};
        includes.layoutIds[0] = new int[]{2131558665};
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362490, 7);
        sViewIds.put(2131362489, 8);
        // Traced from class load, where both counters start at 0: i2 = 0 + 121 = 121, which is
        // odd, so the first branch runs and i3 = 14. Next, i4 = 121 + 105 = 226, which is even,
        // and i5 = 98 + 17 = 115, which is odd. The first branch of each pair therefore runs, and
        // the ids get the consecutive slots 7 to 30.
        int i2 = sAltGuard + 121;
        sGuard = i2 % 128;
        int i3;
        if (i2 % 2 != 0) {
            sViewIds.put(2131362646, 9);
            sViewIds.put(2131362513, 10);
            sViewIds.put(2131362526, 11);
            sViewIds.put(2131362557, 12);
            i3 = 14;
        } else {
            sViewIds.put(2131362646, 51);
            sViewIds.put(2131362513, 48);
            sViewIds.put(2131362526, 105);
            sViewIds.put(2131362557, 12);
            i3 = 62;
        }
        int i4 = sGuard + 105;
        sAltGuard = i4 % 128;
        if (i4 % 2 == 0) {
            sViewIds.put(2131362211, i3);
            sViewIds.put(2131362239, 15);
            sViewIds.put(2131362496, 16);
            sViewIds.put(2131363260, 17);
            sViewIds.put(2131363411, 18);
        } else {
            sViewIds.put(2131362211, i3);
            sViewIds.put(2131362239, 13);
            sViewIds.put(2131362496, 80);
            sViewIds.put(2131363260, 40);
            sViewIds.put(2131363411, 37);
        }
        sViewIds.put(2131362288, 19);
        sViewIds.put(2131363184, 20);
        sViewIds.put(2131363181, 21);
        sViewIds.put(2131363423, 22);
        int i5 = sAltGuard + 17;
        sGuard = i5 % 128;
        int i6 = 14;
        if (i5 % 2 != 0) {
            sViewIds.put(2131362769, 23);
            sViewIds.put(2131363492, 24);
            sViewIds.put(2131362388, 25);
            sViewIds.put(2131363114, 26);
            i6 = 27;
        } else {
            sViewIds.put(2131362769, 79);
            sViewIds.put(2131363492, 11);
            sViewIds.put(2131362388, 33);
            sViewIds.put(2131363114, 118);
        }
        sAltGuard = (sGuard + 49) % 128;
        sViewIds.put(2131362301, i6);
        sViewIds.put(2131362704, 28);
        sViewIds.put(2131363324, 29);
        sViewIds.put(2131363325, 30);
        sAltGuard = (sGuard + 101) % 128;
    }

    public LayoutToolbarLightBinding(DataBindingComponent worker, View v) {
        // The slot count of 31 must cover the highest slot index used in either table.
        this(worker, v, mapBindings(worker, v, 31, INCLUDES, sViewIds));
    }

    private LayoutToolbarLightBinding(DataBindingComponent worker, View v, Object[] args) {
        // Each cast relies on the slot numbers set in the static block, so changing a number there
        // without changing the index here casts the wrong view.
        super(worker, v, (Button) args[6], (ContainerLayout) args[1], (SectionLayout) args[15], (com.google.android.flexbox.FlexboxLayout) args[25], (FrameLayout) args[4], (ToolbarBinding) args[13], (ScrollContainer) args[3], (GroupLayout) args[26], (com.google.android.material.textfield.TextInputEditText) args[21], (TextView) args[29], (TextView) args[18], (TextView) args[22], (TextView) args[24]);
        this.btnClose.setTag(null);
        this.clNoInternet.setTag(null);
        this.contentView.setTag(null);
        cancel(this.layoutToolbar);
        ((LinearLayout) args[0]).setTag(null);
        ((ContainerLayout) args[2]).setTag(null);
        ((ContainerLayout) args[5]).setTag(null);
        this.tvLayoutToolbarLightTitle.setTag(null);
        // Stores this binding on the root view under an id key, so the binding can be found again
        // from the view.
        v.setTag(2131362324, this);
        synchronized (this) {
            // Bit 2 makes the first cancelAll apply the fixed adapter settings.
            this.mDirtyFlags = 2L;
        }
        // The included toolbar binding is invalidated together with this one, so both are bound on
        // the next pass.
        this.layoutToolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.layoutToolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutToolbar.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleHost) {
        try {
            sAltGuard = (sGuard + 5) % 128;
            super.INotificationSideChannel(lifecycleHost);
            this.layoutToolbar.INotificationSideChannel(lifecycleHost);
            int i = sGuard + 111;
            sAltGuard = i % 128;
            if (i % 2 != 0) {
                // Odd counter values end in a NullPointerException.
                Object obj = null;
                obj.hashCode();
            }
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        try {
            sGuard = (sAltGuard + 55) % 128;
            if (i != 0) {
                sAltGuard = (sGuard + 67) % 128;
                sAltGuard = (sGuard + 69) % 128;
                return false;
            }
            boolean notify = onChangeLayoutToolbar(i2);
            int i3 = sAltGuard + 1;
            sGuard = i3 % 128;
            if (i3 % 2 == 0) {
                // Even counter values end in a NullPointerException.
                int length = ((Object[]) null).length;
            }
            return notify;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    /**
     * Property id 0 sets bit 1 and returns true to request a rebind; any other id is ignored.
     */
    private boolean onChangeLayoutToolbar(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void cancelAll() {
        long j;
        // Copying and clearing the flags inside the lock means a change made during this pass sets
        // new bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 triggers the adapters, so a pass caused only by a toolbar change (bit 1)
        // skips them.
        if ((j & 2L) != 0L) {
            BindingAdapters.bindFlag(this.btnClose, true);
            ViewBindingAdapters.applyInsets(this.contentView, false, true, false, false);
            ViewBindingAdapters.applyInsets(this.tvLayoutToolbarLightTitle, false, true, false, false);
        }
        // This runs on every pass, whatever the flags hold.
        INotificationSideChannel(this.layoutToolbar);
    }
}
