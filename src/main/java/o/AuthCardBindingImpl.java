/*
 * Binds an authorization card layout to an AuthTokenPayload. It maps the inflated views into a
 * 50-slot array, hands them to the superclass, and tracks pending work in a bit mask of dirty
 * flags. Setting a payload, a change reported by the included dual-button binding, or a full
 * refresh each sets a bit. cancelAll later snapshots and clears the mask under the object lock and
 * updates only the views tied to the set bits. The included dual-button binding is refreshed and
 * given the same lifecycle owner alongside this binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.AuthTokenPayload;

public final class AuthCardBindingImpl extends AuthCardBinding {
    /**
     * Describes one included layout, layout_card_dual_button, inside the view at binding index 3,
     * sized to the same 50 slots passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view resource IDs to their slots in the bindings array that the constructor casts from.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * sCounter and sFlag are static scratch values that the static block and several methods
     * rewrite, each time as a remainder of 128.
     */
    private static int sCounter = 0;
    private static int sFlag = 1;
    /**
     * Dirty bits are 1 when the included binding reports a change, 2 when a payload is set, and 4
     * for a full refresh. The value is -1 until the constructor sets it to 4.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(50);
        INCLUDES = includes;
        // The included binding lands at slot 10, which the constructor casts to DualButtonBinding.
        int[] includeIndexes = {10};
        includes.layouts[3] = new String[]{"layout_card_dual_button"};
        includes.indexes[3] = includeIndexes;
        includes.layoutIds[3] = new int[]{2131558556};
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131362513, 5);
        VIEW_IDS.put(2131362526, 6);
        VIEW_IDS.put(sg.zentanix.sp.R.id.vDivider2, 7);
        // Worked trace with sFlag starting at 1: base is 21, and the next expression equals base
        // minus 1, giving sum 20, so sCounter becomes 20.
        int base = sFlag + 20;
        int sum = ~base + ((base & ~0) << 1);
        sCounter = sum % 128;
        int sumParity = sum % 2;
        VIEW_IDS.put(sg.zentanix.sp.R.id.vDivider3, 8);
        VIEW_IDS.put(2131362558, 9);
        VIEW_IDS.put(2131362913, 11);
        VIEW_IDS.put(2131362553, 12);
        VIEW_IDS.put(2131363502, 13);
        VIEW_IDS.put(2131363554, 14);
        VIEW_IDS.put(2131362677, 15);
        // sCounter 20 plus 67 gives 87, which sFlag keeps.
        int shifted = sCounter + 67;
        sFlag = shifted % 128;
        int shiftedParity = shifted % 2;
        VIEW_IDS.put(2131362765, 16);
        VIEW_IDS.put(2131363297, 17);
        VIEW_IDS.put(2131362746, 18);
        VIEW_IDS.put(2131363475, 19);
        VIEW_IDS.put(2131363471, 20);
        VIEW_IDS.put(2131362723, 21);
        int branchValue = 22;
        VIEW_IDS.put(sg.zentanix.sp.R.id.tvDateTitle, 22);
        int flag = sFlag;
        // The expression equals flag plus 67: 87 gives 154, so sCounter becomes 26.
        int combined = ((flag | 0x43) << 1) - (flag ^ 0x43);
        sCounter = combined % 128;
        int combinedParity = combined % 2;
        VIEW_IDS.put(sg.zentanix.sp.R.id.tvDateText, 23);
        VIEW_IDS.put(sg.zentanix.sp.R.id.tvTimeTitle, 24);
        VIEW_IDS.put(sg.zentanix.sp.R.id.tvTimeText, 25);
        VIEW_IDS.put(2131362098, 26);
        VIEW_IDS.put(2131362570, 27);
        VIEW_IDS.put(sg.zentanix.sp.R.id.vExpiryTopSection, 28);
        VIEW_IDS.put(sg.zentanix.sp.R.id.tvError, 29);
        int current = sFlag;
        int common = current & 0x43;
        int doubled = (current ^ 0x43 | common) << 1;
        int negated = -((current | 0x43) & ~common);
        int total = (doubled ^ negated) + ((negated & doubled) << 1);
        sCounter = total % 128;
        int totalParity = total % 2;
        VIEW_IDS.put(2131362571, 30);
        VIEW_IDS.put(2131362579, 31);
        VIEW_IDS.put(sg.zentanix.sp.R.id.llHeaderShimmerText, 32);
        VIEW_IDS.put(2131363066, 33);
        VIEW_IDS.put(2131363330, 34);
        VIEW_IDS.put(2131363067, 35);
        VIEW_IDS.put(2131363331, 36);
        int offset = sCounter + 70;
        // sCounter 26 plus 70 is 96, and this expression subtracts 1, so sFlag becomes 95.
        int adjusted = ((offset | 0xffffffff) << 1) - ~offset;
        sFlag = adjusted % 128;
        int adjustedParity = adjusted % 2;
        VIEW_IDS.put(sg.zentanix.sp.R.id.slURLTitleShimmer, 37);
        VIEW_IDS.put(2131363473, 38);
        VIEW_IDS.put(sg.zentanix.sp.R.id.slURLTextShimmer, 39);
        VIEW_IDS.put(2131363472, 40);
        VIEW_IDS.put(sg.zentanix.sp.R.id.slDateTitleShimmer, 41);
        VIEW_IDS.put(2131363286, 42);
        VIEW_IDS.put(sg.zentanix.sp.R.id.slDateTextShimmer, 43);
        int last = sFlag;
        // Equals last plus 25: 95 gives 120, so sCounter becomes 120.
        int finalSum = (last ^ 0x19) + ((last & 0x19) << 1);
        sCounter = finalSum % 128;
        // 120 is even, so the conditional yields 22, not 25, and the first block maps the last six
        // IDs to slots 44 through 49.
        if ((finalSum % 2 != 0 ? 25 : branchValue) != 25) {
            VIEW_IDS.put(2131363284, 44);
            VIEW_IDS.put(sg.zentanix.sp.R.id.slTimeTitleShimmer, 45);
            VIEW_IDS.put(2131363463, 46);
            VIEW_IDS.put(sg.zentanix.sp.R.id.slTimeTextShimmer, 47);
            VIEW_IDS.put(2131363461, 48);
            VIEW_IDS.put(2131363555, 49);
        } else {
            VIEW_IDS.put(2131363284, 44);
            VIEW_IDS.put(sg.zentanix.sp.R.id.slTimeTitleShimmer, 106);
            VIEW_IDS.put(2131363463, 84);
            VIEW_IDS.put(sg.zentanix.sp.R.id.slTimeTextShimmer, 119);
            VIEW_IDS.put(2131363461, 95);
            VIEW_IDS.put(2131363555, 36);
        }
    }

    public AuthCardBindingImpl(DataBindingComponent component, View view) {
        // Maps the view tree into 50 slots using the include and ID tables, then hands the array
        // to the private constructor.
        this(component, view, mapBindings(component, view, 50, INCLUDES, VIEW_IDS));
    }

    private AuthCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each argument is cast from a fixed slot; slot 10 is the included dual-button binding,
        // and slots 0 and 1 are the card containers whose tags are cleared below.
        super(component, view, (Button) bindings[4], (FrameLayout) bindings[3], (CardSectionView) bindings[12], (ActionRowLayout) bindings[27], (ActionRowLayout) bindings[30], (ActionRowLayout) bindings[31], (DualButtonBinding) bindings[10], (ImageView) bindings[15], (ImageView) bindings[18], (ImageView) bindings[21], (CardContainerLayout) bindings[16], (LinearLayout) bindings[32], (ShimmerPlaceholder) bindings[43], (ShimmerPlaceholder) bindings[41], (ShimmerPlaceholder) bindings[33], (ShimmerPlaceholder) bindings[35], (ShimmerPlaceholder) bindings[47], (ShimmerPlaceholder) bindings[45], (TextView) bindings[2], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[17], (TextView) bindings[29], (TextView) bindings[25], (TextView) bindings[24], (TextView) bindings[20], (TextView) bindings[19], (View) bindings[7], (View) bindings[8], (View) bindings[28]);
        this.mDirtyFlags = -1;
        // Clears view tags once mapBindings has read them.
        this.activeView.setTag(null);
        this.contentView.setTag(null);
        cancel(this.dualButtonBinding);
        ((CardContainerLayout) bindings[0]).setTag(null);
        ((CardContainerLayout) bindings[1]).setTag(null);
        this.clientNameView.setTag(null);
        // Stores this binding on the root view under that tag key so it can be retrieved from the
        // view.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Marks a full refresh so the first cancelAll writes the fixed button texts and the
            // client name.
            this.mDirtyFlags = 4;
        }
        this.dualButtonBinding.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.dualButtonBinding.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dualButtonBinding.asInterface()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setPayload(AuthTokenPayload authTokenPayload) {
        // The field is written before the dirty bit, so the next cancelAll reads the new payload;
        // a null payload still sets bit 2 and later clears the client name.
        this.payload = authTokenPayload;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        cancelAll(4);
        super.setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel(BindingLifecycleOwner owner) {
        int flag = sFlag;
        int sum = ((flag ^ 0x2b | flag & 0x2b) << 1) - ~-(~flag & 0x2b | flag & ~0x2b) - 1;
        sCounter = sum % 128;
        int parity = sum % 2;
        super.INotificationSideChannel(owner);
        this.dualButtonBinding.INotificationSideChannel(owner);
        int current = sFlag;
        int next = ((current ^ 0x7b | current & 0x7b) << 1) - (~current & 0x7b | current & ~0x7b);
        sCounter = next % 128;
        if ((next % 2 != 0 ? 64 : 28) != 64) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int sum = sCounter + 12 - 0 - 1;
        sFlag = sum % 128;
        int marker = sum % 2 == 0 ? 22 : 20;
        boolean isIncludeField;
        if (marker != 20) {
            int quotient = 94 / 0;
            isIncludeField = localFieldId == 0;
        } else {
            isIncludeField = localFieldId == 0;
        }
        if (!isIncludeField) {
            int current = sFlag;
            int next = (current & ~9 | ~current & 9) + ((current & 9) << 1);
            sCounter = next % 128;
            if ((next % 2 != 0 ? 95 : 12) == 12) {
                return false;
            }
            ((AuthCardBindingImpl) null).hashCode();
            return false;
        }
        // True only when the included binding's change is for field 0, which sets dirty bit 1.
        boolean changed = onIncludeChange(fieldId);
        int flag = sFlag;
        int total = (flag & 0x3d) + (flag | 0x3d);
        sCounter = total % 128;
        int branch = total % 2 != 0 ? 27 : 71;
        if (branch != 27) {
            return changed;
        }
        ((AuthCardBindingImpl) null).hashCode();
        return changed;
    }

    /**
     * Bit 1 selects none of the blocks in cancelAll; the included binding is handed on at the end
     * of every cancelAll regardless.
     */
    private boolean onIncludeChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String clientName = null;
        AuthTokenPayload payload = this.payload;
        // Mask 6 covers both a new payload (2) and a full refresh (4); for example, flags of 4
        // alone still read the client name.
        long payloadDirty = dirtyFlags & 6;
        if (payloadDirty != 0 && payload != null) {
            clientName = payload.getClient_name();
        }
        // Only a full refresh marks the active view and writes the fixed texts on the included
        // buttons.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapters.setActive(this.activeView, true);
            DualButtonBinding cancelTarget = this.dualButtonBinding;
            this.mRoot.getResources();
            cancelTarget.setSecondaryButtonText("Cancel");
            DualButtonBinding loginTarget = this.dualButtonBinding;
            this.mRoot.getResources();
            loginTarget.setPrimaryButtonText("Log in");
        }
        if (payloadDirty != 0) {
            // Content descriptions exist from API level 4, so older devices get only the text.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.clientNameView.setContentDescription(clientName);
            }
            ((TextBindingAdapters.TextSetter) null).setText(this.clientNameView, clientName);
        }
        // Hands the included binding on after this binding's own views are updated.
        INotificationSideChannel(this.dualButtonBinding);
    }
}
