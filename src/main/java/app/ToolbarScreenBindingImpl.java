/*
 * Binds a screen layout that contains an included light toolbar layout, a content view and a
 * secondary view. dirtyFlags tracks pending work: the value 2 marks a full rebind, and bit 1 marks
 * a change in the included toolbar binding. The constructor, invalidateAll and toolbar change
 * notifications set these flags. executeBindings reads and clears them under the object's lock,
 * then applies the root layout settings and runs the toolbar's bindings. The static block fills in
 * the include table and the id-to-slot map that mapBindings uses.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ToolbarScreenBindingImpl extends ToolbarScreenBinding {
    // Counters that only drive the opaque control-flow checks in this class.
    private static int controlFlowState;
    private static int controlFlowSeed;
    /**
     * Maps two view ids to binding slots 2 and 3, which the constructor reads from the mapped
     * array.
     */
    private static SparseIntArray viewsWithIds;
    private final BindingRootLayout rootLayout;
    private long dirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts includes;

    public ToolbarScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a four-slot array: the root layout at 0, the included toolbar at 1,
        // and the two id-mapped views at 2 and 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private ToolbarScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ScreenSecondaryView) objArr[3], (LayoutToolbarLightBinding) objArr[1], (ScreenContentView) objArr[2]);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.includedToolbar);
        this.rootLayout = (BindingRootLayout) objArr[0];
        this.rootLayout.setTag(null);
        // data binding tag id
        view.setTag(2131362324, this);
        synchronized (this) {
            // This is the same full invalidation that invalidateAll performs, so the first
            // executeBindings configures the root layout.
            this.dirtyFlags = 2L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so any pending toolbar-change bit is folded
            // into the full rebind.
            this.dirtyFlags = 2L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar counts as well, so pending work there keeps this binding pending.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner lifecycleOwner) {
        int i = controlFlowState + 97;
        controlFlowSeed = i % 128;
        int i2 = i % 2;
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included toolbar so both bindings use it.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
        int i3 = controlFlowSeed + 115;
        controlFlowState = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = controlFlowSeed + 81;
        controlFlowState = i3 % 128;
        if (i3 % 2 != 0) {
            // deliberate null dereference of the obfuscated control flow
            int length = ((Object[]) null).length;
        }
        // Local field 0 is the included toolbar; any other field id reports no change.
        if (i == 0) {
            boolean changed = onIncludedToolbarChange(i2);
            int i4 = controlFlowSeed + 67;
            controlFlowState = i4 % 128;
            if (i4 % 2 != 0) {
                ((ToolbarScreenBindingImpl) null).superHashCode();
            }
            return changed;
        }
        int i5 = controlFlowSeed + 65;
        controlFlowState = i5 % 128;
        int i6 = i5 % 2;
        int i7 = controlFlowSeed + 3;
        controlFlowState = i7 % 128;
        int i8 = i7 % 2;
        return false;
    }

    static {
        controlFlowSeed = 1;
        includes = new ViewDataBinding.IncludedLayouts(4);
        // At class load controlFlowState is 0, so i is 95 and controlFlowSeed becomes 95.
        int i = controlFlowState + 96 - 1;
        controlFlowSeed = i % 128;
        int i2 = i % 2;
        String[] strArr = {"layout_toolbar_light"};
        int[] iArr = {1};
        int[] iArr2 = new int[1];
        int i3 = controlFlowSeed + 7;
        controlFlowState = i3 % 128;
        int i4 = i3 % 2;
        iArr2[0] = 2131558665;
        String[][] layouts = includes.layouts;
        int i5 = controlFlowSeed + 23;
        controlFlowState = i5 % 128;
        // With the seed at 95, i5 is 118, which is even, so the layouts[0] branch runs.
        if (i5 % 2 != 0) {
            layouts[1] = strArr;
            includes.indexes[0] = iArr;
        } else {
            layouts[0] = strArr;
            includes.indexes[0] = iArr;
        }
        includes.layoutIds[0] = iArr2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i6 = controlFlowState + 109;
        controlFlowSeed = i6 % 128;
        // i6 is 118 + 109 = 227, so controlFlowSeed becomes 99; because 227 is odd, the first id
        // maps to slot 2.
        if (i6 % 2 != 0) {
            viewsWithIds = sparseIntArray;
            sparseIntArray.put(2131363571, 2);
        } else {
            viewsWithIds = sparseIntArray;
            sparseIntArray.put(2131363571, 4);
        }
        int i7 = controlFlowSeed + 83;
        controlFlowState = i7 % 128;
        int i8 = i7 % 2;
        // The second id maps to slot 3, matching the casts in the private constructor.
        sparseIntArray.put(2131362193, 3);
        int i9 = controlFlowState + 63;
        controlFlowSeed = i9 % 128;
        int i10 = i9 % 2;
    }

    private boolean onIncludedToolbarChange(int i) {
        // Only field id 0 marks the toolbar as dirty (bit 1) and asks for a rebind by returning
        // true.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared together under the lock, so a change that arrives during
        // binding sets a fresh flag for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 2) != 0) {
            // The root layout is configured, with fixed arguments, only after a full invalidation.
            ViewBindingAdapters.configure(this.rootLayout, false, true, false, false);
        }
        // The included toolbar's bindings run on every pass.
        executeBindingsOn(this.includedToolbar);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
