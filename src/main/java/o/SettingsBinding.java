/*
 * Concrete data binding for a settings layout with a toolbar include, tabs, submit and cancel
 * buttons and an actions view. mapBindings resolves an 8-slot view array, and setEnabled and
 * setTitle record their values and OR a bit into mDirtyFlags before requesting a rebind.
 * executeBindings clears the mask under a lock and updates only the views tied to the set bits:
 * submit-button visibility for enabled, cancel-button text for title, and insets on a full rebind.
 * It then executes the toolbar's binding.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import sg.zentanix.sp.R;

public final class SettingsBinding extends BaseSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    /**
     * Bits: 1 is a change reported through notify, 2 is mEnabled, 4 is mTitle, 8 is a full rebind.
     */
    private long mDirtyFlags;
    private final CoordinatorLayout mCoordinator;

    static {
        // Slot 0 (the root) includes layout_toolbar_light, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.layouts[0] = new String[]{"layout_toolbar_light"};
        sIncludes.indexes[0] = new int[]{4};
        sIncludes.layoutIds[0] = new int[]{R.layout.layout_toolbar_light};
        // Slots 5 to 7 are found by view id; slots 0 to 3 are tagged views that the constructor
        // clears.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362081, 5);
        sViewIds.put(2131363189, 6);
        sViewIds.put(2131363570, 7);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 becomes the submit button and slot 2 the cancel button.
        super(bindingComponent, view, (LayoutToolbarLightBinding) objArr[4], (TabLayout) objArr[6], (TextView) objArr[3], (TextView) objArr[2], (ActionsView) objArr[7]);
        this.mDirtyFlags = -1;
        // Registers the toolbar binding as a child, so it is rebound with this one.
        setContainedBinding(this.mTopBar);
        ((LinearLayout) objArr[0]).setTag(null);
        this.mCoordinator = (CoordinatorLayout) objArr[1];
        this.mCoordinator.setTag(null);
        this.mSubmitButton.setTag(null);
        this.mCancelButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Performs the same steps as invalidateAll, so the first executeBindings does a full
        // rebind.
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.mTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.mTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending here too.
        if (this.mTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setEnabled(boolean z) {
        this.mEnabled = z;
        synchronized (this) {
            // 51 is the property id reported to observers; bit 2 limits the rebind to the submit
            // button's visibility.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            // 18 is the property id reported to observers; bit 4 limits the rebind to the cancel
            // button's text.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(BindingLifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean notify(int i, int i2) {
        // Only field index 0 exists here, since the base passes a count of one field.
        if (i != 0) {
            return false;
        }
        return onEnabledChanged(i2);
    }

    private boolean onEnabledChanged(int i) {
        // Any property id other than 0 is ignored and returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            // Clearing under the lock means a setter racing with this pass queues its bit for the
            // next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z = this.mEnabled;
        str = this.mTitle;
        // 10 is bit 2 (enabled changed) or bit 8 (full rebind).
        long j2 = j & 10;
        int i;
        if (j2 != 0) {
            if (j2 != 0) {
                j |= z ? 32 : 16;
            }
            // Disabled gives 8 (View.GONE), so the submit button takes no space; enabled gives 0
            // (VISIBLE).
            if (!z) {
                i = 8;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // Insets are applied only on a full rebind, because they depend on no property.
        if ((j & 8) != 0) {
            ViewBindingAdapters.applyInsets(this.mCoordinator, false, true, false, false);
        }
        // 12 is bit 4 (title changed) or bit 8 (full rebind); a null title sets null text.
        if ((j & 10) != 0) {
            this.mSubmitButton.setVisibility(i);
        }
        if ((j & 12) != 0) {
            // The title is set directly on the cancel button text.
            this.mCancelButton.setText(str);
        }
        // The toolbar binding runs after this binding's own views have been updated.
        executeBindingsOn(this.mTopBar);
    }
}
