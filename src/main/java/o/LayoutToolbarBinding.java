/*
 * Binds a toolbar layout made of a root LinearLayout, a ToolbarView, an included light toolbar
 * layout and two TextViews found by id. A static table maps five binding slots: slot 2 is the
 * included layout, and slots 3 and 4 are the toolbar and title views. Invalidation, notify and
 * executeBindings share mDirtyFlags under the object lock. Bit 2 requests the ToolbarView update
 * and bit 1 records a change to field 0. Each pass clears all flags and then forwards work to the
 * included binding.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LayoutToolbarBinding extends DataBindingBase {
    /**
     * Records which binding slots come from included layouts; it is sized for the five slots that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static int sCursor;
    private static final SparseIntArray sViewsWithIds;
    private static int sSlot;
    /**
     * Pending-change bits; they are read and reset together in executeBindings, always under the
     * object lock.
     */
    private long mDirtyFlags;
    /**
     * The view in binding slot 1, assigned once in the constructor.
     */
    private final ToolbarView mboundView1;

    static {
        sSlot = 1;
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        int cursor = sCursor;
        int step = (cursor ^ 39) + ((cursor & 39) << 1);
        sSlot = step % 128;
        String[] includeNames;
        int[] includeIndexes;
        if (step % 2 == 0) {
            includeNames = new String[1];
            includeNames[1] = "layout_toolbar_light";
            includeIndexes = new int[0];
        } else {
            includeNames = new String[]{"layout_toolbar_light"};
            includeIndexes = new int[1];
        }
        int slot = sSlot;
        int masked = slot & 13;
        step = masked + (slot ^ 13 | masked);
        sCursor = step % 128;
        // Slot 2 of the five bindings holds the included toolbar layout.
        includeIndexes[0] = 2;
        int[] includeLayoutIds = new int[1];
        step = sCursor + 45;
        sSlot = step % 128;
        includeLayoutIds[0] = R.layout.layout_toolbar_light;
        String[][] layouts = sIncludes.layouts;
        cursor = sCursor;
        int doubled = (cursor ^ 37 | cursor & 37) << 1;
        int negated = -(~cursor & 37 | cursor & ~37);
        step = (doubled & negated) + (negated | doubled);
        sSlot = step % 128;
        if (step % 2 == 0) {
            layouts[1] = includeNames;
            sIncludes.indexes[1] = includeIndexes;
        } else {
            layouts[0] = includeNames;
            sIncludes.indexes[0] = includeIndexes;
        }
        sIncludes.layoutIds[0] = includeLayoutIds;
        // Views reached by resource id rather than by binding tag; their slot numbers follow the
        // include at slot 2.
        sViewsWithIds = new SparseIntArray();
        cursor = sCursor;
        masked = cursor & 91;
        step = masked - ~-(-(cursor ^ 91 | masked)) - 1;
        sSlot = step % 128;
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        slot = sSlot;
        step = (slot ^ 61) + ((slot & 61) << 1);
        sCursor = step % 128;
    }

    public LayoutToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns five objects, indexed as declared in sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts depend on the slot layout: slot 2 is the included toolbar binding, and slots
        // 3 and 4 are the text views, so reordering the table breaks them.
        super(bindingComponent, root, (LayoutToolbarLightBinding) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        // Registers the included binding as a child so that it follows this binding's rebinds.
        setContainedBinding(this.includedToolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ToolbarView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view under that tag key so it can be looked up from the
        // view.
        root.setTag(2131362324, this);
        synchronized (this) {
            // Setting bit 2 makes sure the first executeBindings applies the ToolbarView flags.
            this.mDirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending bit 1 is dropped, but bit 2 alone
            // still triggers the full update.
            this.mDirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the parent reports true when only
        // the child is dirty.
        return this.includedToolbar.hasPendingBindings() ? true : false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int cursor = sCursor;
        int step = (cursor ^ 96) + ((cursor & 96) << 1);
        step = (step & ~0) + (step | 0xffffffff);
        sSlot = step % 128;
        // The same owner reaches both this binding and the included one, so both observe one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
        cursor = sCursor;
        int masked = cursor & 89;
        int doubled = (cursor ^ 89 | masked) << 1;
        int negated = -((cursor | 89) & ~masked);
        step = (doubled & negated) + (negated | doubled);
        sSlot = step % 128;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int slot = sSlot;
        int step = (slot & 57) + (slot | 57);
        sCursor = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Only local field 0 is observed; any other id reports no change.
        if (localFieldId != 0) {
            slot = sSlot;
            step = ((slot | 123) << 1) - (slot ^ 123);
            sCursor = step % 128;
            if (step % 2 != 0) {
                int trap = 18 / 0;
            }
            return false;
        }
        boolean changed = updateFlag(fieldId);
        step = sSlot + 43;
        sCursor = step % 128;
        if (step % 2 != 0) {
            int trap = 91 / 0;
        }
        return changed;
    }

    /**
     * Sets bit 1 and returns true only for field id 0; for example, fieldId 5 leaves the flags
     * untouched and returns false.
     */
    private boolean updateFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked block means that changes arriving during the
            // update set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 drives this view, so bit 1 from updateFlag alone causes no change here.
        if ((dirtyFlags & 2) != 0) {
            BindingUtils.setBooleanFlags(this.mboundView1, false, true, false, false);
        }
        // The included binding runs after this binding's own views on every pass, whatever the
        // flags.
        executeBindingsOn(this.includedToolbar);
    }
}
