/*
 * Binds a light toolbar layout to code. A static block builds the include table and the
 * view-id-to-index map that mapBindings uses to collect 30 bound views, and the constructor hands
 * those views to the superclass and registers the title and include child bindings. Change
 * notifications set bits in mDirtyFlags (0x1 for title, 0x2 for include, 0x4 for a full
 * invalidation). executeBindings consumes those bits under the object's lock, applies the flag to
 * the cancel button and then runs both children. The static counters sSlot and sSlotCopy are
 * rewritten by many methods, and their parity selects several map entries and binding indexes.
 */
package auth;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * This class is responsible for datbinding between
 * layout and Java code.
 */
public final class ToolbarLightBinding extends ToolbarBindingBase {
    private static int sSlot;
    private static int sSlotCopy;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sSlot = 1;
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        String[] toolbarInclude0 = {"layout_toolbar_light"};
        int[] repeat0 = {9};
        int[] layoutIds0 = new int[1];
        // The slot counters are shuffled throughout; only the parity of a result picks a branch.
        int slotCopy = sSlotCopy;
        int shared = slotCopy & 0x15;
        int mixed = ((slotCopy | 0x15) & ~shared) - ~-(-(shared << 1)) - 1;
        sSlot = mixed % 128;
        int parity = mixed % 2;
        layoutIds0[0] = 2131558665;
        // Entry 0 records that the view at binding index 0 includes the named layout, whose
        // binding lands at index 9; entry 4 below does the same for index 10.
        sIncludes.layouts[0] = toolbarInclude0;
        sIncludes.indexes[0] = repeat0;
        sIncludes.layoutIds[0] = layoutIds0;
        String[] toolbarInclude1 = new String[1];
        int slotCopy2 = sSlotCopy;
        int mixed2 = ((slotCopy2 | 0x22) << 1) - (slotCopy2 ^ 0x22) - 0 - 1;
        sSlot = mixed2 % 128;
        int parity2 = mixed2 % 2;
        toolbarInclude1[0] = "layout_tt_only_error";
        int[] repeat1 = {10};
        int[] layoutIds1 = {2131558666};
        sIncludes.layouts[4] = toolbarInclude1;
        sIncludes.indexes[4] = repeat1;
        sIncludes.layoutIds[4] = layoutIds1;
        
        // Maps view resource ids to the slots in the bindings array where mapBindings places those
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362508, 5);
        sViewsWithIds.put(2131362510, 6);
        int slot3 = sSlot;
        int mixed3 = ((slot3 ^ 0x67 | slot3 & 0x67) << 1)
                - ~-(~slot3 & 0x67 | slot3 & ~0x67) - 1;
        sSlotCopy = mixed3 % 128;
        int parity3 = mixed3 % 2;
        sViewsWithIds.put(2131362509, 7);
        sViewsWithIds.put(2131362507, 8);
        sViewsWithIds.put(2131362547, 11);
        sViewsWithIds.put(2131362484, 12);
        int oddMarker = 13;
        sViewsWithIds.put(2131362960, 13);
        sViewsWithIds.put(2131363511, 14);
        int slot4 = sSlot;
        // Adding the xor and the shifted and is plain addition, so sum4 is slot4 + 30, and ~s + 2s
        // equals s - 1, giving mixed4 = slot4 + 29.
        int sum4 = (slot4 ^ 0x1e) + ((0x1e & slot4) << 1);
        int mixed4 = ~sum4 + ((sum4 & ~0) << 1);
        sSlotCopy = mixed4 % 128;
        int parity4 = mixed4 % 2;
        sViewsWithIds.put(2131363553, 15);
        sViewsWithIds.put(2131363505, 16);
        sViewsWithIds.put(2131363550, 17);
        sViewsWithIds.put(2131363536, 18);
        sViewsWithIds.put(2131362409, 19);
        int slotCopy5 = sSlotCopy;
        // Reduces to sSlotCopy + 65; with sSlotCopy 0 it gives 65, which is odd, so the test
        // yields 13 and the first branch maps these ids to indexes 20 to 24.
        int mixed5 = ((slotCopy5 | 0x41) << 1) - ~-(~slotCopy5 & 0x41 | slotCopy5 & ~0x41) - 1;
        sSlot = mixed5 % 128;
        // A negative odd value has remainder -1 rather than 0, so it also takes the first branch.
        if ((mixed5 % 2 == 0 ? 27 : oddMarker) != 27) {
            sViewsWithIds.put(2131362281, 20);
            sViewsWithIds.put(2131362686, 21);
            sViewsWithIds.put(2131363242, 22);
            sViewsWithIds.put(2131363243, 23);
            sViewsWithIds.put(2131362408, 24);
        } else {
            sViewsWithIds.put(2131362281, 54);
            sViewsWithIds.put(2131362686, 45);
            sViewsWithIds.put(2131363242, 6);
            sViewsWithIds.put(2131363243, 6);
            sViewsWithIds.put(2131362408, 29);
        }
        int sum6 = sSlotCopy + 114;
        // sum6 | 0xffffffff is always -1, so mixed6 is sSlotCopy + 113; for sSlotCopy 0 that is
        // 113, which is odd, so 45 is chosen and the else branch maps to indexes 25 to 29.
        int mixed6 = (sum6 & ~0) + (sum6 | 0xffffffff);
        sSlot = mixed6 % 128;
        if ((mixed6 % 2 == 0 ? 57 : 45) != 45) {
            sViewsWithIds.put(2131362280, 81);
            sViewsWithIds.put(2131362685, 12);
            sViewsWithIds.put(2131363240, 51);
            sViewsWithIds.put(2131363241, 38);
            sViewsWithIds.put(2131363491, 84);
        } else {
            sViewsWithIds.put(2131362280, 25);
            sViewsWithIds.put(2131362685, 26);
            sViewsWithIds.put(2131363240, 27);
            sViewsWithIds.put(2131363241, 28);
            sViewsWithIds.put(2131363491, 29);
        }
    }
    public ToolbarLightBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and fills a 30-slot array using the include
        // table and id map built above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Java evaluates arguments left to right, so advanceSlot runs before sSlot is read for the
     * include index; with sSlotCopy 0 it computes 101, odd, picking index 10 for the container and
     * index 9 for the include.
     */
    private ToolbarLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // advanceSlot() stores a value of the same parity in sSlot, so both indexes follow one branch.
        super(bindingComponent, root, (Button) bindings[2], (FrameLayout) bindings[24],
                (FrameLayout) bindings[19], (FrameLayout) bindings[4],
                (ContentContainer) bindings[advanceSlot() ? 80 : 10],
                (IncludeBinding) bindings[sSlot % 2 == 0 ? 62 : 9],
                (NavBinding) bindings[13], (IconBinding) bindings[0], (TextView) bindings[28]);
        // Clears the layout tags that mapBindings read to find these views.
        this.contractCancel.setTag(null);
        this.mainLayout.setTag(null);
        setContainedBinding(this.include);
        setContainedBinding(this.title);
        ((IconBinding) bindings[1]).setTag(null);
        ((IconBinding) bindings[3]).setTag(null);
        this.extraLayout.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can later be found
        // from the view.
        root.setTag(2131362324, this);
        // Marks a full rebind with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    // Returns true when the shuffled value is even.
    private static boolean advanceSlot() {
        int slotCopy = sSlotCopy;
        // Reduces to sSlotCopy + 101, so the result is true exactly when sSlotCopy is odd.
        int mixed = ((slotCopy | 0x65) << 1) - (slotCopy ^ 0x65);
        sSlot = mixed % 128;
        return mixed % 2 == 0;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending 0x1 or 0x2 bits because the full pass
                // covers them; the children are invalidated outside the lock.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        include.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int slotCopy = sSlotCopy;
        int shared = slotCopy & 5;
        int mixed = shared - ~-(-(slotCopy ^ 5 | shared)) - 1;
        sSlot = mixed % 128;
        int parity = mixed % 2;
        // The owner goes to this binding first and then to title and include, so observers in the
        // children use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        int slot = sSlot;
        int mixed2 = ((slot | 0x15) << 1) - (slot ^ 0x15);
        sSlotCopy = mixed2 % 128;
        int parity2 = mixed2 % 2;
        include.setLifecycleOwner(lifecycleOwner);
        int next = sSlotCopy + 59;
        sSlot = next % 128;
        if ((next % 2 == 0 ? 7 : 97) == 97) {
            return;
        }
        int trap = 75 / 0;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId) {
        int slotCopy = sSlotCopy;
        int sum = (slotCopy & 0x18) + (slotCopy | 0x18);
        boolean handled = true;
        int mixed = ~sum + ((sum & ~0) << 1);
        sSlot = mixed % 128;
        if (mixed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Local field 0 is the title binding, and its result is returned after the counter update.
        if (localFieldId == 0) {
            boolean changed = onChangeTitle(fieldId);
            int next = sSlot + 121;
            sSlotCopy = next % 128;
            int parity = next % 2;
            return changed;
        }
        int slotCopy2 = sSlotCopy;
        int xorPart = slotCopy2 ^ 0x63;
        int andPart = -(-((slotCopy2 & 0x63) << 1));
        // These terms reduce to sSlotCopy + 99. For an even sSlotCopy the sum is odd and local
        // field 1 is routed to the include. For an odd sSlotCopy the test compares against 0, a
        // case the earlier branch has already returned for.
        int mixed2 = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
        sSlot = mixed2 % 128;
        boolean includeField = mixed2 % 2 != 0 ? localFieldId == 1 : localFieldId == 0;
        if (includeField) {
            boolean changed = onChangeInclude(fieldId);
            int slot = sSlot;
            int sharedBits = slot & 0xd;
            int doubled = (slot ^ 0xd | sharedBits) << 1;
            int negated = -((slot | 0xd) & ~sharedBits);
            int mixed3 = (doubled & negated) + (negated | doubled);
            sSlotCopy = mixed3 % 128;
            if (mixed3 % 2 != 0) {
                ((ToolbarLightBinding) null).hashCode();
            }
            return changed;
        }
        // Unmatched ids return true when sSlot + 49 is odd and false otherwise.
        int next = sSlot + 49;
        sSlotCopy = next % 128;
        return next % 2 != 0 ? handled : false;
    }
    private boolean onChangeTitle(int fieldId) {
        // Only field id 0 sets the title bit and reports a change; any other id leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock lets changes that arrive
        // during this pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The cancel button flag is applied only on a full invalidation; title or include changes
        // alone skip it.
        if (((dirtyFlags & 0x4L) != 0)) {
                ViewUtils.setFlag(this.contractCancel, true);
        }
        // Children run their own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.title);
        executeBindingsOn(this.include);
    }
}
