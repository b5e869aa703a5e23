/*
 * Binds a MyInfoPhotoCard to a card layout. The static block fills sViewIdToIndex, which the
 * public constructor uses to gather 25 views into an array that the private constructor casts and
 * hands to the superclass. setPhotoCard stores the card and sets dirty bit 1, while the
 * constructor and INotificationSideChannel$Stub set bit 2. cancelAll then takes and clears those
 * bits under the object lock and derives visibilities, colors, text sizes and the status pill from
 * the card's style and summary. It writes them to the views only if bit 1 or 2 was pending.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.core.model.MyInfoPhotoCard;
import sg.zentanix.core.model.MyInfoPhotoCardStatusPill;
import sg.zentanix.core.model.MyInfoPhotoCardStyle;
import sg.zentanix.core.model.MyInfoPhotoCardSummary;

public final class MyInfoPhotoCardBindingImpl extends PhotoCardViewBinding {
    /**
     * No included layouts, so the view-collecting helper gets null for them.
     */
    private static final ViewDataBinding.cancel sIncludes = null;
    /**
     * Maps view resource ids to their slot in the 25-entry array that the private constructor
     * reads. It is filled once, in the static block.
     */
    private static final SparseIntArray sViewIdToIndex;
    /**
     * Counters rewritten by the static block and by notify, each new value reduced modulo 128. No
     * view property set in cancelAll depends on them.
     */
    private static int sStateA = 1;
    private static int sStateB = 0;
    /**
     * Pending-change bits: 1 means a new card was set, and 2 means a full bind was requested.
     * cancelAll also ORs in higher bits while deriving values, but only in its local copy.
     */
    private long mDirtyFlags;

    static {
        // The state counters are scrambled alongside filling the view index map.
        sViewIdToIndex = new SparseIntArray();
        int state1 = sStateB;
        // Each mixing step in this block works out to a plain sum of a counter and a constant.
        // Here that is 0 + 0x53 = 83, stored as 83 % 128 = 83.
        int mixed1 = (state1 & 0x53) + (state1 | 0x53);
        sStateA = mixed1 % 128;
        int parity1 = mixed1 % 2;
        sViewIdToIndex.put(2131362212, 10);
        sViewIdToIndex.put(2131362546, 11);
        sViewIdToIndex.put(2131362483, 12);
        int state2 = sStateB;
        int xor2 = state2 ^ 0x17;
        int shifted2 = (state2 & 0x17 | xor2) << 1;
        int negated2 = -xor2;
        int mixed2 = (shifted2 ^ negated2) + ((shifted2 & negated2) << 1);
        sStateA = mixed2 % 128;
        int parity2 = mixed2 % 2;
        sViewIdToIndex.put(2131362462, 13);
        sViewIdToIndex.put(2131362549, 14);
        int state3 = sStateA;
        int mixed3 = (state3 ^ 0x57) + ((state3 & 0x57) << 1);
        sStateB = mixed3 % 128;
        int parity3 = mixed3 % 2;
        sViewIdToIndex.put(2131362548, 15);
        sViewIdToIndex.put(2131363503, 16);
        int state4 = sStateA;
        int both4 = state4 & 0x31;
        int either4 = (state4 | 0x31) & ~both4;
        int doubled4 = -(-(both4 << 1));
        int mixed4 = (either4 & doubled4) + (either4 | doubled4);
        sStateB = mixed4 % 128;
        int parity4 = mixed4 % 2;
        sViewIdToIndex.put(2131362715, 17);
        sViewIdToIndex.put(2131362680, 18);
        int state5 = sStateB;
        int shifted5 = (state5 ^ 0x31 | state5 & 0x31) << 1;
        int negated5 = -(~state5 & 0x31 | state5 & ~0x31);
        int mixed5 = (shifted5 & negated5) + (negated5 | shifted5);
        sStateA = mixed5 % 128;
        int shortDetailsIndex;
        // On first load sStateB is 72 at this point, so mixed5 is 72 + 0x31 = 121. That is odd, so
        // this first branch runs and llShortDetails gets slot 21, the LinearLayout slot the
        // constructor reads.
        if ((mixed5 % 2 == 0 ? 1 : 0) != 1) {
            sViewIdToIndex.put(2131362532, 19);
            sViewIdToIndex.put(2131362716, 20);
            shortDetailsIndex = 21;
        } else {
            sViewIdToIndex.put(2131362532, 19);
            sViewIdToIndex.put(2131362716, 2);
            shortDetailsIndex = 126;
        }
        sViewIdToIndex.put(sg.zentanix.sp.R.id.llShortDetails, shortDetailsIndex);
        int mixed6 = sStateB + 94 - 0 - 1;
        sStateA = mixed6 % 128;
        // mixed6 is sStateB + 93, which is 165 on first load. Being odd, it selects 46, so
        // elFullDetails and the id after it take slots 22 and 23, as cast in the constructor.
        if ((mixed6 % 2 == 0 ? 99 : 46) != 99) {
            sViewIdToIndex.put(sg.zentanix.sp.R.id.elFullDetails, 22);
            sViewIdToIndex.put(2131362770, 23);
        } else {
            sViewIdToIndex.put(sg.zentanix.sp.R.id.elFullDetails, 55);
            sViewIdToIndex.put(2131362770, 37);
        }
        int sum7 = sStateB + 77 - 1;
        // (sum7 | -1) << 1 is -2 and -~sum7 is sum7 + 1, so mixed7 is sum7 - 1, which is sStateB +
        // 75.
        int mixed7 = ((sum7 | 0xffffffff) << 1) - ~sum7;
        sStateA = mixed7 % 128;
        int parity7 = mixed7 % 2;
        sViewIdToIndex.put(2131362093, 24);
        int state8 = sStateB;
        int mixed8 = (state8 & ~0x43 | ~state8 & 0x43) + ((state8 & 0x43) << 1);
        sStateA = mixed8 % 128;
        int parity8 = mixed8 % 2;
    }

    public MyInfoPhotoCardBindingImpl(DataBindingComponent component, View view) {
        // The inherited static cancel receives the slot count 25, the null includes and the id
        // map. It returns the view array that the private constructor casts.
        this(component, view, cancel(component, view, 25, sIncludes, sViewIdToIndex));
    }

    private MyInfoPhotoCardBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Each cast fixes the type expected at a slot; for example, slot 22 must hold an
        // ExpandableDetailsLayout and slot 21 a LinearLayout. A mismatch throws ClassCastException
        // here, so the slot numbers in sViewIdToIndex and these indexes must change together.
        super(component, view, (MaterialCardView) objArr[0], (MaterialCardView) objArr[5], (ExpandableDetailsLayout) objArr[22], (ImageView) objArr[18], (ImageView) objArr[8], (CardSectionView) objArr[17], (ImageView) objArr[20], (ImageView) objArr[9], (ImageView) objArr[3], (ImageView) objArr[6], (LinearLayout) objArr[23], (LinearLayout) objArr[21], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[7], (TextView) objArr[4], (FrameLayout) objArr[16]);
        // -1 marks every bit pending until the locked write below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.cardRoot.setTag(null);
        this.photoContainer.setTag(null);
        this.barcodeView.setTag(null);
        this.qrCodeView.setTag(null);
        this.crestImage.setTag(null);
        this.photoImage.setTag(null);
        this.bannerText2View.setTag(null);
        this.bannerText1View.setTag(null);
        this.detailText.setTag(null);
        this.statusPill.setTag(null);
        // Attaches this binding to the root view under that resource key, so getTag with the same
        // key returns it.
        view.setTag(2131362324, this);
        // Bit 2 requests the first full bind, and setDefaultImpl is called only after it is set.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setPhotoCard(MyInfoPhotoCard myInfoPhotoCard) {
        this.photoCard = myInfoPhotoCard;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        cancelAll(24);
        super.setDefaultImpl();
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int state = sStateA;
        int shifted = (state ^ 0x29 | state & 0x29) << 1;
        int negated = -(~state & 0x29 | state & ~0x29);
        int mixed = (shifted ^ negated) + ((negated & shifted) << 1);
        sStateB = mixed % 128;
        int parity = mixed % 2;
        return false;
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step means a setter that runs during the
        // rebind leaves its bits in the field for a later pass, instead of having them erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyInfoPhotoCard photoCard = this.photoCard;
        long cardDirty = dirtyFlags & 3L;
        int fallbackFontColor = 0;
        int barcodeVisibility;
        int qrCodeVisibility;
        int photoContainerVisibility;
        int bannerText2Color;
        int crestVisibility;
        boolean styleMissing;
        boolean photoDataPresent;
        boolean bannerText1SizeMissing;
        boolean bannerText2SizeMissing;
        byte[] photoData;
        Number bannerText1Size;
        String bannerText1;
        Number bannerText2Size;
        String bannerText2;
        MyInfoPhotoCardStyle cardStyle;
        MyInfoPhotoCardStatusPill pill;
        int bannerText1Color;
        // When neither bit 1 nor bit 2 was set, the else branch leaves every derived value at zero
        // or null, and no view is written below.
        if (cardDirty != 0L) {
            boolean hasPhoto;
            MyInfoPhotoCardSummary cardSummary;
            // A null card counts as having no photo, style or summary, so every view tied to them
            // ends up hidden and both banners get null text.
            if (photoCard != null) {
                hasPhoto = photoCard.hasPhoto;
                cardStyle = photoCard.cardStyle;
                cardSummary = photoCard.cardSummary;
                photoData = photoCard.photoData;
            } else {
                hasPhoto = false;
                photoData = null;
                cardStyle = null;
                cardSummary = null;
            }
            if (cardDirty != 0L) {
                // Bits from 4 upward only record which way each value went. Of these, only 4, 0x80
                // and 0x4000 are tested later in this method.
                dirtyFlags |= hasPhoto ? 8192L : 4096L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, the pair that every visibility here uses.
            photoContainerVisibility = hasPhoto ? 0 : 8;
            styleMissing = cardStyle == null;
            photoDataPresent = photoData != null;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= styleMissing ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= photoDataPresent ? 0x80L : 0x40L;
            }
            boolean crest;
            Number bannerText1ColorValue;
            Number bannerText2ColorValue;
            if (cardStyle != null) {
                bannerText1ColorValue = cardStyle.bannerText1ColorValue;
                bannerText2ColorValue = cardStyle.bannerText2ColorValue;
                bannerText2 = cardStyle.bannerText2;
                crest = cardStyle.crest;
                bannerText1Size = cardStyle.bannerText1Size;
                pill = cardStyle.pill;
                bannerText1 = cardStyle.bannerText1;
                bannerText2Size = cardStyle.bannerText2Size;
            } else {
                crest = false;
                bannerText1Size = null;
                pill = null;
                bannerText1 = null;
                bannerText2Size = null;
                bannerText1ColorValue = null;
                bannerText2ColorValue = null;
                bannerText2 = null;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= crest ? 2097152L : 1048576L;
            }
            String barcode;
            String qrcode;
            if (cardSummary != null) {
                barcode = cardSummary.barcode;
                qrcode = cardSummary.qrcode;
            } else {
                barcode = null;
                qrcode = null;
            }
            // A missing color becomes 0, which as an ARGB int is fully transparent.
            bannerText1Color = bannerText1ColorValue == null ? 0 : bannerText1ColorValue.intValue();
            bannerText2Color = bannerText2ColorValue == null ? 0 : bannerText2ColorValue.intValue();
            crestVisibility = crest ? 0 : 8;
            bannerText1SizeMissing = bannerText1Size == null;
            bannerText2SizeMissing = bannerText2Size == null;
            boolean hasBarcode = barcode != null;
            boolean hasQrCode = qrcode != null;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= bannerText1SizeMissing ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= bannerText2SizeMissing ? 524288L : 262144L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasBarcode ? 2048L : 1024L;
            }
            dirtyFlags = (dirtyFlags & 3L) != 0L ? dirtyFlags | (hasQrCode ? 8388608L : 4194304L) : dirtyFlags;
            barcodeVisibility = hasBarcode ? 0 : 8;
            qrCodeVisibility = hasQrCode ? 0 : 8;
        } else {
            barcodeVisibility = 0;
            qrCodeVisibility = 0;
            photoContainerVisibility = 0;
            bannerText1Color = 0;
            bannerText2Color = 0;
            crestVisibility = 0;
            styleMissing = false;
            photoDataPresent = false;
            bannerText1SizeMissing = false;
            bannerText2SizeMissing = false;
            photoData = null;
            bannerText1Size = null;
            bannerText1 = null;
            bannerText2Size = null;
            bannerText2 = null;
            cardStyle = null;
            pill = null;
        }
        boolean photoShown;
        // Bit 0x80 is set above only for non-null photoData, so the photo shows only for a
        // non-empty array. An empty array of length 0 leaves it hidden.
        if ((dirtyFlags & 0x80L) != 0L && (photoData != null ? photoData.length : 0) > 0) {
            photoShown = true;
        } else {
            photoShown = false;
        }
        long viewsDirty = dirtyFlags & 3L;
        int bannerText2SizeSp;
        int bannerText1SizeSp;
        if (viewsDirty != 0L) {
            // Default sizes when the style omits them are 15 for the first banner and 10 for the
            // second. For example, a style with bannerText1Size 18 and no second size gives 18 and
            // 10.
            if (bannerText1SizeMissing) {
                bannerText1SizeSp = 15;
            } else {
                bannerText1SizeSp = bannerText1Size.intValue();
            }
            bannerText2SizeSp = bannerText2SizeMissing ? 10 : bannerText2Size.intValue();
        } else {
            bannerText1SizeSp = 0;
            bannerText2SizeSp = 0;
        }
        boolean useFallbackFontColor;
        Number fontColorValue;
        // Bit 4 means a style exists, so its font color is read; a null color asks for the
        // fallback.
        if ((dirtyFlags & 4L) != 0L) {
            if (cardStyle != null) {
                fontColorValue = cardStyle.fontColorValue;
            } else {
                fontColorValue = null;
            }
            useFallbackFontColor = fontColorValue == null;
        } else {
            useFallbackFontColor = false;
            fontColorValue = null;
        }
        int photoVisibility;
        if (viewsDirty != 0L) {
            // Having no style also asks for the fallback, since bit 8 rather than bit 4 was set in
            // that case.
            if (styleMissing) {
                useFallbackFontColor = true;
            }
            if (!photoDataPresent) {
                photoShown = false;
            }
            if (viewsDirty != 0L) {
                // Bit 0x4000 records that the style supplies its own font color, and 0x8000
                // records that the fallback is used.
                dirtyFlags |= useFallbackFontColor ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                long photoFlags;
                long photoVisibilityFlag;
                if (photoShown) {
                    photoFlags = dirtyFlags | 0x20L;
                    photoVisibilityFlag = 131072L;
                } else {
                    photoFlags = dirtyFlags | 0x10L;
                    photoVisibilityFlag = 65536L;
                }
                dirtyFlags = photoFlags | photoVisibilityFlag;
            }
            photoVisibility = photoShown ? 0 : 8;
        } else {
            photoVisibility = 0;
            photoShown = false;
            useFallbackFontColor = false;
        }
        int fontColor;
        // With bit 0x4000 set, the style's font color is read again from cardStyle and used as it
        // is.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (cardStyle != null) {
                fontColorValue = cardStyle.fontColorValue;
            }
            if (fontColorValue != null) {
                fontColor = fontColorValue.intValue();
            } else {
                fontColor = 0;
            }
        } else {
            fontColor = 0;
        }
        long bindDirty = dirtyFlags & 3L;
        if (bindDirty != 0L) {
            // The fallback color comes from a color resource, through Context.getColor from API 23
            // and through Resources.getColor before it.
            if (useFallbackFontColor) {
                View view = this.detailText;
                fallbackFontColor = Build.VERSION.SDK_INT >= 23 ? view.getContext().getColor(2131099949)
                        : view.getResources().getColor(2131099949);
                fontColor = fallbackFontColor;
            }
        } else {
            fontColor = fallbackFontColor;
        }
        if (bindDirty != 0L) {
            // All view writes happen here together, and only when bit 1 or 2 was pending.
            this.photoContainer.setVisibility(photoContainerVisibility);
            this.barcodeView.setVisibility(barcodeVisibility);
            this.qrCodeView.setVisibility(qrCodeVisibility);
            this.crestImage.setVisibility(crestVisibility);
            this.photoImage.setVisibility(photoVisibility);
            ViewStateAdapters.setPhotoShown(this.photoImage, photoShown);
            ((TextAdapters.TextSetter) null).setText(this.bannerText2View, bannerText2);
            this.bannerText2View.setTextColor(bannerText2Color);
            CardViewAdapters.setTextSizeSp(this.bannerText2View, bannerText2SizeSp);
            ((TextAdapters.TextSetter) null).setText(this.bannerText1View, bannerText1);
            this.bannerText1View.setTextColor(bannerText1Color);
            CardViewAdapters.setTextSizeSp(this.bannerText1View, bannerText1SizeSp);
            // The detail text takes the resolved font color both as its text color and as its
            // tint.
            this.detailText.setTextColor(fontColor);
            ViewStateAdapters.setTint(this.detailText, fontColor);
            // pill is null when the card or its style is absent, and it is passed on as it is.
            CardViewAdapters.setStatusPill(this.statusPill, pill);
        }
    }
}
