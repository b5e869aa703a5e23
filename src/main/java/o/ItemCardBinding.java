/*
 * Abstract data binding for a card layout: front and back cards, a container, four edge images
 * plus front and back images, title, subtitle, description and footer text, and an included header
 * binding. The card it shows is the MyInfoPhotoCard variable held in mPhotoCard, set through
 * setPhotoCard, which a concrete subclass implements.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.core.model.MyInfoPhotoCard;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final CardHeaderBinding header;
    public final MaterialCardView cardBack;
    public final MaterialCardView cardFront;
    public final CardContainerLayout container;
    public final ImageView imageBack;
    public final ImageView imageBottom;
    public final ImageView imageFront;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ImageView imageTop;
    /**
     * Bound layout variable; the setter below is the way it is supplied.
     */
    protected MyInfoPhotoCard mPhotoCard;
    public final TextView textDescription;
    public final TextView textFooter;
    public final TextView textSubtitle;
    public final TextView textTitle;

    /**
     * Concrete subclasses implement this to hand the card to the layout's expressions.
     */
    public abstract void setPhotoCard(MyInfoPhotoCard myInfoPhotoCard);

    /**
     * Parameter order differs from the field order above (cardFront before cardBack, imageFront
     * and imageBack before container), so callers must follow this signature, not the
     * declarations.
     */
    protected ItemCardBinding(Object obj, View view, CardHeaderBinding header, MaterialCardView cardFront,
            MaterialCardView cardBack, ImageView imageFront, ImageView imageBack, CardContainerLayout container,
            ImageView imageTop, ImageView imageBottom, ImageView imageLeft, ImageView imageRight,
            TextView textTitle, TextView textSubtitle, TextView textDescription, TextView textFooter) {
        // Passes 0 local field observers to ViewDataBinding, unlike BaseBinding, which passes 1.
        super(obj, view, 0);
        try {
            this.header = header;
            this.cardFront = cardFront;
            this.cardBack = cardBack;
            this.imageFront = imageFront;
            this.imageBack = imageBack;
            this.container = container;
            this.imageTop = imageTop;
            this.imageBottom = imageBottom;
            this.imageLeft = imageLeft;
            this.imageRight = imageRight;
            this.textTitle = textTitle;
            this.textSubtitle = textSubtitle;
            this.textDescription = textDescription;
            this.textFooter = textFooter;
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
