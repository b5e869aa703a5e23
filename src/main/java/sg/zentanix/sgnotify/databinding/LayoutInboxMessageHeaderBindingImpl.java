package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.BindingAdapters;
import androidx.databinding.DataBindingComponent;

import sg.zentanix.sgnotify.R;
import sg.zentanix.sgnotify.model.InboxListSectionHeader;

public class LayoutInboxMessageHeaderBindingImpl extends LayoutInboxMessageHeaderBinding  {
    private static int sCounterA = 1;
    private static int sCounterC;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    
    
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sCounterA = (sCounterC + 55) % 128;
        sViewsWithIds.put(R.id.ivExpand, 3);
        sCounterA = (sCounterC + 11) % 128;
    }

    public LayoutInboxMessageHeaderBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private LayoutInboxMessageHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumber.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {

        int step = sCounterA + 105;
        sCounterC = step % 128;
        boolean z = step % 2 != 0;
        sCounterA = (sCounterC + 55) % 128;
        return z;
    }

    @Override
    public final void setItem(InboxListSectionHeader item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126466);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int itemNullItemUnreadCount;
        String tvNumberAndroidString;
        int tvNumberAndroidVisibility;
        InboxListSectionHeader item;
        String tvTitleAndroidString;
        int tvNumberAndroidUnreadCountNumOfDigits;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        item = this.mItem;
        tvTitleAndroidString = null;
        tvNumberAndroidVisibility = 0;
        tvNumberAndroidString = null;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (item != null) {
                    tvTitleAndroidString = item.title;
                    itemNullItemUnreadCount = item.unreadCount;
                } else {
                    itemNullItemUnreadCount = 0;
                }
                tvNumberAndroidUnreadCountNumOfDigits = (itemNullItemUnreadCount) > (0) ? 1 : 0;
                if ((dirtyFlags & 0x5L) != 0x0L) {
                    if (tvNumberAndroidUnreadCountNumOfDigits!= 0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                tvNumberAndroidVisibility = tvNumberAndroidUnreadCountNumOfDigits!= 0 ? View.VISIBLE : View.GONE;
                tvNumberAndroidString = String.valueOf(itemNullItemUnreadCount);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ((BindingAdapters.TextViewBindingAdapter) null).setText(this.tvNumber, tvNumberAndroidString);
            this.tvNumber.setVisibility(tvNumberAndroidVisibility);
            ((BindingAdapters.TextViewBindingAdapter) null).setText(this.tvTitle, tvTitleAndroidString);
        }
    }
}
