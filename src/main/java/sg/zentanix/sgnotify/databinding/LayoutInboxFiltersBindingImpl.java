/*
 * Binds a filter card's selected state and a title string onto a single TextView. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * those bits and updates only what they cover: the text for title changes, and the color and
 * background for card changes. A change notification from the observed card sets the card bit
 * through onFieldChange.
 */
package sg.zentanix.sgnotify.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import o.BindingAdapters;
import o.DrawableHelper;
import o.FilterCard;

import sg.zentanix.sgnotify.R;

public class LayoutInboxFiltersBindingImpl extends LayoutInboxFiltersBinding {
    private static int jniCheck0 = 1;
    private static int jniCheck1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits: 1 is the active card, 2 the title and 4 a full rebind. The masks 5 and
     * 6 in executeBindings combine these bits.
     */
    private long mDirtyFlags;

    public LayoutInboxFiltersBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private LayoutInboxFiltersBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[0]);
        this.mDirtyFlags = -1;
        this.tvCardTitle.setTag(null);
        view.setTag(2131362169, this);
        // Only the full-rebind bit is set, so the first pass applies text, color and background
        // even while both variables are still null.
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable was not handled here.
        if (8126464 == variableId) {
            setActiveCard((FilterCard) variable);
        } else if (8126465 == variableId) {
            setCardTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setActiveCard(FilterCard filterCard) {
        // Registers the card as observable slot 0, the slot onFieldChange checks, so later changes
        // on the card set bit 1 without this setter being called again.
        updateRegistration(0, filterCard);
        this.mActiveCard = filterCard;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8126464);
        super.requestRebind();
    }

    @Override
    public final void setCardTitle(String mCardTitle) {
        this.mCardTitle = mCardTitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8126465);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId);
    }

    public final boolean onFieldChange(int localFieldId, int fieldId) {
        // The static counters are bookkeeping only and never affect the result.
        jniCheck1 = (jniCheck0 + 25) % 128;
        if (localFieldId == 0) {
            boolean changed = markDirtyIfZero(fieldId);
            jniCheck0 = (jniCheck1 + 49) % 128;
            return changed;
        }
        jniCheck1 = (jniCheck0 + 1) % 128;
        jniCheck1 = (jniCheck0 + 35) % 128;
        return false;
    }

    private boolean markDirtyIfZero(int fieldId) {
        // Only field id 0 dirties the card; changes reported for any other field id return false
        // and trigger nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags2;
        int colorFromResource;
        Drawable drawable;
        String str;
        // Bits are copied and cleared under the lock, so a setter that runs during the pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterCard filterCard2 = this.mActiveCard;
        String str2 = this.mCardTitle;
        long j = mDirtyFlags2 & 5;
        if (j != 0) {
            boolean selected;
            // A null card counts as unselected, which gives the surface text color and the
            // secondary background.
            if (filterCard2 != null) {
                selected = filterCard2.selected;
            } else {
                selected = false;
            }
            if (j != 0) {
                long j4;
                if (selected) {
                    mDirtyFlags2 |= 16;
                    j4 = 64;
                } else {
                    mDirtyFlags2 |= 8;
                    j4 = 32;
                }
                mDirtyFlags2 |= j4;
            }
            TextView textView = this.tvCardTitle;
            int colorRes;
            if (selected) {
                colorRes = R.color.colorOnSecondary;
            } else {
                colorRes = R.color.colorOnSurface;
            }
            // Context.getColor exists from API 23; older releases fall back to Resources.getColor.
            colorFromResource = Build.VERSION.SDK_INT >= 23 ? textView.getContext().getColor(colorRes) : textView.getResources().getColor(colorRes);
            if (selected) {
                drawable = DrawableHelper.get(this.tvCardTitle.getContext(), R.drawable.bg_round_filter_color_primary);
            } else {
                drawable = DrawableHelper.get(this.tvCardTitle.getContext(), R.drawable.bg_round_filter_color_secondary);
            }
            str = str2;
        } else {
            // These are placeholders only; the styling block below also tests mask 5, so it is
            // skipped whenever this branch runs.
            drawable = null;
            str = str2;
            colorFromResource = 0;
        }
        // Example: after only setCardTitle the flags are 2, so 2 & 6 updates the text, while 2 & 5
        // is zero and the styling is left as it was.
        if ((mDirtyFlags2 & 6) != 0) {
            BindingAdapters.setText(this.tvCardTitle, str);
        }
        if ((mDirtyFlags2 & 5) != 0) {
            this.tvCardTitle.setTextColor(colorFromResource);
            // setBackground needs API 16; the early return limits the older setBackgroundDrawable
            // call to earlier releases.
            if (Build.VERSION.SDK_INT >= 16) {
                this.tvCardTitle.setBackground(drawable);
                return;
            }
            this.tvCardTitle.setBackgroundDrawable(drawable);
        }
    }
}
