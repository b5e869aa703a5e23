/*
 * Binds one resource hub list item. Each setter stores its value, ORs its bit into dirtyFlags and
 * requests a rebind, and executeBindings later reads and clears those bits so that it updates only
 * the affected views. The item drives the text, while position and count drive both the visibility
 * of the spacer view and the spacing applied to the container. The flag bits are 1 for item, 2 for
 * position, 4 for count, 8 for outline provider and 16 for full invalidation; each of the masks
 * 17, 22 and 30 includes bit 16, so a full rebind touches every view.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.ResourceHubCard;

public final class ResourceHubItemBindingImpl extends ResourceHubItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to their slots in the array that mapBindings fills, which lets the
     * private constructor cast each slot.
     */
    private static final SparseIntArray sViewsWithIds;
    private static int sState = 1;
    private static int sNextState;
    /**
     * Set of pending-change bits, read and written only inside blocks synchronized on this
     * binding.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The parity of the counter decides which view indexes are registered.
        int i = sState + 125;
        sNextState = i % 128;
        if (i % 2 != 0) {
            sparseIntArray.put(2131362315, 2);
            sparseIntArray.put(2131363261, 2);
        } else {
            sparseIntArray.put(2131362315, 3);
            sparseIntArray.put(2131363261, 4);
        }
        int i2 = sState + 53;
        sNextState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 13 / 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, because every mask tested in executeBindings includes it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ResourceHubItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns a 5-slot array of the views found
        // by tag or ID.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ResourceHubItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Space) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[1]);
        // All bits are set during setup, then replaced with 16 so that the first executeBindings
        // refreshes every view.
        this.dirtyFlags = -1;
        this.listener.setTag(null);
        this.container.setTag(null);
        this.screen.setTag(null);
        // Stores this binding on the root view under a tag key so that it can be retrieved from
        // the view later.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void setItem(ResourceHubCard.ResourceHubItemObject item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void setOutlineProvider(ViewOutlineProvider outlineProvider) {
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Only bit 8 is recorded; in executeBindings that bit falls under mask 30, so the
        // container spacing is applied again.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isLastItem;
        int visibility;
        String text;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a setter called during this pass
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResourceHubCard.ResourceHubItemObject item = this.item;
        int position = this.position;
        int count = this.count;
        visibility = 0;
        // Mask 17 covers an item change or full invalidation; a null item binds null text.
        if (((dirtyFlags & 17) != 0) && item != null) {
            text = item.getText();
        } else {
            text = null;
        }
        if ((dirtyFlags & 30) != 0) {
            if ((dirtyFlags & 22) != 0) {
                // Example: position 4 with count 5 makes isLastItem true and visibility stays 0
                // (VISIBLE), while position 0 with count 5 gives 8 (GONE). With a count of 0 the
                // last index is -1, so no position matches.
                isLastItem = position == count - 1;
                if ((dirtyFlags & 22) != 0) {
                    if (isLastItem) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Shown only on the last item of the list.
                if (!isLastItem) {
                    visibility = 8;
                }
            }
        }
        // Mask 22 reacts to position, count or full invalidation; an outline provider change on
        // its own leaves visibility untouched.
        if ((dirtyFlags & 22) != 0) {
            this.listener.setVisibility(visibility);
        }
        if ((dirtyFlags & 30) != 0) {
            // Runs for a change to position, count or outline provider, or for full invalidation,
            // passing position and count plus a dimension read from the container's resources.
            ListSpacingBindings.applySpacing(this.container, position, count, true, 0, this.container.getResources().getDimension(2131165293), true);
        }
        if ((dirtyFlags & 17) != 0) {
            ((TextBindings.Adapters) null).bindText(this.screen, text);
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int i = sState + 11;
        sNextState = i % 128;
        return i % 2 != 0;
    }
}
