/*
 * Binds a list-item layout of container, spacer, close button and two text views to a position,
 * item count, title and subtitle. Each setter stores its value, sets one dirty bit under the
 * object lock, notifies the property change and requests a rebind. executeBindings then takes and
 * clears the bits and updates only the views whose inputs changed. Bit 32 marks everything dirty,
 * since every mask used in executeBindings includes it.
 */
package o;

import sg.zentanix.sp.R;
import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class DataBindingImpl extends ItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 4 and 5 so mapBindings can place those views in the six-slot
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    private static int sCounterA;
    private static int sCounterB;
    /**
     * Bits: 1 position, 2 outline provider, 4 subtitle, 8 title, 16 item count, 32 all;
     * executeBindings adds bits 64 to 2048 only to its local copy.
     */
    private long mDirtyFlags;

    static {
        sCounterA = 1;
        sViewsWithIds = new SparseIntArray();
        int counterB = sCounterB;
        int firstSum = (counterB ^ 7) + ((counterB & 7) << 1);
        sCounterA = firstSum % 128;
        int firstParity = firstSum % 2;
        sViewsWithIds.put(R.id.action_container, 4);
        int nextCounterB = sCounterB;
        int xorPart = nextCounterB ^ 0x4f;
        int secondSum = ((nextCounterB & 0x4f | xorPart) << 1) - xorPart;
        sCounterA = secondSum % 128;
        int secondParity = secondSum % 2;
        sViewsWithIds.put(R.id.action_close_button, 5);
        int counterA = sCounterA;
        int andPart = counterA & 0x3b;
        int orPart = -(-(counterA ^ 0x3b | andPart));
        int thirdSum = (andPart & orPart) + (orPart | andPart);
        sCounterB = thirdSum % 128;
        if (thirdSum % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public DataBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private DataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 0 to 3 and 5 are cast to the view types the superclass constructor takes; slot 4
        // is not passed on.
        super(bindingComponent, view, (Space) bindings[3], (ImageButton) bindings[5], (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.spacer.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting 32 right after construction makes the first executeBindings update every
            // view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a setter whose rebind has not yet run, means
            // bindings are pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setPosition(int i) {
        this.position = i;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setOutlineProvider(ViewOutlineProvider viewOutlineProvider) {
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final void setItemCount(int i) {
        this.itemCount = i;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a setter called during binding leaves its
            // bit for the next pass instead of having it lost.
            this.mDirtyFlags = 0;
        }
        int position = this.position;
        String subtitle = this.subtitle;
        String title = this.title;
        int itemCount = this.itemCount;
        float noSpacing = 0.0f;
        float spacing;
        int spacerVisibility;
        long lastItemFlags;
        // Mask 49 covers position, item count and full invalidation. With itemCount 5, position 4
        // is last, so the spacer is VISIBLE (0) and spacing is the corner-radius dimension.
        // Position 2 gives GONE (8) and spacing 0.
        if ((dirtyFlags & 51) != 0 && (lastItemFlags = dirtyFlags & 49) != 0) {
            // true when position == itemCount - 1
            boolean isLast = position == (itemCount & ~0) - ~(itemCount | 0xffffffff) - 1;
            if (lastItemFlags != 0) {
                if (isLast) {
                    dirtyFlags = dirtyFlags | 128 | 512;
                } else {
                    dirtyFlags = dirtyFlags | 64 | 256;
                }
            }
            spacerVisibility = isLast ? 0 : 8;
            spacing = isLast ? this.container.getResources().getDimension(R.dimen.tooltip_corner_radius) : noSpacing;
        } else {
            // These fallbacks are only reached when no bit of 49 is set, and then the spacer step
            // below does not run.
            spacing = 0.0f;
            spacerVisibility = 0;
        }
        long subtitleFlags = dirtyFlags & 36;
        int subtitleVisibility;
        if (subtitleFlags != 0) {
            // A null or empty subtitle hides the subtitle view (8); any other text shows it (0).
            boolean empty = TextUtils.isEmpty(subtitle);
            if (subtitleFlags != 0) {
                dirtyFlags |= empty ? 2048 : 1024;
            }
            if (empty) {
                subtitleVisibility = 8;
            } else {
                subtitleVisibility = 0;
            }
        } else {
            subtitleVisibility = 0;
        }
        if ((49 & dirtyFlags) != 0) {
            this.spacer.setVisibility(spacerVisibility);
            BindingAdapters.applyDimension(this.container, spacing);
        }
        if ((51 & dirtyFlags) != 0) {
            // Corners are recomputed from position and item count with the corner-radius dimension
            // whenever position, item count, outline provider or full invalidation is dirty.
            BindingAdapters.applyItemCorners(this.container, position, itemCount, true, 0, this.container.getResources().getDimension(R.dimen.tooltip_corner_radius), true);
        }
        if ((dirtyFlags & 36) != 0) {
            ((TextAdapters.TextSetter) null).setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 40) != 0) {
            ((TextAdapters.TextSetter) null).setText(this.titleText, title);
        }
    }

    /**
     * Returns false for every field and change id.
     */
    @Override
    public final boolean notify(int fieldId, int changeId) {
        int counterA = sCounterA;
        int firstSum = (counterA & 0x2f) + (counterA | 0x2f);
        sCounterB = firstSum % 128;
        int firstParity = firstSum % 2;
        int counterB = sCounterB;
        int andPart = counterB & 9;
        int orPart = counterB ^ 9 | andPart;
        int secondSum = (andPart ^ orPart) + ((orPart & andPart) << 1);
        sCounterA = secondSum % 128;
        int secondParity = secondSum % 2;
        return false;
    }
}
