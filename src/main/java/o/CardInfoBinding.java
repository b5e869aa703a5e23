/*
 * Binds a MyInfoCard to a card layout: setCard stores the card and marks it dirty, and
 * executeBindings later reads the card's title, id, hidden and hideable values to fill the title,
 * content and toggle text views and to set the card's transition name. A long of dirty bits links
 * the setters, invalidateAll and executeBindings, and every access to it synchronizes on the
 * binding. Bit 0 means the card changed and bit 1 means everything must be rebound.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.core.model.MyInfoCard;

public final class CardInfoBinding extends MyInfoCardBinding {
    private static int sCounter = 0;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static int sGuard = 1;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor replaces it with the rebind-everything bit.
     */
    private long mDirtyFlags = -1;

    static {
        sGuard = 1;
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each (a & b) + (a | b) is just a + b; with sCounter still 0, i2 is 121, which is odd, so
        // the first id maps to slot 5 and the next id to slot 6 instead of 3 and 65.
        int i = sCounter;
        int i2 = (i & 121) + (i | 121);
        sGuard = i2 % 128;
        int i3 = i2 % 2;
        int i4;
        if (!(i3 == 0)) {
            sViewsWithIds.put(2131362212, 5);
            i4 = 6;
        } else {
            sViewsWithIds.put(2131362212, 3);
            i4 = 65;
        }
        sViewsWithIds.put(2131362092, i4);
        sViewsWithIds.put(2131362996, 7);
        int i5 = sCounter + 40 - 1;
        sGuard = i5 % 128;
        int i6 = i5 % 2;
    }

    public CardInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Fills eight slots from the inflated layout using the id-to-slot table built in the
        // static block; the private constructor then casts them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 7, 3, 4 and 2 become the card, spacer, toggle, content and title views of the
        // base binding, and slot 0 is the root frame.
        super(bindingComponent, view, (MaterialCardView) bindings[1], (CardSpacerView) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.cardView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.toggleText.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(2131362324, this);
        // Setting the rebind-everything bit makes the first executeBindings fill every view even
        // before setCard is called.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
    public final void setCard(MyInfoCard myInfoCard) {
        this.card = myInfoCard;
        synchronized (this) {
            // Bit 0 marks the card as changed; OR-ing keeps any pending rebind-everything bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyInfoCard myInfoCard = this.card;
        // Masks the two meaningful bits, so views are updated when the card changed or everything
        // was invalidated.
        long changed = dirtyFlags & 3;
        String transitionName = null;
        String toggleLabel;
        boolean hidden;
        int visibility;
        String title;
        if (changed != 0) {
            int cardId;
            boolean hideable;
            if (myInfoCard != null) {
                transitionName = myInfoCard.cardTitle;
                hidden = myInfoCard.hidden;
                cardId = myInfoCard.cardId;
                hideable = myInfoCard.hideable;
            } else {
                // A null card binds as shown, not hideable, with id 0 and a null title.
                hidden = false;
                cardId = 0;
                hideable = false;
            }
            if (changed != 0) {
                dirtyFlags = hidden ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags = hideable ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // The hidden flag picks which of two string resources becomes the toggle label.
            toggleLabel = this.toggleText.getResources().getString(hidden ? 2131952046 : 2131952037);
            // the card title is read first, then the variable is reused for the transition name
            title = transitionName;
            // A card id of 12 gives "condense_card_12"; a null card gives "condense_card_0".
            transitionName = "condense_card_" + cardId;
            // 0 and 8 are View.VISIBLE and View.GONE, so the toggle is shown only for hideable
            // cards.
            visibility = hideable ? 0 : 8;
        } else {
            toggleLabel = null;
            hidden = false;
            visibility = 0;
            title = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // setTransitionName exists only from API 21, so older devices skip it.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.cardView.setTransitionName(transitionName);
            }
            this.toggleText.setVisibility(visibility);
            TextBindingSupport.Adapter.setText(this.toggleText, toggleLabel);
            MyInfoCardAdapters.bindHidden(this.toggleText, hidden);
            MyInfoCardAdapters.bindCard(this.contentText, myInfoCard);
            TextBindingSupport.Adapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean notify(int i, int i2) {
        try {
            // Each expression here is a sum of its operands: from sCounter 0, sGuard becomes 101
            // and sCounter becomes (101 + 29) % 128 = 2, so i7 is 0 and false is returned.
            int i3 = sCounter;
            int i4 = ((i3 | 101) << 1) - (i3 ^ 101);
            sGuard = i4 % 128;
            int i5 = sGuard;
            int i6 = (i5 & 29) + (i5 | 29);
            sCounter = i6 % 128;
            int i7 = i6 % 2;
            if (!(i7 != 0)) {
                return false;
            }
            // always throws NullPointerException
            int length = ((Object[]) null).length;
            return false;
        } catch (ClassCastException e) {
            throw e;
        }
    }
}
