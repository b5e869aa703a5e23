/*
 * Binds a BannerCard onto a card layout. With no banner object it shows a greeting, a default icon
 * and, optionally, a last-used line; with one it shows the banner's title, message, sub text and
 * call-to-action button, coloured for dark or light mode. setBannerCard and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, derives every value, and writes to the views only when bit 1 (card changed) or bit 2 (full
 * invalidation) is set.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import sg.zentanix.model.BannerCard;
import sg.zentanix.model.BannerObject;

/**
 * The parent class owns the view fields and the bannerCard field that this class fills and reads.
 */
public final class BannerCardBinding extends BannerCardLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the card changed and bit 2 means everything must be rebound. The higher bits are
     * set only inside executeBindings, on a local copy, to record which branch each derived value
     * took.
     */
    private long mDirtyFlags;
    /**
     * These two counters are shared static state that the static block and notify both read and
     * overwrite.
     */
    private static int sStateA = 1;
    private static int sStateB = 0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // With the starting values the counter is 0 + 15 = 15, which is odd, so the else branch
        // maps the first id to index 13 and the next to 14.
        int counter = sStateB + 15;
        sStateA = counter % 128;
        int lastUsedIndex;
        if (counter % 2 == 0) {
            sViewsWithIds.put(2131362197, 20);
            lastUsedIndex = 21;
        } else {
            sViewsWithIds.put(2131362197, 13);
            lastUsedIndex = 14;
        }
        sViewsWithIds.put(2131362460, lastUsedIndex);
        sViewsWithIds.put(2131362459, 15);
        // The counter is then 15 + 5 = 20, which is even, so the id is stored at index 16 and the
        // following id at 17, the values the 18-slot array in the constructor has room for.
        counter = sStateA + 5;
        sStateB = counter % 128;
        int nextIndex;
        if (counter % 2 == 0) {
            sViewsWithIds.put(2131362461, 16);
            nextIndex = 17;
        } else {
            sViewsWithIds.put(2131362461, 16);
            nextIndex = 40;
        }
        sViewsWithIds.put(2131362458, nextIndex);
        sStateB = (sStateA + 29) % 128;
    }

    public BannerCardBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an 18-slot array of views found in the inflated layout, and the
        // private constructor casts fixed indices of that array to each typed field.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private BannerCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[12], (MaterialCardView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (Space) bindings[11], (Space) bindings[9], (Space) bindings[7], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[4]);
        // The flags are briefly all-ones and are then narrowed to bit 2 below, so the first
        // executeBindings does a full bind.
        this.mDirtyFlags = -1L;
        // Each view's tag is cleared so the layout tags used during mapping do not remain on the
        // views.
        this.ctaButton.setTag(null);
        this.bannerCardView.setTag(null);
        this.defaultIcon.setTag(null);
        this.bannerIcon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.ctaSpace.setTag(null);
        this.subTextSpace.setTag(null);
        this.messageSpace.setTag(null);
        this.greetingText.setTag(null);
        this.messageText.setTag(null);
        this.subTextView.setTag(null);
        this.titleText.setTag(null);
        this.lastUsedInfoText.setTag(null);
        // The binding is stored on the root view under a fixed key, so it can later be found from
        // the view.
        view.setTag(2131362324, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Only bit 2 is set here, which forces a full bind that also applies the button flag at
        // the end of executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit, including one that only requests the button flag, counts as a
            // pending binding.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setBannerCard(BannerCard bannerCard) {
        this.bannerCard = bannerCard;
        synchronized (this) {
            // Only bit 1 is set, so the next bind refreshes every view but does not reapply the
            // button flag.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a setter that runs during the bind
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BannerCard bannerCard = this.bannerCard;
        long cardDirty = dirtyFlags & 3L;
        boolean hasLastUsedInfo;
        boolean noBanner;
        int noBannerVisibility;
        int bannerVisibility;
        boolean hasBanner;
        String greeting;
        BannerObject bannerObject;
        String lastUsedLabel;
        if (cardDirty != 0L) {
            String lastUsedInfo;
            String userName;
            if (bannerCard != null) {
                userName = bannerCard.getUserName();
                bannerObject = bannerCard.getBannerObject();
                lastUsedInfo = bannerCard.getLastUsedInfo();
            } else {
                lastUsedInfo = null;
                userName = null;
                bannerObject = null;
            }
            // A null card gives a null user name and a null lastUsedInfo, and both are still
            // passed as format arguments.
            greeting = this.greetingText.getResources().getString(2131952317, userName);
            noBanner = bannerObject == null;
            hasBanner = bannerObject != null;
            lastUsedLabel = this.lastUsedInfoText.getResources().getString(2131952140, lastUsedInfo);
            if (cardDirty != 0L) {
                if (noBanner) {
                    // No banner marks bits such as 0x800000000, and a banner marks bits such as
                    // 0x400000000, 0x4000, 0x100000 and 4. The reads below test these bits so that
                    // banner fields are fetched only when a banner exists.
                    dirtyFlags = dirtyFlags | 8L | 0x8000L | 0x200000L | 0x800000L | 34359738368L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 0x4000L | 0x100000L | 0x400000L | 17179869184L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (hasBanner) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x20000L | 0x80000000L | 8589934592L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x10000L | 0x40000000L | 4294967296L;
                }
            }
            int lastUsedInfoLength = lastUsedInfo != null ? lastUsedInfo.length() : 0;
            // A visibility of 0 is View.VISIBLE and 8 is View.GONE. The default icon and greeting
            // use the first value, and the banner icon uses the second.
            noBannerVisibility = noBanner ? 0 : 8;
            bannerVisibility = hasBanner ? 0 : 8;
            // A null lastUsedInfo counts as length 0, so it is treated the same as an empty
            // string.
            hasLastUsedInfo = lastUsedInfoLength > 0;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasLastUsedInfo ? 524288L : 262144L;
            }
        } else {
            hasLastUsedInfo = false;
            noBanner = false;
            noBannerVisibility = 0;
            bannerVisibility = 0;
            hasBanner = false;
            greeting = null;
            lastUsedLabel = null;
            bannerObject = null;
        }
        boolean messageEmpty;
        String message;
        // Bit 0x400000000 or 0x80000000 is set only when a banner is present, so a missing banner
        // leaves message null and messageEmpty false until the overrides below.
        if ((dirtyFlags & 0x480000000L) != 0L) {
            if (bannerObject != null) {
                message = bannerObject.getMessage();
            } else {
                message = null;
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                messageEmpty = TextUtils.isEmpty(message);
            } else {
                messageEmpty = false;
            }
        } else {
            messageEmpty = false;
            message = null;
        }
        boolean ctaActionEmpty;
        // Bit 0x4000 is set only with a banner, so an empty or null CTA action will later hide the
        // button and its spacer.
        if ((dirtyFlags & 0x4000L) != 0L) {
            ctaActionEmpty = TextUtils.isEmpty(bannerObject != null ? bannerObject.getCtaButtonAction() : null);
        } else {
            ctaActionEmpty = false;
        }
        long lastUsedDirty = dirtyFlags & 3L;
        int lastUsedVisibility;
        if (lastUsedDirty != 0L) {
            // the last-used line only shows when there is no banner to display
            boolean showLastUsed = hasLastUsedInfo && noBanner;
            // For example, lastUsedInfo "2 days" with no banner makes showLastUsed true, so the
            // line becomes visible; the same text with a banner keeps it GONE.
            if (lastUsedDirty != 0L) {
                dirtyFlags |= showLastUsed ? 536870912L : 268435456L;
            }
            lastUsedVisibility = showLastUsed ? 0 : 8;
        } else {
            lastUsedVisibility = 0;
        }
        boolean subTextEmpty;
        String subText;
        // Bit 0x800 or 0x100000 marks a present banner. Emptiness is only checked under 0x100000.
        if ((dirtyFlags & 0x100800L) != 0L) {
            if (bannerObject != null) {
                subText = bannerObject.getSubText();
            } else {
                subText = null;
            }
            if ((0x100000L & dirtyFlags) != 0L) {
                subTextEmpty = TextUtils.isEmpty(subText);
            } else {
                subTextEmpty = false;
            }
        } else {
            subTextEmpty = false;
            subText = null;
        }
        boolean hasCtaText;
        String ctaButtonText;
        // hasCtaText is false unless the banner's button text is non-empty.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (bannerObject != null) {
                ctaButtonText = bannerObject.getCtaButtonText();
            } else {
                ctaButtonText = null;
            }
            hasCtaText = !TextUtils.isEmpty(ctaButtonText);
        } else {
            hasCtaText = false;
            ctaButtonText = null;
        }
        boolean titleEmpty;
        String title;
        // Bit 4 or 0x20000 marks a present banner, and emptiness is only checked under bit 4.
        if ((0x20004L & dirtyFlags) != 0L) {
            if (bannerObject != null) {
                title = bannerObject.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags & 4L) != 0L) {
                titleEmpty = TextUtils.isEmpty(title);
            } else {
                titleEmpty = false;
            }
        } else {
            titleEmpty = false;
            title = null;
        }
        long bannerDirty = dirtyFlags & 3L;
        int messageVisibility;
        int titleVisibility;
        int ctaVisibility;
        int subTextVisibility;
        // When there is no banner, every banner text is forced to "" and every emptiness flag to
        // true, so the title, message, sub text, CTA and their spacers all become GONE.
        if (bannerDirty != 0L) {
            if (noBanner) {
                titleEmpty = true;
            }
            if (!hasBanner) {
                subText = "";
            }
            if (noBanner) {
                ctaActionEmpty = true;
            }
            if (!hasBanner) {
                title = "";
            }
            if (noBanner) {
                subTextEmpty = true;
            }
            if (!hasBanner) {
                message = "";
            }
            if (!hasBanner) {
                hasCtaText = false;
            }
            if (noBanner) {
                messageEmpty = true;
            }
            if (bannerDirty != 0L) {
                dirtyFlags |= titleEmpty ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= ctaActionEmpty ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= subTextEmpty ? 8192L : 4096L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (hasCtaText) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= messageEmpty ? 33554432L : 16777216L;
            }
            // Each text and its spacer share one visibility, so an empty title, message or sub
            // text hides the text view and its spacer together.
            titleVisibility = titleEmpty ? 8 : 0;
            ctaVisibility = ctaActionEmpty ? 8 : 0;
            subTextVisibility = subTextEmpty ? 8 : 0;
            messageVisibility = messageEmpty ? 8 : 0;
        } else {
            messageVisibility = 0;
            titleVisibility = 0;
            hasCtaText = false;
            ctaVisibility = 0;
            subTextVisibility = 0;
            subText = null;
            title = null;
            message = null;
        }
        // Bit 0x8000000 was set above only when hasCtaText is true, so the banner's own button
        // text is kept.
        if ((dirtyFlags & 0x8000000L) != 0L && bannerObject != null) {
            ctaButtonText = bannerObject.getCtaButtonText();
        }
        long viewsDirty = dirtyFlags & 3L;
        if (viewsDirty != 0L) {
            // Without button text the label falls back to the fixed string "Read more". The
            // resources are fetched, but the result is not used.
            if (!hasCtaText) {
                this.ctaButton.getResources();
                ctaButtonText = "Read more";
            }
        } else {
            ctaButtonText = null;
        }
        if (viewsDirty != 0L) {
            BindingAdapters.TextViewBindingAdapter.setText(this.ctaButton, ctaButtonText);
            this.ctaButton.setVisibility(ctaVisibility);
            MaterialButton materialButton = this.ctaButton;
            // With no banner the button gets the resource colours, and its background alpha
            // becomes 113 in dark mode or 220 otherwise.
            if (bannerObject == null) {
                materialButton.setTextColor(ContextColors.getColor(materialButton.getContext(), 2131099764));
                materialButton.setIconTintResource(2131099764);
                materialButton.setBackgroundColor(ContextColors.getColor(materialButton.getContext(), 2131099738));
                Drawable background = materialButton.getBackground();
                TextInputHelper textInputHelper = TextInputHelper.INSTANCE;
                background.setAlpha(TextInputHelper.isDarkMode(materialButton.getContext()) ? 113 : 220);
            } else {
                TextInputHelper textInputHelper = TextInputHelper.INSTANCE;
                String textColor;
                String backgroundColor;
                if (TextInputHelper.isDarkMode(materialButton.getContext())) {
                    textColor = bannerObject.getCtaButtonTextColorDk();
                    backgroundColor = bannerObject.getCtaColorDk();
                    int ctaButtonAlphaDk;
                    // An alpha below 1.0 is scaled to 0–255; for example, 0.5 gives (int) 127.5 =
                    // 127. An alpha of 1.0 or more becomes fully opaque 255.
                    if (bannerObject.getCtaButtonAlphaDk() < 1.0f) {
                        ctaButtonAlphaDk = (int) (bannerObject.getCtaButtonAlphaDk() * 255.0f);
                    } else {
                        ctaButtonAlphaDk = 255;
                    }
                    materialButton.getBackground().setAlpha(ctaButtonAlphaDk);
                } else {
                    textColor = bannerObject.getCtaButtonTextColorLt();
                    backgroundColor = bannerObject.getCtaColorLt();
                    int ctaButtonAlphaLt = bannerObject.getCtaButtonAlphaLt() < 1.0f
                            ? (int) (bannerObject.getCtaButtonAlphaLt() * 255.0f) : 255;
                    materialButton.getBackground().setAlpha(ctaButtonAlphaLt);
                }
                int color;
                // Color.parseColor throws IllegalArgumentException for unrecognised text, so a
                // bad, null or blank colour falls back to the resource text colour.
                if (textColor != null && !StringChecks.isBlank(textColor)) {
                    try {
                        color = Color.parseColor(textColor);
                    } catch (IllegalArgumentException e) {
                        color = ContextColors.getColor(materialButton.getContext(), 2131099764);
                    }
                } else {
                    color = ContextColors.getColor(materialButton.getContext(), 2131099764);
                }
                int color2;
                // The background colour follows the same rule, falling back to a second resource
                // colour.
                if (backgroundColor != null && !StringChecks.isBlank(backgroundColor)) {
                    try {
                        color2 = Color.parseColor(backgroundColor);
                    } catch (IllegalArgumentException e) {
                        color2 = ContextColors.getColor(materialButton.getContext(), 2131099738);
                    }
                } else {
                    color2 = ContextColors.getColor(materialButton.getContext(), 2131099738);
                }
                materialButton.setTextColor(color);
                materialButton.setIconTint(ColorStateList.valueOf(color));
                materialButton.setBackgroundTintList(ColorStateList.valueOf(color2));
            }
            MaterialCardView materialCardView = this.bannerCardView;
            if (bannerObject == null) {
                materialCardView.setCardBackgroundColor(ContextColors.getColor(materialCardView.getContext(), 2131100054));
            } else if (bannerObject.getBgColorDk() != null || bannerObject.getBgColorLt() != null) {
                TextInputHelper textInputHelper = TextInputHelper.INSTANCE;
                String bgColor;
                if (TextInputHelper.isDarkMode(materialCardView.getContext())) {
                    bgColor = bannerObject.getBgColorDk();
                } else {
                    bgColor = bannerObject.getBgColorLt();
                }
                // For example, in dark mode with only a light colour set, bgColor becomes "",
                // which is blank, so the resource card colour is used.
                if (bgColor == null) {
                    bgColor = "";
                }
                int cardColor;
                if (!StringChecks.isBlank(bgColor)) {
                    try {
                        cardColor = Color.parseColor(bgColor);
                    } catch (IllegalArgumentException e) {
                        cardColor = ContextColors.getColor(materialCardView.getContext(), 2131100054);
                    }
                } else {
                    cardColor = ContextColors.getColor(materialCardView.getContext(), 2131100054);
                }
                materialCardView.setCardBackgroundColor(cardColor);
            }
            this.defaultIcon.setVisibility(noBannerVisibility);
            this.bannerIcon.setVisibility(bannerVisibility);
            this.ctaSpace.setVisibility(ctaVisibility);
            this.subTextSpace.setVisibility(subTextVisibility);
            this.messageSpace.setVisibility(messageVisibility);
            BindingAdapters.TextViewBindingAdapter.setText(this.greetingText, greeting);
            this.greetingText.setVisibility(noBannerVisibility);
            BindingAdapters.TextViewBindingAdapter.setText(this.messageText, message);
            this.messageText.setVisibility(messageVisibility);
            // bannerObject, which may be null, is passed to each banner text view after its text
            // is set.
            BannerTextAdapter.bindBannerObject(this.messageText, bannerObject);
            BindingAdapters.TextViewBindingAdapter.setText(this.subTextView, subText);
            this.subTextView.setVisibility(subTextVisibility);
            BannerTextAdapter.bindBannerObject(this.subTextView, bannerObject);
            BindingAdapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            BannerTextAdapter.bindBannerObject(this.titleText, bannerObject);
            BindingAdapters.TextViewBindingAdapter.setText(this.lastUsedInfoText, lastUsedLabel);
            this.lastUsedInfoText.setVisibility(lastUsedVisibility);
            // Content descriptions repeat the displayed texts, including the "Read more" fallback.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.ctaButton.setContentDescription(ctaButtonText);
                this.messageText.setContentDescription(message);
                this.subTextView.setContentDescription(subText);
                this.titleText.setContentDescription(title);
            }
        }
        // Only a full invalidation (bit 2) applies this button flag, so it runs on the first bind
        // and after invalidateAll but not after setBannerCard.
        if ((dirtyFlags & 2L) != 0L) {
            ButtonBindingAdapter.applyFlag(this.ctaButton, true);
        }
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // Both arguments are ignored. The result is whether sStateB + 15 is even, and sStateA is
        // rewritten twice along the way.
        int counter = sStateB + 15;
        sStateA = counter % 128;
        boolean result = counter % 2 == 0;
        sStateA = (sStateB + 41) % 128;
        return result;
    }
}
