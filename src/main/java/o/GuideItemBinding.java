/*
 * Binds an AppUsesGuideItem into a guide card made of an image, a play indicator and an included
 * ListCardItemBinding that shows the text. Dirty bits record what must be rebound: 1 for a change
 * in the included card, 2 for a new item and 4 for a full invalidation. setItem sets bit 2 and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, reads the item
 * once, pushes its values to the views, and then runs the included binding's own bindings. The
 * static block registers the include and the extra view ids that mapBindings uses.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.AppUsesGuideItem;

public final class GuideItemBinding extends BaseGuideItemBinding {
    // Step counters; they do not feed into the bound values.
    private static int sCounterMirror = 0;
    private static int sCounter = 1;
    /**
     * Sized for the seven slots that mapBindings fills for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Adds two view ids, mapped to slots 5 and 6, to the ids that mapBindings looks up.
     */
    private static final SparseIntArray sViewIds;
    /**
     * Bits 1, 2 and 4 as described for this class; bits 8 and 16 are set only on the local copy
     * inside executeBindings.
     */
    private long dirtyFlags;

    static {
        int i = sCounterMirror;
        int i1 = i & 25;
        int i2 = i1 + ((i ^ 25) | i1);
        sCounter = i2 % 128;
        int i3 = i2 % 2;
        String[] strArr = {"layout_list_card_item"};
        int[] iArr = new int[1];
        int i4 = sCounter + 23;
        sCounterMirror = i4 % 128;
        int i5 = i4 % 2;
        iArr[0] = 4;
        int[] iArr2 = new int[1];
        int i6 = sCounter;
        int i7 = (i6 ^ 109) + ((i6 & 109) << 1);
        sCounterMirror = i7 % 128;
        int i8 = i7 % 2;
        iArr2[0] = 2131558587;
        String[][] layouts = sIncludes.layouts;
        int i9 = sCounter;
        int i10 = ((i9 ^ 51) | (i9 & 51)) << 1;
        int i11 = -((~i9 & 51) | (i9 & ~51));
        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
        sCounterMirror = i12 % 128;
        int i13 = i12 % 2;
        // The include sits on slot 1; these three entries give its layout name, the slot 4 its
        // binding fills, and its layout resource id.
        layouts[1] = strArr;
        sIncludes.indexes[1] = iArr;
        sIncludes.layoutIds[1] = iArr2;
        sViewIds = new SparseIntArray();
        int i14 = sCounter;
        int i15 = (i14 ^ 27) - ~(-(-((i14 & 27) << 1))) - 1;
        sCounterMirror = i15 % 128;
        int i16 = i15 % 2;
        sViewIds.put(2131362321, 5);
        sViewIds.put(2131362718, 6);
        int i17 = sCounter;
        int i18 = (i17 & ~27) | (~i17 & 27);
        int i19 = -(-((i17 & 27) << 1));
        int i20 = (i18 ^ i19) + ((i19 & i18) << 1);
        sCounterMirror = i20 % 128;
        if (i20 % 2 != 0) {
            int i21 = 52 / 0;
        }
    }

    public GuideItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns the seven-slot array of views and included bindings that the private
        // constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewIds));
    }

    private GuideItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 is the play indicator, slot 4 the included card binding and slot 2 the image;
        // slots 0 and 1 are cleared below.
        super(bindingComponent, view, (FrameLayout) objArr[3], (ListCardItemBinding) objArr[4], (ImageView) objArr[2]);
        this.dirtyFlags = -1L;
        this.playIndicator.setTag(null);
        // Registers cardItem as a child binding of this one.
        setContainedBinding(this.cardItem);
        this.guideImage.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        ((GuideCardView) objArr[1]).setTag(null);
        // Tags the root view with this binding so it can be looked up from the view.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 4 forces a full bind. The child is invalidated too because its dirty state is
            // kept separately.
            this.dirtyFlags = 4L;
        }
        this.cardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.cardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit or if the child still has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.cardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(AppUsesGuideItem appUsesGuideItem) {
        this.item = appUsesGuideItem;
        synchronized (this) {
            // Bit 2 alone makes the next executeBindings push the item's values, since its mask is
            // 6.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost lifecycleHost) {
        int i = sCounter;
        int i2 = i ^ 71;
        int i3 = (i & 71) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sCounterMirror = i4 % 128;
        int i5 = i4 % 2;
        super.setLifecycleOwner(lifecycleHost);
        // The included binding gets the same lifecycle owner so that its own observers follow it.
        this.cardItem.setLifecycleOwner(lifecycleHost);
        int i6 = sCounter;
        int i7 = i6 | 85;
        int i8 = (i7 << 1) - ~(-(~(i6 & 85) & i7)) - 1;
        sCounterMirror = i8 % 128;
        if (i8 % 2 != 0) {
            int i9 = 68 / 0;
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int i = sCounter;
        int i2 = (i & 79) + (i | 79);
        sCounterMirror = i2 % 128;
        int i3 = i2 % 2;
        // Only local field 0, the included card, is observed; any other id reports no change.
        if (localFieldId != 0) {
            int i4 = sCounterMirror + 89;
            sCounter = i4 % 128;
            int i5 = i4 % 2;
            int i6 = sCounterMirror + 36 - 1;
            sCounter = i6 % 128;
            int i7 = i6 % 2;
            return false;
        }
        boolean changed = onChangeCardItem(fieldId);
        int i8 = sCounterMirror;
        int i9 = i8 & 45;
        int i10 = ((i8 | 45) & ~i9) + (i9 << 1);
        sCounter = i10 % 128;
        if (i10 % 2 != 0) {
            return changed;
        }
        int i11 = 37 / 0;
        return changed;
    }

    private boolean onChangeCardItem(int fieldId) {
        // Property id 0 marks bit 1 and reports a change; any other property of the card is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during binding sets fresh bits
            // for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppUsesGuideItem appUsesGuideItem = this.item;
        // Mask 6 covers bits 2 and 4. After invalidateAll the flags are 4, and 4 & 6 = 4, so the
        // item is bound.
        long itemDirty = j & 6;
        String contentDescription = null;
        int i = 0;
        String guideText;
        int visibility;
        if (itemDirty != 0) {
            int imageResId;
            boolean play;
            // A null item binds null text and description, image resource 0 and play false, so the
            // indicator is hidden.
            if (appUsesGuideItem != null) {
                play = appUsesGuideItem.getPlay();
                contentDescription = appUsesGuideItem.getContent_description();
                guideText = appUsesGuideItem.getGuideText();
                imageResId = appUsesGuideItem.getImageResId();
            } else {
                contentDescription = null;
                guideText = null;
                imageResId = 0;
                play = false;
            }
            if (itemDirty != 0) {
                j |= play ? 16 : 8;
            }
            // 8 is View.GONE. When play is true, i stays 0 (View.VISIBLE).
            if (!play) {
                i = 8;
            }
            visibility = i;
            // i is reused to carry the image resource id once the visibility has been copied out.
            i = imageResId;
        } else {
            guideText = null;
            visibility = 0;
        }
        if ((j & 6) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.playIndicator.setContentDescription(contentDescription);
            }
            this.playIndicator.setVisibility(visibility);
            this.cardItem.setText(guideText);
            this.guideImage.setImageResource(i);
        }
        // Runs after setText so the child binds the new text in the same pass.
        executeBindingsOn(this.cardItem);
    }
}
