package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import sg.zentanix.sgnotify.model.InboxListSectionHeader;

/**
 * Binds an InboxListSectionHeader to the row: title, unread count text and visibility, expand icon
 * visibility, and the root's selected state.
 */
public class LayoutInboxSectionHeaderBindingImpl extends LayoutInboxSectionHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;
    private static int sFlowState = 1;
    private static int sFlowCounter;
    /**
     * Bit 0x1 marks the item as changed and bit 0x2 asks for a full rebind. Starting with all bits
     * set keeps the row dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutInboxSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views, indexed 0 root, 1 title, 2 number, 3 expand icon, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutInboxSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.ivExpand.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumber.setTag(null);
        this.tvTitle.setTag(null);
        // attach this binding to its root view
        root.setTag(2131362324, this);
        // The first executeBindings then pushes the current item, even a null one, into every
        // view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing them. 0x2 alone still passes the 0x3 mask.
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

    @Override
    public final void setItem(InboxListSectionHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126466);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setItem during this pass stays dirty for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sg.zentanix.sgnotify.model.InboxListSectionHeader Item = mItem;
        boolean itemExpandable = false;
        int itemUnreadCount = 0;
        int mNumberAndroidTextViewandroidVisibilityInt0 = 0;
        java.lang.String itemTitle = null;
        java.lang.String mNumberAndroidTextViewAndroidTextInt = null;
        int mNumberAndroidTextViewandroidVisibilityInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: null title, count "0" hidden, expand icon
                // hidden, root not selected.
                if (Item != null) {
                    // read item.expandable
                    itemExpandable = Item.expandable;
                    // read item.title
                    itemTitle = Item.title;
                    // read item.unreadCount
                    itemUnreadCount = Item.unreadCount;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemExpandable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read item.expandable  ?  View.VISIBLE : View.GONE
                    mNumberAndroidTextViewandroidVisibilityInt = ((itemExpandable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



            if((dirtyFlags & 0x3L) != 0) {
                if(itemUnreadCount > 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                    mNumberAndroidTextViewAndroidTextInt = String.valueOf(itemUnreadCount);
                    // read item.unreadCount > 0 ? View.VISIBLE : View.GONE
                    mNumberAndroidTextViewandroidVisibilityInt0 = (((itemUnreadCount) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivExpand.setVisibility(mNumberAndroidTextViewandroidVisibilityInt);
            ViewBindingAdapter.setSelected(this.mboundView0, itemExpandable);
            ((TextViewBindingAdapter.TextSetter) null).setText(this.tvNumber, mNumberAndroidTextViewAndroidTextInt);
            this.tvNumber.setVisibility(mNumberAndroidTextViewandroidVisibilityInt0);
            ((TextViewBindingAdapter.TextSetter) null).setText(this.tvTitle, itemTitle);
        }
    }

    @Override
    public final boolean notify(int first, int second) {
        // Example from a fresh class: counter 0 gives 57, so result is false. Next is then 72,
        // which leaves the counter at 72.
        int shifted = sFlowCounter + 57;
        sFlowState = shifted % 128;
        boolean result = shifted % 2 == 0;
        int next = sFlowState + 15;
        sFlowCounter = next % 128;
        if (next % 2 != 0) {
            // an odd state ends in a null dereference
            throw new NullPointerException();
        }
        return result;
    }
}
