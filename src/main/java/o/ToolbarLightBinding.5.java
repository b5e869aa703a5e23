/*
 * Binds a toolbar layout rooted at a LinearLayout that contains one included toolbar layout. The
 * constructor maps the view tree into ten slots, tags itself on the root view and marks the inset
 * work as pending. Pending work lives in mDirtyFlags under the instance lock. executeBindings
 * takes and clears the flags, applies insets when needed and then passes the included toolbar on.
 * Invalidation and the pending check always cover the included toolbar binding as well.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLightBinding extends ToolbarLightBaseBinding {
    private static int sFlag = 0;
    private static int sState = 1;
    /**
     * Maps view ids to the slot in the bindings array where mapBindings places each view.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Describes the single included layout: its name, the slot that holds its binding and its
     * layout id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Value 1 means field 0 changed through markDirty, and value 2 requests the inset setup in
     * executeBindings; every access goes through synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mRoot;


    public ToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 10-slot array from the view tree, and the private constructor reads
        // slots 0, 1, 2, 6, 8 and 9 from it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }


    private ToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[2], (ContainerView) bindings[1], (IncludedToolbarBinding) bindings[6], (ImageView) bindings[8], (TextView) bindings[9]);
        // Setting -1 turns on every bit during setup; it is replaced by 2 below, so only the inset
        // work stays pending.
        this.mDirtyFlags = -1L;
        this.actionView.setTag(null);
        this.containerView.setTag(null);
        setContainedBinding(this.includedToolbar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The included toolbar is invalidated too, so it also has pending bindings when the
        // requested rebind runs.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        // This is pending if either this binding or the included toolbar has work; for example,
        // flags of 0 with a dirty toolbar still give true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleHost) {
        int i = sFlag;
        int i2 = i & 117;
        int i3 = i2 - (~((i ^ 117) | i2)) - 1;
        sState = i3 % 128;
        // The superclass gets the host first and the included toolbar binding second, so both end
        // up with the same host.
        super.INotificationSideChannel(lifecycleHost);
        ViewDataBinding toolbar = this.includedToolbar;
        toolbar.INotificationSideChannel(lifecycleHost);
        int i4 = sFlag;
        int i5 = ((i4 | 45) << 1) - (i4 ^ 45);
        sState = i5 % 128;
    }


    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int i = sFlag;
        int i2 = (i & 89) + (i | 89);
        sState = i2 % 128;
        // Only local field 0 is observed; other ids mark nothing dirty.
        if (localFieldId == 0) {
            boolean changed = markDirty(fieldId);
            int i3 = sFlag;
            int i4 = (i3 & (~111)) | ((~i3) & 111);
            int i5 = -(-((i3 & 111) << 1));
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            sState = i6 % 128;
            return changed;
        }
        int i7 = sState;
        int i8 = i7 & 41;
        int i9 = -(-((i7 ^ 41) | i8));
        int i10 = (i8 & i9) + (i9 | i8);
        sFlag = i10 % 128;
        int i11 = sState;
        int i12 = i11 & 7;
        int i13 = ((((i11 ^ 7) | i12) << 1) - (~(-((i11 | 7) & (~i12))))) - 1;
        sFlag = i13 % 128;
        if (i13 % 2 == 0) {
            return false;
        }
        int length = ((Object[]) null).length;
        return false;
    }


    private boolean markDirty(int fieldId) {
        // Only field id 0 sets bit 1, and the return value tells notify whether anything was
        // marked.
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
        // Flags are read and cleared in one locked step, so a change made during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Insets are applied only when bit 2 is set, which happens after construction or
        // invalidateAll; a markDirty change alone (flags 1) skips them.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.applyInsets(this.actionView, true);
            ViewBindingAdapters.applyInsets(this.mRoot, false, true, false, false);
        }
        // Hands the included toolbar to INotificationSideChannel, which forwards it to the
        // superclass and to the toolbar binding itself.
        INotificationSideChannel(this.includedToolbar);
    }

    static {
        // Ten entries match the 10-slot array that the public constructor asks mapBindings to
        // fill.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = new String[1];
        int i = sFlag;
        int i2 = i & 71;
        int i3 = -(-((i ^ 71) | i2));
        int i4 = (i2 & i3) + (i3 | i2);
        sState = i4 % 128;
        int[] indexes;
        int[] layoutIds;
        if (i4 % 2 == 0) {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[1];
            indexes[1] = 87;
            layoutIds = new int[0];
        } else {
            layouts[0] = "layout_toolbar_light";
            indexes = new int[]{6};
            layoutIds = new int[1];
        }
        int i5 = (sFlag + 7) - 1;
        int i6 = (i5 & (~0)) + (i5 | (-1));
        sState = i6 % 128;
        layoutIds[0] = 2131558665;
        String[][] allLayouts = sIncludes.layouts;
        int i7 = sState;
        int i8 = i7 & 59;
        int i9 = ((i7 ^ 59) | i8) << 1;
        int i10 = -((i7 | 59) & (~i8));
        int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
        sFlag = i11 % 128;
        allLayouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        // Views with these ids land in slots 3, 4, 5, 7, 8 and 9 of the bindings array.
        sViewsWithIds.put(2131362513, 3);
        int i12 = sState;
        int i13 = i12 & 39;
        int i14 = i13 + ((i12 ^ 39) | i13);
        sFlag = i14 % 128;
        if (i14 % 2 != 0) {
            sViewsWithIds.put(2131362526, 5);
            sViewsWithIds.put(2131362497, 4);
        } else {
            sViewsWithIds.put(2131362526, 4);
            sViewsWithIds.put(2131362497, 5);
        }
        sViewsWithIds.put(2131362289, 7);
        sViewsWithIds.put(2131362691, 8);
        int i15 = (sFlag + 44) - 1;
        sState = i15 % 128;
        if (i15 % 2 != 0) {
            sViewsWithIds.put(2131363266, 9);
        } else {
            sViewsWithIds.put(2131363266, 9);
            int i16 = 62 / 0;
        }
    }
}
