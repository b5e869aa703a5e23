/*
 * Data binding for the light toolbar screen layout: it maps the inflated view tree into the
 * ScreenBinding fields, embeds an included ToolbarBinding and applies fixed view adapters on the
 * first bind. mDirtyFlags records pending work as bits, where bit 2 means the one-time adapter
 * setup must run and bit 1 means the included toolbar reported a change. The constructor and
 * invalidateAll set the flags and request a rebind. executeBindings snapshots and clears the flags
 * under the object lock, then runs the adapters and the toolbar's own bindings. Lifecycle hosts
 * are passed on to the included binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class LayoutToolbarLightBinding extends ScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sBindingMap;
    private static int sCounter;
    private static int sState = 1;
    private static final SparseIntArray sViewIdMap;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor sets it to 2; all reads and
     * writes happen inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing also drops a pending bit 1, which is harmless because
            // the toolbar is invalidated on the next line.
            mDirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the included toolbar is asked afterwards,
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public LayoutToolbarLightBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a 15-slot array, placing the include through
        // sBindingMap and views found by id through sViewIdMap.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sBindingMap, sViewIdMap));
    }

    private LayoutToolbarLightBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot positions come from the static maps, so slot 8 is the included ToolbarBinding and
        // slots 1, 2, 4, 9 and 10 are the typed views handed to ScreenBinding.
        super(bindingComponent, view, (Button) objArr[4], (PanelView) objArr[10], (FrameLayout) objArr[2], (ToolbarBinding) objArr[8], (ScreenLayout) objArr[1], (OverlayView) objArr[9]);
        this.mainView.setTag(null);
        this.headerView.setTag(null);
        // Registers the toolbar as contained in this binding so that it is tied to this binding's
        // rebinds.
        setContainedBinding(this.toolbarBinding);
        ((LinearLayout) objArr[0]).setTag(null);
        ((ContentContainer) objArr[3]).setTag(null);
        this.contentView.setTag(null);
        // Attaches this binding to the root view as a keyed tag.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 2 schedules the one-time adapter setup in executeBindings.
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void INotificationSideChannel(LifecycleHost lifecycleHost) {
        int i = sState;
        int i2 = (i & 31) + (i | 31);
        sCounter = i2 % 128;
        // This binding takes the host first, then the included toolbar, so both use the same host.
        super.INotificationSideChannel(lifecycleHost);
        this.toolbarBinding.INotificationSideChannel(lifecycleHost);
        if (i2 % 2 != 0) {
            ((LayoutToolbarLightBinding) null).superHashCode();
        }
        i = (sState + 120) - 1;
        sCounter = i % 128;
        int i3 = i % 2;
    }

    @Override
    public final boolean notify(int i, int i2) {
        int i3 = sCounter;
        int i4 = (((i3 | 107) << 1) - (107 ^ i3));
        sState = i4 % 128;
        if (i4 % 2 == 0) {
            i3 = 23 / 0;
        }
        // Only field id 0, the included toolbar, is tracked; other ids set no dirty bit.
        if (i != 0) {
            i = ((sState + 122) - 0) - 1;
            sCounter = i % 128;
            return i % 2 != 0;
        }
        boolean changed = onChangeToolbarBinding(i2);
        int i5 = (sCounter + 90) - 1;
        sState = i5 % 128;
        return changed;
    }

    private boolean onChangeToolbarBinding(int i) {
        if (i == 0) {
            synchronized (this) {
                // OR-ing keeps bit 2 if the initial setup is still pending.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives while the
            // adapters run sets fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With flags 2 or 3 the adapters run; after a toolbar-only change (flags 1) this block is
        // skipped and only the toolbar is executed.
        if ((j & 2) != 0) {
            ViewBindingAdapters.setFlags(this.mainView, true);
            ViewBindingAdapters.applyInsets(this.headerView, false, true, false, false);
            ViewBindingAdapters.applyInsets(this.contentView, false, true, false, false);
        }
        // The included toolbar is executed on every pass, whatever bits were set.
        executeBindingsOn(this.toolbarBinding);
    }

    // Called on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // 15 matches the slot count passed to mapBindings; entry 0 describes this layout's own
        // include.
        sBindingMap = new ViewDataBinding.IncludedLayouts(15);
        String[] strArr = new String[1];
        int i = ((sCounter + 83) - 1) - 1;
        sState = i % 128;
        int[] iArr;
        int[] iArr2;
        int i1;
        if ((i % 2 == 0 ? 25 : 45) != 25) {
            strArr[0] = "layout_toolbar_light";
            iArr = new int[]{8};
            iArr2 = new int[1];
            i1 = 0;
        } else {
            strArr[0] = "layout_toolbar_light";
            iArr = new int[1];
            iArr[1] = 6;
            iArr2 = new int[1];
            i1 = 1;
        }
        // Layout resource id of the included toolbar, paired through indexes with its array slot.
        iArr2[i1] = 2131558665;
        sBindingMap.layouts[0] = strArr;
        sBindingMap.indexes[0] = iArr;
        sBindingMap.layoutIds[0] = iArr2;
        sViewIdMap = new SparseIntArray();
        i = (sState ^ 69) + ((sState & 69) << 1);
        sCounter = i % 128;
        int i2 = i % 2;
        // Views found by id go to fixed slots 5 to 14, skipping 8, which holds the include.
        sViewIdMap.put(2131362513, 5);
        sViewIdMap.put(2131362526, 6);
        i = (sCounter + 44) + -1;
        sState = i % 128;
        i2 = i % 2;
        sViewIdMap.put(2131362557, 7);
        sViewIdMap.put(2131363114, 9);
        sViewIdMap.put(2131362241, 10);
        i = ((sCounter + 115) - 1) - 1;
        sState = i % 128;
        i2 = i % 2;
        sViewIdMap.put(2131362301, 11);
        sViewIdMap.put(2131362704, 12);
        int i3 = sCounter;
        i2 = (i3 & 59) + (i3 | 59);
        sState = i2 % 128;
        int i4 = i2 % 2;
        sViewIdMap.put(2131363324, 13);
        sViewIdMap.put(2131363325, 14);
        i4 = sState;
        i = ((i4 | 15) << 1) - (i4 ^ 15);
        sCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
