/*
 * Concrete data binding for a detail settings layout. mapBindings fills a 44-slot view array from
 * the two include tables and the id-to-slot table, and the constructor hands those slots to the
 * base class. Setters and change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later swaps the mask for zero and updates only the views whose bits are set. The
 * two contained bindings are invalidated, given the lifecycle owner and executed together with
 * this one, so their pending state counts as this binding's pending state.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class DetailSettingsBinding extends BaseDetailSettingsBinding {
    /**
     * For layout slot 0 and slot 11, the included layout name and resource, and the slot (16 or
     * 17) that receives each include's binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewIds;
    /**
     * Bits: 1 and 2 are changes reported by the two observed objects, 4 is mCancelFlag, 8 is
     * mCheckedFlag, 32 is a full rebind.
     */
    private long mDirtyFlags;
    private final ContentLayout mContentLayout;

    public DetailSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // The 44 passed here must cover the highest slot in both tables, which is 43.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 44, sIncludes, sViewIds));
    }

    private DetailSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Casts each slot to the type the base constructor expects, so a slot index that disagrees
        // with the layout fails here with a ClassCastException.
        super(bindingComponent, view, (ContentLayout) objArr[1], (FrameLayout) objArr[11], (LayoutToolbarLightBinding) objArr[16], (LayoutCardDualButtonBinding) objArr[17], (ImageView) objArr[29], (ImageView) objArr[23], (ImageView) objArr[32], (ContentLayout) objArr[27], (DetailRowView) objArr[2], (DetailRowView) objArr[3], (DetailRowView) objArr[6], (DetailRowView) objArr[7], (DetailRowView) objArr[8], (DetailRowView) objArr[9], (TableLayout) objArr[33], (TableRow) objArr[34], (TableRow) objArr[37], (TableRow) objArr[40], (TextView) objArr[18], (TextView) objArr[5], (TextView) objArr[39], (TextView) objArr[38], (TextView) objArr[28], (TextView) objArr[4], (TextView) objArr[10], (TextView) objArr[36], (TextView) objArr[35], (TextView) objArr[42], (TextView) objArr[41], (TextView) objArr[31], (TextView) objArr[30]);
        // All bits are set until invalidateAll below narrows the mask to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the layout tags that mapBindings used to locate these views, so they are not
        // matched again.
        this.mTabs.setTag(null);
        this.mSubmitButton.setTag(null);
        // Registers the included bindings as children, so that they are rebound when this binding
        // executes.
        setContainedBinding(this.mEnabledBinding);
        setContainedBinding(this.mTitleBinding);
        this.mContentLayout = (ContentLayout) objArr[0];
        this.mContentLayout.setTag(null);
        this.mDetailsRow.setTag(null);
        this.mStatusRow.setTag(null);
        this.mSummaryRow.setTag(null);
        this.sCursor.setTag(null);
        this.mCoordinator.setTag(null);
        this.mFooterRow.setTag(null);
        this.mEmptyText.setTag(null);
        this.mEmptyHint.setTag(null);
        this.mNoteText.setTag(null);
        // Stores this binding on its root view, so that it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 rather than ORing drops any single-property bits, because bit 32 alone
            // makes executeBindings update every view.
            this.mDirtyFlags = 32;
        }
        // The children get their own full invalidation, so that they also redraw everything.
        this.mEnabledBinding.invalidateAll();
        this.mTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding dirty even when its own mask is zero.
        if (this.mEnabledBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setCancelFlag(Boolean bool) {
        this.mCancelFlag = bool;
        synchronized (this) {
            // Marks only the views that depend on mCancelFlag; 48 is the property id passed to
            // observers.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void setCheckedFlag(Boolean bool) {
        this.mCheckedFlag = bool;
        synchronized (this) {
            // Marks only the row visibilities that depend on mCheckedFlag; 41 is the property id
            // passed to observers.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mEnabledBinding.setLifecycleOwner(lifecycleOwner);
        this.mTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean notify(int i, int i2) {
        // The case value is the local field index: 0 reports through onEnabledChanged and 1
        // through onTitleChanged.
        switch (i) {
            case 0:
                return onEnabledChanged(i2);
            case 1:
                return onTitleChanged(i2);
            default:
                return false;
        }
    }

    private boolean onEnabledChanged(int i) {
        // Only property id 0 marks the binding dirty; any other id returns false and leaves the
        // mask alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTitleChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a setter that runs during the rebind
            // sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mCancelFlag;
        Boolean bool2 = this.mCheckedFlag;
        // 36 is bit 4 (cancel flag) or bit 32 (full rebind).
        long j2 = j & 36;
        int i;
        if (j2 != 0) {
            boolean z;
            // A null flag counts as false.
            if (bool == null) {
                z = false;
            } else {
                z = bool;
            }
            if (j2 != 0) {
                j |= z ? 128 : 64;
            }
            if (!z) {
                // 4 is View.INVISIBLE: the title binding's root keeps its space but is hidden when
                // the cancel flag is false or null.
                i = 4;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // 40 is bit 8 (checked flag) or bit 32 (full rebind).
        long j3 = j & 40;
        int i2;
        int i3;
        if (j3 != 0) {
            boolean z;
            if (bool2 == null) {
                z = false;
            } else {
                z = bool2;
            }
            if (j3 != 0) {
                long j4;
                long j5;
                if (z) {
                    j4 = j | 512;
                    j5 = 2048;
                } else {
                    j4 = j | 256;
                    j5 = 1024;
                }
                j = j4 | j5;
            }
            // Checked gives i3 = 0 (VISIBLE) and i2 = 8 (GONE); unchecked or null gives i3 = 8 and
            // i2 = 0, so either the detail rows or the empty text is shown, never both.
            i2 = 8;
            if (z) {
                i3 = 0;
            } else {
                i3 = 8;
            }
            if (!z) {
                i2 = 0;
            }
        } else {
            i2 = 0;
            i3 = 0;
        }
        if ((j & 36) != 0) {
            this.mTitleBinding.mRoot.setVisibility(i);
        }
        // Work that depends on no property runs only on a full rebind: the button labels and the
        // inset adapter on the content layout.
        if ((j & 32) != 0) {
            mRoot.getResources();
            this.mTitleBinding.setSecondaryButtonText("Cancel");
            mRoot.getResources();
            this.mTitleBinding.setPrimaryButtonText("Authorise");
            ViewBindingAdapters.applyInsets(this.mContentLayout, false, true, false, false);
        }
        if ((j & 40) != 0) {
            this.mDetailsRow.setVisibility(i3);
            this.mStatusRow.setVisibility(i3);
            this.mSummaryRow.setVisibility(i3);
            this.sCursor.setVisibility(i3);
            this.mCoordinator.setVisibility(i3);
            this.mFooterRow.setVisibility(i3);
            // The empty text and hint take the inverse visibility of the detail rows.
            this.mEmptyText.setVisibility(i2);
            this.mEmptyHint.setVisibility(i2);
            this.mNoteText.setVisibility(i3);
        }
        // Children run after this binding's own views have been updated.
        executeBindingsOn(this.mEnabledBinding);
        executeBindingsOn(this.mTitleBinding);
    }

    static {
        // Sized to the same 44 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.layouts[0] = new String[]{"layout_toolbar_light"};
        sIncludes.indexes[0] = new int[]{16};
        sIncludes.layoutIds[0] = new int[]{R.layout.layout_toolbar_light};
        sIncludes.layouts[11] = new String[]{"layout_card_dual_button"};
        sIncludes.indexes[11] = new int[]{17};
        sIncludes.layoutIds[11] = new int[]{R.layout.layout_card_dual_button};
        // Every slot from 12 through 43 except 16 and 17 is found by view id; those two hold the
        // include bindings instead.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362492, 12);
        sViewIds.put(2131362493, 13);
        sViewIds.put(2131362513, 14);
        sViewIds.put(2131362526, 15);
        sViewIds.put(2131363229, 18);
        sViewIds.put(2131362913, 19);
        sViewIds.put(2131362814, 20);
        sViewIds.put(2131362785, 21);
        sViewIds.put(2131363502, 22);
        sViewIds.put(2131362721, 23);
        sViewIds.put(2131363330, 24);
        sViewIds.put(2131363331, 25);
        sViewIds.put(2131363507, 26);
        sViewIds.put(2131362765, 27);
        sViewIds.put(2131363297, 28);
        sViewIds.put(2131362746, 29);
        sViewIds.put(2131363475, 30);
        sViewIds.put(2131363471, 31);
        sViewIds.put(2131362723, 32);
        sViewIds.put(2131363190, 33);
        sViewIds.put(2131363199, 34);
        sViewIds.put(2131363410, 35);
        sViewIds.put(2131363409, 36);
        sViewIds.put(2131363200, 37);
        sViewIds.put(R.id.tvDateTitle, 38);
        sViewIds.put(R.id.tvDateText, 39);
        sViewIds.put(2131363201, 40);
        sViewIds.put(R.id.tvTimeTitle, 41);
        sViewIds.put(R.id.tvTimeText, 42);
        sViewIds.put(2131363555, 43);
    }
}
