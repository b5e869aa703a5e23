/*
 * Binds an authentication request layout to an AuthTokenPayload. The public constructor has
 * mapBindings fill a 38-slot view array, using the static id-to-slot table, hands four of those
 * views to the superclass, and schedules a first full bind. Dirty state lives in mDirtyFlags and
 * is guarded by this object's lock: invalidateAll sets the full-bind bit 2 and requests a rebind,
 * and executeBindings later takes and clears the flags and pushes the client name and button flags
 * into the views. The static block fills sViewsWithIds once at class setup, before any instance
 * can be built.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.core.model.AuthTokenPayload;

public final class AuthRequestBindingImpl extends AuthRequestBinding {
    private static int sTemp = 1;
    /**
     * Written only in the static block, where it ends at 110; notify reads it but never changes
     * it.
     */
    private static int sTempIndex;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor narrows it to 2 before the first rebind, and
     * executeBindings looks only at bits 1 and 2.
     */
    private long mDirtyFlags = -1L;

    public AuthRequestBindingImpl(DataBindingComponent component, View view) {
        // 38 is the slot count: with the class's starting values the static table fills slots 6 to
        // 37, and slots 0 to 5 are the ones read in the private constructor.
        this(component, view, mapBindings(component, view, 38, sIncludes, sViewsWithIds));
    }

    private AuthRequestBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 4, 5, 3 and 2 become firstButton, secondButton, thirdButton and clientNameText in
        // the superclass; a different view type in any of those slots fails the cast.
        super(component, view, (Button)bindings[4], (Button)bindings[5], (Button)bindings[3], (TextView)bindings[2]);
        this.firstButton.setTag((Object)null);
        this.secondButton.setTag((Object)null);
        this.thirdButton.setTag((Object)null);
        ((MaterialCardView)bindings[0]).setTag((Object)null);
        ((LayoutContainer)bindings[1]).setTag((Object)null);
        this.clientNameText.setTag((Object)null);
        // Stores this binding as a keyed tag on the root view; keyed tags are kept apart from the
        // plain tags reset above.
        view.setTag(2131362324, this);
        synchronized(this) {
            // Bit 2 marks a full bind, so the first executeBindings also sets the three button
            // flags.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any bit 1 set before is replaced, but bit 2 alone still passes the mask 3 check
            // below, so the client name is rebound too.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags, and again after any
            // later invalidation.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means bits set while the views are
            // being updated survive for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AuthTokenPayload payload = this.payload;
        String clientName = null;
        // Mask 3 catches bit 1 or bit 2: flags 2 give 2 and flags 1 give 1, and in both cases the
        // client name is read.
        long payloadDirty = dirtyFlags & 3L;
        // A null payload leaves clientName null, and that null is still handed to the text view
        // when the mask matches.
        if (payloadDirty != 0L && payload != null) {
            clientName = payload.getClient_name();
        }

        // The button flags depend on no variable, so only a full bind sets them; a pass with flags
        // 1 skips this block.
        if ((dirtyFlags & 2L) != 0L) {
            ButtonBindingAdapters.bindFlag(this.firstButton, true);
            ButtonBindingAdapters.bindFlag(this.secondButton, true);
            ButtonBindingAdapters.bindFlag(this.thirdButton, true);
        }

        if (payloadDirty != 0L) {
            ((TextBindingAdapters.TextSetter) null).setText(this.clientNameText, clientName);
        }

    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // Only sTemp is rewritten here and no instance state changes; the result is always false,
        // so a field change never marks this binding dirty through this method.
        int current = sTempIndex;
        int exclusive = current ^ 0x4d;
        int carry = (current & 0x4d) << 1;
        int sum = ((exclusive | carry) << 1) - (carry ^ exclusive);
        sTemp = sum % 128;
        int parity = sum % 2;
        int next = sTempIndex;
        int common = next & 0x23;
        int doubled = (next ^ 0x23 | common) << 1;
        int negated = -((next | 0x23) & ~common);
        int total = (doubled & negated) + (negated | doubled);
        sTemp = total % 128;
        int parity2 = total % 2;
        return false;
    }

    // Scrambled counter updates are interleaved with the view id mapping.
    static {
        // Each put maps a view id to its slot in the array that mapBindings fills; ids read from R
        // are mixed with literal ids.
        sViewsWithIds.put(2131362513, 6);
        sViewsWithIds.put(2131362526, 7);
        sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider, 8);
        // From the starting values (sTemp 1, sTempIndex 0), step is 75, so sTemp becomes 75; the
        // parity is computed but unused.
        int step = sTempIndex + 77 - 1 - 1;
        sTemp = step % 128;
        int parity = step % 2;
        sViewsWithIds.put(sg.zentanix.sp.R.id.vDivider2, 9);
        sViewsWithIds.put(2131362558, 10);
        sViewsWithIds.put(2131362553, 11);
        sViewsWithIds.put(2131363502, 12);
        int shifted = sTempIndex + 124;
        // (x & ~0) is x and (x | -1) is -1, so this is shifted - 1, here 124 - 1 = 123.
        int decremented = (shifted & ~0) + (shifted | -1);
        sTemp = decremented % 128;
        int parity2 = decremented % 2;
        sViewsWithIds.put(2131363554, 13);
        sViewsWithIds.put(2131362677, 14);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvDateTitle, 15);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvDateText, 16);
        int current = sTemp;
        // (a & b) + (a | b) equals a + b: 123 + 115 = 238, so sTempIndex becomes 110 and the even
        // sum selects 74.
        int sum = (current & 0x73) + (current | 0x73);
        sTempIndex = sum % 128;
        int branch = sum % 2 != 0 ? 97 : 74;
        int expiryIndex;
        // With that even sum the first branch runs, giving slots 17 to 21 in order.
        if (branch != 97) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTimeTitle, 17);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTimeText, 18);
            sViewsWithIds.put(2131362098, 19);
            sViewsWithIds.put(2131362570, 20);
            expiryIndex = 21;
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTimeTitle, 17);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvTimeText, 26);
            sViewsWithIds.put(2131362098, 0);
            sViewsWithIds.put(2131362570, 93);
            expiryIndex = 110;
        }

        sViewsWithIds.put(sg.zentanix.sp.R.id.vExpiryTopSection, expiryIndex);
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvError, 22);
        sViewsWithIds.put(2131362571, 23);
        sViewsWithIds.put(2131362579, 24);
        sViewsWithIds.put(sg.zentanix.sp.R.id.llHeaderShimmerText, 25);
        int current2 = sTempIndex;
        int sum2 = (current2 & 0x38) + (current2 | 0x38);
        // sum2 is 110 + 56 = 166 and sum3 is 166 - 1 = 165, so sTemp becomes 37.
        int sum3 = (sum2 & ~0) + (sum2 | -1);
        sTemp = sum3 % 128;
        int shimmerIndex;
        // 165 is odd, so the else branch runs and these ids take slots 26 to 30.
        if ((sum3 % 2 != 0 ? 1 : 0) != 1) {
            sViewsWithIds.put(2131363066, 80);
            sViewsWithIds.put(2131363330, 91);
            sViewsWithIds.put(2131363067, 45);
            sViewsWithIds.put(2131363331, 53);
            shimmerIndex = 40;
        } else {
            sViewsWithIds.put(2131363066, 26);
            sViewsWithIds.put(2131363330, 27);
            sViewsWithIds.put(2131363067, 28);
            sViewsWithIds.put(2131363331, 29);
            shimmerIndex = 30;
        }

        sViewsWithIds.put(sg.zentanix.sp.R.id.slDateTitleShimmer, shimmerIndex);
        sViewsWithIds.put(2131363286, 31);
        sViewsWithIds.put(sg.zentanix.sp.R.id.slDateTextShimmer, 32);
        sViewsWithIds.put(2131363284, 33);
        sViewsWithIds.put(sg.zentanix.sp.R.id.slTimeTitleShimmer, 34);
        int current3 = sTempIndex;
        // Again a + b - 1: 110 + 62 - 1 = 171, leaving sTemp at 43; no mapping depends on it.
        int sum4 = (current3 & 0x3e) + (current3 | 0x3e) - 1;
        sTemp = sum4 % 128;
        int parity3 = sum4 % 2;
        sViewsWithIds.put(2131363463, 35);
        sViewsWithIds.put(sg.zentanix.sp.R.id.slTimeTextShimmer, 36);
        sViewsWithIds.put(2131363461, 37);
        int current4 = sTempIndex;
        int sum5 = (current4 ^ 0x10) + ((current4 & 0x10) << 1);
        // sum5 is 110 + 16 = 126, and because (x | -1) is -1, sum6 is -2 - ~126 = 125, the last
        // sTemp value at class setup.
        int sum6 = ((sum5 | -1) << 1) - ~sum5;
        sTemp = sum6 % 128;
        int parity4 = sum6 % 2;
    }
}
