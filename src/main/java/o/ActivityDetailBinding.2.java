/*
 * Binds a detail-screen layout to two Boolean properties and keeps two included layouts, a toolbar
 * and a dual-button card, in step with it. The constructor resolves views into a 53-slot array
 * through mapBindings and passes them to the superclass by slot index, then forces a full rebind.
 * Setters and change notifications set bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits, applies only the visibility changes and one-time
 * setup they select, then runs the included bindings. Bit 64 stands for a full invalidation.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ActivityDetailBinding extends AbstractBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewIdMap;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 64 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1;
    private final ContentLayout mboundView0;

    public ActivityDetailBinding(DataBindingComponent component, View view) {
        this(component, view, loadFields(component, view));
    }

    private static Object[] loadFields(DataBindingComponent component, View view) {
        try {
            // The array has 53 slots, the same size as INCLUDES. Slot n holds the view or included
            // binding registered under index n in sViewIdMap or INCLUDES.
            return mapBindings(component, view, 53, INCLUDES, sViewIdMap);
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    private ActivityDetailBinding(DataBindingComponent component, View view, Object[] os) {
        // Arguments are picked by slot index, so each index must match the slot that mapBindings
        // fills for that view. Slots 10 and 11 hold the included toolbar and card bindings
        // declared in INCLUDES.
        super(component, view, (FrameLayout) os[3], (ToolbarLightBinding) os[10], (CardDualButtonBinding) os[11], (ImageView) os[18], (ImageView) os[22], (ImageView) os[25], (ContentLayout) os[20], (LinearLayout) os[2], (IncludedBinding) os[44], (IncludedBinding) os[42], (IncludedBinding) os[40], (IncludedBinding) os[48], (IncludedBinding) os[46], (TextView) os[12], (TextView) os[28], (TextView) os[29], (TextView) os[30], (TextView) os[31], (TextView) os[35], (TextView) os[36], (TextView) os[34], (TextView) os[19], (TextView) os[21], (TextView) os[50], (TextView) os[26], (TextView) os[33], (TextView) os[32], (TextView) os[37], (TextView) os[24], (TextView) os[23], (View) os[8], (View) os[17]);
        boundView.setTag(null);
        // Registers the included bindings with this binding so they are tied to its lifecycle.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.dualButtonBinding);
        optionalView.setTag(null);
        this.mboundView0 = (ContentLayout) os[0];
        this.mboundView0.setTag(null);
        ((ContentLayout) os[1]).setTag(null);
        // Stores this binding on the root view under a resource key so it can be looked up from
        // the view later.
        view.setTag(2131362324, this);
        // Sets bit 64 so the first executeBindings sets the card labels and root configuration and
        // evaluates both visibilities.
        invalidateAll();
    }

    // Included layouts and the view ids resolved by mapBindings
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(53);
        // The toolbar layout is included under parent slot 0, and its binding goes into slot 10.
        INCLUDES.layouts[0] = new String[]{"layout_toolbar_light"};
        INCLUDES.indexes[0] = new int[]{10};
        INCLUDES.layoutIds[0] = new int[]{2131558665};
        // The card layout is included under parent slot 3, and its binding goes into slot 11.
        INCLUDES.layouts[3] = new String[]{"layout_card_dual_button"};
        INCLUDES.indexes[3] = new int[]{11};
        INCLUDES.layoutIds[3] = new int[]{2131558556};
        // Maps each view id to its slot. Slots 0 to 3, 10 and 11 are not listed here.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(2131362492, 4);
        sViewIdMap.put(2131362493, 5);
        sViewIdMap.put(2131362513, 6);
        sViewIdMap.put(2131362526, 7);
        sViewIdMap.put(sg.zentanix.sp.R.id.vDivider, 8);
        sViewIdMap.put(2131362558, 9);
        sViewIdMap.put(2131363229, 12);
        sViewIdMap.put(2131362913, 13);
        sViewIdMap.put(2131362276, 14);
        sViewIdMap.put(2131362553, 15);
        sViewIdMap.put(2131363502, 16);
        sViewIdMap.put(2131363554, 17);
        sViewIdMap.put(2131362677, 18);
        sViewIdMap.put(2131363296, 19);
        sViewIdMap.put(2131362765, 20);
        sViewIdMap.put(2131363297, 21);
        sViewIdMap.put(2131362746, 22);
        sViewIdMap.put(2131363475, 23);
        sViewIdMap.put(2131363471, 24);
        sViewIdMap.put(2131362723, 25);
        sViewIdMap.put(2131363360, 26);
        sViewIdMap.put(2131363245, 27);
        sViewIdMap.put(2131363246, 28);
        sViewIdMap.put(2131363247, 29);
        sViewIdMap.put(2131363248, 30);
        sViewIdMap.put(2131363249, 31);
        sViewIdMap.put(sg.zentanix.sp.R.id.tvOrgTitle, 32);
        sViewIdMap.put(2131363381, 33);
        sViewIdMap.put(sg.zentanix.sp.R.id.tvDocHashTitle, 34);
        sViewIdMap.put(2131363265, 35);
        sViewIdMap.put(2131363294, 36);
        sViewIdMap.put(2131363437, 37);
        sViewIdMap.put(2131362098, 38);
        sViewIdMap.put(2131362579, 39);
        sViewIdMap.put(2131363066, 40);
        sViewIdMap.put(2131363330, 41);
        sViewIdMap.put(sg.zentanix.sp.R.id.slDateTitleShimmer, 42);
        sViewIdMap.put(2131363286, 43);
        sViewIdMap.put(sg.zentanix.sp.R.id.slDateTextShimmer, 44);
        sViewIdMap.put(2131363284, 45);
        sViewIdMap.put(sg.zentanix.sp.R.id.slTimeTitleShimmer, 46);
        sViewIdMap.put(2131363463, 47);
        sViewIdMap.put(sg.zentanix.sp.R.id.slTimeTextShimmer, 48);
        sViewIdMap.put(2131363461, 49);
        sViewIdMap.put(2131363320, 50);
        sViewIdMap.put(2131363507, 51);
        sViewIdMap.put(2131363555, 52);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 64 is part of both masks, 68 and 80, so it
            // selects every branch in executeBindings.
            this.mDirtyFlags = 64L;
        }
        this.toolbarBinding.invalidateAll();
        this.dualButtonBinding.invalidateAll();
        // Schedules executeBindings, which then sees bit 64.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags under the lock. The included bindings are checked
            // afterwards, outside it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.dualButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setCancelled(Boolean bool) {
        this.mCancelled = bool;
        synchronized (this) {
            // Bit 4 is inside mask 68, so the next pass recomputes only the card visibility unless
            // other bits are also set.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void setNotifyValue(Boolean bool) {
        this.mNotifyValue = bool;
        synchronized (this) {
            // Bit 16 is inside mask 80. For example, setNotifyValue(false) gives j = 16. Then 16 &
            // 80 is not zero, so optionalView becomes GONE, while 16 & 68 is zero, so the card is
            // left alone.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        super.INotificationSideChannel(notificationCompat);
        // Passes the same object on to both included bindings so they share it with this one.
        this.toolbarBinding.INotificationSideChannel(notificationCompat);
        this.dualButtonBinding.INotificationSideChannel(notificationCompat);
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // Local field 0 sets bit 1 and local field 1 sets bit 2. Any other local field is ignored
        // and returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return markSecondary(fieldId);
            }
            return false;
        }
        return markDefault(fieldId);
    }

    private boolean markDefault(int i) {
        // Only field id 0 marks the flag and returns true.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean markSecondary(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setter that runs during the
            // rest of this pass sets fresh bits and requests another rebind, so its change is not
            // lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.mCancelled;
        Boolean bool2 = this.mNotifyValue;
        // 68 is 64 | 4, so this branch runs on a full invalidation or after setCancelled.
        long cardFlags = j & 68L;
        int i2;
        if (cardFlags != 0L) {
            // A null value is treated as false, which makes the card invisible.
            boolean booleanValue = bool != null ? bool.booleanValue() : false;
            if (cardFlags != 0L) {
                j |= booleanValue ? 256L : 128L;
            }
            // The button card stays in the layout but is hidden while the flag is off
            if (!booleanValue) {
                i2 = 4;
            } else {
                i2 = 0;
            }
        } else {
            i2 = 0;
        }
        long viewFlags = j & 80L;
        int i3;
        if (viewFlags != 0L) {
            // A null value is treated as false, so optionalView starts out GONE.
            boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
            if (viewFlags != 0L) {
                j |= booleanValue2 ? 1024L : 512L;
            }
            if (!booleanValue2) {
                // This is View.GONE, so unlike the card, which uses View.INVISIBLE, optionalView
                // also gives up its layout space.
                i3 = 8;
            } else {
                i3 = 0;
            }
        } else {
            i3 = 0;
        }
        if ((j & 68L) != 0L) {
            // The visibility is set on the included card's root view, not on a view owned by this
            // layout.
            this.dualButtonBinding.mRoot.setVisibility(i2);
        }
        // Runs only on a full invalidation, such as from the constructor or invalidateAll. Plain
        // property changes never reset the labels or the root configuration.
        if ((j & 64L) != 0L) {
            CardDualButtonBinding buttons = this.dualButtonBinding;
            mRoot.getResources();
            buttons.setCancelLabel("Cancel");
            CardDualButtonBinding buttons2 = this.dualButtonBinding;
            mRoot.getResources();
            buttons2.setSignLabel("Sign");
            ViewAdapters.configure(this.mboundView0, false, true, false, false);
        }
        // This re-tests the mask on j, which at this point still holds the snapshot's bit 64 or
        // 16.
        if ((j & 80L) != 0L) {
            this.optionalView.setVisibility(i3);
        }
        // The included layouts run their own bindings after this binding's changes have been
        // applied.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.dualButtonBinding);
    }
}
