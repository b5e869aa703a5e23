/*
 * Holds typed references to the views of the not-available card layout: a button, the card, a
 * title, an animated image, a frame and three plain views. It declares no binding variables, so it
 * only gives callers direct access to views.
 */
package sg.zentanix.sgid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

public abstract class LayoutSgidNotAvailableBinding extends ViewDataBinding {

    public final Button btnSgidNotAvailable;

    public final MaterialCardView cvSgidNotAvailable;

    /**
     * The three guideline-named fields are typed as plain View, so only View methods are available
     * on them without a cast.
     */
    public final View glPaddingVerifyEnd;

    public final View glPaddingVerifyStart;

    public final View glProvisionMiddle;

    public final GifImageView ivSgidNotAvailable;

    public final TextView tvSgidNotAvailableTitle;

    public final FrameLayout vfSgidNotAvailable;

    protected LayoutSgidNotAvailableBinding(Object o, View root, Button btnSgidNotAvailable, MaterialCardView cvSgidNotAvailable, View glPaddingVerifyEnd, View glPaddingVerifyStart, View glProvisionMiddle, GifImageView ivSgidNotAvailable, TextView tvSgidNotAvailableTitle, FrameLayout vfSgidNotAvailable) {
        // The 0 tells the base class there are no observable local fields to watch.
        super(o, root, 0);
        this.btnSgidNotAvailable = btnSgidNotAvailable;
        this.cvSgidNotAvailable = cvSgidNotAvailable;
        this.glPaddingVerifyEnd = glPaddingVerifyEnd;
        this.glPaddingVerifyStart = glPaddingVerifyStart;
        this.glProvisionMiddle = glProvisionMiddle;
        this.ivSgidNotAvailable = ivSgidNotAvailable;
        this.tvSgidNotAvailableTitle = tvSgidNotAvailableTitle;
        this.vfSgidNotAvailable = vfSgidNotAvailable;
    }
}
