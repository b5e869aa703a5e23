/*
 * Binds a MyInfoCardDetail to a card of text views: label, sub-header, sub-text, and a value that
 * is either the masked or the plain value. setInfo and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the object lock
 * and pushes the detail's fields into the views. Bit 1 marks a new detail and bit 2 a full
 * invalidation; the higher bits record which branch of each choice was taken during one pass.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sg.zentanix.core.model.MyInfoCardDetail;
import sg.zentanix.sp.R;

public final class MyInfoCardBindingImpl extends MyInfoDetailBinding {

    /**
     * Id-to-slot table for views found by id rather than by binding tag; mapBindings reads it
     * while filling the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    public MyInfoCardBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the inflated root and fills a six-slot array, with slot 0 holding the
        // ConstraintLayout, and the private constructor hands those slots out.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private MyInfoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.subHeaderView.setTag(null);
        this.subTextView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Narrowing the flags to the invalidation bit makes the first executeBindings bind every
        // view and also run the blank sub-header check.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial 2, means executeBindings has work left.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, so no observable field change on this binding triggers a rebind.
     */
    @Override
    protected final boolean onFieldChange(int index, Object object, int i) {
        // Scrambled counter bookkeeping; the values are not read by the bindings.
        int seed = sIndex;
        int doubled = (seed ^ 3 | seed & 3) << 1;
        int negated = -(~seed & 3 | seed & ~3);
        int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
        sGuard = mixed % 128;
        int parity = mixed % 2;
        int nextSeed = sGuard;
        int nextMixed = ((nextSeed | 0x19) << 1) - (nextSeed ^ 0x19);
        sIndex = nextMixed % 128;
        int nextParity = nextMixed % 2;
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 24 is handled; any other id returns false and is left unconsumed.
        if (24 == variableId) {
            setInfo((MyInfoCardDetail) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setInfo(MyInfoCardDetail myInfoCardDetail) {
        // The field is written outside the lock, and only the flag update is synchronized;
        // executeBindings reads info after taking its snapshot.
        this.info = myInfoCardDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a setInfo after this point
            // sets its bit again and causes another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyInfoCardDetail myInfoCardDetail = this.info;
        String value = null;
        String label;
        String subHeader;
        String subText;
        int subHeaderVisibility;
        boolean hidden;
        // Mask 3 holds when a new detail arrived or everything was invalidated. A null detail
        // binds nulls and not-hidden, which clears every text.
        if ((dirtyFlags & 3) != 0) {
            if (myInfoCardDetail != null) {
                subText = myInfoCardDetail.getSubText();
                hidden = myInfoCardDetail.getHidden();
                label = myInfoCardDetail.getLabel();
                subHeader = myInfoCardDetail.getSubHeader();
            } else {
                label = null;
                subHeader = null;
                subText = null;
                hidden = false;
            }
            if ((dirtyFlags & 3) != 0) {
                // Bits 128 and 64 record whether the detail is hidden, so the masked value is
                // fetched below only in the hidden case.
                dirtyFlags |= hidden ? 128 : 64;
            }
            boolean subHeaderMissing = subHeader == null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= subHeaderMissing ? 32 : 16;
            }
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so a null sub-header removes that
            // view from the layout; an empty string still counts as present.
            subHeaderVisibility = subHeaderMissing ? 8 : 0;
        } else {
            label = null;
            subHeader = null;
            subText = null;
            subHeaderVisibility = 0;
            hidden = false;
        }
        String maskedValue;
        boolean showMasked;
        if ((dirtyFlags & 128) != 0) {
            if (myInfoCardDetail != null) {
                maskedValue = myInfoCardDetail.getMaskedValue();
            } else {
                maskedValue = null;
            }
            // The masked value is read only for a hidden detail; if it is null, showMasked stays
            // false.
            showMasked = maskedValue != null;
        } else {
            maskedValue = null;
            showMasked = false;
        }
        // The masked value is shown only for hidden details that have one.
        if ((dirtyFlags & 3) != 0) {
            if (!hidden) {
                showMasked = false;
            }
            if ((dirtyFlags & 3) != 0) {
                // Bits 8 and 4 choose masked or plain for the final value. For example, hidden
                // with a masked value gives bits 128 and 8 and shows the masked text. Hidden with
                // a null masked value gives bits 128 and 4 and falls back to getValue.
                dirtyFlags |= showMasked ? 8 : 4;
            }
        } else {
            showMasked = false;
        }
        // The plain value is read only when bit 4 was chosen; a null detail leaves it null.
        String plainValue = (dirtyFlags & 4) != 0 && myInfoCardDetail != null ? myInfoCardDetail.getValue() : null;
        if ((dirtyFlags & 8) != 0 && myInfoCardDetail != null) {
            maskedValue = myInfoCardDetail.getMaskedValue();
        }
        if ((dirtyFlags & 3) != 0) {
            value = showMasked ? maskedValue : plainValue;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
            TextViewBindingAdapter.setText(this.subHeaderView, subHeader);
            this.subHeaderView.setVisibility(subHeaderVisibility);
            TextViewBindingAdapter.setText(this.subTextView, subText);
            TextViewBindingAdapter.setText(this.valueView, value);
        }
        // This runs only on full invalidation (bit 2), such as the constructor's first pass or
        // invalidateAll, and not after setInfo alone. A null or blank sub-header text is then
        // replaced by EmptyValueFormatter.format of that text.
        if ((dirtyFlags & 2) != 0) {
            TextView textView = this.subHeaderView;
            CharSequence text = textView.getText();
            if (text == null || kotlin.text.StringsKt.isBlank(text)) {
                EmptyValueFormatter formatter = EmptyValueFormatter.INSTANCE;
                textView.setText((CharSequence) EmptyValueFormatter.format(textView.getText()));
            }
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static int sGuard = 1;
    private static int sIndex;

    static {
        // Scrambled counter bookkeeping; the values are not read by the bindings.
        int seed = sGuard;
        int overlap = seed & 0x2d;
        int mixed = overlap - ~-(-(seed ^ 0x2d | overlap)) - 1;
        sIndex = mixed % 128;
        int parity = mixed % 2;
        // The only id mapping added: the card title view goes to slot 5, the first view passed to
        // the superclass constructor.
        sViewsWithIds.put(R.id.tvCardTitle, 5);
        int nextSeed = sGuard;
        int doubled = (nextSeed ^ 0x43 | nextSeed & 0x43) << 1;
        int negated = -(~nextSeed & 0x43 | nextSeed & ~0x43);
        int nextMixed = ((doubled | negated) << 1) - (negated ^ doubled);
        sIndex = nextMixed % 128;
        int nextParity = nextMixed % 2;
    }
}
