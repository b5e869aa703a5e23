/*
 * Binds one info card model to a row holding an expand toggle and an underlined label. The card
 * setter and invalidateAll mark bits in a dirty mask under the object lock and request a rebind.
 * executeBindings then takes and clears the mask, picks the label or sub-text by the card's expand
 * flag, and pushes visibility, text and colour onto the views.
 */
package o;

import sg.zentanix.sp.R;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public final class ItemMyInfoCardBinding extends ItemMyInfoCardBindingBase {
    private static int sCounter;
    private static int sFlagsSeed = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Beyond bits 1 and 2, bits 4 and 0x10 mark collapsed text and bits 8 and 0x20 mark expanded
     * text; it is only touched inside synchronized blocks.
     */
    private long mDirtyFlags;

    public ItemMyInfoCardBinding(AppBindingComponent obj, View view) {
        // mapBindings collects three views from the inflated tree: index 0 the root layout, 1 the
        // toggle, 2 the label.
        this(obj, view, mapBindings(obj, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemMyInfoCardBinding(AppBindingComponent obj, View view, Object[] objArr) {
        super(obj, view, (ExpandToggleView) objArr[1], (TextView) objArr[2]);
        try {
            try {
                try {
                    this.mDirtyFlags = -1L;
                    ((LinearLayout) objArr[0]).setTag(null);
                    this.mExpandToggle.setTag(null);
                    this.mLabel.setTag(null);
                    view.setTag(R.id.data_binding, this);
                    synchronized (this) {
                        // Starting with only the full-invalidation bit makes the first pass set
                        // visibility, text and colour.
                        this.mDirtyFlags = 2L;
                    }
                    requestRebind();
                } catch (AssertionError e) {
                    throw e;
                }
            } catch (IndexOutOfBoundsException e2) {
                throw e2;
            }
        } catch (AssertionError e3) {
            throw e3;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of OR-ing loses nothing, because executeBindings tests the card
            // bit and this bit together with the mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setInfoCard(MyInfoCardDetail myInfoCardDetail) {
        this.mInfoCard = myInfoCardDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock means a setter racing with this pass re-marks
            // bits for the next rebind instead of losing them.
            this.mDirtyFlags = 0L;
        }
        MyInfoCardDetail infoCard = this.mInfoCard;
        // Bit 0: info card changed, bit 1: full invalidation
        long cardChanged = dirtyFlags & 3L;
        int toggleVisibility;
        boolean expand;
        if (cardChanged != 0L) {
            if (infoCard != null) {
                expand = infoCard.expand;
            } else {
                expand = false;
            }
            if (cardChanged != 0L) {
                if (expand) {
                    // Expanded cards mark the sub-text bit and collapsed ones the label bit, so
                    // only the text actually shown is read below.
                    dirtyFlags = dirtyFlags | 8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 0x10L;
                }
            }
            toggleVisibility = expand ? 0 : 8;
        } else {
            toggleVisibility = 0;
            expand = false;
        }
        String labelHtml = null;
        String subText = (0x20L & dirtyFlags) != 0L && infoCard != null ? infoCard.subText : null;
        String label = (0x10L & dirtyFlags) != 0L && infoCard != null ? infoCard.label : null;
        long textChanged = 3L & dirtyFlags;
        if (textChanged != 0L) {
            String shownText = !expand ? label : subText;
            this.mLabel.getResources();
            // Example: a collapsed card with label Address gives <u>Address</u>; with no card the
            // label is null and String.format yields <u>null</u>.
            labelHtml = String.format("<u>%s</u>", shownText);
        }
        if (textChanged != 0L) {
            this.mExpandToggle.setVisibility(toggleVisibility);
            DetailBindingAdapters.bindDetail(this.mLabel, infoCard);
            DetailBindingAdapters.setHtmlText(this.mLabel, labelHtml);
        }
        // Colour is applied only on full invalidation, after construction or invalidateAll, not on
        // a new card; Context.getColor exists from API 23, older releases use Resources.
        if ((dirtyFlags & 2L) != 0L) {
            TextColorBindingAdapters.setTextColor(this.mLabel,
                    Build.VERSION.SDK_INT >= 23 ? this.mLabel.getContext().getColor(2131099948)
                    : this.mLabel.getResources().getColor(2131099948));
        }
    }

    // Only advances the static counters; a field change never requests a rebind.
    @Override
    public final boolean notify(int i, int i1) {
        // Net effect: sFlagsSeed becomes (sCounter + 75) % 128, then sCounter becomes (sFlagsSeed
        // + 11) % 128; starting from 0 that gives 75, then 86.
        int counter = sCounter;
        int sum = (counter & 0x4c) + (counter | 0x4c);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        sFlagsSeed = next % 128;
        int nextParity = next % 2;
        int seed = sFlagsSeed;
        int seedSum = (seed ^ 0xb) + ((seed & 0xb) << 1);
        sCounter = seedSum % 128;
        int seedParity = seedSum % 2;
        return false;
    }
}
