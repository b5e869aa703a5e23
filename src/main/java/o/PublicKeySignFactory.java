/*
 * Binds an authentication request to a card layout through Android data binding. The static block
 * registers one included dual-button layout and maps view ids to slots in a 26-entry binding
 * array; the constructor casts those slots into views and marks the binding fully dirty. Setters
 * raise dirty bits and request a rebind, and executeBindings consumes the bits to pick the
 * service-name text and, on a full bind, the flag and button labels. The nested dual-button
 * binding is invalidated, checked and executed together with this one.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.AuthNotificationData;
import sg.zentanix.core.model.AuthenticationRequest;

public final class PublicKeySignFactory extends PublicKeyVerifyFactory {
    /**
     * Only entry 3 is filled: it includes one layout whose root lands at binding slot 11, which
     * the constructor casts to DualButtonBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Opaque counters that only steer the inserted branches below.
    private static int flowCounter;
    private static final SparseIntArray sViewsWithIds;
    private static int flowSeed;
    /**
     * Starts as all bits set; the constructor immediately replaces it with 4, the full-bind bit.
     */
    private long dirtyFlags = -1L;

    static {
        flowSeed = 1;
        // 26 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        String[] includedLayouts = {"layout_card_dual_button"};
        int[] includedIndexes = new int[1];
        int seed = flowSeed;
        int common = seed & 9;
        int merged = seed ^ 9 | common;
        // With flowSeed at 1, common is 1 and merged is 9, so step is 18 - 8 = 10 and flowCounter
        // becomes 10.
        int step = ((common | merged) << 1) - (merged ^ common);
        flowCounter = step % 128;
        int parity = step % 2;
        int dividerIndex = 11;
        includedIndexes[0] = 11;
        int[] includedLayoutIds = {2131558556};
        sIncludes.layouts[3] = includedLayouts;
        sIncludes.indexes[3] = includedIndexes;
        sIncludes.layoutIds[3] = includedLayoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362492, 5);
        seed = flowSeed;
        // flowSeed is still 1 here, so step is 1 + 123 = 124; it is even, so the first branch runs
        // and vDivider2 later gets slot 10.
        step = (seed & 0x7b) + (seed | 0x7b);
        flowCounter = step % 128;
        if (step % 2 == 0) {
            sViewsWithIds.put(2131362493, 6);
            sViewsWithIds.put(2131362513, 7);
            sViewsWithIds.put(2131362526, 8);
            sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider, 9);
            dividerIndex = 10;
        } else {
            sViewsWithIds.put(2131362493, 6);
            sViewsWithIds.put(2131362513, 62);
            sViewsWithIds.put(2131362526, 57);
            sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider, 124);
        }
        sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider2, dividerIndex);
        sViewsWithIds.put(2131362913, 12);
        sViewsWithIds.put(2131362553, 13);
        sViewsWithIds.put(2131363502, 14);
        seed = flowCounter;
        step = (seed & 0x24) + (seed | 0x24);
        // From flowCounter 124, step is 124 + 36 = 160, then -161 + 320 = 159, so flowSeed becomes
        // 31.
        step = ~step + ((step & ~0) << 1);
        flowSeed = step % 128;
        parity = step % 2;
        sViewsWithIds.put(2131363554, 15);
        sViewsWithIds.put(2131362677, 16);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvDateTitle, 17);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvDateText, 18);
        // 31 + 27 = 58 is even, so the else branch runs at class load and vExpiryTopSection gets
        // slot 23.
        step = flowSeed + 27;
        flowCounter = step % 128;
        int expiryIndex;
        if (step % 2 != 0) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTimeTitle, 19);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTimeText, 68);
            sViewsWithIds.put(2131362098, 82);
            sViewsWithIds.put(2131362570, 72);
            expiryIndex = 86;
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTimeTitle, 19);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTimeText, 20);
            sViewsWithIds.put(2131362098, 21);
            sViewsWithIds.put(2131362570, 22);
            expiryIndex = 23;
        }
        seed = flowSeed;
        step = (seed & 0x77) + (seed | 0x77);
        flowCounter = step % 128;
        parity = step % 2;
        sViewsWithIds.put(sg.zentanix.sp.R.id.vExpiryTopSection, expiryIndex);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvError, 24);
        sViewsWithIds.put(2131362571, 25);
        // flowCounter was set to (31 + 119) % 128 = 22, so flowSeed ends at 67.
        step = flowCounter + 47 - 1 - 1;
        flowSeed = step % 128;
        parity = step % 2;
    }

    public PublicKeySignFactory(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the root view and fills the 26 slots using the two static tables
        // before the private constructor reads them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private PublicKeySignFactory(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indices here must agree with the static tables, for example slot 18 for tvDateText
        // and slot 20 for tvTimeText.
        super(bindingComponent, view, (CardLayout) bindings[1], (Button) bindings[4], (FrameLayout) bindings[3], (IconView) bindings[22], (IconView) bindings[25], (DualButtonBinding) bindings[11], (TextView) bindings[2], (TextView) bindings[18], (TextView) bindings[20]);
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.flagView.setTag(null);
        this.frameView.setTag(null);
        // Registers the included binding as a child so it is tied to this binding's lifecycle.
        setContainedBinding(this.dualButtonBinding);
        ((CardLayout) bindings[0]).setTag(null);
        this.serviceNameText.setTag(null);
        // Stores this binding on the root view under that tag id so it can be looked up from the
        // view later.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 4 is set only here and in invalidateAll; executeBindings uses it for the
            // one-time flag and button setup.
            this.dirtyFlags = 4L;
        }
        this.dualButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.dualButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts if either this binding's bits or the included binding's state is
            // outstanding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dualButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setRequest(AuthenticationRequest authenticationRequest) {
        this.request = authenticationRequest;
        synchronized (this) {
            // Bit 2 marks the request as changed; executeBindings tests it through the 6 mask.
            this.dirtyFlags |= 2L;
        }
        // Observers are notified with property id 4 before a rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat notificationCompat) {
        int seed = flowSeed;
        int common = seed & 0x6d;
        int step = common + (seed ^ 0x6d | common);
        flowCounter = step % 128;
        if (step % 2 == 0) {
            // Both branches forward the NotificationCompat first to the superclass and then to the
            // included binding.
            super.INotificationSideChannel(notificationCompat);
            ViewDataBinding included = this.dualButtonBinding;
            included.INotificationSideChannel(notificationCompat);
        } else {
            super.INotificationSideChannel(notificationCompat);
            ViewDataBinding included = this.dualButtonBinding;
            included.INotificationSideChannel(notificationCompat);
            // An odd counter ends in a division by zero.
            int fault = 55 / 0;
        }
        int counter = flowCounter;
        int next = (counter ^ 0x23) + ((counter & 0x23) << 1);
        flowSeed = next % 128;
        int parity = next % 2;
    }

    @Override
    public final boolean notify(int i, int i2) {
        int counter = flowCounter;
        int shifted = (counter | 0x1d) << 1;
        int negated = -(counter ^ 0x1d);
        int step = ((shifted | negated) << 1) - (negated ^ shifted);
        flowSeed = step % 128;
        int parity = step % 2;
        boolean changed = false;
        if (i != 0) {
            counter = flowCounter;
            // This works out to flowCounter + 111, so changed is true only when flowCounter is
            // odd.
            int next = (counter ^ 0x70) + ((counter & 0x70) << 1) - 0 - 1;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                changed = true;
            }
            counter = flowCounter;
            int both = counter & 0x31;
            int onlyOne = (counter | 0x31) & ~both;
            int doubled = -(-(both << 1));
            int sum = (onlyOne ^ doubled) + ((onlyOne & doubled) << 1);
            flowSeed = sum % 128;
            parity = sum % 2;
            return changed;
        }
        // With field id 0, a change in the included binding is reported.
        boolean INotificationSideChannel = onChangeIncludedBinding(i2);
        counter = flowCounter;
        int next = ((counter | 0x40) << 1) - (counter ^ 0x40);
        int previous = (next & ~0) + (next | 0xffffffff);
        flowSeed = previous % 128;
        parity = previous % 2;
        return INotificationSideChannel;
    }

    private boolean onChangeIncludedBinding(int i) {
        // Field id 0 is the included binding; it sets bit 1 and returns true to ask for a rebind,
        // and any other id is ignored.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so changes made while binding run stay
            // set for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthenticationRequest authenticationRequest = this.request;
        boolean isEmpty = false;
        // Mask 6 covers bit 2 and bit 4, so both a new request and a full bind recompute the text.
        long requestChanged = dirty & 6L;
        String str = null;
        AuthNotificationData notification_data;
        String eservice_name;
        if (requestChanged != 0L) {
            if (authenticationRequest != null) {
                notification_data = authenticationRequest.notification_data;
            } else {
                notification_data = null;
            }
            if (notification_data != null) {
                eservice_name = notification_data.eservice_name;
            } else {
                eservice_name = null;
            }
            // A null request, null notification data or null name all end up empty here.
            isEmpty = TextUtils.isEmpty(eservice_name);
            if (requestChanged != 0L) {
                if (isEmpty) {
                    // Bit 16 selects the agency-acronym path and bit 8 the service-name path; only
                    // bit 16 lets the acronym be read below.
                    dirty |= 0x10L;
                } else {
                    dirty |= 8L;
                }
            }
        } else {
            notification_data = null;
            eservice_name = null;
        }
        String agencyAcronym = (0x10L & dirty) != 0L && notification_data != null ? notification_data.agency_acronym : null;
        long textChanged = 6L & dirty;
        if (textChanged != 0L) {
            // If eservice_name is empty, str becomes agency_acronym (null when notification data
            // is null); otherwise str is the service name.
            if (isEmpty) {
                str = agencyAcronym;
            } else {
                str = eservice_name;
            }
        }
        if ((dirty & 4L) != 0L) {
            // These labels are applied only on a full bind, not on later request changes.
            FlagBindingAdapter.setFlag(this.flagView, true);
            DualButtonBinding buttons = this.dualButtonBinding;
            this.mRoot.getResources();
            buttons.setCancelText("Cancel");
            DualButtonBinding buttons2 = this.dualButtonBinding;
            this.mRoot.getResources();
            buttons2.setSubmitText("Log in");
        }
        if (textChanged != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                // The content description is set to the same string as the displayed text.
                this.serviceNameText.setContentDescription(str);
            }
            ((TextBindingAdapter.TextSetter) null).setText(this.serviceNameText, str);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(this.dualButtonBinding);
    }
}
