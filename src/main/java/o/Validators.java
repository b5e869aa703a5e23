/*
 * Binds five values (title, enabled flag, subtitle, description and detail) onto a layout of
 * seventeen mapped views, which include a card view. Each setter stores its value, sets its own
 * bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose mask matches. Bit 32 marks a full rebind and
 * is in every mask, so the constructor and invalidateAll refresh everything. The enabled flag
 * alone chooses the image, its background colour and the background of slot 6.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class Validators extends BindingBase {
    private final BoundLayout mBoundView6;
    /**
     * -1 sets every bit until the constructor replaces it with 32.
     */
    private long mDirtyFlags = -1L;
    /**
     * Maps view ids to slots in the array that mapBindings fills; after the static block, slots 8
     * to 16 are used.
     */
    private static final SparseIntArray sViewsWithIds;
    private static int sStateA = 1;
    private static int sStateB;

    // The two state counters decide, by their parity, which values get registered.
    static {
        sViewsWithIds = new SparseIntArray();
        // Traced from sStateA = 1: variant is 26, which is even, so slots 8 and 9 are used. Later
        // current is 156, giving 12; toggle is 113, giving 13 and 14; node is 163. The remaining
        // ids fill slots 10 to 16 once each.
        int variant = sStateA + 25;
        sStateB = variant % 128;
        if (variant % 2 != 0) {
            sViewsWithIds.put(2131362543, 124);
            sViewsWithIds.put(2131362542, 31);
        } else {
            sViewsWithIds.put(2131362543, 8);
            sViewsWithIds.put(2131362542, 9);
        }
        sStateA = (sStateB + 17) % 128;
        sViewsWithIds.put(2131363097, 10);
        int current = sStateA + 113;
        sStateB = current % 128;
        sViewsWithIds.put(2131362917, 11);
        sViewsWithIds.put(2131363089, (current % 2 == 0) ? 12 : 85);
        int toggle = sStateB + 85;
        sStateA = toggle % 128;
        if (toggle % 2 == 0) {
            sViewsWithIds.put(2131362705, 74);
            sViewsWithIds.put(2131362107, 15);
        } else {
            sViewsWithIds.put(2131362705, 13);
            sViewsWithIds.put(2131362107, 14);
        }
        sViewsWithIds.put(2131363084, 15);
        // Leaves sStateB at 104, which notify reads later.
        sStateB = (sStateA + 119) % 128;
        sViewsWithIds.put(2131362729, 16);
        int node = sStateB + 59;
        sStateA = node % 128;
        if (node % 2 == 0) {
            ((Validators) null).hashCode();
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public Validators(DataBindingComponent bindingComponent, View contentView) {
        // Seventeen slots: the views cast below use slots 0 to 7, and slots 8 to 16 come from
        // sViewsWithIds.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 17, sIncludes, sViewsWithIds));
    }

    private Validators(DataBindingComponent bindingComponent, View contentView, Object[] bindingParams) {
        // Slots 1 to 5 and 7 go to base class fields; slot 0 is the root and slot 6 is kept here.
        super(bindingComponent, contentView, (BoundLayout) bindingParams[2], (ImageView) bindingParams[3], (MaterialCardView) bindingParams[1], (TextView) bindingParams[4], (TextView) bindingParams[7], (TextView) bindingParams[5]);
        this.mBoundView7.setTag(null);
        this.mBoundView1.setTag(null);
        BoundLayout rootLayout = (BoundLayout) bindingParams[0];
        rootLayout.setTag(null);
        this.mBoundView6 = (BoundLayout) bindingParams[6];
        this.mBoundView6.setTag(null);
        this.mBoundView3.setTag(null);
        this.mBoundView4.setTag(null);
        this.mBoundView5.setTag(null);
        this.mBoundView2.setTag(null);
        // Tags the root view with this binding so it can be found from the view.
        contentView.setTag(2131362324, this);
        synchronized (this) {
            // Bit 32 is in every mask of executeBindings, so the first pass refreshes all views.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of adding to them; 32 alone is enough because every
            // mask includes it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including a lone bit 32, counts as pending.
            int matches = (mDirtyFlags == 0L) ? 0 : 1;
            return ((matches & 1) != 0) ? true : false;
        }
    }

    @Override
    public final void setTitle(String newTitle) {
        this.mTitle = newTitle;
        synchronized (this) {
            // Bit 1 is read through mask 33 in executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // Bit 2 is read through mask 34, which recomputes the image, colour and background
            // together.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            // Subtitle and detail share mask 52, so changing either one rebinds both texts.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void setDescription(String description) {
        this.mDescription = description;
        synchronized (this) {
            // Bit 8 is read through mask 40.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setDetail(String detail) {
        this.mDetail = detail;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        boolean enabled = this.mEnabled;
        String subtitle = this.mSubtitle;
        // These defaults of 0 and null are only applied under the same mask that computes real
        // values.
        int color = 0;
        String description = this.mDescription;
        String detail = this.mDetail;
        long enabledDirty = dirty & 34L;
        Drawable imageDrawable = null;
        Drawable backgroundDrawable;
        if (enabledDirty != 0L) {
            if (enabledDirty != 0L) {
                if (enabled) {
                    dirty |= 128L;
                    dirty |= 512L;
                    dirty |= 2048L;
                } else {
                    dirty |= 64L;
                    dirty |= 256L;
                    dirty |= 1024L;
                }
            }
            ImageView imageView = this.mBoundView1;
            // Enabled true takes the first resource of each pair, and false takes the second.
            int drawableId = enabled ? 2131230887 : 2131230885;
            imageDrawable = DrawableResources.getDrawable(imageView.getContext(), drawableId);
            backgroundDrawable = DrawableResources.getDrawable(this.mBoundView6.getContext(), (enabled ? 2131231218 : 2131231217));
            int colorId = enabled ? 2131099989 : 2131099993;
            // Context.getColor exists from API 23; older releases go through Resources.
            if (Build.VERSION.SDK_INT >= 23) {
                color = this.mBoundView1.getContext().getColor(colorId);
            } else {
                color = this.mBoundView1.getResources().getColor(colorId);
            }
        } else {
            backgroundDrawable = null;
        }
        if ((dirty & 34L) != 0L) {
            View colorView = this.mBoundView1;
            ColorDrawable colorDrawable = new ColorDrawable(color);
            // setBackground exists from API 16; older releases use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                colorView.setBackground(colorDrawable);
            } else {
                colorView.setBackgroundDrawable(colorDrawable);
            }
            this.mBoundView1.setImageDrawable(imageDrawable);
            if (Build.VERSION.SDK_INT >= 16) {
                this.mBoundView6.setBackground(backgroundDrawable);
            } else {
                this.mBoundView6.setBackgroundDrawable(backgroundDrawable);
            }
        }
        // Bit 32 only, so bindUi runs on the first pass and after invalidateAll, not after setter
        // changes.
        if ((dirty & 32L) != 0L) {
            BindingAdapters.bindUi(this.mBoundView3);
        }
        // Runs when the title changed or a full rebind is pending.
        if ((dirty & 33L) != 0L) {
            ((TextBindingAdapter.Setter) null).setText(this.mBoundView4, title);
        }
        if ((dirty & 40L) != 0L) {
            ((TextBindingAdapter.Setter) null).setText(this.mBoundView5, description);
        }
        // Bit 4, bit 16 or bit 32 triggers this, and both texts are passed each time.
        if ((dirty & 52L) != 0L) {
            BindingAdapters.bindTexts(this.mBoundView2, detail, subtitle);
        }
    }

    @Override
    public final boolean notify(int fieldIndex, int fieldId) {
        // Only sStateA changes here; sStateB stays at 104 from the static block, so next is 127.
        sStateA = (sStateB + 11) % 128;
        int next = sStateB + 23;
        sStateA = next % 128;
        if (next % 2 == 0) {
            ((Validators) null).hashCode();
        }
        // Returns false for every field id.
        return false;
    }
}
