/*
 * Abstract data-binding base for a MyInfo card layout. It holds the card header view and a
 * protected card field for subclass implementations of bindCard.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCard;

public abstract class MyInfoCardBinding extends ViewDataBinding {
    public final CardHeader channel;
    protected MyInfoCard card;

    public abstract void bindCard(MyInfoCard card);

    protected MyInfoCardBinding(Object bindingComponent, View root, CardHeader channel) {
        super(bindingComponent, root, 0);
        this.channel = channel;
    }
}
