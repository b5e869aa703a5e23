/*
 * Abstract data-binding class for a layout whose one TextView shows a MyInfoCardDetail; subclasses
 * implement bindCardDetail to hand a card detail to the binding.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public abstract class CardDetailBinding extends ViewDataBinding {
    protected MyInfoCardDetail cardDetail;
    public final TextView detailText;

    public abstract void bindCardDetail(MyInfoCardDetail myInfoCardDetail);

    protected CardDetailBinding(Object obj, View view, TextView textView) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(obj, view, 0);
        try {
            this.detailText = textView;
        } catch (ClassCastException e) {
            throw e;
        }
    }
}
