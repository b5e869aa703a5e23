/*
 * Data binding for a photo summary card whose layout includes a nested card binding at slot 2. The
 * static block describes the included layout and maps view ids to slots 3 to 7 of an eight-entry
 * array. The private constructor casts those slots into the base class's fields. Pending work is
 * tracked in mDirtyFlags under the instance lock: invalidateAll and setBoundFlag set bits, and
 * executeBindings reads and clears them and then runs the included binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public final class PhotoCardSummaryBinding extends PhotoCardSummaryBindingBase {
    // sStateA and sStateB are opaque-predicate counters; some parities deliberately throw.
    private static int sStateA = 1;
    /**
     * Holds the included layouts for the eight views that mapBindings collects.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo;
    private static int sStateB;
    /**
     * Maps a view id to its slot in the array that mapBindings returns.
     */
    private static SparseIntArray sViewIdMap;
    /**
     * Starts as all bits set, and the constructor then replaces this with 4.
     */
    private long mDirtyFlags = -1;

    static {
        bindingInfo = new ViewDataBinding.IncludedLayouts(8);
        int step = sStateB + 54 - 1;
        sStateA = step % 128;
        String[] strArr;
        int[] iArr;
        if ((step % 2 == 0 ? 13 : 75) != 75) {
            strArr = new String[1];
            strArr[1] = "layout_myinfo_card_photo_card_summary";
            iArr = new int[1];
        } else {
            strArr = new String[]{"layout_myinfo_card_photo_card_summary"};
            iArr = new int[1];
        }
        // The included card binding sits at index 2.
        iArr[0] = 2;
        int[] layoutIds = {2131558604};
        int state = sStateB;
        int xorPart = state ^ 0x6b;
        int carryPart = (state & 0x6b) << 1;
        // Since (a & b) + (a | b) equals a + b, and xor plus the shifted AND is the plain sum, sum
        // is sStateB + 0x6b; with sStateB at 0, sum is 107.
        int sum = (xorPart & carryPart) + (carryPart | xorPart);
        sStateA = sum % 128;
        int sumParity = sum % 2;
        // Slot 0 of the include tables describes the single included layout: its name, its index
        // and its layout id.
        bindingInfo.layouts[0] = strArr;
        bindingInfo.indexes[0] = iArr;
        bindingInfo.layoutIds[0] = layoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int next = sStateA + 50 - 1;
        sStateB = next % 128;
        if ((next % 2 != 0 ? 16 : 30) != 16) {
            sViewIdMap = sparseIntArray;
        } else {
            sViewIdMap = sparseIntArray;
        }
        // Each put assigns a view id to an array slot; the slots here run 3 to 7, after the root,
        // the container and the include.
        sparseIntArray.put(2131362682, 3);
        sparseIntArray.put(2131362429, 4);
        sparseIntArray.put(2131362304, 5);
        int current = sStateA;
        // This works out to current + 0x52 - 1, so when current is 107, mixed is 188 and sStateB
        // becomes 60.
        int mixed = (current ^ 0x52) + ((current & 0x52) << 1) - 0 - 1;
        sStateB = mixed % 128;
        int mixedParity = mixed % 2;
        sparseIntArray.put(2131362719, 6);
        sparseIntArray.put(2131362690, 7);
        int last = sStateB + 100 - 1;
        sStateA = last % 128;
        if ((last % 2 == 0 ? 54 : 85) != 85) {
            try {
                int quotient = 18 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public PhotoCardSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // The number 8 must match the number of slots the private constructor reads, from 0 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, bindingInfo, sViewIdMap));
    }

    private PhotoCardSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The slot numbers must agree with sViewIdMap; for example, the view mapped to slot 4
        // becomes the FrameLayout passed in fifth position.
        super(bindingComponent, view, (CardRootLayout) objArr[0], (FrameLayout) objArr[1], (FrameLayout) objArr[4], (LayoutMyinfoCardPhotoCardSummaryBinding) objArr[2], (ImageView) objArr[3], (ImageView) objArr[7], (ImageView) objArr[6]);
        // Clearing the tags stops these views from being treated as bound views when their layout
        // tags are read.
        this.rootContainer.setTag(null);
        this.boundContainer.setTag(null);
        // Registers the included binding so that this binding is told of its changes and owns its
        // lifecycle.
        setContainedBinding(this.photoCardSummary);
        // Tags the root view with this binding so that a lookup from the view finds it.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 4 makes the first executeBindings call bindContainer.
            this.mDirtyFlags = 4;
        }
        this.photoCardSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.photoCardSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.photoCardSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding as well, so both of them observe the same
        // lifecycle.
        int step = sStateB + 91;
        sStateA = step % 128;
        int stepParity = step % 2;
        super.setLifecycleOwner(lifecycleOwner);
        ViewDataBinding included = this.photoCardSummary;
        included.setLifecycleOwner(lifecycleOwner);
        int state = sStateB;
        int common = state & 0x13;
        int doubled = (state ^ 0x13 | common) << 1;
        int negated = -((state | 0x13) & ~common);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        sStateA = sum % 128;
        if (sum % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int step = sStateB + 51;
        sStateA = step % 128;
        int stepParity = step % 2;
        // Only local field 0 is handled; any other id reports that nothing changed.
        if (localFieldId != 0) {
            int state = sStateB;
            int common = state & 0x4d;
            int exclusive = (state | 0x4d) & ~common;
            int carry = common << 1;
            // (a & b) + (a | b) equals a + b, and state ^ 0x4d plus twice state & 0x4d is state +
            // 0x4d, so sum equals state + 0x4d.
            int sum = (exclusive & carry) + (exclusive | carry);
            sStateA = sum % 128;
            int sumParity = sum % 2;
            int next = sStateA + 83;
            sStateB = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }
        boolean boundFlag = setBoundFlag(fieldId);
        int state = sStateB;
        int sum = (state ^ 0x13) + ((state & 0x13) << 1);
        sStateA = sum % 128;
        int sumParity = sum % 2;
        return boundFlag;
    }

    /**
     * For field 0, this sets bit 1 and reports a change. Any other field leaves the flags
     * untouched and returns false.
     */
    private boolean setBoundFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 4 runs bindContainer. After notify(0, 0), the flags are 1, so this step is
        // skipped, but the included binding still executes below.
        if ((j & 4) != 0) {
            BindingAdapters.bindContainer(this.boundContainer);
        }
        executeBindingsOn(this.photoCardSummary);
    }
}
