/*
 * Binds a toolbar page layout. The static block sets up one included toolbar layout at bindings
 * slot 2 and maps three view ids to slots 3, 4 and 5, and the constructor unpacks the six-slot
 * bindings array into the superclass views. A dirtyFlags mask, guarded by synchronized(this),
 * records pending work: bit 4 means a full refresh and bit 1 a change reported through notify.
 * executeBindings reads and clears the mask, then applies text view flags and runs the included
 * toolbar's bindings.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarPageBindingImpl extends ToolbarPageBinding {
    // Rolling values that drive the branch checks in this class.
    private static int branchCounter;
    private static int branchSeed;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    static {
        ToolbarPageBindingImpl.branchSeed = 1;
        includes = new ViewDataBinding.IncludedLayouts(6);
        int seed = ToolbarPageBindingImpl.branchSeed;
        // This expression equals seed + 21, so with branchSeed 1 it gives 22, which is even and
        // selects the else branch with a one-element layouts array.
        int mixed = (seed & ~0x15 | ~seed & 0x15) - ~-(-((seed & 0x15) << 1)) - 1;
        ToolbarPageBindingImpl.branchCounter = mixed % 128;
        String[] layouts;
        int[] indexes;
        if ((mixed % 2 != 0 ? 58 : 33) != 33) {
            layouts = new String[1];
            layouts[1] = "layout_toolbar_light";
            indexes = new int[0];
        } else {
            layouts = new String[]{"layout_toolbar_light"};
            indexes = new int[1];
        }
        // Slot 2 is where the included toolbar binding lands in the bindings array, matching the
        // ToolbarLightBinding cast in the constructor.
        indexes[0] = 2;
        int[] layoutIds = {2131558665};
        int secondSeed = ToolbarPageBindingImpl.branchSeed;
        int secondSum = (secondSeed ^ 0x46) + ((secondSeed & 0x46) << 1);
        // secondNext equals branchSeed + 69, which is 70 for a seed of 1, so the else branch
        // stores layouts in slot 0.
        int secondNext = ~secondSum + ((secondSum & ~0) << 1);
        ToolbarPageBindingImpl.branchCounter = secondNext % 128;
        if ((secondNext % 2 != 0 ? 54 : 23) != 23) {
            ToolbarPageBindingImpl.includes.layouts[1] = layouts;
        } else {
            ToolbarPageBindingImpl.includes.layouts[0] = layouts;
        }
        int counter = branchCounter;
        int flipped = counter ^ 0x55;
        int doubled = (counter & 0x55 | flipped) << 1;
        int negated = -flipped;
        int thirdNext = ((doubled | negated) << 1) - (doubled ^ negated);
        branchSeed = thirdNext % 128;
        // Both branches make the same stores, so thirdNext only affects branchSeed.
        if ((thirdNext % 2 == 0 ? 0 : 1) != 1) {
            ToolbarPageBindingImpl.includes.indexes[0] = indexes;
            ToolbarPageBindingImpl.includes.layoutIds[0] = layoutIds;
        } else {
            ToolbarPageBindingImpl.includes.indexes[0] = indexes;
            ToolbarPageBindingImpl.includes.layoutIds[0] = layoutIds;
        }
        viewsWithIds = new SparseIntArray();
        int thirdSeed = branchSeed;
        int common = thirdSeed & 0x19;
        int distinct = (thirdSeed | 0x19) & ~common;
        int carry = common << 1;
        int fourthNext = (distinct & carry) + (distinct | carry);
        branchCounter = fourthNext % 128;
        viewsWithIds.put(2131362211, 3);
        viewsWithIds.put(2131362233, 4);
        int secondCounter = branchCounter;
        int fifthNext = (secondCounter ^ 0x27) + ((secondCounter & 0x27) << 1);
        branchSeed = fifthNext % 128;
        viewsWithIds.put(2131363375, 5);
        int lastNext = branchSeed + 9;
        branchCounter = lastNext % 128;
    }

    public ToolbarPageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array returned by cancel, sized 6 and given includes and viewsWithIds, is unpacked
        // by the private constructor.
        this(bindingComponent, view, cancel(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private ToolbarPageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root LinearLayout, 1 the ContainerView, 2 the included toolbar, 4 the
        // PanelView and 5 the TextView; slot 3 is not passed on.
        super(bindingComponent, view, (PanelView) bindings[4], (ToolbarLightBinding) bindings[2],
                (ContainerView) bindings[1], (TextView) bindings[5]);
        setContainedBinding(includedToolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        view.setTag(2131362324, this);
        // Bit 4 requests a full refresh; invalidating the included toolbar as well makes the first
        // rebind cover both.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleHost) {
        int next = branchSeed + 65;
        branchCounter = next % 128;
        // The parity of branchSeed + 65 picks the branch; both forward the LifecycleHost to the
        // superclass and then to the included toolbar.
        if (next % 2 != 0) {
            super.INotificationSideChannel(lifecycleHost);
            includedToolbar.INotificationSideChannel(lifecycleHost);
            int length = ((Object[]) null).length;
            return;
        }
        super.INotificationSideChannel(lifecycleHost);
        includedToolbar.INotificationSideChannel(lifecycleHost);
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int counter = branchCounter;
        int sum = ((counter | 0x24) << 1) - (counter ^ 0x24);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        ToolbarPageBindingImpl.branchSeed = next % 128;
        boolean matched;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
            matched = localFieldId == 0;
        } else {
            matched = localFieldId == 0;
        }
        // Only local field 0 is handled; any other id returns false after the counters are
        // updated.
        if (!matched) {
            int seed = ToolbarPageBindingImpl.branchSeed;
            int shared = seed & 0xb;
            int mixed = shared - ~-(-(seed ^ 0xb | shared)) - 1;
            branchCounter = mixed % 128;
            int current = branchCounter;
            int both = current & 0x67;
            int either = -(-(current ^ 0x67 | both));
            int result = ((both | either) << 1) - (either ^ both);
            ToolbarPageBindingImpl.branchSeed = result % 128;
            if (result % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }
        boolean changed = onIncludedBindingChange(fieldId);
        int seed = ToolbarPageBindingImpl.branchSeed;
        int after = seed + 38 - 1;
        branchCounter = after % 128;
        return changed;
    }

    private boolean onIncludedBindingChange(int fieldId) {
        // Only field id 0 sets bit 1 and reports a change; other ids leave the mask as it is and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and clearing under the lock means changes flagged during this pass land in a
        // fresh mask for the next rebind.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The text view flags are only reapplied when bit 4 is set, that is after construction or
        // invalidateAll.
        if ((dirty & 4L) != 0L) {
            BindingAdapters.bindFlags(textView, false, true, false, false);
        }
        // The included toolbar's bindings run on every pass, whatever this binding's mask held.
        executeBindingsOn(includedToolbar);
    }
}
