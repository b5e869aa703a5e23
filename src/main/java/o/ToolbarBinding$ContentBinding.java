/*
 * Binds a layout whose root is a LinearLayout holding a ContentFrame and an included light-toolbar
 * binding. It applies insets to the root when its dirty bit is set and passes the rest to the
 * included binding. The static block builds the include table and the id-to-slot map that
 * mapBindings uses to fill the object array read by the private constructor. A dirty bitmask,
 * guarded by the instance lock, links invalidateAll, notify, hasPendingBindings and
 * executeBindings: bit 2 asks for the inset pass and bit 1 records a change in the included
 * toolbar.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding$ContentBinding extends ContentBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Opaque control-flow counters; only their parity is ever tested.
    private static int flowCounter;
    private static final SparseIntArray sViewsWithIds;
    private static int flowState;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        flowCounter = 1;
        // Sized for the 10 view slots, matching the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = new String[1];
        int state = flowState;
        // The expression equals flowState + 0x17, since xor plus the shifted carry is addition.
        // flowState is still 0 here, so i is 23 and odd, and the first branch runs.
        int i = (state ^ 0x17) + ((state & 0x17) << 1);
        flowCounter = i % 128;
        int[] indexes;
        int[] layoutIds;
        if (i % 2 != 0) {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[]{5};
            layoutIds = new int[1];
        } else {
            // out of bounds: this branch always throws
            layouts[1] = "layout_toolbar_light";
            indexes = new int[0];
            indexes[1] = 5;
            layoutIds = new int[0];
        }
        layoutIds[0] = 2131558665;
        String[][] allLayouts = sIncludes.layouts;
        int state1 = flowState;
        // These steps compute flowState + 0x51. With flowState still 0 that gives 81, which is
        // odd, so the else branch stores the include at slot 0.
        int i1 = state1 & 0x51;
        int i2 = (state1 | 0x51) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = (i2 & i3) + (i2 | i3);
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            allLayouts[0] = layouts;
            sIncludes.indexes[1] = indexes;
            sIncludes.layoutIds[1] = layoutIds;
        } else {
            allLayouts[0] = layouts;
            sIncludes.indexes[0] = indexes;
            sIncludes.layoutIds[0] = layoutIds;
        }
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362513, 2);
        // i7 comes to flowState + 0x2f, here 47, which becomes flowCounter.
        int state2 = flowState;
        int i5 = (state2 | 0x2f) << 1;
        int i6 = -(~state2 & 0x2f | state2 & ~0x2f);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        flowCounter = i7 % 128;
        sViewsWithIds.put(2131362526, 3);
        sViewsWithIds.put(2131362497, 4);
        // i11 is flowCounter + 0x51, here 47 + 81 = 128, so flowState returns to 0.
        int counter = flowCounter;
        int i9 = (counter ^ 0x51 | counter & 0x51) << 1;
        int i10 = -(~counter & 0x51 | counter & ~0x51);
        int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
        flowState = i11 % 128;
        sViewsWithIds.put(2131362275, 6);
        sViewsWithIds.put(2131362674, 7);
        // With flowCounter 47, i13 is 58 and even, so the id below maps to slot 9.
        int i13 = flowCounter + 11;
        flowState = i13 % 128;
        int i14;
        if (i13 % 2 == 0) {
            sViewsWithIds.put(2131363221, 8);
            i14 = 9;
        } else {
            sViewsWithIds.put(2131363221, 8);
            i14 = 41;
        }
        sViewsWithIds.put(2131363222, i14);
        // i16 is flowCounter + 78 - 1, since adding (i15 | -1) subtracts one. Here that is 124,
        // which is even, so the branch below does not run.
        int i15 = flowCounter + 79 - 1;
        int i16 = (i15 & ~0) + (i15 | 0xffffffff);
        flowState = i16 % 128;
        if (i16 % 2 != 0) {
            // always throws NullPointerException
            ((ToolbarBinding$ContentBinding) null).superHashCode();
        }
    }

    public ToolbarBinding$ContentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding$ContentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 5 holds the included toolbar binding, the index registered for it in the include
        // table.
        super(bindingComponent, view, (LayoutToolbarLightBinding) objArr[5]);
        this.mDirtyFlags = -1;
        // Makes this binding the container of the included one, so rebinds the toolbar requests go
        // through this binding.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        ((ContentFrame) objArr[1]).setTag(null);
        // Stores this binding on the root view under a resource-id key, so it can be looked up
        // from the view.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeToolbar.invalidateAll();
        // Schedules executeBindings, which applies the insets that bit 2 asks for.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads this binding's own bits under the lock and then asks the included toolbar, so
            // either side can report pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost lifecycleOwner) {
        int counter = flowCounter;
        // i2 equals flowCounter + 0x61. Because 0x61 is odd, its parity is the opposite of
        // flowCounter's.
        int i = counter & ~0x61 | ~counter & 0x61;
        int i1 = -(-((counter & 0x61) << 1));
        int i2 = (i & i1) + (i1 | i);
        flowState = i2 % 128;
        // The same owner goes to this binding and to the included one, so both observe one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        if (i2 % 2 != 0) {
            // always throws NullPointerException
            ((ToolbarBinding$ContentBinding) null).superHashCode();
        }
        int state = flowState;
        // i4 comes to flowState + 0x7c - 1, because ~x + 2x equals x - 1.
        int i3 = (state ^ 0x7c) + ((state & 0x7c) << 1);
        int i4 = ~i3 + ((i3 & ~0) << 1);
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            // always throws ArithmeticException
            int i5 = 9 / 0;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so bits set while bindings run
            // are kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2, set by the constructor and invalidateAll, applies the insets. Bit 1 alone
        // skips them but still runs the included binding below.
        if ((j & 2) != 0) {
            ViewBindingAdapters.applyInsets(this.rootLayout, false, true, false, false);
        }
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with bit 2 only, dropping any pending bit 1.
            this.mDirtyFlags = 2;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeIncludeToolbar(int fieldId) {
        // Only field id 0 marks the include dirty. Any other id reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean notify(int i, int i2) {
        int state = flowState;
        // i4 comes to flowState + 0x42 - 1, here the same as flowState + 0x41.
        int i3 = ((state | 0x42) << 1) - (state ^ 0x42);
        int i4 = ~i3 + ((i3 & ~0) << 1);
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            // always throws ArithmeticException
            int i5 = 84 / 0;
        }
        // Local field id 0 is the included toolbar. Any other id takes this path.
        if (i != 0) {
            int state1 = flowState;
            int i6 = state1 ^ 0x17;
            int i7 = (state1 & 0x17) << 1;
            int i8 = (i6 & i7) + (i7 | i6);
            flowCounter = i8 % 128;
            // the result follows the counter's parity, not the field change
            return i8 % 2 == 0;
        }
        boolean changed = onChangeIncludeToolbar(i2);
        int state2 = flowState;
        // i10 is i9 - 1, so flowCounter becomes flowState + 0x2d modulo 128.
        int i9 = (state2 ^ 0x2e) + ((state2 & 0x2e) << 1);
        int i10 = ((i9 | 0xffffffff) << 1) - ~i9;
        flowCounter = i10 % 128;
        return changed;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
