/*
 * Binds an authentication screen layout whose toolbar comes from an included binding. The
 * constructor takes views from the inflated hierarchy through mapBindings, using the include table
 * and id map built in the static block. It then sets every dirty bit for a first full pass.
 * setEnabled and change callbacks from the included binding set bits in mDirtyFlags under the
 * object lock. executeBindings takes and clears those bits, then applies only the view updates
 * their masks select. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutAuthBindingImpl extends LayoutAuthBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdMap;

    // 1: included toolbar binding, 2: enabled, 8: full rebind
    private long mDirtyFlags = -1;

    static {
        // The binding array has 25 slots. For the root layout (index 0), the include table puts
        // the toolbar binding at slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.layouts[0] = new String[]{"layout_toolbar_light"};
        sIncludes.indexes[0] = new int[]{15};
        sIncludes.layoutIds[0] = new int[]{2131558665};
        sViewIdMap = new SparseIntArray();
        // Views without binding expressions are mapped from their view ids to slots 9 through 24,
        // except slot 15, which the include holds.
        sViewIdMap.put(2131362504, 9);
        sViewIdMap.put(2131362505, 10);
        sViewIdMap.put(2131362457, 11);
        sViewIdMap.put(2131362513, 12);
        sViewIdMap.put(2131362526, 13);
        sViewIdMap.put(2131362497, 14);
        sViewIdMap.put(2131362277, 16);
        sViewIdMap.put(2131362569, 17);
        sViewIdMap.put(sg.zentanix.sp.R.id.tvAuthSpinnerTxt, 18);
        sViewIdMap.put(2131362577, 19);
        sViewIdMap.put(sg.zentanix.sp.R.id.ivError, 20);
        sViewIdMap.put(sg.zentanix.sp.R.id.tvError, 21);
        sViewIdMap.put(sg.zentanix.sp.R.id.tvError2, 22);
        sViewIdMap.put(2131362278, 23);
        sViewIdMap.put(2131363233, 24);
    }

    public LayoutAuthBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 25, sIncludes, sViewIdMap));
    }

    private LayoutAuthBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Typed views and the included binding are taken out of the mapped array by slot, for
        // example slot 4 as the Button and slot 15 as the toolbar binding.
        super(dataBindingComponent, view, (Button) objArr[4], (GifImageView) objArr[7], (CustomView) objArr[17], (CustomView) objArr[19], (LayoutToolbarLightBinding) objArr[15], (ImageView) objArr[3], (ImageView) objArr[6], (TextView) objArr[18], (TextView) objArr[8], (ViewSwitcher) objArr[1]);
        this.spinner.setTag(null);
        this.label.setTag(null);
        setContainedBinding(this.includedBinding);
        this.errorIcon.setTag(null);
        this.errorText.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        ((CustomLayout) objArr[2]).setTag(null);
        ((CustomLayout) objArr[5]).setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Setting bit 8 makes the first executeBindings run every update block, including the
            // title text and the enabled-state setup.
            this.mDirtyFlags = 8;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if this binding has dirty bits or if the included toolbar binding
        // has its own pending bindings.
        return (false || this.includedBinding.hasPendingBindings()) ? true : false;
    }

    @Override
    public final void setEnabled(boolean z) {
        this.mEnabled = z;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        // Observers are notified with property id 2, the same value as the dirty bit set above.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int n, int n2) {
        // Local field 0 is the observed toolbar binding. Changes to any other field return false,
        // so no rebind follows.
        if(n != 0) {
            return false;
        }
        return flagDirty(n2);
    }

    private boolean flagDirty(int n) {
        if(n != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 1 only records the toolbar change. None of the masks in executeBindings test bit
            // 1, because the toolbar rebinds through executeBindingsOn.
            this.mDirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public final void cancelAll() {
        executeBindings();
    }

    @Override
    public final void executeBindings() {
        String string = null;
        int n = 0;
        int n2 = 0;
        long j;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setEnabled call made
            // during binding sets fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean z = this.mEnabled;
        // Mask 10 selects bit 2 (enabled changed) or bit 8 (full rebind).
        long j3 = j & 10;
        if(j3 != 0) {
            if(j3 != 0) {
                long j2;
                if(z) {
                    j |= 32;
                    j2 = 128;
                } else {
                    j |= 16;
                    j2 = 64;
                }
                j |= j2;
            }
            // Visibility 0 is VISIBLE and 8 is GONE. With enabled true, errorText shows and label
            // is hidden. With enabled false, the reverse holds.
            n2 = z ? 0 : 8;
            n = z ? 8 : 0;
        }

        // Mask 12 includes full-rebind bit 8, so the title is set on the first pass.
        if((j & 12) != 0) {
            if((j & 12) != 0) {
                j |= 256;
            }

            this.titleText.getResources();
            string = "You have logged in";
        }

        if((j & 8) != 0) {
            FindMeUtilKt.setViewEnabled(this.spinner, true);
            FindMeUtilKt.setViewEnabled(this.errorIcon, true);
            FindMeUtilKt.setViewGroupEnabled(this.container, true, true, false, false);
        }

        if((j & 10) != 0) {
            this.label.setVisibility(n);
            this.errorText.setVisibility(n2);
        }

        if((j & 12) != 0) {
            ((BindingAdapters.TextAdapter)null).setText(this.titleText, string);
            if(ViewDataBinding.SDK_INT >= 4) {
                this.titleText.setContentDescription(string);
            }
        }

        // Runs on every pass, whatever the flags, so pending toolbar changes are applied with this
        // binding.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
