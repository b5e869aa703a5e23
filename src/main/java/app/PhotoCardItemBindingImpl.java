/*
 * Concrete binding that shows one MyInfoPhotoCardDetail in the card views. setDetail and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and, if bit 1 or 2 was set, derives the label, the shown value,
 * and the photo's content description and visibility from the detail. Further bits record which
 * branch each derived value took.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoPhotoCardDetail;

public final class PhotoCardItemBindingImpl extends PhotoCardItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    
    /**
     * Both null: the layout has no included layouts and no views looked up by id.
     */
    private static final SparseIntArray sIncludes = null;
    
    /**
     * Bit 1 marks a new detail and bit 2 a full invalidation; executeBindings rebinds when either
     * is set (mask 3). Access is guarded by this.
     */
    private long mDirtyFlags;

    private static int sCounterA = 0;
    private static int sCounterB = 1;
    
    public PhotoCardItemBindingImpl(DataBindingComponent view, View view2) {
        // mapBindings collects four views into an array in binding-index order (0 card layout, 1
        // label, 2 value, 3 photo), matching the casts in the next constructor.
        this(view, view2, mapBindings(view, view2, 4, sIncludedLayouts, sIncludes));
    }

    private PhotoCardItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[3], (ContainerLayout) objArr[0], (TextView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags left on the views once they have been mapped.
        this.photoView.setTag(null);
        this.cardLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        // Stores this binding on the root view under that tag key so it can be found from the
        // view.
        view.setTag(2131362324, this);
        synchronized (this) {
            // Bit 2 makes the first executeBindings bind everything even before any detail is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // app.PhotoCardItemBinding
    public final void setDetail(MyInfoPhotoCardDetail myInfoPhotoCardDetail) {
        this.detail = myInfoPhotoCardDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 24 is the property id passed to listeners; the flag is set before notifying so the
        // rebind sees the new detail.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        long j = 0;
        String label = null;
        boolean z = false;
        String maskedValue = null;
        String str2 = null;
        String str3 = null;
        boolean z2 = false;
        int i2 = 0;
        // Flags are read and cleared together under the lock, so changes made during binding set
        // fresh bits and cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyInfoPhotoCardDetail myInfoPhotoCardDetail = this.detail;
        // Example: hidden true with a masked value present adds bits 32|128 and 4, then 512, so
        // the masked value is shown and the photo stays visible. Hidden false adds 16|64 and then
        // 256, so detail.value is shown.
        if ((dirtyFlags & 3) != 0) {
            if (myInfoPhotoCardDetail != null) {
                String str4 = myInfoPhotoCardDetail.label;
                label = str4;
                maskedValue = myInfoPhotoCardDetail.maskedValue;
                z = myInfoPhotoCardDetail.hidden;
            } else {
                // With no detail, label and value become null and z stays false.
                label = null;
                maskedValue = null;
            }
            if ((dirtyFlags & 3) != 0) {
                if (z) {
                    dirtyFlags = dirtyFlags | 32 | 128;
                } else {
                    dirtyFlags = dirtyFlags | 16 | 64;
                }
            }
            z2 = maskedValue == null;
            // The content description picks one of two string resources by the hidden flag.
            str2 = this.photoView.getResources().getString(z ? 2131951763 : 2131951741);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= z2 ? 8 : 4;
            }
            // The photo is hidden (GONE) when there is no masked value.
            i2 = z2 ? 8 : 0;
        }
        String str5 = null;
        // From here on z2 means: hidden and a masked value is present.
        z2 = (dirtyFlags & 128) != j && maskedValue != null;
        if ((3 & dirtyFlags) != j) {
            if (!z) {
                // Clearing z2 when the detail is not hidden makes the plain value win even if a
                // masked value exists.
                z2 = false;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= z2 ? 512 : 256;
            }
        }
        // detail.value is read only on the 256 path, that is, when the masked value is not shown.
        if ((dirtyFlags & 256) != j && myInfoPhotoCardDetail != null) {
            str5 = myInfoPhotoCardDetail.value;
        }
        if ((3 & dirtyFlags) != j) {
            str3 = z2 ? maskedValue : str5;
        }
        if ((3 & dirtyFlags) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.photoView.setContentDescription(str2);
            }
            this.photoView.setVisibility(i2);
            ((TextBindingAdapter.TextSetter) null).setText(this.labelView, label);
            ((TextBindingAdapter.TextSetter) null).setText(this.valueView, str3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean notify(int i, int i1) {
        try {
            int i2 = sCounterA;
            int i3 = (i2 ^ 47) + ((i2 & 47) << 1);
            sCounterB = i3 % 128;
            boolean z = i3 % 2 == 0;
            int i4 = sCounterB;
            int i5 = (i4 ^ 25) + ((i4 & 25) << 1);
            sCounterA = i5 % 128;
            int i6 = i5 % 2;
            return z;
        } catch (RuntimeException e2) {
            throw e2;
        }
    }
}
