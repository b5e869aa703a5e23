/*
 * Binds the turn-on-notification inbox layout, which has no bound values. The static block builds
 * the id-to-slot table, and mapBindings uses it to collect five views. The private constructor
 * passes four of them to the base class and keeps the root. The dirty flags only track whether a
 * pass is pending, and executeBindings writes no views but clears them.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import sg.zentanix.sgnotify.R;

public class LayoutInboxTurnOnNotificationBindingImpl extends LayoutInboxTurnOnNotificationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private static int sStateA;
    private static int sStateB;
    static {
        sStateB = 1;
        // counter arithmetic; its parity picks the index for tvTitle
        int i = sStateB + 90 + 0 - 1;
        sStateA = i % 128;
        sViewsWithIds.put(R.id.ivBell, 1);
        sViewsWithIds.put(R.id.ivExpand, 2);
        int stateA = sStateA;
        int i2 = stateA & 65;
        // With sStateA = 90: i2 = 64, the inner expression is 91 and ~91 is -92, so i3 = 64 + 92 -
        // 1 = 155, which is odd, so tvTitle gets slot 3, the TextView the constructor passes as
        // tvTitle.
        int i3 = i2 - ~-(-(stateA ^ 65 | i2)) - 1;
        sStateB = i3 % 128;
        sViewsWithIds.put(R.id.tvTitle, (i3 % 2 != 0 ? 3 : 2));
        sViewsWithIds.put(R.id.tvSubTitle, 4);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout mboundView0;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public LayoutInboxTurnOnNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root and 1 to 4 are the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutInboxTurnOnNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept locally, while the four mapped views go to the base class fields.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // binding tag on the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // counter arithmetic only; no field changes are observed
        int i2 = sStateA + 59;
        sStateB = i2 % 128;
        int i4 = sStateB + 5;
        sStateA = i4 % 128;
        // Always false, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to write to the views, a pass only clears the pending flag that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
