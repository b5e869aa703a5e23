/*
 * Binds a check-in/out screen to a venue item and a text string, wiring plain views and four
 * included bindings: primaryIncludeBinding, venueItemBinding, venueNameBinding and
 * trailingIncludeBinding. Static setup fills the include table and view-id map that the public
 * constructor passes to mapBindings, whose 23-slot result feeds the superclass fields. Setters and
 * notify set bits in mDirtyFlags under the instance lock. executeBindings takes and clears those
 * bits, pushes only the affected values, then runs each included binding. Two static counters,
 * stirred by static setup, selectFirst, the lifecycle forwarder and notify, choose between paired
 * branches by parity.
 */
package binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

/**
 * The view fields, venueItem and mText that these methods fill and read are inherited from the
 * superclass, not declared here.
 */
public final class CheckInOutBinding extends CheckInOutBindingBase {
    /**
     * sFlag and sIndex are static, so all instances share them; each mixing step writes one
     * counter from the other, and its parity picks between paired branches.
     */
    private static int sFlag = 1;
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static int sIndex;
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bits 1, 2, 4 and 8 mark observable fields 0 to 3 via notify, 16 the venue item, 32 the text
     * and 64 a full rebind; executeBindings tests the masks 80 (16 | 64) and 96 (32 | 64).
     */
    private long mDirtyFlags;

    static {
        // The 23 slots match the count handed to mapBindings; each include entry gives a layout
        // name, the binding slot it fills and its layout resource id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int[] toolbarIndexes = {16};
        int[] toolbarLayoutIds = {2131558665};
        int seed = sFlag;
        int low = seed & 0x71;
        // With sFlag starting at 1, mixed = 1 - ~(0x70 | 1) - 1 = 1 + 114 - 1 = 114, so sIndex
        // becomes 114 and, 114 being even, the else branch runs and builds a one-element item
        // array.
        int mixed = low - ~(seed ^ 0x71 | low) - 1;
        sIndex = mixed % 128;
        String[] itemLayouts;
        int itemSize;
        if ((mixed % 2 != 0 ? 0 : 1) != 1) {
            INCLUDES.layouts[0] = toolbarLayouts;
            INCLUDES.indexes[1] = toolbarIndexes;
            INCLUDES.layoutIds[0] = toolbarLayoutIds;
            itemLayouts = new String[0];
            itemLayouts[1] = "layout_checkin_item";
            itemSize = 0;
        } else {
            INCLUDES.layouts[0] = toolbarLayouts;
            INCLUDES.indexes[0] = toolbarIndexes;
            INCLUDES.layoutIds[0] = toolbarLayoutIds;
            itemLayouts = new String[]{"layout_checkin_item"};
            itemSize = 1;
        }
        // next = 114 + 5 = 119 is odd, so the else branch stores the item include at position 2
        // with binding slot 17.
        int next = sIndex + 5;
        sFlag = next % 128;
        int[] itemLayoutIds;
        if ((next % 2 == 0 ? 54 : 53) != 53) {
            int[] itemIndexes = new int[itemSize];
            itemIndexes[1] = 118;
            itemLayoutIds = new int[]{2131558566};
            INCLUDES.layouts[5] = itemLayouts;
            INCLUDES.indexes[4] = itemIndexes;
        } else {
            int[] itemIndexes = new int[itemSize];
            itemIndexes[0] = 17;
            itemLayoutIds = new int[]{2131558566};
            INCLUDES.layouts[2] = itemLayouts;
            INCLUDES.indexes[2] = itemIndexes;
        }
        INCLUDES.layoutIds[2] = itemLayoutIds;
        String[] passLayouts = {"layout_safeentry_checkinout_pass"};
        int[] passIndexes = {18};
        int[] passLayoutIds = {2131558649};
        int passSeed = sIndex;
        // passXor is the seed XOR 0x77 and passCarry twice their AND, so passMixed is seed + 0x77
        // = 114 + 119 = 233; that leaves sFlag at 105 and, being odd, takes the first branch,
        // placing the pass include at slot 18 and the error include at slot 19.
        int passXor = passSeed & ~0x77 | ~passSeed & 0x77;
        int passCarry = -(-((passSeed & 0x77) << 1));
        int passMixed = (passXor & passCarry) + (passCarry | passXor);
        sFlag = passMixed % 128;
        String[] errorLayouts;
        int[] errorIndexes;
        int errorIndex;
        if ((passMixed % 2 == 0 ? 96 : 63) != 96) {
            INCLUDES.layouts[7] = passLayouts;
            INCLUDES.indexes[7] = passIndexes;
            INCLUDES.layoutIds[7] = passLayoutIds;
            errorLayouts = new String[]{"layout_tt_only_error"};
            errorIndexes = new int[1];
            errorIndex = 19;
        } else {
            INCLUDES.layouts[109] = passLayouts;
            INCLUDES.indexes[10] = passIndexes;
            INCLUDES.layoutIds[57] = passLayoutIds;
            errorLayouts = new String[0];
            errorLayouts[0] = "layout_tt_only_error";
            errorIndexes = new int[0];
            errorIndex = 105;
        }
        errorIndexes[0] = errorIndex;
        int[] errorLayoutIds = {2131558666};
        INCLUDES.layouts[9] = errorLayouts;
        INCLUDES.indexes[9] = errorIndexes;
        INCLUDES.layoutIds[9] = errorLayoutIds;
        // Maps view ids of plain views outside any include to their binding slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362480, 11);
        VIEW_IDS.put(2131362479, 12);
        VIEW_IDS.put(2131362513, 13);
        int viewSeed = sFlag;
        int viewLow = viewSeed & 0x25;
        // From sFlag 105, viewLow = 33, viewOr = 109 and viewMixed = 142, so sIndex becomes 14
        // and, 142 being even, the else branch maps the last five ids to slots 14, 15, 20, 21 and
        // 22.
        int viewOr = -(-(viewSeed ^ 0x25 | viewLow));
        int viewMixed = (viewLow & viewOr) + (viewOr | viewLow);
        sIndex = viewMixed % 128;
        if ((viewMixed % 2 == 0 ? 79 : 13) != 79) {
            VIEW_IDS.put(2131362526, 14);
            VIEW_IDS.put(2131362557, 2);
            VIEW_IDS.put(2131362211, 42);
            VIEW_IDS.put(2131363260, 70);
            VIEW_IDS.put(2131362914, 96);
        } else {
            VIEW_IDS.put(2131362526, 14);
            VIEW_IDS.put(2131362557, 15);
            VIEW_IDS.put(2131362211, 20);
            VIEW_IDS.put(2131363260, 21);
            VIEW_IDS.put(2131362914, 22);
        }
    }

    public CheckInOutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns the 23-slot array that the private
        // constructor casts into the superclass fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, INCLUDES, VIEW_IDS));
    }

    private CheckInOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // selectFirst returning true picks slots 2, 6, 9 and 17 for the card, the two frames and
        // the item include.
        super(bindingComponent, root, (Button) bindings[4], (Button) bindings[5], (Button) bindings[8], (ContainerView) bindings[1], (PanelView) bindings[10], (MaterialCardView) bindings[(selectFirst() ? 2 : 4)], (FrameLayout) bindings[(selectFirst() ? 6 : 24)], (FrameLayout) bindings[(selectFirst() ? 9 : 98)], (CheckInItemBinding) bindings[(selectFirst() ? 17 : 24)], (CheckInOutPassBinding) bindings[18], (TtOnlyErrorBinding) bindings[19], (ToolbarLightBinding) bindings[16], (DeclarationTextView) bindings[3]);
        // Every bit is set here, but invalidateAll below overwrites the flags with 64, so the
        // first executeBindings runs the full-rebind block.
        this.mDirtyFlags = -1;
        // Tags that mapBindings used to locate views are cleared once the views are captured.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.firstFlaggedView.setTag(null);
        this.secondFlaggedView.setTag(null);
        this.unboundView.setTag(null);
        this.thirdFlaggedView.setTag(null);
        this.fourthFlaggedView.setTag(null);
        // Registers each included binding as contained by this one.
        setContainedBinding(this.venueItemBinding);
        setContainedBinding(this.venueNameBinding);
        setContainedBinding(this.trailingIncludeBinding);
        setContainedBinding(this.primaryIncludeBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ContainerView) bindings[7]).setTag(null);
        this.declarationText.setTag(null);
        // Stores this binding on the root view under a tag id so it can be found from the view.
        root.setTag(2131362324, this);
        invalidateAll();
    }

    // Parity check that picks the binding slots; repeated calls give the same result.
    private static boolean selectFirst() {
        // With sIndex at 14, low = 14 & 0x31 = 0, high = 63 and mixed = 63, which is odd, so it
        // returns true and leaves sFlag at 63.
        int seed = sIndex;
        int low = seed & 0x31;
        int high = -(-(seed ^ 0x31 | low));
        int mixed = (low ^ high) + ((high & low) << 1);
        sFlag = mixed % 128;
        return mixed % 2 != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: pending setter bits are replaced by 64, which falls
            // inside both the venue mask 80 and the text mask 96.
            this.mDirtyFlags = 64;
        }
        // Each include is invalidated too before one rebind is requested.
        this.primaryIncludeBinding.invalidateAll();
        this.venueItemBinding.invalidateAll();
        this.venueNameBinding.invalidateAll();
        this.trailingIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the lock; children are asked only when none are set, and any
            // child with pending work makes this return true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.primaryIncludeBinding.hasPendingBindings() || this.venueItemBinding.hasPendingBindings() || this.venueNameBinding.hasPendingBindings() || this.trailingIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVenueItem(SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem) {
        // The field is written before the lock; bit 16 makes the next executeBindings push the
        // item and its venue and tenant names.
        this.venueItem = safeEntryQueryResponseVenueItem;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Announces property id 24 to observers, then schedules a rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setText(String str) {
        // Bit 32 routes the string to venueNameBinding.setText on the next pass, after property id
        // 33 is announced.
        this.mText = str;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleHost) {
        // Forwards the lifecycle host to the superclass and then to each include in a fixed order;
        // from sIndex 14, mixed = 14 + 0x69 = 119, odd, so the else branch runs.
        int seed = sIndex;
        int orValue = seed | 0x69;
        int doubled = orValue << 1;
        int negXor = -(~(seed & 0x69) & orValue);
        int mixed = (doubled & negXor) + (negXor | doubled);
        sFlag = mixed % 128;
        if ((mixed % 2 == 0 ? 1 : 0) != 0) {
            super.INotificationSideChannel(lifecycleHost);
            this.primaryIncludeBinding.INotificationSideChannel(lifecycleHost);
            ((CheckInOutBinding) null).superHashCode();
        } else {
            super.INotificationSideChannel(lifecycleHost);
            this.primaryIncludeBinding.INotificationSideChannel(lifecycleHost);
        }
        int nextSeed = sIndex;
        // nextMixed equals sIndex + 0x43, so 14 + 67 = 81, odd, taking the first branch.
        int xor = nextSeed & ~0x43 | ~nextSeed & 0x43;
        int carry = (nextSeed & 0x43) << 1;
        int nextMixed = ((xor | carry) << 1) - (carry ^ xor);
        sFlag = nextMixed % 128;
        if ((nextMixed % 2 == 0 ? 75 : 8) != 75) {
            this.venueItemBinding.INotificationSideChannel(lifecycleHost);
        } else {
            this.venueItemBinding.INotificationSideChannel(lifecycleHost);
            int length = ((Object[]) null).length;
        }
        this.venueNameBinding.INotificationSideChannel(lifecycleHost);
        this.trailingIncludeBinding.INotificationSideChannel(lifecycleHost);
        // sIndex becomes (sFlag + 43) % 128; after sFlag 81 that is 124, which shifts later parity
        // picks.
        int last = sFlag + 43;
        sIndex = last % 128;
        int parity = last % 2;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // mixed works out to sFlag + 0x6b; both branches reduce firstField to localFieldId == 0.
        int seed = sFlag;
        int xor = seed ^ 0x6b;
        int mixed = ((seed & 0x6b | xor) << 1) - xor;
        sIndex = mixed % 128;
        boolean firstField;
        if ((mixed % 2 != 0 ? 1 : 0) != 1) {
            firstField = (localFieldId != 0 ? 27 : 78) != 27;
        } else {
            int length = ((Object[]) null).length;
            firstField = localFieldId == 0;
        }
        if (firstField) {
            boolean changed = markFieldZeroDirty(fieldId);
            int zeroSeed = sFlag;
            int zeroLow = zeroSeed & 0x75;
            int zeroDoubled = (zeroSeed ^ 0x75 | zeroLow) << 1;
            int zeroNeg = -((zeroSeed | 0x75) & ~zeroLow);
            int zeroMixed = (zeroDoubled & zeroNeg) + (zeroNeg | zeroDoubled);
            sIndex = zeroMixed % 128;
            if ((zeroMixed % 2 != 0 ? 1 : 0) != 1) {
                return changed;
            }
            int crash = 67 / 0;
            return changed;
        }
        // Either arm of the test below reduces to localFieldId == 1.
        int oneSeed = sIndex;
        int oneXor = oneSeed ^ 0x2b;
        int oneCarry = (oneSeed & 0x2b) << 1;
        int oneMixed = ((oneXor | oneCarry) << 1) - (oneCarry ^ oneXor);
        sFlag = oneMixed % 128;
        int marker = oneMixed % 2 == 0 ? 85 : 0;
        if (marker != 85 ? (localFieldId != 1 ? 1 : 0) != 1 : (localFieldId != 1 ? 1 : 0) != 1) {
            boolean changed = markFieldOneDirty(fieldId);
            int afterSeed = sIndex;
            int afterOr = afterSeed | 0x29;
            int afterMixed = (afterOr << 1) - (~(afterSeed & 0x29) & afterOr);
            sFlag = afterMixed % 128;
            if ((afterMixed % 2 == 0 ? 52 : 23) != 23) {
                ((CheckInOutBinding) null).superHashCode();
            }
            return changed;
        }
        // Ids other than 2 enter this block; id 2 skips to markFieldTwoDirty below.
        if ((localFieldId != 2 ? 17 : 84) != 84) {
            int threeSeed = sIndex;
            // threeMixed is sIndex + 0x55; when odd the test checks localFieldId == 3, when even
            // it checks localFieldId == 2, which cannot hold here, so id 3 is marked only while
            // sIndex is even.
            int threeMixed = (threeSeed ^ 0x55) + ((0x55 & threeSeed) << 1);
            sFlag = threeMixed % 128;
            if ((threeMixed % 2 == 0 ? 69 : 15) != 69 ? (localFieldId != 3 ? 0 : 1) != 0 : (localFieldId != 2 ? 80 : 40) != 80) {
                boolean changed = markFieldThreeDirty(fieldId);
                int after = sFlag + 98 - 1;
                sIndex = after % 128;
                int parity = after % 2;
                return changed;
            }
            int noneSeed = sIndex;
            // noneMixed is sIndex + 0x35; ids that match no field return false.
            int noneMixed = (noneSeed & 0x35) + (noneSeed | 0x35);
            sFlag = noneMixed % 128;
            if ((noneMixed % 2 == 0 ? 1 : 0) != 1) {
                return false;
            }
            ((CheckInOutBinding) null).superHashCode();
            return false;
        }
        boolean changed = markFieldTwoDirty(fieldId);
        int twoSeed = sIndex;
        int twoMixed = ((twoSeed ^ 0x49 | twoSeed & 0x49) << 1) - ~-(~twoSeed & 0x49 | twoSeed & ~0x49) - 1;
        sFlag = twoMixed % 128;
        if ((twoMixed % 2 == 0 ? 11 : 31) != 31) {
            int length = ((Object[]) null).length;
        }
        return changed;
    }

    /**
     * Same pattern in all four mark methods: only fieldId 0 sets the bit and returns true, and any
     * other field id leaves the flags alone.
     */
    private boolean markFieldZeroDirty(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean markFieldOneDirty(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean markFieldTwoDirty(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean markFieldThreeDirty(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared inside the lock, so a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem = this.venueItem;
        String text = this.mText;
        // After setVenueItem alone, dirtyFlags = 16 and venueFlags = 16, so the names are read and
        // pushed; since 16 & 96 is 0, the text is left as it was.
        long venueFlags = 80 & dirtyFlags;
        String venueName = null;
        String tenantName;
        // With a null item both names stay null, and setVenueItem(null) still reaches the include.
        if (venueFlags != 0 && safeEntryQueryResponseVenueItem != null) {
            venueName = safeEntryQueryResponseVenueItem.getVenueName();
            tenantName = safeEntryQueryResponseVenueItem.getTenantName();
        } else {
            tenantName = null;
        }
        // Bit 64 runs the fixed setup of buttons, flagged views, include ints and declaration text
        // after every invalidateAll.
        if ((64 & dirtyFlags) != 0) {
            BindingAdapters.bindFlag(this.firstButton, true);
            BindingAdapters.bindFlag(this.secondButton, true);
            BindingAdapters.bindFlag(this.thirdButton, true);
            BindingAdapters.bindFlags(this.firstFlaggedView, false, true, false, false);
            BindingAdapters.bindFlags(this.secondFlaggedView, false, true, false, false);
            BindingAdapters.bindFlags(this.thirdFlaggedView, false, true, false, false);
            BindingAdapters.bindFlags(this.fourthFlaggedView, false, true, false, false);
            this.venueItemBinding.setPrimaryInt(-1);
            this.venueItemBinding.setSecondaryInt(-1);
            this.venueNameBinding.setFlag(false);
            DeclarationTextView declarationTextView = this.declarationText;
            this.declarationText.getResources();
            TextBindingAdapters.bindHtmlText(declarationTextView,
                    "By checking in, you declare that:<br/><font>- You have not had close contact with a confirmed COVID-19 case in the past 14 days\u00a0*#</font><br/><font>- You are not currently under a Quarantine Order or Stay-Home Notice\u00a0*</font><br/><font>- You do not have any fever or flu-like symptoms\u00a0*</font><br/><pfont>- You agree to the <a href=\"terms\"><u>terms</u></a> and consent to the collection/use of your information for COVID-19 contact tracing</font><br/><br/>* not applicable if you are seeking treatment at a medical facility<br/># not applicable to COVID-19 frontline workers",
                    false, 0);
        }
        if (venueFlags != 0) {
            this.venueItemBinding.setVenueItem(safeEntryQueryResponseVenueItem);
            this.venueNameBinding.setVenueName(venueName);
            this.venueNameBinding.setTenantName(tenantName);
        }
        // 96 is 32 | 64, so the text, possibly null, is pushed after setText or a full invalidate.
        if ((dirtyFlags & 96) != 0) {
            this.venueNameBinding.setText(text);
        }
        // Includes run their own pending bindings after receiving the values above, in the same
        // order invalidateAll uses.
        executeBindingsOn(this.primaryIncludeBinding);
        executeBindingsOn(this.venueItemBinding);
        executeBindingsOn(this.venueNameBinding);
        executeBindingsOn(this.trailingIncludeBinding);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
