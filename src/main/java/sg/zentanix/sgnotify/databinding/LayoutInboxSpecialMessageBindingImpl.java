/*
 * Binds an InboxListSpecialMessageItem onto a special-message inbox row: its title, time, read
 * state and selection checkbox. The views are found once through mapBindings, using the id-to-slot
 * table built in the static block, and are then handed to the superclass constructor. setItem and
 * invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes the affected values to the views.
 * The unread corner background is applied only on a full rebind.
 */
package sg.zentanix.sgnotify.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.appcompat.content.res.AppCompatResources;
import o.BindingAdapters;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sg.zentanix.sgnotify.R;
import sg.zentanix.sgnotify.model.InboxListSpecialMessageItem;

public class LayoutInboxSpecialMessageBindingImpl extends LayoutInboxSpecialMessageBinding {
    private static int sIndex;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have no binding expressions to their slot in the array
     * that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    private static int sSeed = 1;
    /**
     * Bit 1 marks an item change and bit 2 marks a full rebind; executeBindings tests only these
     * two bits.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The indices of the guideline views depend on the parity of the counter.
        int i = sIndex + 31;
        sSeed = i % 128;
        int startIndex;
        if (i % 2 == 0) {
            sViewsWithIds.put(R.id.glMessageEnd, 4);
            startIndex = 30;
        } else {
            sViewsWithIds.put(R.id.glMessageEnd, 5);
            startIndex = 6;
        }
        sViewsWithIds.put(R.id.glMessageStart, startIndex);
        sViewsWithIds.put(R.id.glMessageTop, 7);
        sViewsWithIds.put(R.id.glMessageBottom, 8);
        sSeed = (sIndex + 1) % 128;
        sViewsWithIds.put(R.id.ivDetails, 9);
        // With sIndex at 0, j is 105, which is odd, so the branch below is skipped.
        int j = sIndex + 105;
        sSeed = j % 128;
        if (j % 2 == 0) {
            // Fails with a NullPointerException on this branch.
            ((LayoutInboxSpecialMessageBindingImpl) null).baseHashCode();
        }
    }

    public LayoutInboxSpecialMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots are filled: slot 0 is the root, slots 1 to 4 hold the tagged views, and slots
        // 5 to 9 come from sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private LayoutInboxSpecialMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ConstraintLayout) objArr[0], (Guideline) objArr[8], (View) objArr[5], (View) objArr[6], (Guideline) objArr[7], (ImageView) objArr[9], (MaterialCheckBox) objArr[2], (TextView) objArr[4], (TextView) objArr[3], (View) objArr[1]);
        this.mDirtyFlags = -1;
        // These tags existed only so mapBindings could locate the views, so they are reset to null
        // once the views are found.
        this.clInboxMessage.setTag(null);
        this.mcbSelected.setTag(null);
        this.tvTime.setTag(null);
        this.tvVenue.setTag(null);
        this.vUnreadFlag.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first executeBindings to set every view, including the unread
            // background.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setItem(InboxListSpecialMessageItem inboxListSpecialMessageItem) {
        this.mItem = inboxListSpecialMessageItem;
        synchronized (this) {
            // OR-ing the bit in keeps a full rebind that is still pending.
            this.mDirtyFlags |= 1;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(8126466);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs during
            // this pass marks bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InboxListSpecialMessageItem item = this.mItem;
        String title = null;
        int selected = 0;
        String time;
        boolean read;
        int unreadFlagVisibility;
        int checkBoxVisibility;
        // Bit 1: item changed, bit 2: full rebind.
        if ((3 & dirtyFlags) != 0) {
            boolean selectionMode;
            int itemSelected;
            if (item != null) {
                read = item.read;
                selectionMode = item.selectionMode;
                time = item.time;
                itemSelected = item.selected ? 1 : 0;
                title = item.title;
            } else {
                title = null;
                time = null;
                read = false;
                selectionMode = false;
                itemSelected = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= read ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= selectionMode ? 32 : 16;
            }
            // A read item gets 4 (INVISIBLE), which hides the flag but keeps its space. Outside
            // selection mode the checkbox gets 8 (GONE).
            unreadFlagVisibility = read ? 4 : 0;
            checkBoxVisibility = selectionMode ? 0 : 8;
            selected = itemSelected;
        } else {
            // This branch runs only when neither bit 1 nor bit 2 is set. The views are not touched
            // then, so these defaults are never applied.
            time = null;
            read = false;
            unreadFlagVisibility = 0;
            checkBoxVisibility = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            CompoundButton compoundButton = this.mcbSelected;
            // Calling setChecked only when the state differs avoids firing checked-change
            // listeners for an unchanged value.
            if ((compoundButton.isChecked() ? 1 : 0) != selected) {
                compoundButton.setChecked(selected != 0);
            }
            this.mcbSelected.setVisibility(checkBoxVisibility);
            TextViewBindingAdapter.setText(this.tvTime, time);
            TextViewBindingAdapter.setText(this.tvVenue, title);
            BindingAdapters.setRead(this.tvVenue, read);
            this.vUnreadFlag.setVisibility(unreadFlagVisibility);
        }
        // Bit 2 is set only by the constructor and invalidateAll, so the drawable is not reloaded
        // on each item change.
        if ((dirtyFlags & 2) != 0) {
            View view = this.vUnreadFlag;
            Drawable drawable = AppCompatResources.getDrawable(this.vUnreadFlag.getContext(), R.drawable.inbox_unread_dog_ear);
            // setBackground is available from API 16; older releases take setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (8126466 == variableId) {
            setItem((InboxListSpecialMessageItem) variable);
            return true;
        }
        // Returning false tells the caller that this binding has no variable with that id.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With sIndex at 0, i is 119, which is odd, so this returns false.
        int i = (sIndex + 120) - 1;
        sSeed = i % 128;
        return i % 2 == 0;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
