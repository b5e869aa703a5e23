/*
 * Declares the abstract data-binding class for a banner card layout. It holds the card, a button,
 * two images, three spacers and five text views as final fields. A concrete subclass supplies
 * setBannerCard, which receives the BannerCard model, while this class only stores the views
 * handed to its constructor.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import sg.zentanix.model.BannerCard;

public abstract class BannerCardBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final MaterialCardView cardView;
    public final ImageView trailingImage;
    public final TextView descriptionText;
    /**
     * Protected so that a subclass implementing setBannerCard can keep and read the bound card.
     */
    protected BannerCard mBannerCard;
    public final ImageView leadingImage;
    public final Space spaceBottom;
    public final Space spaceMiddle;
    public final Space spaceTop;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView actionText;

    protected BannerCardBinding(Object obj, View view, MaterialButton button, MaterialCardView cardView, ImageView leadingImage, ImageView trailingImage, Space spaceTop, Space spaceMiddle, Space spaceBottom, TextView titleText, TextView subtitleText, TextView descriptionText, TextView valueText, TextView actionText) {
        // Zero tells ViewDataBinding that this binding tracks no observable local fields, unlike
        // the authentication request binding, which passes one.
        super(obj, view, 0);
        this.button = button;
        this.cardView = cardView;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.spaceTop = spaceTop;
        this.spaceMiddle = spaceMiddle;
        this.spaceBottom = spaceBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    public abstract void setBannerCard(BannerCard bannerCard);
}
