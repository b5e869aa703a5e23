/*
 * Abstract binding that exposes sixteen public final references for one layout: a button, two
 * layouts, a card, five plain guideline Views, two Groups, two image views, two text views, and
 * the nested binding of an included toolbar layout. A subclass resolves each view from its slot
 * array and hands them all to the single constructor, which stores them and registers one
 * observable local field with ViewDataBinding.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

public abstract class FragmentInboxApiCallBinding extends ViewDataBinding {
    public final Button btnErrorContinue;
    public final ConstraintLayout clEsvcVerifying;
    public final MaterialCardView cvQrProcess;
    public final FrameLayout flQrProcess;
    /**
     * Declared as plain View, so the subclass casts these slots only to View whatever widget the
     * layout places there.
     */
    public final View glAuthMiddle;
    public final View glPaddingAuthVerifyEnd;
    public final View glPaddingAuthVerifyStart;
    public final View glPaddingEnd;
    public final View glPaddingStart;
    public final Group grpApiCallProcessing;
    public final Group grpApiErrorSuccess;
    /**
     * A nested binding rather than a view; the subclass registers it as contained and forwards
     * invalidation, pending checks, lifecycle owner and execution to it.
     */
    public final LayoutToolbarLightBinding incToolbar;
    public final ImageView ivApiCallProcess;
    public final ImageView ivErrorSuccess;
    public final TextView tvApiCallProcess;
    public final TextView tvErrorSuccess;

    /**
     * Parameter order is not slot order; the subclass passes, for example, slot 4 as the button,
     * slot 1 as the FrameLayout and slot 10 as the toolbar binding.
     */
    protected FragmentInboxApiCallBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout, MaterialCardView materialCardView, FrameLayout frameLayout, View authMiddle, View paddingAuthVerifyEnd, View paddingAuthVerifyStart, View paddingEnd, View paddingStart, Group processingGroup, Group errorSuccessGroup, LayoutToolbarLightBinding layoutToolbarLightBinding, ImageView processImage, ImageView errorSuccessImage, TextView processText, TextView errorSuccessText) {
        // The 1 is the number of observable local fields; the subclass's onFieldChange handles
        // local field 0.
        super(obj, view, 1);
        try {
            this.btnErrorContinue = button;
            this.clEsvcVerifying = constraintLayout;
            this.cvQrProcess = materialCardView;
            this.flQrProcess = frameLayout;
            this.glAuthMiddle = authMiddle;
            this.glPaddingAuthVerifyEnd = paddingAuthVerifyEnd;
            this.glPaddingAuthVerifyStart = paddingAuthVerifyStart;
            this.glPaddingEnd = paddingEnd;
            this.glPaddingStart = paddingStart;
            this.grpApiCallProcessing = processingGroup;
            this.grpApiErrorSuccess = errorSuccessGroup;
            this.incToolbar = layoutToolbarLightBinding;
            this.ivApiCallProcess = processImage;
            this.ivErrorSuccess = errorSuccessImage;
            this.tvApiCallProcess = processText;
            this.tvErrorSuccess = errorSuccessText;
        } catch (NumberFormatException e) {
            throw e;
        }
    }
}
