/*
 * Binds the photo card screen: three LinearLayouts, a ScrollView, a TextView, a CardInfoView and
 * two included bindings, the light toolbar and the photo card details, all taken by position from
 * the array that mapBindings fills. dirtyFlags records pending work: 1L when the toolbar changes,
 * 2L when the card details change and 4L for a full rebind from invalidateAll. executeBindings
 * clears the flags under the lock and applies side settings to the main layout only when 4L was
 * set. It then runs the toolbar's bindings, followed by the card details'. The static block builds
 * includedLayouts and viewsWithIds, which the public constructor hands to mapBindings.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class PhotoCardScreenBindingImpl extends PhotoCardScreenBinding {
    // Both counters are stirred on every pass; the parity of each result picks the branch taken.
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Describes the two included layouts, toolbar and card details, by name, slot and layout
     * resource id for mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids of views without bindings to their slots in the bindings array.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bitmask of pending work, touched only inside synchronized(this): 1L toolbar, 2L card
     * details, 4L full rebind.
     */
    private long dirtyFlags;

    public PhotoCardScreenBindingImpl(DataBindingComponent component, View view) {
        // Builds the eight-entry slot array from includedLayouts and viewsWithIds before the
        // private constructor casts it.
        this(component, view, mapBindings(component, view, 8, includedLayouts, viewsWithIds));
    }

    private PhotoCardScreenBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 5 is the card info view, 4 the card details binding, 3 the toolbar, 2, 6 and 0 the
        // layouts, 1 the scroll view and 7 the text view; the order must match the parent
        // constructor.
        super(component, view, (CardInfoView) bindings[5], (PhotoCardDetailsBinding) bindings[4], (ToolbarLightBinding) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[0], (ScrollView) bindings[1], (TextView) bindings[7]);
        int seed = flowState;
        int step = (seed & ~0x23 | ~seed & 0x23) - ~((seed & 0x23) << 1) - 1;
        flowCounter = step % 128;
        int parity = step % 2;
        step = flowState + 47 - 1;
        step = ((step | 0xffffffff) << 1) - ~step;
        flowCounter = step % 128;
        parity = step % 2;
        this.dirtyFlags = -1L;
        // Both included bindings take this one as their container, so their rebind requests are
        // handled here.
        setContainedBinding(this.photoCardDetails);
        setContainedBinding(this.toolbar);
        // Clears the mapping tags that data binding left on the three layouts.
        this.cardLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mainLayout.setTag(null);
        // tag the root view with this binding
        view.setTag(2131362324, this);
        // Schedules the first full bind: it replaces the -1 set above with 4L, invalidates both
        // included bindings and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The children are invalidated as well, since their own flags decide whether their
        // bindings run when executeBindingsOn is called.
        this.toolbar.invalidateAll();
        this.photoCardDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks proceed from this binding's flags to the toolbar to the card details, stopping at
        // the first one that has pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.photoCardDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleHost owner) {
        int seed = flowCounter;
        int step = (seed ^ 0x1d) + ((seed & 0x1d) << 1);
        flowState = step % 128;
        if (step % 2 == 0) {
            super.setLifecycleOwner(owner);
            this.toolbar.setLifecycleOwner(owner);
            int fault = 44 / 0;
        } else {
            // The toolbar receives the owner in both branches; the card details receive it below,
            // after the counter update.
            super.setLifecycleOwner(owner);
            this.toolbar.setLifecycleOwner(owner);
        }
        step = flowCounter + 121 - 1;
        step = ~step + ((step & ~0) << 1);
        flowState = step % 128;
        int parity = step % 2;
        // Gives the card details the same lifecycle owner as this binding and the toolbar.
        this.photoCardDetails.setLifecycleOwner(owner);
        seed = flowState;
        int doubled = (seed | 0x71) << 1;
        int negated = -(~seed & 0x71 | seed & ~0x71);
        step = ((doubled | negated) << 1) - (negated ^ doubled);
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((PhotoCardScreenBindingImpl) null).superHashCode();
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int seed = flowState;
        int low = seed & 0x3b;
        int step = low + (seed ^ 0x3b | low);
        flowCounter = step % 128;
        int parity = step % 2;
        // localFieldId 0 is the toolbar and 1 the card details; any other id returns false.
        if (localFieldId != 0) {
            seed = flowState;
            step = ((seed | 0x36) << 1) - (seed ^ 0x36);
            step = ((step | 0xffffffff) << 1) - ~step;
            flowCounter = step % 128;
            parity = step % 2;
            if (localFieldId != 1) {
                step = flowState + 78;
                step = ~step + ((step & ~0) << 1);
                flowCounter = step % 128;
                parity = step % 2;
                seed = flowState;
                low = seed & 0x57;
                step = low + (seed ^ 0x57 | low);
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    return false;
                }
                int length = ((Object[]) null).length;
                return false;
            }
            // Sets 2L when fieldId is 0 and returns whether it did.
            boolean changed = onChangePhotoCardDetails(fieldId);
            seed = flowCounter;
            step = (seed & ~0x51 | ~seed & 0x51) + ((seed & 0x51) << 1);
            flowState = step % 128;
            parity = step % 2;
            return changed;
        }
        boolean changed = onChangeToolbar(fieldId);
        seed = flowCounter;
        step = (seed & 0x1e) + (seed | 0x1e);
        step = (step & ~0) + (step | 0xffffffff);
        flowState = step % 128;
        parity = step % 2;
        return changed;
    }

    private boolean onChangeToolbar(int fieldId) {
        // Only fieldId 0 counts as a toolbar change; it sets 1L and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhotoCardDetails(int fieldId) {
        // Only fieldId 0 counts as a card details change; it sets 2L and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and clearing together under the lock means a change that lands during binding
        // waits for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 4L marks a full rebind, so the main layout's side settings are applied then and not on
        // child-only changes such as 1L or 2L.
        if ((dirty & 4L) != 0L) {
            BindingAdapters.applySides(this.mainLayout, false, true, false, false);
        }
        // The included bindings run on every pass, the toolbar before the card details.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.photoCardDetails);
    }

    /**
     * Calls the parent's hashCode directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Eight slots, matching the count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        String[] toolbarLayouts = new String[1];
        int seed = flowCounter;
        int step = (seed & ~0xb | ~seed & 0xb) + ((seed & 0xb) << 1);
        flowState = step % 128;
        int[] toolbarIndexes;
        int[] toolbarLayoutIds;
        if (step % 2 == 0) {
            toolbarLayouts[0] = "layout_toolbar_light";
            toolbarIndexes = new int[]{4};
            toolbarLayoutIds = new int[0];
            toolbarLayoutIds[0] = 2131558665;
        } else {
            toolbarLayouts[0] = "layout_toolbar_light";
            toolbarIndexes = new int[]{3};
            toolbarLayoutIds = new int[]{2131558665};
        }
        // Entry 0 of includedLayouts describes the toolbar include.
        includedLayouts.layouts[0] = toolbarLayouts;
        int[][] indexes = includedLayouts.indexes;
        seed = flowState;
        int low = seed & 0x67;
        int doubled = (seed ^ 0x67 | low) << 1;
        int negated = -((seed | 0x67) & ~low);
        step = ((doubled | negated) << 1) - (negated ^ doubled);
        flowCounter = step % 128;
        String[] cardLayouts;
        int[] cardIndexes;
        if (step % 2 != 0) {
            indexes[0] = toolbarIndexes;
            includedLayouts.layoutIds[1] = toolbarLayoutIds;
            // Layout name of the card details include, which fills slot 3 or 4 depending on the
            // branch below.
            cardLayouts = new String[]{"layout_myinfo_card_photo_card_details"};
            cardIndexes = new int[0];
        } else {
            indexes[0] = toolbarIndexes;
            includedLayouts.layoutIds[0] = toolbarLayoutIds;
            cardLayouts = new String[]{"layout_myinfo_card_photo_card_details"};
            cardIndexes = new int[1];
        }
        step = flowCounter + 68 - 1;
        flowState = step % 128;
        int[] cardLayoutIds;
        if (step % 2 != 0) {
            cardIndexes[0] = 4;
            cardLayoutIds = new int[]{2131558602};
        } else {
            cardIndexes[0] = 3;
            cardLayoutIds = new int[]{2131558602};
        }
        seed = flowState;
        step = (seed ^ 0x55) + ((seed & 0x55) << 1);
        flowCounter = step % 128;
        int parity = step % 2;
        // Entry 2 of includedLayouts describes the card details include: its name, slot index and
        // layout resource id.
        includedLayouts.layouts[2] = cardLayouts;
        includedLayouts.indexes[2] = cardIndexes;
        includedLayouts.layoutIds[2] = cardLayoutIds;
        // Plain views with ids: 2131362368 goes to slot 5, the card info view, and the next two
        // ids go to slots 6 and 7, a layout and the text view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362368, 5);
        step = flowState + 75;
        flowCounter = step % 128;
        parity = step % 2;
        viewsWithIds.put(2131362775, 6);
        viewsWithIds.put(2131363380, 7);
        seed = flowState;
        int mask = seed ^ 0x35;
        step = ((seed & 0x35 | mask) << 1) - ~-mask - 1;
        flowCounter = step % 128;
        parity = step % 2;
    }
}
