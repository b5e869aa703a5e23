package sg.zentanix.sgid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding of the request-sending layout: the updating card while the request is sent, and the
 * success card, switched by vsMain.
 */
public abstract class FragmentSgidRequestSendingBinding extends ViewDataBinding {
    public final MaterialCardView cvSgidUpdating;
    public final MaterialCardView cvSuccess;
    public final View glProvisionMiddle;
    public final View glSuccessMiddle;
    public final GifImageView ivGenericImage;
    public final ImageView ivSuccess;
    public final LinearLayout sgidRequestSendingFragment;
    public final TextView tvGenericMsg;
    public final TextView tvSuccess;
    public final ViewSwitcher vsMain;

    protected FragmentSgidRequestSendingBinding(Object obj, View view, MaterialCardView cvSgidUpdating,
            MaterialCardView cvSuccess, View glProvisionMiddle, View glSuccessMiddle,
            GifImageView ivGenericImage, ImageView ivSuccess, LinearLayout sgidRequestSendingFragment,
            TextView tvGenericMsg, TextView tvSuccess, ViewSwitcher vsMain) {
        super(obj, view, 0);
        this.cvSgidUpdating = cvSgidUpdating;
        this.cvSuccess = cvSuccess;
        this.glProvisionMiddle = glProvisionMiddle;
        this.glSuccessMiddle = glSuccessMiddle;
        this.ivGenericImage = ivGenericImage;
        this.ivSuccess = ivSuccess;
        this.sgidRequestSendingFragment = sgidRequestSendingFragment;
        this.tvGenericMsg = tvGenericMsg;
        this.tvSuccess = tvSuccess;
        this.vsMain = vsMain;
    }
}
