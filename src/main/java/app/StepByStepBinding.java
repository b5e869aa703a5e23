/*
 * Binds a step-by-step screen: a root frame, a content container, a step content view, three
 * included image-item bindings and an included toolbar binding. The static tables tell mapBindings
 * where each include and each id-carrying view sits in the 11-slot array that the constructor
 * unpacks. mDirtyFlags holds bits 1, 2, 4 and 8 for observed local fields plus 16 for a full
 * invalidation; notify sets bits, and executeBindings reads and clears them under the instance
 * lock, then runs every child binding. Invalidation, pending checks and lifecycle owners are
 * passed on to the four children.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class StepByStepBinding extends StepByStepBindingBase {
    // Counters that drive the opaque checks below; some steps end in a deliberate exception.
    private static int branchCounter = 1;
    private static int branchState = 0;
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ContentContainerView rootBinding;

    static {
        int step;
        // The toolbar include is registered under slot 0, the FrameLayout, and the three image
        // items under slot 2, the StepContentView, each naming the binding slots it fills: 8 for
        // the toolbar, 5 to 7 for the images.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        String[] toolbarLayouts = new String[1];
        step = branchCounter + 67;
        branchState = step % 128;
        toolbarLayouts[0] = "layout_toolbar_light";
        int[] toolbarIndexes = {8};
        int[] toolbarLayoutIds = {2131558665};
        step = branchState + 91;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            INCLUDES.layouts[0] = toolbarLayouts;
            INCLUDES.indexes[1] = toolbarIndexes;
        } else {
            INCLUDES.layouts[0] = toolbarLayouts;
            INCLUDES.indexes[0] = toolbarIndexes;
        }
        step = branchCounter + 69;
        branchState = step % 128;
        INCLUDES.layoutIds[0] = toolbarLayoutIds;
        String[] imageLayouts = new String[3];
        imageLayouts[0] = "layout_step_by_step_image_item";
        imageLayouts[1] = "layout_step_by_step_image_item";
        step = branchCounter + 25;
        branchState = step % 128;
        imageLayouts[2] = "layout_step_by_step_image_item";
        INCLUDES.layouts[2] = imageLayouts;
        // All three image includes share one layout, and slots 5, 6 and 7 are read back in that
        // order as the first, second and third image item.
        INCLUDES.indexes[2] = new int[]{5, 6, 7};
        INCLUDES.layoutIds[2] = new int[]{2131558660, 2131558660, 2131558660};
        // Views that have ids but no binding of their own; the values are their slots in the
        // bindings array (3, 4, 9, 10), which the constructor does not read.
        SparseIntArray viewIds = new SparseIntArray();
        step = branchState + 55;
        branchCounter = step % 128;
        sViewsWithIds = viewIds;
        sViewsWithIds.put(2131362513, 3);
        sViewsWithIds.put(2131362526, 4);
        step = branchCounter + 115;
        branchState = step % 128;
        sViewsWithIds.put(2131363395, 9);
        sViewsWithIds.put(2131363394, 10);
        step = branchState + 49;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            ((StepByStepBinding) null).hashCode();
        }
    }

    public StepByStepBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree with the two static tables and returns the
        // array that the private constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, sViewsWithIds));
    }

    private StepByStepBinding(DataBindingComponent dagger, View view, Object[] bindings) {
        // Slots 5 to 8 become the child bindings handed to the base class and attached below with
        // setContainedBinding; slots 0 to 2 are the frame, content container and step view, whose
        // tags are cleared, and only the container is kept because executeBindings applies insets
        // to it.
        super(dagger, view, (StepImageItemBinding) bindings[5], (StepImageItemBinding) bindings[6], (StepImageItemBinding) bindings[7], (ToolbarLightBinding) bindings[8]);
        // All bits are set until invalidateAll at the end replaces them with 16.
        this.mDirtyFlags = -1;
        setContainedBinding(this.firstImageItem);
        setContainedBinding(this.secondImageItem);
        setContainedBinding(this.thirdImageItem);
        setContainedBinding(this.toolbar);
        ((FrameLayout) bindings[0]).setTag(null);
        this.rootBinding = (ContentContainerView) bindings[1];
        this.rootBinding.setTag(null);
        ((StepContentView) bindings[2]).setTag(null);
        // Stores this binding as a keyed tag on the root view before invalidateAll schedules the
        // first full bind.
        view.setTag(2131362324, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing replaces any field bits already pending;
            // executeBindings acts only on bit 16 anyway.
            this.mDirtyFlags = 16;
        }
        this.firstImageItem.invalidateAll();
        this.secondImageItem.invalidateAll();
        this.thirdImageItem.invalidateAll();
        this.toolbar.invalidateAll();
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty as well.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock, then each child in turn; the first one with
            // pending work ends the check with true.
            if (!(this.mDirtyFlags == 0)) {
                return true;
            }
        }
        if (this.firstImageItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondImageItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdImageItem.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost owner) {
        int step = branchState + 33;
        branchCounter = step % 128;
        // The owner goes to this binding first, then to the first, second and third image item and
        // the toolbar.
        super.setLifecycleOwner(owner);
        this.firstImageItem.setLifecycleOwner(owner);
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        this.secondImageItem.setLifecycleOwner(owner);
        step = branchCounter + 113;
        branchState = step % 128;
        this.thirdImageItem.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        step = branchState + 105;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            ((StepByStepBinding) null).hashCode();
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int step = branchState + 31;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 89 / 0;
        }
        // Local field 0 goes to markDirty, 2 to markDirty3 and 3 to markDirty4, each returning
        // whether a bit was set.
        if (localFieldId == 0) {
            boolean changed = markDirty(fieldId);
            step = branchState + 53;
            branchCounter = step % 128;
            return changed;
        }
        step = branchCounter + 17;
        branchState = step % 128;
        if (step % 2 != 0 ? localFieldId == 0 : localFieldId == 1) {
            boolean changed = markDirty2(fieldId);
            step = branchState + 37;
            branchCounter = step % 128;
            return changed;
        }
        step = branchCounter + 85;
        branchState = step % 128;
        if (localFieldId == 2) {
            boolean changed = markDirty3(fieldId);
            step = branchState + 101;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 35 / 0;
            }
            return changed;
        }
        step = branchCounter + 117;
        branchState = step % 128;
        // An id matched by none of the checks above ends here with false and no change to the
        // flags.
        if (localFieldId != 3) {
            step = branchState + 59;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 43 / 0;
            }
            return false;
        }
        boolean changed = markDirty4(fieldId);
        step = branchState + 65;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            ((StepByStepBinding) null).hashCode();
        }
        return changed;
    }

    /**
     * Only field id 0 counts as a change: markDirty(0) ors in bit 1 and returns true, while
     * markDirty(5) leaves the flags alone and returns false.
     */
    private boolean markDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as markDirty, setting bit 2.
     */
    private boolean markDirty2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as markDirty, setting bit 4.
     */
    private boolean markDirty3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as markDirty, setting bit 8.
     */
    private boolean markDirty4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean rootChanged;
        synchronized (this) {
            // Copying and clearing in one locked step means a notify that arrives during the bind
            // sets fresh bits for the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 16 matters here: after invalidateAll the container gets insets with the two
        // true flags, but a pass caused only by field bits skips them; for example, flags 4 gives
        // 4 & 16 = 0, so no insets are applied.
        if ((dirtyFlags & 16) != 0) {
            rootChanged = true;
        } else {
            rootChanged = false;
        }
        if (rootChanged) {
            ViewBindingAdapters.applyInsets(this.rootBinding, true, true, false, false);
        }
        // Child bindings run on every pass, whatever the flags, in the same order used elsewhere.
        executeBindingsOn(this.firstImageItem);
        executeBindingsOn(this.secondImageItem);
        executeBindingsOn(this.thirdImageItem);
        executeBindingsOn(this.toolbar);
    }
}
