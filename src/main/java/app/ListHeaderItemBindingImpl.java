/*
 * Binds a list header row: setListHeader stores the model and sets dirty bit 1, invalidateAll sets
 * bit 2, and executeBindings reads the text and two flags from the model to set the visibility of
 * the space, loading indicator and title and to fill the arrow view. The extra bits set inside
 * executeBindings go only into the local copy, so they last one pass and never reach mDirtyFlags.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryListHeader;
import sg.zentanix.sp.R;

public final class ListHeaderItemBindingImpl extends ListHeaderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // counters that pick the branch values in the static initializer
    private static int sFlagB = 1;
    private static int sFlagA;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // sFlagA starts at 0, so i is 33, which is odd; sFlagB becomes 33, ivNext gets slot 5 and
        // tvTitle slot 6.
        int i = sFlagA + 33;
        sFlagB = i % 128;
        int i2;
        if (i % 2 != 0) {
            sViewsWithIds.put(sg.zentanix.sp.R.id.ivNext, 5);
            i2 = 6;
        } else {
            sViewsWithIds.put(sg.zentanix.sp.R.id.ivNext, 4);
            i2 = 89;
        }
        sViewsWithIds.put(sg.zentanix.sp.R.id.tvTitle, i2);
    }

    public ListHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 7 slots; the private constructor reads slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Space) bindings[3]
            , (LoadingIndicatorView) bindings[1]
            , (HeaderArrowView) bindings[2]
            , (TextView) bindings[4]
            );
        this.space.setTag(null);
        this.loadingIndicator.setTag(null);
        ((ItemRootLayout) bindings[0]).setTag(null);
        this.arrowImage.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 2 together with bit 1 forms mask 3, which every step of executeBindings
                // tests.
                mDirtyFlags = 2L;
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
    public final void setListHeader(SafeEntryListHeader ListHeader) {
        this.listHeader = ListHeader;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SafeEntryListHeader listHeader = this.listHeader;
        int loadingIndicatorVisibility = 0;
        String listHeaderText = null;
        boolean listHeaderEmptyAllFav = false;
        boolean listHeaderShowLoadingIndicator = false;

        if ((dirtyFlags & 3L) != 0) {
            // With a null header the three values keep their defaults, so the text is null, the
            // space and title stay visible and the loading indicator is hidden.
            if (listHeader != null) {
                // read listHeader.showLoadingIndicator
                listHeaderShowLoadingIndicator = listHeader.getShowLoadingIndicator();
                // read listHeader.text
                listHeaderText = listHeader.getText();
                // read listHeader.emptyAllFav
                listHeaderEmptyAllFav = listHeader.getEmptyAllFav();
            }
            if ((dirtyFlags & 3L) != 0) {
                // Bit 128 gates the notEmptyAllFav step, so that value is derived only when the
                // indicator is requested and otherwise stays false.
                if(listHeaderShowLoadingIndicator) {
                        dirtyFlags |= 128;
                        dirtyFlags |= 512;
                } else {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                }
            }
        }
        boolean notEmptyAllFav = false;
        if ((dirtyFlags & 128) != 0) {
            notEmptyAllFav = !listHeaderEmptyAllFav;
        }
        int spaceVisibility = 0;
        if ((dirtyFlags & 3L) != 0) {
            // The space and title share one visibility: 8 (View.GONE) when loading or when
            // emptyAllFav is set, otherwise 0 (View.VISIBLE).
            boolean hidden = listHeaderShowLoadingIndicator || listHeaderEmptyAllFav;
            if (hidden) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }
            spaceVisibility = hidden ? 8 : 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The indicator shows only when loading and emptyAllFav is false; for example,
            // showLoadingIndicator true with emptyAllFav true gives loading false and visibility
            // 8, and the space and title are also 8.
            boolean loading = listHeaderShowLoadingIndicator && notEmptyAllFav;
            if (loading) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            if (!loading) {
                loadingIndicatorVisibility = 8;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            this.space.setVisibility(spaceVisibility);
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
            // bindHeader gets the text, the emptyAllFav flag and a fixed resource id.
            BindingAdapters.bindHeader(this.arrowImage, listHeaderText, listHeaderEmptyAllFav, 2131952561);
            this.title.setVisibility(spaceVisibility);
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // no observable fields; the result depends only on the counter
        int i = sFlagB + 81;
        sFlagA = i % 128;
        // sFlagB is written only in the static initializer, where it becomes 33, so i is always
        // 114 and this returns false.
        return i % 2 != 0;
    }

}
