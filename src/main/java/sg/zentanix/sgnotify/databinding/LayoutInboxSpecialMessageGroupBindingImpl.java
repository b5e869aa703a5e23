/*
 * Binds one special-message-group inbox row to an InboxListSpecialMessageGroupItem. The static
 * block fills the id-to-slot table that mapBindings uses to collect twelve views, and the private
 * constructor hands those views to the base class. setItem or setVariable stores the item and sets
 * a dirty bit. executeBindings later copies the item's title, logo, selection and unread state
 * onto the views. mDirtyFlags is the state these paths share, and it is read and cleared under the
 * instance lock.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sg.zentanix.sgnotify.R;
import sg.zentanix.sgnotify.model.InboxListSpecialMessageGroupItem;

public class LayoutInboxSpecialMessageGroupBindingImpl extends LayoutInboxSpecialMessageGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array built by mapBindings; the constructor reads each
     * slot back by that index.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private static int sStateA;
    private static int sStateB;
    static {
        sStateA = 1;
        // counter arithmetic; its parity picks some of the mapped indexes below
        int stateB = sStateB;
        int i = stateB & 7;
        int i1 = stateB ^ 7 | i;
        // With sStateB still 0 this gives i = 0, i1 = 7 and i3 = 7, which is odd, so the else
        // branch maps glMessageEnd to 5 and glMessageStart to 6, the two View slots the
        // constructor reads.
        int i3 = (i ^ i1) + ((i1 & i) << 1);
        sStateA = i3 % 128;
        if (i3 % 2 == 0) {
            sViewsWithIds.put(R.id.glMessageEnd, 3);
            sViewsWithIds.put(R.id.glMessageStart, 121);
        } else {
            sViewsWithIds.put(R.id.glMessageEnd, 5);
            sViewsWithIds.put(R.id.glMessageStart, 6);
        }
        sViewsWithIds.put(R.id.glMessageTop, 7);
        sViewsWithIds.put(R.id.glMessageBottom, 8);
        int i2 = sStateA;
        // With sStateA = 7: (36 | 3) << 1 = 78, minus (32 | 4) = 36, gives 42, which is even, so
        // flLogo gets slot 9 and ivGotoDetails slot 10, matching the FrameLayout and ImageView
        // casts.
        int i7 = ((i2 ^ 35 | i2 & 35) << 1) - (~i2 & 35 | i2 & ~35);
        sStateB = i7 % 128;
        if (i7 % 2 != 0) {
            sViewsWithIds.put(R.id.flLogo, 116);
            sViewsWithIds.put(R.id.ivGotoDetails, 95);
        } else {
            sViewsWithIds.put(R.id.flLogo, 9);
            sViewsWithIds.put(R.id.ivGotoDetails, 10);
        }
        int i4 = sStateA;
        int i5 = i4 & ~99 | ~i4 & 99;
        int carry = (i4 & 99) << 1;
        // With sStateA = 7: i5 = 100 and carry = 6, so i6 = 204 - 98 = 106, which is even and
        // selects 1; since 1 is not 74, tvMessage gets slot 11, the last of twelve.
        int i6 = ((i5 | carry) << 1) - (carry ^ i5);
        sStateB = i6 % 128;
        sViewsWithIds.put(R.id.tvMessage, (i6 % 2 != 0 ? 74 : 1) != 74 ? 11 : 55);
    }
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; executeBindings only writes views when
     * either bit is set.
     */
    private long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending item bit is replaced by the
                // invalidation bit; both lead to the same full rebind.
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public LayoutInboxSpecialMessageGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: indexes 0 to 4 hold the root and the bound views, and 5 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutInboxSpecialMessageGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (Guideline) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (Guideline) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Replaced at once by invalidateAll below, so the first executeBindings sees only bit 0x2.
        this.mDirtyFlags = -1;
        // Clears the tags on the five views in slots 0 to 4, the root and the views that take
        // bound values.
        this.clMessages.setTag(null);
        this.ivLogo.setTag(null);
        this.mcbSelected.setTag(null);
        this.tvNewMessage.setTag(null);
        this.tvTitle.setTag(null);
        // binding tag on the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only this variable id is accepted, and a value of another type throws ClassCastException
        // in the cast; any other id returns false so the caller knows nothing was set.
        if (8126466 == variableId) {
            setItem((InboxListSpecialMessageGroupItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(InboxListSpecialMessageGroupItem Item) {
        // The field is written before the lock and the dirty bit under it; executeBindings reads
        // mItem only after it has taken and cleared the bits.
        this.mItem = Item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126466);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // counter arithmetic only; no field changes are observed
        int stateB = sStateB;
        int i2 = stateB | 77;
        int i3 = i2 << 1;
        int i4 = -(~(stateB & 77) & i2);
        int i5 = (i3 & i4) + (i4 | i3);
        sStateA = i5 % 128;
        int stateA = sStateA;
        int i9 = stateA & 53;
        int i10 = -(-(stateA ^ 53 | i9));
        int i7 = (i9 & i10) + (i10 | i9);
        sStateB = i7 % 128;
        // Always false, so no observed field ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setItem that arrives during
            // this pass sets them again and schedules another pass, so the update is not lost.
            mDirtyFlags = 0;
        }
        int logoGetter = 0;
        boolean selected = false;
        boolean selectionMode = false;
        int selectionModeView = 0;
        boolean unread = false;
        java.lang.String title = null;
        int unreadCount = 0;
        int unreadView = 0;
        InboxListSpecialMessageGroupItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item every value keeps its default: a null title, count 0, logo 0,
                // nothing selected and selection mode off.
                if (Item != null) {
                    // read Item.title
                    title = Item.title;
                    // read Item.unreadCount
                    unreadCount = Item.unreadCount;
                    // read Item.selectionMode
                    selectionMode = Item.selectionMode;
                    // read Item.selected
                    selected = Item.selected;
                    // read Item.logo
                    logoGetter = Item.logo;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectionMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read unreadCount > 0
                unread = unreadCount > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(unread) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read selectionMode ? View.VISIBLE : View.GONE
            selectionModeView = (selectionMode) ? View.VISIBLE : View.GONE;


            // read unread ? View.VISIBLE : View.GONE
            unreadView = (unread) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivLogo.setImageResource(logoGetter);
            CompoundButton mcbSelected = this.mcbSelected;
            // The checked state is only written when it differs from what the box already shows.
            if (mcbSelected.isChecked() != selected) {
                mcbSelected.setChecked(selected);
            }
            this.mcbSelected.setVisibility(selectionModeView);
            this.tvNewMessage.setVisibility(unreadView);
            // Only these five views are written; tvMessage, flLogo and ivGotoDetails are never
            // touched here.
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
