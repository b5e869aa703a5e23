/*
 * Data-binding glue for an apps screen layout. The static block fills the table for the one
 * included toolbar layout and maps view ids to slots in a 15-entry bindings array. The constructor
 * casts those slots into the base class's view fields, and executeBindings applies window-inset
 * adapters to three views. A dirty-flag word, guarded by synchronizing on the instance, records
 * pending work: invalidateAll and the constructor set bit 2, and a change reported by the included
 * toolbar sets bit 1. sSeed and sTemp are unsynchronized static state updated by the static block,
 * notify and INotificationSideChannel.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class ActivityAppsBinding extends ActivityAppsBindingBase {
    /**
     * Slot table for included layouts: the toolbar layout is recorded by name and resource id and
     * goes to slot 9 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sBindingInfo;
    // Scrambled counters; their parity steers the branches below.
    private static int sSeed = 1;
    /**
     * Maps view ids to their slot in the array that mapBindings fills; the entries below assign
     * slots 5 to 8 and 10 to 14.
     */
    private static final SparseIntArray sViewsWithIds;
    private static int sTemp = 0;
    /**
     * Starts with every bit set, but the constructor resets it to 2 before the first rebind.
     */
    private long mDirtyFlags = -1;

    static {
        sBindingInfo = new ViewDataBinding.IncludedLayouts(15);
        String[] layouts = new String[1];
        int seed = sTemp;
        // With sTemp at its initial 0, this sum reduces to 0 + 0x47, so sSeed becomes 71.
        int next = (seed & ~0x47 | ~seed & 0x47) + ((seed & 0x47) << 1);
        sSeed = next % 128;
        int parity = next % 2;
        int zero = 0;
        layouts[0] = "layout_toolbar_light";
        int[] indexes = {9};
        int[] layoutIds = new int[1];
        seed = sTemp;
        next = (seed & 0x60) + (seed | 0x60);
        // From 96 on the previous line, this evaluates to -2 + 97 = 95, which is stored in sSeed.
        next = ((next | 0xffffffff) << 1) - ~next;
        sSeed = next % 128;
        parity = next % 2;
        layoutIds[0] = R.layout.layout_toolbar_light;
        sBindingInfo.layouts[0] = layouts;
        sBindingInfo.indexes[0] = indexes;
        sBindingInfo.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        seed = sTemp;
        int shifted = (seed ^ 0x69 | seed & 0x69) << 1;
        int negated = -(~seed & 0x69 | seed & ~0x69);
        next = (shifted & negated) + (negated | shifted);
        sSeed = next % 128;
        parity = next % 2;
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.btnScan, 6);
        seed = sTemp;
        next = ((seed | 0x1d) << 1) - (seed ^ 0x1d);
        sSeed = next % 128;
        parity = next % 2;
        sViewsWithIds.put(R.id.btnScanHelp, 7);
        sViewsWithIds.put(R.id.btnThreats, 8);
        sViewsWithIds.put(R.id.clThreats, 10);
        // The previous step left sSeed at 29, so xored is 30 and shifted is 2, and next is 32;
        // that even value selects the else branch, giving slots 11, 12 and 13.
        seed = sSeed;
        int xored = seed & ~3 | ~seed & 3;
        shifted = (seed & 3) << 1;
        next = (xored & shifted) + (shifted | xored);
        sTemp = next % 128;
        int threatsMsgIndex;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            sViewsWithIds.put(R.id.progressBar, 36);
            sViewsWithIds.put(R.id.rvAppsList, 118);
            threatsMsgIndex = 24;
        } else {
            // These slots agree with the constructor, which casts slot 11 to the progress
            // indicator and slot 12 to the apps list.
            sViewsWithIds.put(R.id.progressBar, 11);
            sViewsWithIds.put(R.id.rvAppsList, 12);
            threatsMsgIndex = 13;
        }
        seed = sSeed;
        // From sSeed 29 this is 29 + 125 = 154, leaving sTemp at 26; the even value runs the first
        // branch, so tvThreatsMsg2 gets slot 14.
        next = (seed ^ 0x7d) + ((seed & 0x7d) << 1);
        sTemp = next % 128;
        int threatsMsg2Index;
        if ((next % 2 != 0 ? 1 : zero) != 1) {
            sViewsWithIds.put(R.id.tvThreatsMsg, threatsMsgIndex);
            threatsMsg2Index = 14;
        } else {
            sViewsWithIds.put(R.id.tvThreatsMsg, threatsMsgIndex);
            threatsMsg2Index = 18;
        }
        sViewsWithIds.put(R.id.tvThreatsMsg2, threatsMsg2Index);
        seed = sSeed;
        next = ((seed | 0x5c) << 1) - (seed ^ 0x5c) - 1;
        sTemp = next % 128;
        parity = next % 2;
    }

    public ActivityAppsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings scans the root view's tree into the 15-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sBindingInfo, sViewsWithIds));
    }

    private ActivityAppsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands six slots to the base class: 3 a button, 1 a frame, 11 the progress indicator, 9
        // the toolbar binding, 4 an image and 12 the apps list; a view of another type in any of
        // them throws ClassCastException here.
        super(bindingComponent, view, (Button) bindings[3], (FrameLayout) bindings[1], (ProgressIndicatorView) bindings[11], (LayoutToolbarLightBinding) bindings[9], (ImageView) bindings[4], (AppsListView) bindings[12]);
        this.primaryInsetView.setTag(null);
        this.paddedInsetView.setTag(null);
        // Registers the toolbar binding as a child of this one, so it is rebound through
        // executeBindingsOn.
        setContainedBinding(this.includedToolbar);
        this.secondaryInsetView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        ContentLayout contentLayout = (ContentLayout) bindings[2];
        contentLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find it again from the root
        // view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is the only bit that makes executeBindings apply the insets, so the first pass
            // always applies them.
            this.mDirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleHost) {
        int seed = (sSeed & 43) + (43 | sSeed);
        sTemp = seed % 128;
        boolean odd = true;
        if (seed % 2 == 0) {
            odd = false;
        }
        if (odd) {
            super.INotificationSideChannel(lifecycleHost);
            this.includedToolbar.INotificationSideChannel(lifecycleHost);
            throw null;
        }
        super.INotificationSideChannel(lifecycleHost);
        this.includedToolbar.INotificationSideChannel(lifecycleHost);
        int next = (sSeed ^ 77) + ((sSeed & 77) << 1);
        sTemp = next % 128;
        int parity = next % 2;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int seed = (sTemp & 13) - ~(sTemp | 13) - 1;
        sSeed = seed % 128;
        int parity = seed % 2;
        if (localFieldId == 0) {
            boolean changed = onChangeIncludedLayout(fieldId);
            int next = (sTemp ^ 121) + ((sTemp & 121) << 1);
            sSeed = next % 128;
            if (next % 2 != 0) {
                return changed;
            }
            // Deliberately throws ArithmeticException on an even counter.
            int quotient = 62 / 0;
            return changed;
        }
        int next = (sSeed ^ 53) + ((sSeed & 53) << 1);
        sTemp = next % 128;
        parity = next % 2;
        next = ((sTemp | 57) << 1) - (sTemp ^ 57);
        sSeed = next % 128;
        parity = next % 2;
        return false;
    }

    /**
     * Field id 0 sets bit 1 and reports a change; any other field id is ignored and returns false.
     */
    private boolean onChangeIncludedLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((2 & dirtyFlags) == 0) {
            executeBindingsOn(this.includedToolbar);
            return;
        }
        InsetsBindingAdapters.applyInsets(this.primaryInsetView, true);
        InsetsBindingAdapters.applyInsets(this.paddedInsetView, true, true, false, false);
        InsetsBindingAdapters.applyInsets(this.secondaryInsetView, true);
        executeBindingsOn(this.includedToolbar);
    }
}
