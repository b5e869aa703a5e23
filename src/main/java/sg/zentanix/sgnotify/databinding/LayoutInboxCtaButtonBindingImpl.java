package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

import sg.zentanix.sgnotify.R;

public class LayoutInboxCtaButtonBindingImpl extends LayoutInboxCtaButtonBinding  {
    private static int sCounterC;
    private static int sCounterD = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    
    private long mDirtyFlags;
    
    public LayoutInboxCtaButtonBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private LayoutInboxCtaButtonBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MaterialButton) bindings[0]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.btnAction.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        sCounterD = (sCounterC + 77) % 128;
        int step = sCounterC + 35;
        sCounterD = step % 128;
        if (step % 2 == 0) {
            // throws ArithmeticException
            int trap = 54 / 0;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }


}
