package sg.zentanix.sgnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

import sg.zentanix.sgnotify.R;

public class LayoutInboxBottomsheetCtaItemBindingImpl extends LayoutInboxBottomsheetCtaItemBinding  {
    private static int sCounterA;
    private static int sCounterB = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    
    private long mDirtyFlags;
    
    public LayoutInboxBottomsheetCtaItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private LayoutInboxBottomsheetCtaItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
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

        int step = sCounterB + 35;
        sCounterA = step % 128;
        boolean z = step % 2 != 0;
        sCounterB = (sCounterA + 5) % 128;
        return z;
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
