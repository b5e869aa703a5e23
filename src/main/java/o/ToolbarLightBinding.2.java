/*
 * Binds a layout mapped into 13 slots: a root LinearLayout, a content frame, an included light
 * toolbar binding and views found by id. The static block fills sIncludes and sViewsWithIds, which
 * the public constructor hands to mapBindings; the private constructor casts the resulting slots
 * into the superclass fields. A long of dirty bits, guarded by synchronized (this), links the
 * methods: INotificationSideChannel$Stub sets it to 2, onChangeToolbar sets bit 1, and cancelAll
 * reads and clears it, applying edges to the content frame when bit 2 was set.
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

public final class ToolbarLightBinding extends MessageLayoutBinding {
    // Scrambled counters; they only steer the opaque branches below.
    private static int stateFlag;
    private static int stateIndex;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set. Value 2 asks cancelAll to reapply edges and value 1 marks
     * a toolbar field change; it is only read or written inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    static {
        stateFlag = 1;
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        String[] layouts = new String[1];
        int seed = stateIndex;
        // (seed & 73) + (seed | 73) equals seed + 73, so with stateIndex 0 at class load this
        // gives 73.
        stateFlag = ((seed & 73) + (seed | 73)) % 128;
        layouts[0] = "layout_toolbar_light";
        int[] indexes = {6};
        int[] layoutIds = new int[1];
        seed = stateIndex;
        int next = ((seed | 5) << 1) - (seed ^ 5);
        stateFlag = next % 128;
        // At class load stateIndex is 0, so next is (5 << 1) - 5 = 5, which is odd. The test
        // compares 7 with 29, so it is true and the first branch stores layouts in slot 0.
        if ((next % 2 != 0 ? (char) 7 : 29) != 29) {
            layoutIds[0] = sg.zentanix.sp.R.layout.layout_toolbar_light;
            sIncludes.layouts[0] = layouts;
        } else {
            layoutIds[0] = sg.zentanix.sp.R.layout.layout_toolbar_light;
            sIncludes.layouts[1] = layouts;
        }
        // Slot 0 of the include table places the included layout in binding slot 6, which the
        // constructor casts to LayoutToolbarLightBinding.
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        seed = stateIndex;
        int mixed = (seed & 73) | (seed ^ 73);
        stateFlag = ((((seed & 73) | mixed) << 1) - (mixed ^ (seed & 73))) % 128;
        // Each put maps a view id to its slot in the array built by mapBindings. The constructor
        // casts slots 8 through 12 from these entries but does not read 3, 4, 5 or 7.
        sViewsWithIds.put(2131362529, 3);
        sViewsWithIds.put(2131362530, 4);
        sViewsWithIds.put(2131362557, 5);
        seed = stateIndex;
        int lowBit = seed & 1;
        stateFlag = (((seed | 1) & (~lowBit)) + (lowBit << 1)) % 128;
        sViewsWithIds.put(2131362301, 7);
        sViewsWithIds.put(sg.zentanix.sp.R.id.ivImage, 8);
        seed = stateFlag;
        int shared = seed & 33;
        next = (((seed | 33) & (~shared)) - (~(shared << 1))) - 1;
        stateIndex = next % 128;
        int index;
        // At class load stateFlag is 1, so shared is 1 and next is 32 - (-3) - 1 = 34, which is
        // even. The else branch puts tvMessage in slot 10 and the following id in slot 11,
        // matching the TextView and Button casts in the constructor.
        if (next % 2 != 0) {
            sViewsWithIds.put(2131363362, 9);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvMessage, 14);
            index = 116;
        } else {
            sViewsWithIds.put(2131363362, 9);
            sViewsWithIds.put(sg.zentanix.sp.R.id.tvMessage, 10);
            index = 11;
        }
        sViewsWithIds.put(2131362159, index);
        sViewsWithIds.put(2131363436, 12);
        seed = stateFlag;
        next = ((seed & (~25)) | ((~seed) & 25)) + ((seed & 25) << 1);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            try {
                ((ToolbarLightBinding) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * mapBindings walks view and returns a 13-entry array indexed by the slots set up in the
     * static block, and the private constructor consumes that array.
     */
    public ToolbarLightBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    private ToolbarLightBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[11], (FrameLayout) bindings[1], (LayoutToolbarLightBinding) bindings[6], (ImageView) bindings[8], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[12]);
        // Clears the tags on the content frame, the root LinearLayout in slot 0 and the
        // ContentPanelView in slot 2. Slot 2 is not passed to the superclass.
        this.contentFrame.setTag(null);
        cancel(this.toolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ContentPanelView) bindings[2]).setTag(null);
        // Storing this under the dataBinding id lets a later lookup on the root view find this
        // binding.
        view.setTag(sg.zentanix.sp.R.id.dataBinding, this);
        // Sets the dirty bits to 2 and resets the toolbar before first use, so the first cancelAll
        // applies edges.
        INotificationSideChannel$Stub();
    }

    /**
     * Overwrites any pending bits with 2, forwards the same call to the toolbar, and then calls
     * setDefaultImpl.
     */
    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    /**
     * Returns true while any dirty bit is set here or the toolbar reports the same. The lock is
     * released before the toolbar is asked.
     */
    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.asInterface()) {
            return true;
        }
        return false;
    }

    /**
     * Passes owner to the superclass and then to the included toolbar so both get the same one.
     * The counter steps work out to seed + 111 and seed + 75, each taken mod 128.
     */
    @Override
    public final void INotificationSideChannel(BindingOwner owner) {
        int seed = stateIndex;
        stateFlag = (((seed ^ 111) - (~((seed & 111) << 1))) - 1) % 128;
        super.INotificationSideChannel(owner);
        this.toolbar.INotificationSideChannel(owner);
        seed = stateFlag;
        int next = ((seed | 75) << 1) - (seed ^ 75);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Only local field 0 is tracked, through onChangeToolbar. Any other id returns false without
     * touching the dirty bits.
     */
    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int seed = stateIndex;
        int mixed = seed ^ 99;
        int carry = (seed & 99) << 1;
        stateFlag = ((mixed & carry) + (carry | mixed)) % 128;
        if (localFieldId != 0) {
            seed = stateIndex;
            stateFlag = (((seed ^ 60) + ((seed & 60) << 1)) - 1) % 128;
            seed = stateIndex;
            stateFlag = (((seed | 63) << 1) - (seed ^ 63)) % 128;
            return false;
        }
        boolean changed = onChangeToolbar(fieldId);
        seed = stateIndex;
        stateFlag = ((seed & 121) + (seed | 121)) % 128;
        return changed;
    }

    // Flags the included toolbar binding as dirty for field id 0.
    private boolean onChangeToolbar(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Takes and clears the bits under the lock, so any bit set while the work runs survives for
     * the next pass. Edges use the flags false, true, true, false only when bit 2 was set. The
     * toolbar is passed to INotificationSideChannel on every call, whatever bits were set.
     */
    @Override
    public final void cancelAll() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            EdgeBindingAdapters.applyEdges(this.contentFrame, false, true, true, false);
        }
        INotificationSideChannel(this.toolbar);
    }

    /**
     * Returns the superclass hash code and is referenced only from the static block.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
