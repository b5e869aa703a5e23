/*
 * Binds one e-service overview item to a card: it shows or hides a red dot, sets a learn-more text
 * and a not-available message, shows or hides an overlay, and picks the card elevation from
 * availability. Setters and observable callbacks only set bits in dirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits and updates just
 * the views whose inputs changed. The item's two observable fields are registered as local fields
 * 0 and 1 during binding, and their change callbacks come back through notify.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.model.EserviceOverviewItem;

public final class EserviceOverviewItemBindingImpl extends EserviceOverviewItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to slots 7 to 12 of the 13-slot array filled by mapBindings. The
     * constructor reads slots 0 to 6 and slot 10 from that array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Only read and written by the control-flow obfuscation arithmetic.
    private static int branchToggle = 0;
    private static int branchCounter = 1;
    // Dirty bits: 1 not-available text, 2 availability, 4 item, 8 full rebind.
    private long dirtyFlags;

    static {
        int i = branchCounter;
        int j = (i ^ 110) + ((i & 110) << 1) - 1;
        branchToggle = j % 128;
        viewsWithIds.put(sg.zentanix.sp.R.id.sflShimmer, 7);
        viewsWithIds.put(sg.zentanix.sp.R.id.ivRedDot, 8);
        int k = branchToggle;
        int l = k & 117;
        int m = ((k ^ 117) | l) << 1;
        int n = -((k | 117) & ~l);
        int i1 = (m & n) + (n | m);
        branchCounter = i1 % 128;
        viewsWithIds.put(sg.zentanix.sp.R.id.tvTitle, 9);
        viewsWithIds.put(sg.zentanix.sp.R.id.ivItemIcon, 10);
        int j1 = branchToggle;
        int k1 = j1 & 125;
        int l1 = k1 - ~-(-((j1 ^ 125) | k1)) - 1;
        branchCounter = l1 % 128;
        viewsWithIds.put(sg.zentanix.sp.R.id.ivNotAvailableOverlay, 11);
        viewsWithIds.put(sg.zentanix.sp.R.id.tvNotAvailableTitle, 12);
        int k2 = branchCounter;
        int l2 = (k2 ^ 54) + ((k2 & 54) << 1);
        int m2 = ((l2 | -1) << 1) - ~l2;
        branchToggle = m2 % 128;
        if (m2 % 2 != 0) {
            int i2 = 36 / 0;
        }
    }

    public EserviceOverviewItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includedLayouts, viewsWithIds));
    }

    private EserviceOverviewItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Casts the mapped views to the fields of the base binding. Slot 0 holds the root
        // FrameLayout, which is cast and untagged below but not stored.
        super(bindingComponent, view, (CardContentLayout) os[2], (MaterialCardView) os[1], (OverlayLayout) os[5], (ItemIconView) os[10], (TextView) os[6], (TextView) os[3], (TextView) os[4]);
        dirtyFlags = -1L;
        contentLayout.setTag((Object) null);
        card.setTag((Object) null);
        notAvailableLayout.setTag((Object) null);
        ((FrameLayout) os[0]).setTag((Object) null);
        notAvailableTextView.setTag((Object) null);
        learnMoreTextView.setTag((Object) null);
        redDotView.setTag((Object) null);
        // Tagging the root view with this binding lets the binding be found again from that view.
        view.setTag(sg.zentanix.sp.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 alone is enough for a first full pass, because every mask in executeBindings
            // includes it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any earlier pending bits are overwritten, which loses nothing, since bit 8 covers
            // all view groups.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void setItem(EserviceOverviewItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 falls in masks 0xc, 0xd and 0xe, so a new item refreshes every view group on
            // the next pass.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int i = branchCounter;
        int j = (i & 69) + (i | 69);
        branchToggle = j % 128;
        // Local field 0 is the not-available text and local field 1 is the availability flag,
        // matching the indices given to updateRegistration in executeBindings.
        if (localFieldId != 0) {
            int k = branchCounter;
            int l = (k ^ 79) + ((k & 79) << 1);
            branchToggle = l % 128;
            if (localFieldId != 1) {
                int m = branchToggle;
                int n = ((m | 60) << 1) - (m ^ 60) - 1;
                branchCounter = n % 128;
                int i1 = branchToggle + 63 - 1 - 1;
                branchCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    return false;
                }
                Object obj = null;
                obj.hashCode();
                return false;
            }
            boolean changed = onChangeAvailable(fieldId);
            int j1 = branchCounter;
            int k1 = j1 & 23;
            int l1 = k1 + ((j1 ^ 23) | k1);
            branchToggle = l1 % 128;
            return changed;
        }
        boolean changed = onChangeNotAvailableText(fieldId);
        int i2 = branchToggle;
        int j2 = i2 & 37;
        int k2 = ((i2 ^ 37) | j2) << 1;
        int l2 = -((i2 | 37) & ~j2);
        int m2 = ((k2 | l2) << 1) - (l2 ^ k2);
        branchCounter = m2 % 128;
        return changed;
    }

    private boolean onChangeNotAvailableText(int fieldId) {
        // Field id 0 reports a change of the whole observable. Other ids are ignored, and the
        // callback returns false, so nothing is marked dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvailable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a change that arrives while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EserviceOverviewItem item = this.item;
        int redDotVisibility;
        float cardElevation;
        String learnMoreString;
        String notAvailableText;
        int notAvailableVisibility;
        // 0xf covers all four input bits, and each group below uses its own mask. 0xc covers an
        // item change or a full rebind, 0xd adds the text bit 1, and 0xe adds the availability bit
        // 2. Example: if only availability changed, flags are 2; 2&0xc is 0 and 2&0xd is 0, but
        // 2&0xe is 2, so only the elevation and the overlay are recomputed and applied.
        if ((dirtyFlags & 0xfL) != 0L) {
            long itemFlags = dirtyFlags & 0xcL;
            if (itemFlags != 0L) {
                boolean showRedDot;
                // A null item behaves as no red dot and no learn-more text.
                if (item != null) {
                    showRedDot = item.getShowRedDot();
                    learnMoreString = item.getLearnMoreString();
                } else {
                    showRedDot = false;
                    learnMoreString = null;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= showRedDot ? 32L : 16L;
                }
                // 8 is View.GONE
                if (!showRedDot) {
                    redDotVisibility = 8;
                } else {
                    redDotVisibility = 0;
                }
            } else {
                learnMoreString = null;
                redDotVisibility = 0;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableValue notAvailableTextField;
                if (item != null) {
                    notAvailableTextField = item.getNotAvailableText();
                } else {
                    notAvailableTextField = null;
                }
                // Re-registering on every pass ties listener 0 to the current item's text field,
                // so later text changes reach notify with local id 0.
                updateRegistration(0, notAvailableTextField);
                if (notAvailableTextField != null) {
                    // The observable's value is cast to String. A null field leaves the text null.
                    notAvailableText = (String) notAvailableTextField.value;
                } else {
                    notAvailableText = null;
                }
            } else {
                notAvailableText = null;
            }
            long availableFlags = dirtyFlags & 0xeL;
            if (availableFlags != 0L) {
                ObservableFlag availableField;
                if (item != null) {
                    availableField = item.isAvailable();
                } else {
                    availableField = null;
                }
                updateRegistration(1, availableField);
                boolean available;
                if (availableField != null) {
                    available = availableField.value;
                } else {
                    available = false;
                }
                if (availableFlags != 0L) {
                    if (available) {
                        dirtyFlags = dirtyFlags | 0x80L | 512L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 256L;
                    }
                }
                // The overlay is hidden (8) when the item is available and shown (0) when it is
                // not. The elevation dimension is chosen from the same flag.
                notAvailableVisibility = available ? 8 : 0;
                if (available) {
                    cardElevation = card.getResources().getDimension(sg.zentanix.sp.R.dimen.card_separate_elevation);
                } else {
                    cardElevation = card.getResources().getDimension(sg.zentanix.sp.R.dimen.card_non_separate_elevation);
                }
            } else {
                // These are placeholder values, because the 0xe check below skips the card and the
                // overlay in this case.
                cardElevation = 0.0F;
                notAvailableVisibility = 0;
            }
        } else {
            // These defaults are never applied: the outer mask was zero, so every apply check
            // below fails as well.
            redDotVisibility = 0;
            learnMoreString = null;
            notAvailableText = null;
            cardElevation = 0.0F;
            notAvailableVisibility = 0;
        }
        // Views are written only when their group's mask is hit, using the same masks as the
        // computation above.
        if ((dirtyFlags & 0xeL) != 0L) {
            card.setCardElevation(cardElevation);
            notAvailableLayout.setVisibility(notAvailableVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdapters.TextAdapter.setText(notAvailableTextView, notAvailableText);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.TextAdapter.setText(learnMoreTextView, learnMoreString);
            redDotView.setVisibility(redDotVisibility);
        }
    }
}
