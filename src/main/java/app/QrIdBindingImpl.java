/*
 * Data binding for a QR ID screen that wires a root layout, a view flipper, a content view and
 * four included layouts (QR ID card, loading spinner, success layout, light toolbar), and passes
 * one boolean flag into the card binding. Changes are recorded as bits in dirtyFlags under the
 * instance lock. executeBindings reads and clears those bits, applies what changed and then runs
 * each included binding. invalidateAll, setLifecycleOwner and hasPendingBindings also fan out to
 * the four included bindings, so the screen counts as pending while any of them is.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import o.NotificationCompat;

public final class QrIdBindingImpl extends QrIdBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static SparseIntArray viewIds;
    private long dirtyFlags = -1L;
    private final RootLayout rootView;

    // Included layouts and the views that this binding looks up by id
    static {
        // Seven view slots in total; layouts[0] lists the layouts included under slot 0 and
        // layouts[1] those under slot 1, each with its slot indexes and layout resource ids.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.layouts[0] = new String[]{"layout_toolbar_light"};
        includes.indexes[0] = new int[]{5};
        includes.layoutIds[0] = new int[]{2131558665};
        includes.layouts[1] = new String[]{"layout_qr_id_card_layout", "layout_spinner_loading", "layout_qr_id_success_layout"};
        includes.indexes[1] = new int[]{2, 3, 4};
        includes.layoutIds[1] = new int[]{2131558635, 2131558657, 2131558637};
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The one view found by plain id goes to slot 6, which the constructor casts to
        // ContentView.
        sparseIntArray.put(2131362242, 6);
    }

    public QrIdBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 7-element array by slot: 0 root, 1 flipper, 2 to 5 the included
        // bindings, 6 the content view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    private QrIdBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ContentView) objArr[6], (LayoutQrIdCardLayoutBinding) objArr[2], (LayoutQrIdSuccessLayoutBinding) objArr[4], (LayoutToolbarLightBinding) objArr[5], (LayoutSpinnerLoadingBinding) objArr[3], (ViewFlipper) objArr[1]);
        // Registering each included binding as contained routes rebind requests from that binding
        // through this one.
        setContainedBinding(this.qrIdCard);
        setContainedBinding(this.qrIdSuccess);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.spinnerLoading);
        this.rootView = (RootLayout) objArr[0];
        this.rootView.setTag(null);
        this.viewFlipper.setTag(null);
        // Stores this binding on the root view under a fixed tag id so it can be found again from
        // the view.
        view.setTag(2131362324, this);
        // Marks everything dirty so that the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full-refresh bit; assigning it replaces any pending bits, and every
            // branch in executeBindings tests it.
            this.dirtyFlags = 64L;
        }
        this.qrIdCard.invalidateAll();
        this.spinnerLoading.invalidateAll();
        this.qrIdSuccess.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first, under the lock, then each included
            // binding in turn; the first pending one ends the search.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.qrIdCard.hasPendingBindings()) {
            return true;
        }
        if (this.spinnerLoading.hasPendingBindings()) {
            return true;
        }
        if (this.qrIdSuccess.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setFlagValue(boolean flagValue) {
        this.flagValue = flagValue;
        synchronized (this) {
            // Bit 32 marks flagValue as changed; observers of property 41 are then notified and a
            // rebind is requested.
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(NotificationCompat lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.qrIdCard.setLifecycleOwner(lifecycleOwner);
        this.spinnerLoading.setLifecycleOwner(lifecycleOwner);
        this.qrIdSuccess.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId) {
        // Local field ids 0 to 3 are the included bindings in the order card, spinner, success,
        // toolbar; any other id reports no change.
        if (localFieldId == 0) {
            return onChangeQrIdCard(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeSpinnerLoading(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeQrIdSuccess(fieldId);
        }
        if (localFieldId == 3) {
            return onChangeToolbar(fieldId);
        }
        return false;
    }

    private boolean onChangeQrIdCard(int fieldId) {
        // Only field id 0 counts. It sets bit 1 here, and the handlers below use bits 2, 4 and 8.
        // executeBindings tests none of these four bits, but they keep dirtyFlags nonzero, so
        // hasPendingBindings stays true until the next run.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpinnerLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQrIdSuccess(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing the bits in one synchronized block keeps any bits set during
            // this run for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean value = this.flagValue;
        // 96 is 32|64, so the card's primary flag is set when flagValue changed or on a full
        // refresh. Example: setFlagValue(true) gives dirty 32, and 32&96 is 32, so
        // setPrimaryFlag(true) runs.
        if ((dirty & 96L) != 0L) {
            this.qrIdCard.setPrimaryFlag(value);
        }
        // 80 is 64|16, and bit 16 is not set anywhere in this class, so this runs after
        // invalidateAll; for example, dirty 64 gives 64&80 = 64.
        if ((dirty & 80L) != 0L) {
            this.qrIdCard.setSecondaryFlag(false);
        }
        if ((dirty & 64L) != 0L) {
            // None of these arguments depends on state, so the root layout's flags are applied
            // only on a full refresh.
            ViewBindingAdapters.applyFlags(this.rootView, false, true, false, false);
        }
        // Included bindings run after this binding's own values are pushed, so the card sees its
        // new flags in the same pass.
        executeBindingsOn(this.qrIdCard);
        executeBindingsOn(this.spinnerLoading);
        executeBindingsOn(this.qrIdSuccess);
        executeBindingsOn(this.toolbar);
    }
}
