/*
 * Data binding for a web page layout that includes a light toolbar layout. The static block
 * records that include and the view ids mapped to binding slots. The constructor maps the view
 * tree into six slots and hands the typed views to WebPageBinding. Dirty bit 2 schedules the
 * insets call on the container, and bit 1 comes from field notifications. executeBindings clears
 * the flags under the lock, then rebinds the included toolbar.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends WebPageBinding {
    private final FrameLayout mContainer;
    /**
     * Overwritten with 2 in the constructor; it is read and zeroed under the instance lock in
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    // Slot counters; their parity decides which branches below are taken.
    private static int sCurrentSlot;
    private static int sNextSlot;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static SparseIntArray sViewsWithIds;

    static {
        sNextSlot = 1;
        // Six matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        int i = sCurrentSlot + 95;
        sNextSlot = i % 128;
        String[] layouts = {"layout_toolbar_light"};
        int[] indexes = new int[1];
        i = sNextSlot + 17;
        sCurrentSlot = i % 128;
        int[] layoutIds;
        if (i % 2 == 0) {
            indexes[0] = 2;
            layoutIds = new int[]{2131558665};
        } else {
            indexes[0] = 3;
            layoutIds = new int[0];
            layoutIds[1] = 2131558665;
        }
        i = sNextSlot + 67;
        sCurrentSlot = i % 128;
        // Registers the toolbar include under slot 0, the root view, so mapBindings creates the
        // toolbar binding at the recorded index.
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;

        // Maps view ids to slots. The constructor casts slot 4 to WebView and slot 5 to
        // SectionView, so these numbers must stay in step with it.
        SparseIntArray sparseIntArray = new SparseIntArray();
        i = sCurrentSlot + 31;
        sNextSlot = i % 128;
        if (i % 2 == 0) {
            sViewsWithIds = sparseIntArray;
            sparseIntArray.put(2131362250, 2);
        } else {
            sViewsWithIds = sparseIntArray;
            sparseIntArray.put(2131362250, 3);
        }
        sparseIntArray.put(2131363584, 4);
        sparseIntArray.put(2131362249, 5);
        i = sCurrentSlot + 91;
        sNextSlot = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public ToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns an array of views or bindings indexed
        // by slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 5 and 3 are SectionViews, slot 2 is the included toolbar binding and slot 4 is the
        // WebView; a type change in the layout breaks these casts.
        super(bindingComponent, view, (SectionView) objArr[5], (SectionView) objArr[3], (LayoutToolbarLightBinding) objArr[2], (WebView) objArr[4]);
        // Registers the toolbar as a child binding so that lifecycle and rebinding reach it.
        setContainedBinding(this.toolbar);
        ((LinearLayout) objArr[0]).setTag(null);
        this.mContainer = (FrameLayout) objArr[1];
        this.mContainer.setTag(null);
        // Tagging the root view lets this binding be found from the view later.
        view.setTag(2131362324, this);
        // Bit 2 marks the insets binding as pending before the first rebind request.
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
        // The included toolbar is invalidated as well, so a full rebind refreshes both bindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if any local dirty bit is set or if the toolbar has pending work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(NotificationCompat notificationCompat) {
        int i = sCurrentSlot + 5;
        sNextSlot = i % 128;
        super.setLifecycleOwner(notificationCompat);
        // Forwarded so the included toolbar observes the same lifecycle owner.
        this.toolbar.setLifecycleOwner(notificationCompat);

        i = sCurrentSlot + 7;
        sNextSlot = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = sNextSlot + 43;
        sCurrentSlot = i3 % 128;
        if (i3 % 2 != 0) {
            int quotient = 86 / 0;
        }

        // Only local field 0 is handled; any other id reports no change.
        if (i == 0) {
            boolean z = markDirty(i2);
            i3 = sCurrentSlot + 15;
            sNextSlot = i3 % 128;
            return z;
        }
        i3 = sNextSlot + 11;
        sCurrentSlot = i3 % 128;
        return false;
    }

    private boolean markDirty(int i) {
        // Sets bit 1 only when the argument is 0 and returns true; any other value leaves the
        // flags as they are and returns false.
        if (!(i != 0)) {
            synchronized (this) {
                this.mDirtyFlags = 1 | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Copying and zeroing under the lock means a change that arrives during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The comparison is true only when bit 2 is set. The value 2 from invalidateAll or the
        // constructor applies the insets, while 1 from markDirty alone skips them.
        if (((j & 2) != 0 ? (char) 7 : (char) 'E') == 7) {
            ViewBindingAdapters.applyInsets(this.mContainer, false, true, false, false);
        }
        // Runs after the local bindings on every pass, so the toolbar rebinds even when no local
        // bit was set.
        executeBindingsOn(this.toolbar);
    }
}
