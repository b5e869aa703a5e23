package sg.zentanix.sgid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import common.HtmlTextView;

import sg.zentanix.sgid.BR;
import sg.zentanix.sgid.R;

/**
 * Binding of the request-authorisation layout (the sgid mapper builds it): the client's name and
 * the purpose go to their texts; while shimmerVisible is set the placeholders and the loading text
 * show instead of them.
 */
public class FragmentSgidRequestAuthorisationBindingImpl extends FragmentSgidRequestAuthorisationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(2, new String[] {"layout_card_dual_buttons"}, new int[] {5},
                new int[] {R.layout.layout_card_dual_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clInnerCardLayout, 1);
        sViewsWithIds.put(R.id.glPaddingEnd, 3);
        sViewsWithIds.put(R.id.glPaddingStart, 4);
        sViewsWithIds.put(R.id.ivAlert, 6);
        sViewsWithIds.put(R.id.ivQrIdHeader, 7);
        sViewsWithIds.put(R.id.llScrollContainer, 8);
        sViewsWithIds.put(R.id.llTopSection, 9);
        sViewsWithIds.put(R.id.lvScopes, 10);
        sViewsWithIds.put(R.id.mcvSgidRequestAuthorisationCard, 11);
        sViewsWithIds.put(R.id.slHeaderText1, 12);
        sViewsWithIds.put(R.id.slHeaderText2, 13);
        sViewsWithIds.put(R.id.slShimmerR1C1, 14);
        sViewsWithIds.put(R.id.slShimmerR1C2, 15);
        sViewsWithIds.put(R.id.slShimmerR2C1, 16);
        sViewsWithIds.put(R.id.slShimmerR2C2, 17);
        sViewsWithIds.put(R.id.svScroll, 18);
        sViewsWithIds.put(R.id.tlScopesValues, 19);
        sViewsWithIds.put(R.id.trShimmer1, 20);
        sViewsWithIds.put(R.id.trShimmer2, 21);
        sViewsWithIds.put(R.id.tvClientName, 22);
        sViewsWithIds.put(R.id.tvHeaderShimmer1, 23);
        sViewsWithIds.put(R.id.tvHeaderShimmer2, 24);
        sViewsWithIds.put(R.id.tvLoading, 25);
        sViewsWithIds.put(R.id.tvPhishingWarning, 26);
        sViewsWithIds.put(R.id.tvPurpose, 27);
        sViewsWithIds.put(R.id.tvSgidRequestAuthorisationHeader, 28);
        sViewsWithIds.put(R.id.vAuthCardHeader, 29);
    }

    // 1: the included buttons, 2: clientName, 4: purpose, 8: shimmerVisible, 16: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSgidRequestAuthorisationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentSgidRequestAuthorisationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (FrameLayout) bindings[2],
                (View) bindings[3], (View) bindings[4], (LayoutCardDualButtonsBinding) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9], (RecyclerView) bindings[10], (MaterialCardView) bindings[11],
                (LinearLayout) bindings[0], (FrameLayout) bindings[12], (FrameLayout) bindings[13],
                (FrameLayout) bindings[14], (FrameLayout) bindings[15], (FrameLayout) bindings[16],
                (FrameLayout) bindings[17], (ScrollView) bindings[18], (TableLayout) bindings[19],
                (TableRow) bindings[20], (TableRow) bindings[21], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25],
                (HtmlTextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28],
                (View) bindings[29]);
        this.flButtonBar.setTag(null);
        this.sgidRequestAuthorisationCard.setTag(null);
        setContainedBinding(this.incYesNoBtn);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        incYesNoBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return incYesNoBtn.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.clientName == variableId) {
            setClientName((String) variable);
        } else if (BR.purpose == variableId) {
            setPurpose((String) variable);
        } else if (BR.shimmerVisible == variableId) {
            setShimmerVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClientName(String clientName) {
        this.mClientName = clientName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clientName);
        super.requestRebind();
    }

    @Override
    public void setPurpose(String purpose) {
        this.mPurpose = purpose;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.purpose);
        super.requestRebind();
    }

    @Override
    public void setShimmerVisible(boolean shimmerVisible) {
        this.mShimmerVisible = shimmerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.shimmerVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incYesNoBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvClientName, mClientName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvPurpose, mPurpose);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            int shimmer = mShimmerVisible ? View.VISIBLE : View.GONE;
            int content = mShimmerVisible ? View.GONE : View.VISIBLE;
            this.slHeaderText1.setVisibility(shimmer);
            this.slHeaderText2.setVisibility(shimmer);
            this.trShimmer1.setVisibility(shimmer);
            this.trShimmer2.setVisibility(shimmer);
            this.tvLoading.setVisibility(shimmer);
            this.tvClientName.setVisibility(content);
            this.tvPurpose.setVisibility(content);
        }
        executeBindingsOn(incYesNoBtn);
    }
}
