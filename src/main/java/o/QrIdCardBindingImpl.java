/*
 * Data binding implementation for a QR ID card view whose root is a QrIdCardRootLayout and which
 * embeds two included bindings, layoutQrIdCard and layoutDualButton. Setters store a value, set a
 * bit in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected visibility and text updates into the views and
 * included bindings. invalidateAll, hasPendingBindings and the lifecycle owner are forwarded to
 * both includes, so the whole tree rebinds and reports pending work together.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class QrIdCardBindingImpl extends QrIdCardBinding {
    private static int sDataVersion;
    private static int sVersion = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of work for executeBindings: 1 and 2 come from notify, 4 from buttonsVisible, 8 from
     * hideCard and 16 from a full rebind. Starting at -1 makes every bit read dirty until the
     * constructor's invalidateAll overwrites it with 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven binding slots, matching the count passed to mapBindings; the include lists stored
        // under slots 1 and 4 name the layouts whose bindings fill slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] qrIdCardLayouts = new String[1];
        // Obfuscation counter updates; the parity checks throw only on an unexpected counter value.
        int counter = sDataVersion + 95;
        sVersion = counter % 128;
        int[] qrIdCardIndexes;
        int[] qrIdCardLayoutIds;
        if (counter % 2 == 0) {
            qrIdCardLayouts[0] = "layout_qr_id_card";
            qrIdCardIndexes = new int[1];
            qrIdCardIndexes[1] = 4;
            qrIdCardLayoutIds = new int[0];
        } else {
            qrIdCardLayouts[0] = "layout_qr_id_card";
            // sDataVersion starts at 0, so the counter is 95 and odd and this branch runs, sending
            // the card include's binding to slot 5.
            qrIdCardIndexes = new int[]{5};
            qrIdCardLayoutIds = new int[1];
        }
        counter = sVersion + 59;
        sDataVersion = counter % 128;
        qrIdCardLayoutIds[0] = 2131558634;
        sIncludes.layouts[1] = qrIdCardLayouts;
        sIncludes.indexes[1] = qrIdCardIndexes;
        int[][] layoutIds = sIncludes.layoutIds;
        counter = sVersion + 17;
        sDataVersion = counter % 128;
        layoutIds[1] = qrIdCardLayoutIds;
        String[] dualButtonLayouts = {"layout_card_dual_button"};
        int[] dualButtonIndexes = new int[1];
        counter = sDataVersion + 65;
        sVersion = counter % 128;
        dualButtonIndexes[0] = 6;
        int[] dualButtonLayoutIds = {2131558556};
        counter = sVersion + 125;
        sDataVersion = counter % 128;
        sIncludes.layouts[4] = dualButtonLayouts;
        sIncludes.indexes[4] = dualButtonIndexes;
        counter = sDataVersion + 15;
        sVersion = counter % 128;
        sIncludes.layoutIds[4] = dualButtonLayoutIds;
        // Null means mapBindings resolves no extra views by ID.
        sViewsWithIds = null;
        counter = sDataVersion + 117;
        sVersion = counter % 128;
        if (counter % 2 == 0) {
            int crash = 55 / 0;
        }
    }

    public QrIdCardBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree into a 7-element array, which the private constructor
        // casts slot by slot into typed views and included bindings.
        this(component, view, mapBindings(component, view, 7, QrIdCardBindingImpl.sIncludes, QrIdCardBindingImpl.sViewsWithIds));
    }

    private QrIdCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[4], (TableLayoutBinding) bindings[5], (CardDualButtonBinding) bindings[6], (LogoView) bindings[1], (View) bindings[3], (View) bindings[2]);
        int counter = sVersion + 115;
        sDataVersion = counter % 128;
        // Clearing the binding tags marks these views as already mapped.
        this.ivLogo.setTag(null);
        this.cancel(this.layoutQrIdCard);
        this.cancel(this.layoutDualButton);
        ((QrIdCardRootLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserName.setTag(null);
        this.cvQrIdCard.setTag(null);
        // Stores this binding on the root view under a fixed tag key, then invalidateAll schedules
        // the first full bind.
        view.setTag(2131362324, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone is enough: executeBindings' masks 20
            // and 24 both contain it.
            this.mDirtyFlags = 16;
        }
        this.layoutQrIdCard.invalidateAll();
        this.layoutDualButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, so a caller waiting on this
        // binding also waits on them.
        if (this.layoutQrIdCard.hasPendingBindings()) {
            return true;
        }
        if (this.layoutDualButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setButtonsVisible(boolean buttonsVisible) {
        this.buttonsVisible = buttonsVisible;
        synchronized (this) {
            // Bit 4 falls only under mask 20, so the next pass refreshes just the button bar's
            // visibility.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void setHideCard(boolean hideCard) {
        this.hideCard = hideCard;
        synchronized (this) {
            // Bit 8 falls only under mask 24, so the next pass refreshes the card visibility and
            // the include's hideCard.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void INotificationSideChannel(BindingLifecycleOwner owner) {
        int counter = sVersion + 113;
        sDataVersion = counter % 128;
        // The superclass receives the owner first, then each included binding, so all three share
        // the same owner.
        super.INotificationSideChannel(owner);
        ViewDataBinding qrIdCard = this.layoutQrIdCard;
        qrIdCard.INotificationSideChannel(owner);
        ViewDataBinding dualButton = this.layoutDualButton;
        counter = sVersion + 101;
        sDataVersion = counter % 128;
        dualButton.INotificationSideChannel(owner);
        if (counter % 2 != 0) {
            int crash = 64 / 0;
        }
        counter = sVersion + 23;
        sDataVersion = counter % 128;
        if (counter % 2 != 0) {
            ((QrIdCardBindingImpl) null).superHashCode();
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int counter = sVersion + 19;
        sDataVersion = counter % 128;
        if (counter % 2 != 0) {
            int crash = 14 / 0;
        }
        // Local field 0 maps to bit 1 and local field 1 to bit 2; each reacts only to fieldId 0,
        // and true tells the caller the binding changed.
        if (localFieldId == 0) {
            boolean changed = onLocalFieldZeroChange(fieldId);
            counter = sVersion + 57;
            sDataVersion = counter % 128;
            if (counter % 2 != 0) {
                int crash = 92 / 0;
            }
            return changed;
        }
        counter = sDataVersion + 19;
        sVersion = counter % 128;
        if (counter % 2 == 0 ? localFieldId == 0 : localFieldId == 1) {
            boolean changed = onLocalFieldOneChange(fieldId);
            counter = sVersion + 97;
            sDataVersion = counter % 128;
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return changed;
        }
        counter = sDataVersion + 123;
        sVersion = counter % 128;
        if (counter % 2 == 0) {
            ((QrIdCardBindingImpl) null).superHashCode();
        }
        return false;
    }

    private boolean onLocalFieldZeroChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onLocalFieldOneChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter running after this
            // point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean buttonsVisible = this.buttonsVisible;
        boolean hideCard = this.hideCard;
        // Example: after setButtonsVisible(false) the flags are 4; 4 & 20 is nonzero, so
        // buttonsVisibility becomes 4, View.INVISIBLE, while 4 & 24 is 0 and the card views are
        // left alone.
        long buttonsDirty = dirtyFlags & 20;
        int cardVisibility = 4;
        int buttonsVisibility;
        if (buttonsDirty != 0) {
            if (buttonsDirty != 0) {
                // Records the chosen value in bit 256 when visible or 128 when hidden.
                dirtyFlags |= buttonsVisible ? 256 : 128;
            }
            if (!buttonsVisible) {
                buttonsVisibility = 4;
            } else {
                buttonsVisibility = 0;
            }
        } else {
            buttonsVisibility = 0;
        }
        // Example: setHideCard(true) leaves flags 8; 8 & 24 is nonzero, so cardVisibility keeps
        // its default 4, the name and card views turn invisible and layoutQrIdCard receives
        // hideCard true.
        long cardDirty = dirtyFlags & 24;
        if (cardDirty != 0) {
            if (cardDirty != 0) {
                dirtyFlags |= hideCard ? 64 : 32;
            }
            if (!hideCard) {
                cardVisibility = 0;
            }
        } else {
            cardVisibility = 0;
        }
        if ((dirtyFlags & 24) != 0) {
            this.layoutQrIdCard.setHideCard(hideCard);
            this.tvUserName.setVisibility(cardVisibility);
            this.cvQrIdCard.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 20) != 0) {
            this.layoutDualButton.mRoot.setVisibility(buttonsVisibility);
        }
        // Only a full invalidation, bit 16, writes the two fixed button labels, so they are set
        // once per invalidateAll rather than on every setter.
        if ((dirtyFlags & 16) != 0) {
            CardDualButtonBinding negativeButton = this.layoutDualButton;
            this.mRoot.getResources();
            negativeButton.setNegativeText("Cancel");
            CardDualButtonBinding positiveButton = this.layoutDualButton;
            this.mRoot.getResources();
            positiveButton.setPositiveText("Send details");
        }
        // Once the values above are pushed into them, each included binding is passed to
        // INotificationSideChannel.
        INotificationSideChannel(this.layoutQrIdCard);
        INotificationSideChannel(this.layoutDualButton);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
