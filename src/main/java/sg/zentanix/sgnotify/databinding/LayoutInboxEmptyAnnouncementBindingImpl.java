package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import sg.zentanix.sgnotify.R;

public class LayoutInboxEmptyAnnouncementBindingImpl extends LayoutInboxEmptyAnnouncementBinding  {
    private static int sCounterD;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private static int sCounterE = 1;


    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sCounterD = (sCounterE + 13) % 128;
        sViewsWithIds.put(R.id.vDivider, 2);
        sCounterE = (sCounterD + 49) % 128;
    }

    public LayoutInboxEmptyAnnouncementBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutInboxEmptyAnnouncementBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1]
            , (View) bindings[2]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        sCounterD = (sCounterE + 35) % 128;
        sCounterD = (sCounterE + 9) % 128;
        return false;
    }

    @Override
    public final void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126464);
        super.requestRebind();
    }
    @Override
    public final void setHideAnnouncement(boolean hideAnnouncement) {
        this.mHideAnnouncement = hideAnnouncement;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8126465);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (8126464 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        if (8126465 == variableId) {
            setHideAnnouncement((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int count;
        boolean hideAnnouncement;
        int stringTrailingNbOfDifference;
        int tvMessageAndroidVisibility;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        count = this.mCount;
        hideAnnouncement = this.mHideAnnouncement;
        stringTrailingNbOfDifference = 0;
        tvMessageAndroidVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if ((dirtyFlags & 0x7L) != 0x0L) {
                if (hideAnnouncement) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if (((dirtyFlags & 0x20L) != 0) && (count != 0)) {
                stringTrailingNbOfDifference = 1;
            }
            if ((dirtyFlags & 0x7L) != 0x0L) {
                if (hideAnnouncement) {
                    stringTrailingNbOfDifference = 1;
                }
                if ((dirtyFlags & 0x7L) != 0x0L) {
                    if (stringTrailingNbOfDifference!= 0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                tvMessageAndroidVisibility = stringTrailingNbOfDifference!= 0 ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.tvMessage.setVisibility(tvMessageAndroidVisibility);
        }
    }
}
