/*
 * Abstract data binding for an authorisation request screen. It holds a final public reference to
 * each view in the layout and to one included binding, incYesNoBtn, plus three bindable values:
 * client name, purpose and shimmer visibility. Concrete subclasses implement the three setters,
 * which decide how each value reaches the views. The single constructor reserves one observable
 * local field in ViewDataBinding and assigns every view reference exactly once.
 */
package sg.zentanix.sgid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import common.HtmlTextView;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSgidRequestAuthorisationBinding extends ViewDataBinding {
    /**
     * Backing values for the abstract setters. They are protected so that subclasses can store
     * into them. Nothing here assigns them, so they stay null, null and false until a setter runs.
     */
    protected String mClientName;
    protected String mPurpose;
    protected boolean mShimmerVisible;
    /**
     * Public final references, so callers reach views directly. They are assigned only in the
     * constructor and cannot be replaced afterwards.
     */
    public final ConstraintLayout clInnerCardLayout;
    public final FrameLayout flButtonBar;
    public final View glPaddingEnd;
    public final View glPaddingStart;
    /**
     * A nested binding object for an included layout rather than a View; its own views are reached
     * through it.
     */
    public final LayoutCardDualButtonsBinding incYesNoBtn;
    public final ImageView ivAlert;
    public final ImageView ivQrIdHeader;
    public final LinearLayout llScrollContainer;
    public final LinearLayout llTopSection;
    public final RecyclerView lvScopes;
    public final MaterialCardView mcvSgidRequestAuthorisationCard;
    public final LinearLayout sgidRequestAuthorisationCard;
    public final FrameLayout slHeaderText1;
    public final FrameLayout slHeaderText2;
    public final FrameLayout slShimmerR1C1;
    public final FrameLayout slShimmerR1C2;
    public final FrameLayout slShimmerR2C1;
    public final FrameLayout slShimmerR2C2;
    public final ScrollView svScroll;
    public final TableLayout tlScopesValues;
    public final TableRow trShimmer1;
    public final TableRow trShimmer2;
    public final TextView tvClientName;
    public final TextView tvHeaderShimmer1;
    public final TextView tvHeaderShimmer2;
    public final TextView tvLoading;
    /**
     * Typed as HtmlTextView, so the constructor needs that type here, and a plain TextView
     * argument does not compile.
     */
    public final HtmlTextView tvPhishingWarning;
    public final TextView tvPurpose;
    public final TextView tvSgidRequestAuthorisationHeader;
    public final View vAuthCardHeader;

    /**
     * Only the contract is declared here; the base class neither stores the value nor updates any
     * view.
     */
    public abstract void setClientName(String clientName);

    public abstract void setPurpose(String purpose);

    /**
     * Takes a primitive boolean, so the value can never be null, unlike the two String setters.
     */
    public abstract void setShimmerVisible(boolean shimmerVisible);

    /**
     * Arguments correspond one-to-one to the fields of the same name. Many share a type, such as
     * TextView, FrameLayout, LinearLayout or View, so swapping two still compiles but binds the
     * wrong view.
     */
    protected FragmentSgidRequestAuthorisationBinding(Object obj, View view, ConstraintLayout clInnerCardLayout, FrameLayout flButtonBar, View glPaddingEnd, View glPaddingStart, LayoutCardDualButtonsBinding incYesNoBtn, ImageView ivAlert, ImageView ivQrIdHeader, LinearLayout llScrollContainer, LinearLayout llTopSection, RecyclerView lvScopes, MaterialCardView mcvSgidRequestAuthorisationCard, LinearLayout sgidRequestAuthorisationCard, FrameLayout slHeaderText1, FrameLayout slHeaderText2, FrameLayout slShimmerR1C1, FrameLayout slShimmerR1C2, FrameLayout slShimmerR2C1, FrameLayout slShimmerR2C2, ScrollView svScroll, TableLayout tlScopesValues, TableRow trShimmer1, TableRow trShimmer2, TextView tvClientName, TextView tvHeaderShimmer1, TextView tvHeaderShimmer2, TextView tvLoading, HtmlTextView tvPhishingWarning, TextView tvPurpose, TextView tvSgidRequestAuthorisationHeader, View vAuthCardHeader) {
        // Must come before any field assignment. The final argument, 1, tells ViewDataBinding how
        // many observable local fields to track for change callbacks.
        super(obj, view, 1);
        try {
            // Each catch clause below rethrows the same exception unchanged. An exception from any
            // assignment therefore escapes the constructor as it is, and no partly built object is
            // returned.
            this.clInnerCardLayout = clInnerCardLayout;
            try {
                this.flButtonBar = flButtonBar;
                try {
                    this.glPaddingEnd = glPaddingEnd;
                    this.glPaddingStart = glPaddingStart;
                    this.incYesNoBtn = incYesNoBtn;
                    try {
                        this.ivAlert = ivAlert;
                        try {
                            this.ivQrIdHeader = ivQrIdHeader;
                            try {
                                this.llScrollContainer = llScrollContainer;
                                this.llTopSection = llTopSection;
                                this.lvScopes = lvScopes;
                                this.mcvSgidRequestAuthorisationCard = mcvSgidRequestAuthorisationCard;
                                this.sgidRequestAuthorisationCard = sgidRequestAuthorisationCard;
                                this.slHeaderText1 = slHeaderText1;
                                this.slHeaderText2 = slHeaderText2;
                                this.slShimmerR1C1 = slShimmerR1C1;
                                this.slShimmerR1C2 = slShimmerR1C2;
                                this.slShimmerR2C1 = slShimmerR2C1;
                                this.slShimmerR2C2 = slShimmerR2C2;
                                this.svScroll = svScroll;
                                this.tlScopesValues = tlScopesValues;
                                this.trShimmer1 = trShimmer1;
                                this.trShimmer2 = trShimmer2;
                                this.tvClientName = tvClientName;
                                this.tvHeaderShimmer1 = tvHeaderShimmer1;
                                this.tvHeaderShimmer2 = tvHeaderShimmer2;
                                this.tvLoading = tvLoading;
                                this.tvPhishingWarning = tvPhishingWarning;
                                this.tvPurpose = tvPurpose;
                                this.tvSgidRequestAuthorisationHeader = tvSgidRequestAuthorisationHeader;
                                // Last of the final fields. Every final field must be assigned on
                                // this single path for the class to compile, so a new view field
                                // needs both a parameter and an assignment.
                                this.vAuthCardHeader = vAuthCardHeader;
                            } catch (RuntimeException e) {
                                throw e;
                            }
                        } catch (RuntimeException e2) {
                            throw e2;
                        }
                    } catch (RuntimeException e3) {
                        throw e3;
                    }
                } catch (IllegalArgumentException e4) {
                    throw e4;
                }
            } catch (UnsupportedOperationException e5) {
                throw e5;
            }
        } catch (IllegalStateException e6) {
            throw e6;
        } catch (UnsupportedOperationException e7) {
            throw e7;
        } catch (IllegalArgumentException e8) {
            throw e8;
        }
    }
}
