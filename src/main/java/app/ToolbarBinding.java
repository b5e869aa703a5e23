/*
 * Binds a light toolbar layout and a long-loading layout, both included, into one screen, and
 * applies an insets adapter to two of its views. The static block builds the include table and the
 * view-id table. The constructor uses them to fill a 16-slot view array, hands the typed views to
 * the base class, links both included bindings, and schedules a first pass. Field changes set
 * dirty bits under a lock. executeBindings clears those bits, applies insets when bit 4 is set,
 * and then runs both included bindings. Two static counters step on each call, and their parity
 * picks between branches.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import o.LayoutMyinfoLongLoadingBinding;
import o.ViewBindingAdapters;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

public final class ToolbarBinding extends BindingBase {

    // Step counters; their parity decides which branch is taken below.
    private static int sIndexA;
    private static int sIndexB;

    /**
     * Sized to the 16 view slots. Only parent slots 0 and 1 get include entries below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps a view resource id to its slot in the array that mapBindings returns.
     */
    private static SparseIntArray sViewIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 4.
     */
    private long mDirtyFlags = ~(0);

    static {
        sIndexB = 1;
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int[] toolbarIndexes = new int[1];
        int step = sIndexB + 23;
        sIndexA = step % 128;
        // At class load sIndexB is 1, so step is 24, which is even. The else branch runs and puts
        // the toolbar include at slot 8.
        if (step % 2 != 0) {
            toolbarIndexes[1] = 32;
        } else {
            toolbarIndexes[0] = 8;
        }
        int[] toolbarLayoutIds = {sg.zentanix.sp.R.layout.layout_toolbar_light};
        step = sIndexA + 53;
        sIndexB = step % 128;
        // The toolbar include belongs to the view in slot 0, which the constructor casts to
        // LinearLayout.
        INCLUDES.layouts[0] = toolbarLayouts;
        INCLUDES.indexes[0] = toolbarIndexes;
        INCLUDES.layoutIds[0] = toolbarLayoutIds;
        String[] loadingLayouts = new String[1];
        step = sIndexA + 13;
        sIndexB = step % 128;
        loadingLayouts[0] = "layout_myinfo_long_loading";
        int[] loadingIndexes = {9};
        int[] loadingLayoutIds = {sg.zentanix.sp.R.layout.layout_myinfo_long_loading};
        // The loading include belongs to slot 1 and takes slot 9.
        INCLUDES.layouts[1] = loadingLayouts;
        INCLUDES.indexes[1] = loadingIndexes;
        INCLUDES.layoutIds[1] = loadingLayoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        step = sIndexB + 123;
        sIndexA = step % 128;
        int thirdIndex;
        // Continuing the trace, sIndexB is 37, so step is 160, which is even. The first branch
        // maps the three guideline ids to slots 5, 6 and 7.
        if (step % 2 == 0) {
            sViewIds = sparseIntArray;
            sparseIntArray.put(sg.zentanix.sp.R.id.glPaddingStartInner, 5);
            sparseIntArray.put(sg.zentanix.sp.R.id.glPaddingStartOuter, 6);
            thirdIndex = 7;
        } else {
            sViewIds = sparseIntArray;
            sparseIntArray.put(sg.zentanix.sp.R.id.glPaddingStartInner, 3);
            sparseIntArray.put(sg.zentanix.sp.R.id.glPaddingStartOuter, 11);
            thirdIndex = 97;
        }
        sparseIntArray.put(sg.zentanix.sp.R.id.glPaddingTop, thirdIndex);
        step = sIndexA + 23;
        sIndexB = step % 128;
        int sixthIndex;
        // Here step is 32 + 23 = 55, which is odd. clContent, ivHeader and tvTitle take slots 10,
        // 11 and 12. The static block ends with sIndexA at 66 and sIndexB at 55.
        if (step % 2 != 0) {
            sparseIntArray.put(sg.zentanix.sp.R.id.clContent, 10);
            sparseIntArray.put(sg.zentanix.sp.R.id.ivHeader, 11);
            sixthIndex = 12;
        } else {
            sparseIntArray.put(sg.zentanix.sp.R.id.clContent, 45);
            sparseIntArray.put(sg.zentanix.sp.R.id.ivHeader, 105);
            sixthIndex = 22;
        }
        sparseIntArray.put(sg.zentanix.sp.R.id.tvTitle, sixthIndex);
        sparseIntArray.put(sg.zentanix.sp.R.id.tvSubtitle, 13);
        sparseIntArray.put(sg.zentanix.sp.R.id.btnAction, 14);
        sparseIntArray.put(sg.zentanix.sp.R.id.inAppNotification, 15);
        step = sIndexB + 11;
        sIndexA = step % 128;
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 16-element array from INCLUDES and sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, sViewIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Each array slot is cast to the type the base class expects for it. The slot used for the
        // toolbar include and the image view is chosen by the two helpers.
        super(bindingComponent, root, (Button) objArr[14], (FrameLayout) objArr[3], (LinearLayout) objArr[0], (FrameLayout) objArr[1], (FrameLayout) objArr[15], (LayoutMyinfoLongLoadingBinding) objArr[9], ToolbarBinding.fixedOf(objArr), ToolbarBinding.view1Of(objArr), (ConstraintLayout) objArr[2], (TextView) objArr[13], (TextView) objArr[12]);
        this.contentFrame.setTag(null);
        this.rootLayout.setTag(null);
        this.headerFrame.setTag(null);
        // Registers both includes as children of this binding, so their pending work belongs to
        // this binding's passes.
        setContainedBinding(this.loadingInclude);
        setContainedBinding(this.toolbarInclude);
        ((ConstraintLayout) objArr[4]).setTag(null);
        this.containerView.setTag(null);
        // Tags the root view so a later lookup on that view returns this binding.
        root.setTag(sg.zentanix.sp.R.id.dataBinding, this);
        // Sets bit 4 and requests the first rebind.
        invalidateAll();
    }

    private static LayoutToolbarLightBinding fixedOf(Object[] objArr) {
        // For a first construction right after class load: 55 + 31 = 86, then 86 + 79 = 165, which
        // is odd. The method returns slot 8, the toolbar include.
        int i = sIndexB + 31;
        sIndexA = i % 128;
        int next = sIndexA + 79;
        sIndexB = next % 128;
        if (next % 2 != 0) {
            return (LayoutToolbarLightBinding) objArr[8];
        }
        return (LayoutToolbarLightBinding) objArr[6];
    }

    // Follows the branch chosen in fixedOf, whose counter parity is kept in sIndexB.
    private static ImageView view1Of(Object[] objArr) {
        // With sIndexB at 37 from that trace, the value is odd, so slot 11 (ivHeader) is returned.
        if (sIndexB % 2 != 0) {
            return (ImageView) objArr[11];
        }
        return (ImageView) objArr[83];
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so bits 1 and 2 are dropped and only the full-pass bit remains.
            this.mDirtyFlags = 4L;
        }
        this.toolbarInclude.invalidateAll();
        this.loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits under the lock, then asks each include in turn.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        int step = sIndexA + 121;
        sIndexB = step % 128;
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included bindings observe with the same lifecycle.
        this.toolbarInclude.setLifecycleOwner(owner);
        if (step % 2 == 0) {
            // Fails with a NullPointerException on this parity.
            ToolbarBinding missing = null;
            missing.hashCode();
        }
        this.loadingInclude.setLifecycleOwner(owner);
        int next = sIndexB + 47;
        sIndexA = next % 128;
        if (next % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int step = sIndexA + 69;
        sIndexB = step % 128;
        // Local field 0 is handled after this block and sets bit 1.
        if (localFieldId != 0) {
            int next = sIndexB + 117;
            sIndexA = next % 128;
            boolean odd = next % 2 != 0;
            // localFieldId is nonzero in this branch. Only an even counter with id 1 reaches
            // markField1.
            if (odd ? localFieldId == 0 : localFieldId == 1) {
                boolean changed = markField1(fieldId);
                int after = sIndexB + 99;
                sIndexA = after % 128;
                return changed;
            }
            int skip = sIndexB + 11;
            sIndexA = skip % 128;
            int last = sIndexB + 19;
            sIndexA = last % 128;
            if (last % 2 == 0) {
                return false;
            }
            ToolbarBinding missing = null;
            missing.hashCode();
            return false;
        }
        boolean changed = markField0(fieldId);
        int after = sIndexA + 111;
        sIndexB = after % 128;
        if (after % 2 == 0) {
            ToolbarBinding missing = null;
            missing.hashCode();
            return changed;
        }
        return changed;
    }

    private boolean markField0(int fieldId) {
        // Only field id 0 marks the object dirty. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean markField1(int fieldId) {
        // Same test as markField0, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes a copy of the bits and clears them under one lock. A change that arrives during
        // the pass sets bits for the next pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 4, set by invalidateAll, applies insets. Bits 1 or 2 alone skip this block.
        if ((dirty & 4L) != 0L) {
            ViewBindingAdapters.applyInsets(this.contentFrame, false, true, false, false);
            ViewBindingAdapters.applyInsets(this.containerView, false, true, false, false);
        }
        // Both includes are run on every pass, whichever bits were set.
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.loadingInclude);
    }
}
