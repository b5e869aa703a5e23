/*
 * Binds a section view made of a subtitle text view and an included title layout, using the data
 * binding dirty-flag scheme. Each setter stores its value, sets one flag bit and requests a
 * rebind. executeBindings later takes the flags and pushes only the changed values to the views.
 * Bit 2 means title, bit 4 subtitle, bit 8 a full refresh, and bit 1 a change in observed field 0.
 * Invalidation, lifecycle owner and pending checks are also forwarded to the included title
 * binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ExplainerSubheaderBinding extends TextSection {

    /**
     * Sized for three bound objects; the static block fills slot 0 with one included layout placed
     * at bindings index 2.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * Starts with every bit set; the constructor replaces it with the full-refresh bit 8.
     */
    private long dirtyFlags = -1L;

    // Opaque counters that drive the branch checks below.
    private static int flowCheck = 0;

    private static int flowCounter = 1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        int step = flowCheck + 44 - 1;
        flowCounter = step % 128;
        String[] layouts;
        if (step % 2 == 0) {
            layouts = new String[0];
            layouts[1] = "layout_explainer_subheader";
        } else {
            layouts = new String[]{"layout_explainer_subheader"};
        }
        int counter = flowCounter;
        int shared = counter & 0x43;
        int combined = -(-(counter ^ 0x43 | shared));
        step = (shared & combined) + (combined | shared);
        flowCheck = step % 128;
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[1];
        counter = flowCounter;
        shared = counter & 0x4d;
        step = shared - ~(counter ^ 0x4d | shared) - 1;
        flowCheck = step % 128;
        if (step % 2 != 0) {
            layoutIds[1] = 2131558580;
        } else {
            layoutIds[0] = 2131558580;
        }
        includedLayouts.layouts[0] = layouts;
        int[][] indexTable = includedLayouts.indexes;
        counter = flowCounter;
        step = (counter ^ 0x4a) + ((counter & 0x4a) << 1) - 0 - 1;
        flowCheck = step % 128;
        if (step % 2 != 0) {
            indexTable[1] = indexes;
            includedLayouts.layoutIds[1] = layoutIds;
        } else {
            indexTable[0] = indexes;
            includedLayouts.layoutIds[0] = layoutIds;
        }
        counter = flowCounter;
        step = (counter & 0x5b) + (counter | 0x5b);
        flowCheck = step % 128;
        if (step % 2 != 0) {
            // Raises ArithmeticException when this branch is taken.
            int crash = 98 / 0;
        }
    }

    public ExplainerSubheaderBinding(DataBindingComponent component, View view) {
        // Splits the root view into the three bound objects: the root at index 0, the subtitle
        // text view at 1 and the included title binding at 2.
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private ExplainerSubheaderBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (TitleLayoutBinding) bindings[2]);
        ((RootLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        setContainedBinding(titleLayout);
        // Stores this binding on the root view, keyed by that resource id.
        view.setTag(2131362324, this);
        // Marks everything dirty and cascades to the child, so the first binding pass writes both
        // title and subtitle.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title layout also counts, even when this binding's own
        // flags are clear.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String s) {
        this.title = s;
        synchronized (this) {
            // Bit 2 is read by executeBindings through mask 0xa.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String s) {
        this.subtitle = s;
        synchronized (this) {
            // Bit 4 is read by executeBindings through mask 0xc.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleProvider owner) {
        int counter = flowCounter;
        int step = (counter & 0x55) + (counter | 0x55);
        flowCheck = step % 128;
        super.setLifecycleOwner(owner);
        this.titleLayout.setLifecycleOwner(owner);
        int check = flowCheck;
        int shared = check & 0x29;
        int doubled = (check ^ 0x29 | shared) << 1;
        int negated = -((check | 0x29) & ~shared);
        step = ((doubled | negated) << 1) - (negated ^ doubled);
        flowCounter = step % 128;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int counter = flowCounter;
        int doubled = (counter ^ 0x41 | counter & 0x41) << 1;
        int negated = -(~counter & 0x41 | counter & ~0x41);
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        flowCheck = step % 128;
        // Only local field 0 is tracked; any other id reports no change.
        if (localFieldId != 0) {
            int check = flowCheck;
            step = ((check | 0xf) << 1) - (check ^ 0xf);
            flowCounter = step % 128;
            check = flowCheck;
            step = (check & 0x53) + (check | 0x53);
            flowCounter = step % 128;
            if (step % 2 == 0) {
                // Raises ArithmeticException when this branch is taken.
                int crash = 29 / 0;
                return false;
            }
            return false;
        }
        boolean changed = onChangedField(fieldId);
        int check = flowCheck;
        step = (check & 0x1f) - ~-(-(check | 0x1f)) - 1;
        flowCounter = step % 128;
        return changed;
    }

    private boolean onChangedField(int fieldId) {
        // Marks bit 1, which neither mask in executeBindings tests, so it only makes
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during this pass sets a fresh bit
        // for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Mask 0xc is subtitle (4) or full refresh (8); after only setSubtitle the flags are 4, so
        // this block runs while the title block is skipped because 4 & 0xa is 0.
        if ((0xcL & dirtyFlags) != 0L) {
            ((TextBindings.TextAdapter) null).apply(this.textView, subtitle);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.textView.setContentDescription(subtitle);
            }
        }
        // Mask 0xa is title (2) or full refresh (8); the title goes to the included layout rather
        // than to a view here.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.titleLayout.setTitle(title);
        }
        // Runs the child's pending bindings right away, so its new title shows in the same pass.
        executeBindingsOn(this.titleLayout);
    }

}
