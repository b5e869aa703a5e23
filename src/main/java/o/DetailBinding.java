/*
 * Holds the views of one detail row (action button, icon, label, value text) and the detail model
 * a subclass applies to them in bindDetail.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

public abstract class DetailBinding extends ViewDataBinding {
    public final ActionButton actionButton;
    public final ImageView icon;
    public final TextView labelText;
    protected MyInfoCardDetail detail;
    public final TextView valueText;

    public abstract void bindDetail(MyInfoCardDetail myInfoCardDetail);

    protected DetailBinding(Object obj, View view, ActionButton actionButton, ImageView imageView, TextView textView, TextView textView2) {
        // Passes zero as the count of observable local fields to the data binding base.
        super(obj, view, 0);
        this.actionButton = actionButton;
        this.icon = imageView;
        this.labelText = textView;
        this.valueText = textView2;
    }
}
