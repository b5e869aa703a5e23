/*
 * Data binding for a toolbar page that maps a seven-slot view tree, including one included toolbar
 * layout, into typed fields. When its dirty flags say so, it reapplies edge settings to its root
 * LinearLayout. Flag bit 2 is set on creation and by invalidateAll, and bit 1 is set when local
 * field 0 reports a change. executeBindings takes the flags and runs the nested toolbar binding.
 * The static counters sIndex and sCount are stepped by arithmetic whose parity decides whether a
 * call on a null reference or a division by zero runs.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarPageBindingImpl extends ToolbarPageBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static int sIndex = 1;
    private static int sCount;
    private static SparseIntArray sViewIds;
    private final LinearLayout root;
    private long mDirtyFlags;

    static {
        // Seven binding slots; slot 0, the root, carries the include list built below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The counter arithmetic only feeds the parity checks around it.
        int layoutsBase = sCount;
        int layoutsLow = layoutsBase & 0x35;
        int layoutsMix = layoutsLow + (layoutsBase ^ 0x35 | layoutsLow);
        sIndex = layoutsMix % 128;
        String[] layouts;
        int[] indexes;
        if ((layoutsMix % 2 == 0 ? 56 : 83) != 83) {
            layouts = new String[]{"layout_toolbar_light"};
            indexes = new int[0];
        } else {
            layouts = new String[]{"layout_toolbar_light"};
            indexes = new int[1];
        }
        int indexesBase = sCount;
        int indexesMix = ((indexesBase | 0x31) << 1) - (indexesBase ^ 0x31);
        sIndex = indexesMix % 128;
        int indexesParity = indexesMix % 2;
        // The included toolbar binding sits at slot 3, which the constructor reads back as
        // args[3].
        indexes[0] = 3;
        int[] layoutIds = {2131558665};
        int idsBase = sCount;
        int idsHigh = (idsBase | 0x35) << 1;
        int idsLow = -(idsBase ^ 0x35);
        int idsMix = ((idsHigh | idsLow) << 1) - (idsLow ^ idsHigh);
        sIndex = idsMix % 128;
        if ((idsMix % 2 == 0 ? 58 : 21) != 21) {
            includedLayouts.layouts[0] = layouts;
        } else {
            includedLayouts.layouts[0] = layouts;
        }
        includedLayouts.indexes[0] = indexes;
        includedLayouts.layoutIds[0] = layoutIds;
        SparseIntArray viewIds = new SparseIntArray();
        int viewIdsBase = sIndex;
        // This reduces to sIndex + 0x77; with sIndex at 53 from the step above it is 172, which is
        // even, so the first view id maps to slot 1.
        int viewIdsMix = (viewIdsBase & 0x77) + (viewIdsBase | 0x77);
        sCount = viewIdsMix % 128;
        if ((viewIdsMix % 2 != 0 ? 0 : 1) != 1) {
            sViewIds = viewIds;
            viewIds.put(2131362513, 0);
        } else {
            sViewIds = viewIds;
            viewIds.put(2131362513, 1);
        }
        viewIds.put(2131362526, 2);
        // Slots 4, 5 and 6 come back as the text view, widget and panel passed to the superclass.
        viewIds.put(2131363230, 4);
        int panelBase = sIndex;
        int panelMix = (panelBase ^ 0x33) + ((panelBase & 0x33) << 1);
        sCount = panelMix % 128;
        int panelParity = panelMix % 2;
        viewIds.put(2131362995, 5);
        viewIds.put(2131362232, 6);
        int tailBase = sIndex;
        // tailMix is sIndex + 0x2b, which is 96 at class load; only an odd sum reaches the
        // division.
        int tailMix = (tailBase ^ 0x2b) + ((tailBase & 0x2b) << 1);
        sCount = tailMix % 128;
        if ((tailMix % 2 != 0 ? 0 : 1) != 1) {
            int failure = 51 / 0;
        }
    }

    public ToolbarPageBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, sViewIds));
    }

    private ToolbarPageBindingImpl(DataBindingComponent component, View view, Object[] args) {
        super(component, view, (PanelView) args[6], (ToolbarLightBinding) args[3], (WidgetView) args[5], (TextView) args[4]);
        // Dirty flags start as all ones and are then narrowed to bit 2 under the lock, so the
        // first executeBindings applies the root edges.
        this.mDirtyFlags = -1;
        setContainedBinding(this.toolbar);
        this.root = (LinearLayout) args[0];
        this.root.setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleHolder owner) {
        int count = sCount;
        // doubled plus negated reduces to sCount + 0x15, and tailMix to sCount + 5, so the null
        // call runs only when sCount is odd.
        int doubled = (count ^ 0x15 | count & 0x15) << 1;
        int negated = -(~count & 0x15 | count & ~0x15);
        int mix = (doubled & negated) + (negated | doubled);
        sIndex = mix % 128;
        int parity = mix % 2;
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
        int tailCount = sCount;
        int tailMix = (tailCount & 5) + (tailCount | 5);
        sIndex = tailMix % 128;
        if ((tailMix % 2 == 0 ? 0 : 1) != 1) {
            ((ToolbarPageBindingImpl) null).superHashCode();
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int start = sIndex + 65 - 1;
        // Because start | -1 is -1, mix equals sIndex + 63, so the null call runs whenever sIndex
        // is even.
        int mix = ((start | 0xffffffff) << 1) - ~start;
        sCount = mix % 128;
        if (mix % 2 != 0) {
            ((ToolbarPageBindingImpl) null).superHashCode();
        }
        switch (localFieldId) {
            case 0:
                boolean changed = updateFlags(fieldId);
                int count = sCount;
                // The sum reduces to sCount + 0x4d; an odd sum returns the flag result directly.
                int flipped = count & ~0x4d | ~count & 0x4d;
                int carry = (count & 0x4d) << 1;
                int sum = (flipped & carry) + (carry | flipped);
                sIndex = sum % 128;
                if (sum % 2 != 0) {
                    return changed;
                }
                ((ToolbarPageBindingImpl) null).superHashCode();
                return changed;
            default:
                int other = sCount;
                // otherSum is sCount + 0x39; unknown field ids return false when it is odd and
                // otherwise reach the division.
                int otherFlipped = other & ~0x39 | ~other & 0x39;
                int otherCarry = (other & 0x39) << 1;
                int otherSum = ((otherFlipped | otherCarry) << 1) - (otherCarry ^ otherFlipped);
                sIndex = otherSum % 128;
                if (otherSum % 2 != 0) {
                    return false;
                }
                int failure = 22 / 0;
                return false;
        }
    }

    private boolean updateFlags(int fieldId) {
        // Only field id 0 marks bit 1 dirty; any other id reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so flags set while binding runs stay
            // set for the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            BindingAdapters.applyEdges(this.root, false, true, false, false);
        }
        executeBindingsOn(this.toolbar);
    }

    // Invoked on a null reference by the parity checks, which then fail with a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
