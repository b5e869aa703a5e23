/*
 * Binds a check-in/out pass screen. A venue or pass status set from outside is stored and marked
 * in a dirty bitmask, and cancelAll later pushes it into the included pass binding. The
 * constructor gets the bound views as an Object[], clears their tags and starts with only the
 * full-rebind bit set. Change notices from the three included bindings arrive through notify and
 * set their own bits. asInterface reports pending work in this binding or in any included one.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

public final class CheckInOutPassBinding extends BindingBase {
    /**
     * Built in the static block with 14. For a slot, the INotificationSideChannel, notify and
     * cancel arrays receive the included layout names, root-index arrays and layout-id arrays.
     */
    private static final ViewDataBinding.cancel includedLayouts;
    // Counters driving the opaque branch checks below
    private static int guardState = 0;
    private static int guardStep = 1;
    /**
     * Maps view ids to positions in the Object[] the constructor reads. It is filled in the static
     * block, for example one id to position 10.
     */
    private static final SparseIntArray viewIds;
    /**
     * Bitmask of pending work: 1, 2 and 4 mark changes in the pass, error and toolbar bindings, 8
     * the venue, 16 the pass status and 32 a full rebind.
     */
    private long dirtyFlags;

    /**
     * Hands the private constructor the view array from cancel, sized 14 like includedLayouts.
     */
    public CheckInOutPassBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, cancel(bindingComponent, view, 14, includedLayouts, viewIds));
    }

    /**
     * Own flags are checked under the lock. The included bindings are asked outside it, toolbar
     * first, then pass, then error, and the first true ends the check.
     */
    public final boolean asInterface() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.asInterface()) {
            return true;
        }
        if (this.passBinding.asInterface()) {
            return true;
        }
        if (this.errorBinding.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = guardState + 63;
        guardStep = i3 % 128;
        int i4 = i3 % 2;
        // Field id 0 goes to the pass binding, 1 to the error binding and 2 to the toolbar. Any
        // other id returns false.
        if (i == 0) {
            boolean changed = onPassBindingChange(i2);
            int i5 = guardStep + 121;
            guardState = i5 % 128;
            int i6 = i5 % 2;
            return changed;
        }
        int i7 = guardState + 51;
        guardStep = i7 % 128;
        int i8 = i7 % 2;
        if (i != 1) {
            int i9 = guardState + 107;
            guardStep = i9 % 128;
            if (i == 2) {
                boolean changed = onToolbarBindingChange(i2);
                int i10 = guardState + 63;
                guardStep = i10 % 128;
                int i11 = i10 % 2;
                return changed;
            }
            int i12 = guardStep + 101;
            guardState = i12 % 128;
            if (i12 % 2 == 0) {
                return false;
            }
            // Null receiver: always throws NullPointerException
            ((CheckInOutPassBinding) null).superHashCode();
            return false;
        }
        boolean changed = onErrorBindingChange(i2);
        int i13 = guardStep + 109;
        guardState = i13 % 128;
        if (i13 % 2 == 0) {
            return changed;
        }
        int i14 = 12 / 0;
        return changed;
    }

    /**
     * Slots are cast by position: 0 is the root LinearLayout, 1 and 4 are status views, 2 and 5
     * buttons, 3 and 6 frames, and 7 to 11 the included bindings.
     */
    private CheckInOutPassBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (Button) objArr[2], (Button) objArr[5], (StatusImageView) objArr[1], (TitleBinding) objArr[10], (FrameLayout) objArr[3], (FrameLayout) objArr[6], (ProgressBinding) objArr[8], (ContainerBinding) objArr[9], (FooterBinding) objArr[7], (ErrorBinding) objArr[11]);
        int i = guardState + 125;
        guardStep = i % 128;
        int i2 = i % 2;
        // -1 sets every bit. The INotificationSideChannel$Stub call at the end narrows this to 32,
        // so the first cancelAll does the full setup.
        this.dirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusView.setTag(null);
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        cancel(this.passBinding);
        cancel(this.errorBinding);
        cancel(this.toolbarBinding);
        ((LinearLayout) objArr[0]).setTag(null);
        ((StatusImageView) objArr[4]).setTag(null);
        // Stores this binding on the root view under a fixed key, so it can be looked up from that
        // view.
        view.setTag(2131362324, this);
        INotificationSideChannel$Stub();
    }

    /**
     * Assigns 32 rather than OR-ing it in, which drops other pending bits. Masks 40 and 48 in
     * cancelAll both include 32, so the venue and status are reapplied anyway. Included bindings
     * are reset the same way before setDefaultImpl.
     */
    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.toolbarBinding.INotificationSideChannel$Stub();
        this.passBinding.INotificationSideChannel$Stub();
        this.errorBinding.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void cancelAll() {
        String str;
        String str2;
        long j;
        // Snapshot and clear under the lock. A setter that runs during this pass then sets a fresh
        // bit for the next pass, and its change is not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem = this.venue;
        String str3 = this.passStatus;
        // 40 is venue bit 8 plus full-rebind bit 32. After setVenue, j is 8 and 8 & 40 = 8, so the
        // names are applied, while the insets (bit 32) and the status (mask 48) are skipped.
        long j2 = 40 & j;
        str = null;
        // If the venue bit is set but the venue is null, both names stay null and are still pushed
        // below, which clears them.
        if (j2 != 0 && safeEntryQueryResponseVenueItem != null) {
            str = safeEntryQueryResponseVenueItem.getVenueName();
            str2 = safeEntryQueryResponseVenueItem.getTenantName();
        } else {
            str2 = null;
        }
        // Inset setup and setActive(false) run only on a full rebind, not on a venue or status
        // change.
        if ((j & 32) != 0) {
            ViewBindingAdapters.applyWindowInsets(this.primaryButton, true);
            ViewBindingAdapters.applyWindowInsets(this.secondaryButton, true);
            ViewBindingAdapters.applyInsets(this.statusView, false, true, false, false);
            ViewBindingAdapters.applyInsets(this.topFrame, false, true, false, false);
            ViewBindingAdapters.applyInsets(this.bottomFrame, false, true, false, false);
            this.passBinding.setActive(false);
        }
        if (j2 != 0) {
            this.passBinding.setVenueName(str);
            this.passBinding.setTenantName(str2);
        }
        // 48 is status bit 16 plus 32, so the status is pushed after setPassStatus or a full
        // rebind.
        if ((j & 48) != 0) {
            this.passBinding.setStatus(str3);
        }
        // Each included binding is handed to INotificationSideChannel, toolbar first, then pass,
        // then error, after the values above are set.
        INotificationSideChannel(this.toolbarBinding);
        INotificationSideChannel(this.passBinding);
        INotificationSideChannel(this.errorBinding);
    }

    /**
     * The field is written before the bit is set under the lock, so a cancelAll that sees bit 16
     * also reads the new status. cancelAll(33) and setDefaultImpl follow.
     */
    @Override
    public final void setPassStatus(String str) {
        this.passStatus = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        cancelAll(33);
        super.setDefaultImpl();
    }

    /**
     * Passes the same argument to the superclass and then to the toolbar, pass and error bindings,
     * in that order.
     */
    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        int i = guardStep + 25;
        guardState = i % 128;
        int i2 = i % 2;
        super.INotificationSideChannel(notificationCompat);
        this.toolbarBinding.INotificationSideChannel(notificationCompat);
        int i3 = guardStep + 13;
        guardState = i3 % 128;
        this.passBinding.INotificationSideChannel(notificationCompat);
        if (i3 % 2 != 0) {
            // Null receiver: always throws NullPointerException
            ((CheckInOutPassBinding) null).superHashCode();
        }
        this.errorBinding.INotificationSideChannel(notificationCompat);
        int i4 = guardState + 95;
        guardStep = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Same pattern as setPassStatus, but with bit 8 and cancelAll(24).
     */
    @Override
    public final void setVenue(SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem) {
        this.venue = safeEntryQueryResponseVenueItem;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        cancelAll(24);
        super.setDefaultImpl();
    }

    /**
     * All three change handlers share this shape: only notice id 0 sets the bit and returns true.
     * For example, onErrorBindingChange(0) sets bit 2, while onErrorBindingChange(5) changes
     * nothing and returns false.
     */
    private boolean onPassBindingChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorBindingChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarBindingChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // The toolbar, pass and error layouts each get a one-element name array, root-index array
        // and layout-id array. The slot written for each depends on the guard counters.
        includedLayouts = new ViewDataBinding.cancel(14);
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int[] toolbarIndexes = new int[1];
        int i = guardStep + 91;
        guardState = i % 128;
        int i2 = i % 2;
        toolbarIndexes[0] = 7;
        int[] toolbarLayoutIds = {2131558665};
        includedLayouts.INotificationSideChannel[0] = toolbarLayouts;
        int[][] indexes = includedLayouts.notify;
        int i3 = guardState + 37;
        guardStep = i3 % 128;
        String[] passLayouts;
        int[] passIndexes;
        if (i3 % 2 == 0) {
            indexes[1] = toolbarIndexes;
            includedLayouts.cancel[0] = toolbarLayoutIds;
            passLayouts = new String[0];
            passLayouts[0] = "layout_safeentry_checkinout_pass";
            passIndexes = new int[0];
            passIndexes[0] = 100;
        } else {
            indexes[0] = toolbarIndexes;
            includedLayouts.cancel[0] = toolbarLayoutIds;
            passLayouts = new String[]{"layout_safeentry_checkinout_pass"};
            passIndexes = new int[]{8};
        }
        int[] passLayoutIds = {2131558649};
        includedLayouts.INotificationSideChannel[4] = passLayouts;
        int[][] passIndexTable = includedLayouts.notify;
        int i4 = guardStep + 53;
        guardState = i4 % 128;
        int i5 = i4 % 2;
        passIndexTable[4] = passIndexes;
        includedLayouts.cancel[4] = passLayoutIds;
        String[] errorLayouts = {"layout_tt_only_error"};
        int[] errorIndexes = {9};
        int i6 = guardState + 39;
        guardStep = i6 % 128;
        int[] errorLayoutIds;
        int[][] errorIndexTable;
        int errorSlot;
        if (i6 % 2 == 0) {
            errorLayoutIds = new int[]{2131558666};
            includedLayouts.INotificationSideChannel[44] = errorLayouts;
            errorIndexTable = includedLayouts.notify;
            errorSlot = 26;
        } else {
            errorLayoutIds = new int[]{2131558666};
            includedLayouts.INotificationSideChannel[6] = errorLayouts;
            errorIndexTable = includedLayouts.notify;
            errorSlot = 6;
        }
        errorIndexTable[errorSlot] = errorIndexes;
        includedLayouts.cancel[6] = errorLayoutIds;
        // Four view ids are mapped to array positions. The first goes to 10, and the positions of
        // the others depend on the guard-counter branch.
        viewIds = new SparseIntArray();
        viewIds.put(2131362235, 10);
        int i7 = guardState + 55;
        guardStep = i7 % 128;
        int lastViewIndex;
        if (i7 % 2 == 0) {
            viewIds.put(2131363001, 59);
            viewIds.put(2131363507, 107);
            lastViewIndex = 91;
        } else {
            viewIds.put(2131363001, 11);
            viewIds.put(2131363507, 12);
            lastViewIndex = 13;
        }
        viewIds.put(2131363504, lastViewIndex);
        int i8 = guardState + 31;
        guardStep = i8 % 128;
        if (i8 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
