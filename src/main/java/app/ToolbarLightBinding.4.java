/*
 * Binds a layout that embeds one included toolbar binding, forwarding invalidation, pending
 * checks, lifecycle owner and execution to it. The constructor wraps slots 0 and 1 of the array
 * from cancel, then marks itself dirty and requests a rebind. notify passes changes on to
 * onIncludedToolbarChange, and executeBindings clears the flags. The static counters cursor and
 * slot are shared by all instances and rewritten by the static block, notify and
 * INotificationSideChannel, which throw on certain parities.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends ToolbarLightBindingBase {
    // Scrambling counters, advanced on every call
    private static int cursor;
    private static int slot;
    private static SparseIntArray ids;
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Bit value 1 marks an included-toolbar change and 2 a full invalidation; 0 means nothing is
     * pending.
     */
    private long dirtyFlags;

    public ToolbarLightBinding(DataBindingComponent enqueuer, View view) {
        this(enqueuer, view, cancel(enqueuer, view, 3, INCLUDES, ids));
    }

    private ToolbarLightBinding(DataBindingComponent enqueuer, View view, Object[] os) {
        super(enqueuer, view, (LayoutToolbarLightBinding) os[1]);
        this.dirtyFlags = -1;
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.includedToolbar);
        ((RootLayout) os[0]).setTag(null);
        view.setTag(2131362324, this);
        // Replaces the initial -1 with the invalidation bit under the same lock the other methods
        // use.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
        // The child may still have pending work even when this binding's own flags are 0.
        return this.includedToolbar.hasPendingBindings();
    }

    @Override
    public final void INotificationSideChannel(BindingLifecycleOwner owner) {
        try {
            // Right after the static block cursor is 75, so slot becomes (75+119)%128=66, which is
            // even, so no exception.
            slot = (cursor + 119) % 128;
            super.INotificationSideChannel(owner);
            this.includedToolbar.INotificationSideChannel(owner);
            if (slot % 2 != 0) {
                // Deliberate NullPointerException on odd counter values
                int length = ((Object[]) null).length;
            }
        } catch (Throwable th) {
            // Passes the throwable on unchanged, checked or not.
            throw rethrow(th);
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        cursor = (slot + 19) % 128;
        if (localFieldId == 0) {
            boolean changed = onIncludedToolbarChange(fieldId);
            // With slot 120 from the static block, cursor becomes 157%128=29, which is odd, so the
            // result is returned.
            cursor = (slot + 37) % 128;
            if (cursor % 2 == 0) {
                // Deliberate ArithmeticException on even counter values
                int quotient = 97 / 0;
            }
            return changed;
        }
        slot = (cursor + 47) % 128;
        slot = (cursor + 87) % 128;
        return false;
    }

    private boolean onIncludedToolbarChange(int i) {
        // fieldId 0 yields char 15, which differs from '\n', so bit 1 is set; any other id
        // compares '\n' with itself and returns false.
        if ((i == 0 ? (char) 15 : '\n') != '\n') {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before delegating, so later changes set the flags again.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedToolbar);
    }

    /**
     * The unchecked cast lets checked exceptions leave without wrapping; the return type lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        cursor = 1;
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        slot = (cursor + 41) % 128;
        String[] strArr = slot % 2 != 0 ? new String[]{"layout_toolbar_light"} : new String[]{"layout_toolbar_light"};
        int[] iArr = new int[1];
        iArr[0] = 1;
        int[] iArr2 = new int[]{2131558665};
        cursor = (slot + 33) % 128;
        // Trace: cursor 1 gives slot 42 and then cursor 75, which is odd, so the names land in
        // layouts[0], beside indexes[0] and layoutIds[0].
        if (cursor % 2 != 0) {
            INCLUDES.layouts[0] = strArr;
        } else {
            INCLUDES.layouts[1] = strArr;
        }
        INCLUDES.indexes[0] = iArr;
        INCLUDES.layoutIds[0] = iArr2;
        ids = new SparseIntArray();
        slot = (cursor + 45) % 128;
        ids.put(2131362443, 2);
    }
}
