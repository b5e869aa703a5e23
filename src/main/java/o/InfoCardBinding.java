/*
 * Abstract data-binding base for an info card layout. It holds the card view, a CardBehaviorView
 * and the title, detail and footer text views, plus the protected MyInfoCard field. No observable
 * fields are registered, and subclasses implement bindInfo to receive the card to show.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCard;

public abstract class InfoCardBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final TextView detailText;
    public final TextView footerText;
    protected MyInfoCard info;
    public final CardBehaviorView behavior;
    public final TextView titleText;

    protected InfoCardBinding(Object bindingComponent, View root, com.google.android.material.card.MaterialCardView card, CardBehaviorView behavior, TextView titleText, TextView detailText, TextView footerText) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.behavior = behavior;
        this.titleText = titleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public abstract void bindInfo(MyInfoCard myInfoCard);
}
