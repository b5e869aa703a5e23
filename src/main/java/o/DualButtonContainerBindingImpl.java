/*
 * Concrete data binding for a frame-layout container that includes a dual-button card layout. The
 * static block fills the include table and a view-id map. The constructor collects the inflated
 * views into a bindings array, tags the root, sets the dirty bits to 4 and calls setDefaultImpl.
 * cancelAll then consumes the dirty bits to apply insets and button texts. Dirty bits live in a
 * long read and written only inside synchronized(this), so they are consistent across threads.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class DualButtonContainerBindingImpl extends DualButtonContainerBinding {
    /**
     * Sized for 11 binding slots. Slot 1, the ContentLayout, records that its include lands at
     * bindings index 6.
     */
    private static final ViewDataBinding.cancel includes = new ViewDataBinding.cancel(11);
    /**
     * Maps view resource ids to bindings indices for views located by id rather than by tag.
     */
    private static SparseIntArray viewIds;
    private long dirtyFlags;
    private static int sSeed = 1;
    private static int sIndex;

    static {
        String[] names = new String[1];
        int sum = sSeed + 79;
        sIndex = sum % 128;
        int[] ids;
        int[] layouts;
        // sSeed starts at 1, so sum is 80 and even, and this branch runs with include index 6.
        if (sum % 2 == 0) {
            names[0] = "layout_card_dual_button";
            ids = new int[]{6};
            layouts = new int[1];
        } else {
            names[1] = "layout_card_dual_button";
            ids = new int[0];
            ids[0] = 64;
            layouts = new int[1];
        }
        sIndex = (sSeed + 103) % 128;
        // 1 + 103 gives 104, which is even, so layouts[0] receives the include's layout id.
        if (((sSeed + 103) % 2 == 0)) {
            layouts[0] = 2131558556;
        } else {
            layouts[1] = 2131558556;
        }
        includes.INotificationSideChannel[1] = names;
        includes.notify[1] = ids;
        includes.cancel[1] = layouts;
        SparseIntArray views = new SparseIntArray();
        int viewSum = sSeed + 79;
        sIndex = viewSum % 128;
        // viewSum is 80 again, so the ids map to indices 2 and 3.
        if (viewSum % 2 == 0) {
            viewIds = views;
            views.put(2131362511, 2);
            views.put(2131362512, 3);
        } else {
            viewIds = views;
            views.put(2131362511, 2);
            views.put(2131362512, 5);
        }
        // The remaining ids fill indices 4, 5 and 7 to 10. Indices 0, 1 and 6 are absent because
        // they are the root, the tagged ContentLayout and the include.
        views.put(2131362481, 4);
        viewIds.put(2131362558, 5);
        sSeed = (sIndex + 27) % 128;
        views.put(2131362290, 7);
        views.put(2131362713, 8);
        views.put(2131363368, 9);
        sSeed = (sIndex + 29) % 128;
        views.put(2131363367, 10);
        sIndex = (sSeed + 87) % 128;
    }

    public DualButtonContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves all 11 views from the root into an Object[] before the private constructor
        // casts slots 0 and 6.
        this(bindingComponent, root, cancel(bindingComponent, root, 11, includes, viewIds));
    }

    private DualButtonContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout)bindings[0], (LayoutCardDualButtonBinding)bindings[6]);
        // The -1 is replaced by 4 below, before any rebind is requested.
        this.dirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.cancel(this.dualButton);
        ((ContentLayout)bindings[1]).setTag((Object)null);
        // Stores this binding on the root view under a keyed tag, so it can be retrieved from that
        // view.
        root.setTag(2131362324, this);
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.dualButton.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.dualButton.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.dualButton.asInterface();
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost owner) {
        sIndex = (sSeed + 31) % 128;
        super.INotificationSideChannel(owner);
        this.dualButton.INotificationSideChannel(owner);
        sSeed = (sIndex + 86 - 1) % 128;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int sum = sIndex + 14 - 1;
        sSeed = sum % 128;
        if (localFieldId != 0) {
            sSeed = (sIndex + 57) % 128;
            sSeed = (sIndex + 4 - 1) % 128;
            return false;
        }
        boolean changed = this.markDirty(fieldId);
        int next = sSeed + 27;
        sIndex = next % 128;
        if (next % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return changed;
    }

    /**
     * For fieldId 0 this sets bit 1, so flags of 4 become 5 and the method returns true; any other
     * id changes nothing.
     */
    private boolean markDirty(int fieldId) {
        if ((fieldId == 0)) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void cancelAll() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Mask 6 tests bits 2 and 4, so after construction (flags 4) insets are applied with all
        // four flags false.
        if ((dirty & 6L) != 0L) {
            ViewBindingAdapters.applyInsets(this.container, false, false, false, false);
        }

        // Bit 4 is set only by the constructor and INotificationSideChannel$Stub, so the button
        // texts are written only after those calls.
        if ((dirty & 4L) != 0L) {
            this.mRoot.getResources();
            this.dualButton.setAllowText("Always allow");
            this.mRoot.getResources();
            this.dualButton.setDenyText("Don't Allow");
        }

        // The included binding is handed on last, after this binding's own views are updated.
        this.INotificationSideChannel(this.dualButton);
    }
}
