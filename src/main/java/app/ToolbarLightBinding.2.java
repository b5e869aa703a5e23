/*
 * Binds a layout that holds an included toolbar, a web view, a content view and a container frame.
 * The static block fills shared include and view-id tables. The public constructor passes these
 * tables to cancel, and the private constructor unpacks the result. invalidateAll and notify set
 * bits in mDirtyFlags, and executeBindings clears them and applies the bindings.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends WebPageBinding {
    // Counters updated on every call; their odd/even values select the branches below.
    private static int sFlowCounter = 1;
    private static final IncludedLayouts sIncludes;
    private static int sFlowIndex = 0;
    private static SparseIntArray sViewsWithIds;
    /**
     * Bit 2 means the container still needs its flags applied; bit 1 records a change in the
     * included toolbar.
     */
    private long mDirtyFlags;
    private final FrameLayout mContainer;

    static {
        sFlowCounter = 1;
        sFlowIndex = ToolbarLightBinding.sFlowCounter + 57;
        sFlowIndex = sFlowIndex % 128;
        sIncludes = new IncludedLayouts(5);
        IncludedLayouts includes = sIncludes;
        String[] layouts = new String[1];
        layouts[0] = "layout_toolbar_light";
        includes.layouts[0] = layouts;
        includes = sIncludes;
        int[] indexes = new int[1];
        int i = sFlowCounter;
        // With sFlowCounter at 1, (1&27)=1 and (1^27)|1=27, so sFlowIndex becomes 28, which is
        // even and takes the first branch.
        sFlowIndex = (i & 27) + ((i ^ 27) | (i & 27));
        sFlowIndex = sFlowIndex % 128;
        if (sFlowIndex % 2 == 0) {
            indexes[0] = 2;
            includes.indexes[0] = indexes;
            includes = sIncludes;
            int[] layoutIds = new int[1];
            layoutIds[0] = 2131558665;
            includes.layoutIds[0] = layoutIds;
        } else {
            indexes[1] = 5;
            includes.indexes[0] = indexes;
            includes = sIncludes;
            int[] layoutIds = new int[1];
            layoutIds[0] = 2131558665;
            includes.layoutIds[0] = layoutIds;
        }
        sViewsWithIds = new SparseIntArray();
        i = sFlowCounter;
        // With sFlowCounter at 1, ((~1)&99)|(1&~99)=98 and ((1^99)|1)<<1=198, giving 100; that is
        // even, so the id maps to slot 3.
        sFlowIndex = -(((~i) & 99) | (i & (~99))) + (((i ^ 99) | (i & 99)) << 1);
        sFlowIndex = sFlowIndex % 128;
        if (sFlowIndex % 2 != 0) {
            sViewsWithIds.put(2131363583, 2);
        } else {
            sViewsWithIds.put(2131363583, 3);
        }
        sViewsWithIds.put(2131362249, 4);
        i = sFlowIndex;
        int low = i & 19;
        int high = (i ^ 19) | low;
        // With sFlowIndex at 100, low is 0 and high is 119, so sFlowCounter ends at 119.
        sFlowCounter = ((low & high) + (high | low)) % 128;
    }

    public ToolbarLightBinding(DataBindingComponent bindingComponent, View root) {
        // Passes the slot count 5 and both static tables to cancel; the private constructor reads
        // slots 0 through 4 of the result.
        this(bindingComponent, root, cancel(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the content view, slot 0 the layout root, slot 2 the included toolbar binding
        // and slot 3 the web view; slot 1 becomes mContainer below.
        super(bindingComponent, root, (ContentView) bindings[4], (FrameLayout) bindings[0], (IncludedToolbarBinding) bindings[2], (WebView) bindings[3]);
        this.mDirtyFlags = -1;
        this.layoutRoot.setTag(null);
        setContainedBinding(this.includedToolbar);
        this.mContainer = (FrameLayout) bindings[1];
        this.mContainer.setTag(null);
        root.setTag(2131362324, this);
        // In a fresh binding only bit 2 is set, so the first executeBindings applies the container
        // flags.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the included toolbar is checked
        // outside the lock.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleOwner) {
        int i = sFlowIndex;
        int low = i & 91;
        sFlowCounter = (low + ((i ^ 91) | low)) % 128;
        super.INotificationSideChannel(lifecycleOwner);
        ViewDataBinding binding = this.includedToolbar;
        binding.INotificationSideChannel(lifecycleOwner);
        i = sFlowIndex;
        int sum = (i & 82) + (i | 82);
        int next = ((sum | -1) << 1) - ~sum;
        sFlowCounter = next % 128;
        if (next % 2 == 0) {
            int failure = 9 / 0;
        }
    }

    @Override
    public final boolean notify(int variableId, int variableValue) {
        int i = sFlowIndex;
        int sum = (i ^ 30) + ((i & 30) << 1);
        int next = ((sum | -1) << 1) - ~sum;
        sFlowCounter = next % 128;
        if (next % 2 == 0) {
            ((ToolbarLightBinding) null).superHashCode();
        }
        // Only variable id 0 is handled; any other id falls through and yields false.
        if (variableId == 0) {
            boolean changed = onIncludeChange(variableValue);
            i = sFlowIndex;
            sFlowCounter = ((i & 75) + (i | 75)) % 128;
            return changed;
        }
        next = sFlowCounter + 104 - 1;
        sFlowIndex = next % 128;
        if (next % 2 == 0) {
            return false;
        }
        int length = ((Object[]) null).length;
        return false;
    }

    /**
     * Sets bit 1 and returns true only for field id 0; any other id leaves the flags unchanged and
     * returns false.
     */
    private boolean onIncludeChange(int localFieldId) {
        boolean z = true;
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so bits set while the bindings run
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.bindFlags(this.mContainer, false, true, false, false);
        }
        // The included toolbar's bindings run on every pass, whatever bits were set.
        executeBindingsOn(this.includedToolbar);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
