/*
 * Data-binding base for a photo card layout: it holds final references to the card's views, set
 * once by the constructor, and leaves binding a MyInfoPhotoCard to subclasses through setInfo.
 * Subclasses supply the inflated views and decide how the card model reaches them, so callers
 * reach each view through these public fields rather than looking it up again.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sg.zentanix.core.model.MyInfoPhotoCard;

public abstract class CardBindingBase extends ViewDataBinding {

    public final MaterialCardView cardRoot;
    public final MaterialCardView cardPhoto;
    /**
     * The header is itself a nested binding, not a plain view, so its own fields are reached
     * through it.
     */
    public final PhotoCardHeaderBinding header;
    public final ImageView imageTop;
    public final ImageView imageBottom;
    public final SystemCurrentTimeProvider headerInfo;
    public final ImageView imageFront;
    public final ImageView imageBack;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final LinearLayout layoutTop;
    public final LinearLayout layoutBottom;
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final TextView textCaption;
    public final TextView textFooter;
    public final FrameLayout frameContainer;
    /**
     * Model for the card; protected so a subclass's setInfo can keep it for its binding
     * expressions.
     */
    protected MyInfoPhotoCard photoCard;

    protected CardBindingBase(Object bindingComponent, View root,
                              MaterialCardView cardRoot,
                              MaterialCardView cardPhoto,
                              PhotoCardHeaderBinding header,
                              ImageView imageTop,
                              ImageView imageBottom,
                              SystemCurrentTimeProvider headerInfo,
                              ImageView imageFront,
                              ImageView imageBack,
                              ImageView imageLeft,
                              ImageView imageRight,
                              LinearLayout layoutTop,
                              LinearLayout layoutBottom,
                              TextView textPrimary,
                              TextView textSecondary,
                              TextView textCaption,
                              TextView textFooter,
                              FrameLayout frameContainer) {
        // The zero is the local field count passed to ViewDataBinding, so this base registers no
        // observable fields for change tracking.
        super(bindingComponent, root, 0);
        this.cardRoot = cardRoot;
        this.cardPhoto = cardPhoto;
        this.header = header;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.headerInfo = headerInfo;
        this.imageFront = imageFront;
        this.imageBack = imageBack;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textCaption = textCaption;
        this.textFooter = textFooter;
        this.frameContainer = frameContainer;
    }

    /**
     * Subclasses implement this to push the card data into the views above.
     */
    public abstract void setInfo(MyInfoPhotoCard info);
}
