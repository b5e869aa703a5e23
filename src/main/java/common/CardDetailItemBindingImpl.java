/*
 * Binds one card detail row: setInfo stores the detail and marks it dirty, and executeBindings
 * later turns its label, value, masked value, hidden flag and item state into text and visibility
 * for the label, value and masked views. A dirty-flag word guarded by the object's lock links the
 * two steps: setInfo sets bit 1, while construction and invalidateAll set bit 2. executeBindings
 * takes and clears the word, then changes views only when one of those two bits was set. Higher
 * bits are set within a pass to carry decisions between its steps.
 */
package common;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public final class CardDetailItemBindingImpl extends CardDetailItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Static counters that only notify reads and writes.
     */
    private static int dataIndex = 0;
    private static int stubIndex = 1;
    /**
     * Starts with every bit set; the constructor narrows it to the invalidate-all bit.
     */
    private long dirtyFlags = -1L;
    
    public CardDetailItemBindingImpl(final DataBindingComponent component, final View view) {
        // Maps four views from the root into the bindings array, with no included layouts and no
        // id table.
        this(component, view, mapBindings(component, view, 4, CardDetailItemBindingImpl.sIncludes, CardDetailItemBindingImpl.sViewsWithIds));
    }
    
    private CardDetailItemBindingImpl(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (LinearLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
        this.layout.setTag((Object)null);
        this.labelView.setTag((Object)null);
        this.valueView.setTag((Object)null);
        this.maskedView.setTag((Object)null);
        // Stores this binding on the root view under a resource key, so the view can lead back to
        // it.
        view.setTag(2131362324, (Object)this);
        synchronized (this) {
            // Bit 2 forces the first pass to bind every view even before setInfo is called; info
            // is still null then, so the label and value get null text.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void setInfo(final MyInfoCardDetail info) {
        this.info = info;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies listeners of the property by its generated id before scheduling a rebind.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setInfo arriving mid-pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MyInfoCardDetail info = this.info;
        final long infoChanged = dirtyFlags & 0x3L;
        int showMasked = 0;
        int hasMasked;
        String label;
        String value;
        int state;
        int stateNotNegOne;
        int stateIsNegThree;
        boolean hidden;
        int hasLabel;
        int labelVisibility;
        int maskedViewVisibility;
        if (infoChanged != 0L) {
            Number itemState;
            if (info != null) {
                itemState = info.itemState;
                label = info.label;
                hidden = info.hidden;
                value = info.value;
            }
            else {
                label = null;
                itemState = null;
                value = null;
                hidden = false;
            }
            if (infoChanged != 0L) {
                if (hidden) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // A missing item state counts as 0, which shows the value view and hides the masked
            // view.
            if (itemState == null) {
                state = 0;
            }
            else {
                state = itemState.intValue();
            }
            final int empty = TextUtils.isEmpty(label) ? 1 : 0;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= (empty != 0) ? 8L : 4L;
            }
            stateNotNegOne = (state != -1) ? 1 : 0;
            stateIsNegThree = (state == -3) ? 1 : 0;
            // 8 and 0 are View.GONE and View.VISIBLE, so an empty or null label hides the label
            // view.
            labelVisibility = (empty != 0) ? 8 : 0;
            // hasLabel ends up as the negation of empty.
            final int emptyHigh = empty & ~1;
            hasMasked = 1;
            final int notEmpty = ~empty & 1;
            hasLabel = emptyHigh ^ notEmpty | emptyHigh & notEmpty;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (stateNotNegOne != 0) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= (stateIsNegThree != 0) ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= (hasLabel != 0) ? 32L : 16L;
            }
            // The masked view is shown only for state -3.
            maskedViewVisibility = (stateIsNegThree != 0) ? 0 : 8;
        }
        else {
            hasMasked = 1;
            label = null;
            value = null;
            state = 0;
            stateNotNegOne = 0;
            stateIsNegThree = 0;
            hidden = false;
            hasLabel = 0;
            labelVisibility = 0;
            maskedViewVisibility = 0;
        }
        final long dimensionChanged = dirtyFlags & 0x3L;
        float dimension;
        if (dimensionChanged != 0L) {
            // The first of the two dimension resources is used only when the state is -3 and the
            // label is not empty; otherwise the second one is used.
            if (hasLabel == 0) {
                stateIsNegThree = 0;
            }
            if (dimensionChanged != 0L) {
                dirtyFlags |= (stateIsNegThree != 0) ? 2048L : 1024L;
            }
            dimension = this.maskedView.getResources().getDimension((stateIsNegThree != 0) ? 2131165674 : 2131165677);
        }
        else {
            dimension = 0.0F;
        }
        int showValue;
        // Bit 0x20000 was set above only when the state is not -1, so the value view shows for
        // every state except -1 and -3; for example, state 0 shows it and state -3 hides it in
        // favour of the masked view.
        if ((dirtyFlags & 0x20000L) != 0L && state != -3) {
            showValue = 1;
        }
        else {
            showValue = 0;
        }
        String maskedValue;
        // Bit 0x200 marks a hidden detail; only then is the masked value read, and a null masked
        // value clears hasMasked.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (info != null) {
                maskedValue = info.maskedValue;
            }
            else {
                maskedValue = null;
            }
            if (maskedValue == null) {
                hasMasked = 0;
            }
        }
        else {
            maskedValue = null;
            hasMasked = 0;
        }
        final long visibilityChanged = dirtyFlags & 0x3L;
        int valueVisibility;
        if (visibilityChanged != 0L) {
            // A detail that is not hidden never uses the masked value, whatever info.maskedValue
            // holds.
            if (!hidden) {
                hasMasked = 0;
            }
            if (stateNotNegOne == 0) {
                showValue = 0;
            }
            if (visibilityChanged != 0L) {
                if (hasMasked != 0) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= (showValue != 0) ? 128L : 64L;
            }
            valueVisibility = (showValue != 0) ? 0 : 8;
            showMasked = hasMasked;
        }
        else {
            valueVisibility = 0;
        }
        // Bit 0x8000 was set just above when a hidden detail has a non-null masked value.
        if ((dirtyFlags & 0x8000L) != 0L && info != null) {
            maskedValue = info.maskedValue;
        }
        final long textChanged = dirtyFlags & 0x3L;
        if (textChanged != 0L) {
            // The value view shows the masked value only for a hidden detail that has one;
            // otherwise it shows the plain value, so a hidden detail with a null masked value
            // still shows its value.
            if (showMasked == 0) {
                maskedValue = value;
            }
        }
        else {
            maskedValue = null;
        }
        // Views are touched only when bit 1 or bit 2 was set; a pass with neither changes nothing.
        if (textChanged != 0L) {
            ((TextBindings.TextSetter)null).setText(this.labelView, label);
            this.labelView.setVisibility(labelVisibility);
            ((TextBindings.TextSetter)null).setText(this.valueView, maskedValue);
            this.valueView.setVisibility(valueVisibility);
            ValueBindings.setDimension(this.maskedView, dimension);
            this.maskedView.setVisibility(maskedViewVisibility);
            // The masked view always receives the plain value, while its visibility depends only
            // on the state.
            ValueBindings.setValue(this.maskedView, value);
        }
    }
    
    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        // Reports no field change; the counter arithmetic only updates stubIndex.
        final int first = (CardDetailItemBindingImpl.dataIndex ^ 0x47) - ~((CardDetailItemBindingImpl.dataIndex & 0x47) << 1) - 1;
        CardDetailItemBindingImpl.stubIndex = first % 128;
        final int second = ((CardDetailItemBindingImpl.dataIndex | 0x50) << 1) - (CardDetailItemBindingImpl.dataIndex ^ 0x50) - 0 - 1;
        CardDetailItemBindingImpl.stubIndex = second % 128;
        if ((second % 2 == 0 ? 80 : 69) != 80) {
            return false;
        }
        ((CardDetailItemBindingImpl)null).superHashCode();
        return false;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
