/*
 * Binds a toolbar screen whose title, subtitle, button text, icon and learn-more visibility all
 * switch on one Boolean primary value. The constructor maps a tree of thirteen views, with an
 * included toolbar binding at slot 11. Setters and notify OR bits into dirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the groups whose bits are set. The included toolbar binding is invalidated, rebound
 * and given the lifecycle owner along with this one.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Adds the dirty-flag bookkeeping and binding logic on top of the fields held by
 * ToolbarLightBindingBase.
 */
public final class ToolbarLightBinding extends ToolbarLightBindingBase {
    // Branch counters; their parity picks between equivalent and failing code paths.
    private static int branchState = 1;
    private static int branchSeed = 0;
    /**
     * Maps view resource ids to their slot in the mapBindings result array, so that views without
     * binding tags can still be found.
     */
    private static SparseIntArray viewsWithIds;
    /**
     * Describes included layouts for a tree of 13 views; the static block fills in the toolbar
     * include.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    private final FrameLayout frameLayout;
    /**
     * Bit 4 forces a full bind, bit 2 marks a primary change and bit 1 is set by notify with field
     * id zero; -1 keeps every bit set until the constructor runs.
     */
    private long dirtyFlags = -1;

    static {
        // Traced from the initial values 0 and 1: i is 81, i3 is 75 and i5 is 118, which is even,
        // so slot 0 of layouts is filled. Later i6 is 165, which is odd, so the value 8 is stored,
        // and i9 is 68, which is even, so 12 is stored.
        int i = branchSeed + 81;
        branchState = i % 128;
        int i2 = i % 2;
        String[] layouts = {"layout_toolbar_light"};
        int[] indexes = new int[1];
        int i3 = branchSeed + 75;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        indexes[0] = 11;
        int[] layoutIds = {2131558665};
        int i5 = branchState + 43;
        branchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            includedLayouts.layouts[0] = layouts;
        } else {
            includedLayouts.layouts[1] = layouts;
        }
        // Records that slot 11 of the view array holds the included layout, which the private
        // constructor casts to LayoutToolbarLightBinding.
        includedLayouts.indexes[0] = indexes;
        includedLayouts.layoutIds[0] = layoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i6 = branchSeed + 47;
        branchState = i6 % 128;
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362513, i6 % 2 == 0 ? 71 : 8);
        int i7 = branchState + 9;
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
        sparseIntArray.put(2131362526, 9);
        sparseIntArray.put(2131362497, 10);
        int i9 = branchState + 31;
        branchSeed = i9 % 128;
        sparseIntArray.put(2131362301, i9 % 2 == 0 ? 12 : 90);
    }

    public ToolbarLightBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns the 13-slot array whose indexes the
        // private constructor casts below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, includedLayouts, viewsWithIds));
    }

    private ToolbarLightBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slot indexes must match those in viewsWithIds and includedLayouts. A mismatch gives
        // a ClassCastException or a null view.
        super(dataBindingComponent, view, (Button) objArr[6], (LayoutToolbarLightBinding) objArr[11], (ImageView) objArr[3], (LinkTextView) objArr[7], (TextView) objArr[4], (TextView) objArr[5]);
        this.actionButton.setTag(null);
        // Registers the included toolbar as a child binding so that it is rebound with this one.
        setContainedBinding(this.toolbar);
        this.iconView.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.frameLayout = (FrameLayout) objArr[1];
        this.frameLayout.setTag(null);
        ((ContainerLayout) objArr[2]).setTag(null);
        this.learnMoreView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under a resource-id key, so that it can be looked
        // up from the view later.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Sets only bit 4, so the first executeBindings runs both the primary-dependent
            // updates and the one-time setup.
            this.dirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has any dirty bit or if the included toolbar
            // reports its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setPrimary(Boolean bool) {
        this.primary = bool;
        synchronized (this) {
            // Bit 2 makes executeBindings recompute the texts, icon and visibility on the next
            // pass, without repeating the bit-4 setup.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int i = branchState + 7;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            super.setLifecycleOwner(lifecycleOwner);
            this.toolbar.setLifecycleOwner(lifecycleOwner);
            // Deliberately throws a NullPointerException.
            int length = ((Object[]) null).length;
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            this.toolbar.setLifecycleOwner(lifecycleOwner);
        }
        int i2 = branchSeed + 23;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = branchSeed + 43;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        // Only local field id 0 can mark this binding dirty; any other id yields false.
        if (i != 0) {
            int i5 = branchState + 105;
            branchSeed = i5 % 128;
            int i6 = i5 % 2;
            int i7 = branchSeed + 49;
            branchState = i7 % 128;
            if (i7 % 2 != 0) {
                return false;
            }
            // Deliberately throws a NullPointerException.
            ((ToolbarLightBinding) null).superHashCode();
            return false;
        }
        boolean markDirtyFlag = markDirtyFlag(i2);
        int i8 = branchSeed + 69;
        branchState = i8 % 128;
        int i9 = i8 % 2;
        return markDirtyFlag;
    }

    private boolean markDirtyFlag(int i) {
        // Field id 0 counts as a change only for change id 0, which sets bit 1 and reports true;
        // any other change id is ignored.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means that changes arriving during this
            // pass set fresh bits and trigger the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean primary = this.primary;
        // Masking with 6 selects bit 2 and bit 4, so the primary-dependent values are computed
        // either after setPrimary or after a full invalidation.
        long primaryFlags = flags & 6;
        String buttonText = null;
        Drawable drawable;
        String titleText;
        String subtitleText;
        int learnMoreVisibility;
        if (primaryFlags != 0) {
            boolean isPrimary;
            // A null primary is treated as false. The non-primary strings and icon are then used
            // and learn-more is hidden.
            if (primary == null) {
                isPrimary = false;
            } else {
                isPrimary = primary;
            }
            if (primaryFlags != 0) {
                if (isPrimary) {
                    flags = flags | 16 | 64 | 256 | 1024 | 4096;
                } else {
                    flags = flags | 8 | 32 | 128 | 512 | 2048;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so learn-more shows only when primary is
            // true.
            learnMoreVisibility = !isPrimary ? 8 : 0;
            titleText = this.titleView.getResources().getString(isPrimary ? 2131952271 : 2131952713);
            subtitleText = this.subtitleView.getResources().getString(isPrimary ? 2131952270 : 2131952712);
            buttonText = this.actionButton.getResources().getString(isPrimary ? 2131952268 : 2131952711);
            Context context;
            int drawableId;
            if (isPrimary) {
                context = this.iconView.getContext();
                drawableId = 2131230937;
            } else {
                context = this.iconView.getContext();
                drawableId = 2131231250;
            }
            drawable = DrawableResources.getDrawable(context, drawableId);
        } else {
            drawable = null;
            titleText = null;
            subtitleText = null;
            learnMoreVisibility = 0;
        }
        // Views are written only when bit 2 or bit 4 was set; otherwise the null defaults in the
        // else branch are never applied.
        if ((6 & flags) != 0) {
            TextBindings.Adapter textAdapter = null;
            textAdapter.setText(this.actionButton, buttonText);
            this.iconView.setImageDrawable(drawable);
            this.learnMoreView.setVisibility(learnMoreVisibility);
            textAdapter.setText(this.titleView, titleText);
            textAdapter.setText(this.subtitleView, subtitleText);
        }
        // Bit 4 is set only by the constructor and invalidateAll. The window-inset handling and
        // the fixed link text are therefore applied on the first bind or after a full
        // invalidation, not on each primary change.
        if ((4 & flags) != 0) {
            WindowInsetBindings.applyInsets(this.actionButton, true);
            WindowInsetBindings.applyInsetPadding(this.frameLayout, false, true, false, false);
            LinkTextView linkTextView = this.learnMoreView;
            linkTextView.getResources();
            LinkTextBindings.setLinkText(linkTextView, "Learn more about digital signing");
        }
        // Rebinds the included toolbar after this binding's own views are updated.
        executeBindingsOn(this.toolbar);
    }

    private int superHashCode() {
        // Returns the inherited hash code and bypasses any override on this class.
        return super.hashCode();
    }
}
