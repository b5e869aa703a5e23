/*
 * Binds a toolbar layout that contains an included light-toolbar sub-binding, an icon and a label.
 * A shared static table maps view ids to slots in the 16-entry array that the public constructor
 * builds, and the private constructor takes the toolbar, icon and label from slots 7, 3 and 2.
 * Dirty state lives in pendingFlags and is guarded by the instance lock: invalidateAll sets flag
 * value 2 and notify can set flag value 1. executeBindings reads and clears the flags, applies
 * them, and then hands work to the included toolbar binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding extends ToolbarBindingBase {
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sFlagA and sFlagB are updated in turn. Each step reads one counter, adds a constant and
     * stores the result modulo 128 in the other.
     */
    private static int sFlagB;
    /**
     * Bit flags for rebinding work still to do. -1 marks everything dirty until the constructor
     * narrows it to 2, and 0 means nothing is pending.
     */
    private long pendingFlags;
    private static int sFlagA;
    public ToolbarBinding(DataBindingComponent component, View root) {
        this(component, root, cancel(component, root, 16, sIncludes, sViewsWithIds));
    }

    
    /**
     * Slot 7 holds the included toolbar binding, slot 3 the icon and slot 2 the label. Slots 0 and
     * 1 are cast to FrameLayout and ContainerView only to clear their tags.
     */
    private ToolbarBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (LightToolbarBinding) views[7], (ImageView) views[3], (TextView) views[2]);
        this.pendingFlags = -1L;
        this.cancel(this.toolbar);
        this.icon.setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        ((ContainerView) views[1]).setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root view as a tag under that key.
        root.setTag(2131362324, this);
        // Setting flag 2 and invalidating the toolbar before requestRebind makes the first binding
        // pass cover both the local views and the included layout.
        synchronized (this) {
            this.pendingFlags = 2L;
        }

        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }

        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock. The toolbar is asked only when those
        // flags are clean, so pending work in either place yields true.
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }

        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat owner) {
        // (x & k) + (x | k) equals x + k; with sFlagB at 0 this gives 13, and sFlagA becomes 13.
        int step = (sFlagB & 13) + (sFlagB | 13);
        sFlagA = step % 128;
        // Passes the owner first to the superclass and then to the included toolbar binding.
        super.INotificationSideChannel(owner);
        this.toolbar.INotificationSideChannel(owner);
        step = (sFlagB & 55) + (sFlagB | 55);
        sFlagA = step % 128;
        if (step % 2 == 0) {
            ((ToolbarBinding) null).super$hashCode();
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int step = (sFlagA & 1) + (sFlagA | 1);
        sFlagB = step % 128;
        // Only local field 0 is tracked. Any other local field returns false without marking
        // anything dirty.
        if (localFieldId == 0) {
            boolean changed = this.markPendingIfZero(fieldId);
            step = (sFlagB & 89) + (sFlagB | 89);
            sFlagA = step % 128;
            return changed;
        }

        step = (sFlagB & 7) + (sFlagB | 7);
        sFlagA = step % 128;
        step = (sFlagA & 97) + (sFlagA | 97);
        sFlagB = step % 128;
        return false;
    }

    /**
     * Sets flag 1 only for field id 0 and reports whether it did so; any other id leaves
     * pendingFlags untouched.
     */
    private boolean markPendingIfZero(int fieldId) {
        boolean marked;
        if (fieldId != 0) {
            marked = false;
        } else {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }

            marked = true;
        }

        return marked;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared in one locked step, so a change that arrives during the
        // binding pass sets fresh flags for the next pass instead of being lost.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        // Flag 2, set by the constructor or invalidateAll, makes the icon visible; flag 1 alone
        // changes nothing at this step.
        if ((flags & 2L) != 0L) {
            BindingAdapters.setVisible(this.icon, true);
            ((TextBindingAdapters.Formatter) null).setFormattedText(this.label, this.label.getResources().getString(2131952441, 2, 3));
        }

        // The included toolbar binding is handled after the local views, whatever flags were set.
        INotificationSideChannel(this.toolbar);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    static {
        // The counters only feed the parity checks that pick a branch.
        sFlagA = 1;
        // sFlagB is still 0, so step is 11 and odd. The include table therefore records
        // layout_toolbar_light at index 7, the toolbar slot that the private constructor reads.
        int step = (sFlagB & 11) + (sFlagB | 11);
        sFlagA = step % 128;
        boolean evenStep;
        if (step % 2 == 0) {
            evenStep = true;
        } else {
            evenStep = false;
        }

        String[] layouts;
        int[] indexes;
        if (evenStep) {
            layouts = new String[]{"layout_toolbar_light"};
            indexes = new int[]{110};
        } else {
            layouts = new String[]{"layout_toolbar_light"};
            indexes = new int[]{7};
        }

        int[] layoutIds = new int[]{2131558665};
        // One include entry for view slot 0, holding the included layout's name, its slot index
        // and its layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot in the bound-views array; on the traced path, slots
        // 4 to 15 except 7 are filled.
        sViewsWithIds.put(2131362513, 4);
        // 11 + 51 = 62 goes into sFlagB. Next, 62 + 5 = 67 is odd, so the three ids below take
        // slots 9, 10 and 11.
        step = (sFlagA & 51) + (sFlagA | 51);
        sFlagB = step % 128;
        boolean oddStep;
        if (step % 2 != 0) {
            oddStep = true;
        } else {
            oddStep = false;
        }

        sViewsWithIds.put(2131362526, 5);
        sViewsWithIds.put(2131362557, 6);
        sViewsWithIds.put(2131362301, 8);
        step = (sFlagB & 5) + (sFlagB | 5);
        sFlagA = step % 128;
        boolean alternateIds;
        if (step % 2 == 0) {
            alternateIds = true;
        } else {
            alternateIds = false;
        }

        if (alternateIds) {
            sViewsWithIds.put(2131363223, 122);
            sViewsWithIds.put(2131362427, 19);
            sViewsWithIds.put(2131363549, 52);
        } else {
            sViewsWithIds.put(2131363223, 9);
            sViewsWithIds.put(2131362427, 10);
            sViewsWithIds.put(2131363549, 11);
        }

        sViewsWithIds.put(sg.zentanix.sp.R.id.ivErrorSuccess, 12);
        sViewsWithIds.put(2131363407, 13);
        sViewsWithIds.put(2131363425, 14);
        // 62 + 121 = 183 is odd, so marker is 76 and slot 15 is used; sFlagA becomes 183 % 128 =
        // 55.
        step = (sFlagB & 121) + (sFlagB | 121);
        sFlagA = step % 128;
        int marker;
        if (step % 2 == 0) {
            marker = 74;
        } else {
            marker = 76;
        }

        if (marker != 76) {
            sViewsWithIds.put(2131362158, 10);
        } else {
            sViewsWithIds.put(2131362158, 15);
        }

        // 55 + 79 = 134 is even, so evenStep is true and the last branch is skipped; sFlagB ends
        // at 6.
        step = (sFlagA & 79) + (sFlagA | 79);
        sFlagB = step % 128;
        if (step % 2 != 0) {
            evenStep = false;
        } else {
            evenStep = true;
        }

        if (!evenStep) {
            int length = ((Object[]) null).length;
        }

    }
}
