/*
 * Binds a clickable flag and a title to an icon, a status text, a title text and the root layout.
 * The setters store a value, OR a bit into dirtyFlags under the lock and ask for a rebind.
 * executeBindings takes and clears those bits and updates only the affected views. Bit 0x1 is
 * clickable, 0x2 is title and 0x4 is a full refresh from invalidateAll. Visibility of the icon and
 * the status text is derived from clickable, and the icon tint is applied only on a full refresh.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ImageTextsBinding extends BaseImageTextsBinding {
    private static int flowSeed = 1;
    private static int flowState;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;
    private final RootLayout rootLayout;

    public ImageTextsBinding(DataBindingComponent component, View root) {
        // Four slots come back from mapBindings. The constructor reads slot 0 as the root layout,
        // 1 as the title text, 2 as the status text and 3 as the icon.
        this(component, root, mapBindings(component, root, 4, includes, viewsWithIds));
    }

    private ImageTextsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout = (RootLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(2131362324, (Object)this);
        // Sets dirtyFlags to 4, so the first pass updates every view, tint included.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
        synchronized (this) {
            // OR keeps any pending title or full-refresh bits.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x2 later selects only the title text branch, plus any bits already pending.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean clickable = this.clickable;
        final String title = this.title;
        int textVisibility = 0;
        int visibility = 0;
        // Non-zero when clickable changed (0x1) or a full refresh is pending (0x4).
        final long n = dirtyFlags & 0x5L;
        if (n != 0L) {
            if (n != 0L) {
                long dirtyFlags3;
                long n2;
                if (clickable) {
                    dirtyFlags3 = dirtyFlags | 0x10L;
                    n2 = 64L;
                }
                else {
                    dirtyFlags3 = dirtyFlags | 0x8L;
                    n2 = 32L;
                }
                dirtyFlags = (dirtyFlags3 | n2);
            }
            // clickable true leaves the icon visible (0) and hides the status text (8, View.GONE).
            // clickable false hides the icon and shows the status text.
            if (!clickable) {
                visibility = 8;
            }
            textVisibility = (clickable ? 8 : 0);
        }
        // Applies the visibilities computed above and copies clickable onto the root layout.
        if ((0x5L & dirtyFlags) != 0x0L) {
            this.icon.setVisibility(visibility);
            this.rootLayout.setClickable(clickable);
            this.statusText.setVisibility(textVisibility);
        }
        // The tint runs only on a full refresh, meaning the first bind or invalidateAll, and not
        // after setter calls.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            final ImageView image = this.icon;
            final View imageView = this.icon;
            ColorStateList valueOf;
            // Context.getColor(int) exists from API 23. Older devices use Resources.getColor with
            // the same color resource.
            if (Build.VERSION.SDK_INT >= 23) {
                valueOf = ColorStateList.valueOf(imageView.getContext().getColor(2131099763));
            }
            else {
                valueOf = ColorStateList.valueOf(imageView.getResources().getColor(2131099763));
            }
            final Drawable drawable = image.getDrawable();
            // A missing drawable skips tinting. mutate keeps the tint from reaching other
            // drawables that share the same constant state.
            if (drawable != null) {
                DrawableTinting.setTintList(drawable.mutate(), valueOf);
            }
        }
        // Mask 0x6 covers a new title or a full refresh. The content description then mirrors the
        // title text.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ((TextViewAdapters.TextSetter)null).setText(this.titleText, title);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.titleText.setContentDescription((CharSequence)title);
            }
        }
    }

    // Advances the control-flow counters; on one branch it dereferences null.
    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        final int seed = flowSeed;
        final int mixed = (seed & 0x49) - ~(seed | 0x49) - 1;
        flowState = mixed % 128;
        final int parity = mixed % 2;
        final int state = flowState;
        final int doubled = ((state | 0x50) << 1) - (state ^ 0x50);
        final int next = ((doubled | 0xffffffff) << 1) - ~doubled;
        flowSeed = next % 128;
        if ((next % 2 == 0 ? 20 : 84) != 20) {
            return false;
        }
        final int length = ((Object[]) null).length;
        return false;
    }
}
