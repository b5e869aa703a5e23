/*
 * Data binding for a photo card item that shows the card title in one TextView, with its colour
 * and background picked by whether the card is active. setCard and INotificationSideChannel$Stub
 * mark pending work as bits in mDirtyFlags, then call setDefaultImpl. cancelAll() takes those bits
 * and clears them under the object lock, and it applies title, colour and background when bit 0x1
 * or 0x2 is set.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoPhotoCard;

public final class ItemCardBinding extends PhotoCardBinding {


    private static int sSequence;

    private static int sCycleIndex = 1;

    private static final SparseIntArray sIncludes = null;
    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;

    /**
     * Bit 0x1 means the card changed and bit 0x2 asks for a full rebind. Reads and writes happen
     * under the instance lock.
     */
    private long mDirtyFlags;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sViewsWithIds, sIncludes));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0]);
        mDirtyFlags = -1L;
        this.titleView.setTag(null);
        // Stores this binding as a tag on the root view, so it can be found from the view.
        root.setTag(R.id.settings, this);
        synchronized(this) {
            // Marks a full rebind so that the first pass fills in the title even before any card
            // is set.
            mDirtyFlags = 0x2L;
        }
        setDefaultImpl();
    }

    @Override
    public void INotificationSideChannel$Stub() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        setDefaultImpl();
    }

    @Override
    public boolean asInterface() {
        synchronized (this) {
            // True while any set or invalidate is still waiting for cancelAll() to run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setCard(MyInfoPhotoCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // The flag is ORed in, so an earlier 0x2 that has not been applied is kept.
            mDirtyFlags |= 0x1L;
        }
        cancelAll(24);
        super.setDefaultImpl();
    }

    @Override
    public void cancelAll() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyInfoPhotoCard Card = this.mCard;
        int modeActiveDrawable = 0;
        String CardCardTitle = null;
        Drawable CardActiveCardJavaLangObjectNullDrawableOoAndroidSupportAnimatableVectorDrawableCompat = null;
        boolean CardActiveCard = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null card the title stays null and the card counts as inactive, so the
            // inactive drawable and colour are used.
            if (Card != null) {
                CardCardTitle = Card.cardTitle;
                CardActiveCard = Card.activeCard;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(CardActiveCard) {
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }

            CardActiveCardJavaLangObjectNullDrawableOoAndroidSupportAnimatableVectorDrawableCompat =
                    DrawableLoader.getDrawable(titleView.getContext(), CardActiveCard ? 2131230864 : 2131230865);

            int colorRes;
            if (CardActiveCard) {
                colorRes = 2131099954;
            } else {
                colorRes = 2131099949;
            }
            // From API 23 the colour is resolved through the Context's theme; older versions use
            // the deprecated Resources lookup.
            if(Build.VERSION.SDK_INT >= 23) {
                modeActiveDrawable = titleView.getContext().getColor(colorRes);
            }
            else {
                modeActiveDrawable = titleView.getResources().getColor(colorRes);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ((TextAdapters.TextSetter) null).setText(this.titleView, CardCardTitle);

            this.titleView.setTextColor(modeActiveDrawable);

            // setBackground exists from API 16 on; below that the deprecated setBackgroundDrawable
            // does the same job.
            if(Build.VERSION.SDK_INT >= 16) {
                this.titleView.setBackground(CardActiveCardJavaLangObjectNullDrawableOoAndroidSupportAnimatableVectorDrawableCompat);
            }
            else {
                this.titleView.setBackgroundDrawable(CardActiveCardJavaLangObjectNullDrawableOoAndroidSupportAnimatableVectorDrawableCompat);
            }
        }
    }

    @Override
    public boolean notify(int b1, int erase) {
        // only advances the static counters; this binding tracks no observable fields
        int next = sSequence + 51;
        // Example: if sSequence is 0, next is 51, sCycleIndex becomes 51 and sSequence becomes 92.
        sCycleIndex = next % 128;
        sSequence = (sCycleIndex + 41) % 128;
        return false;
    }
}
