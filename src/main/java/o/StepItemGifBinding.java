/*
 * Holds the view references for a step row that shows a GIF, along with the bound
 * StepByStepLineItem. Subclasses implement setItem to push the item into these views.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import sg.zentanix.model.StepByStepLineItem;

public abstract class StepItemGifBinding extends ViewDataBinding {
    public final GifImageView gifView;
    public final TextView labelView;
    protected StepByStepLineItem item;
    public final View spacer;
    public final TextView titleView;
    public final View divider;

    public abstract void setItem(StepByStepLineItem stepByStepLineItem);

    /**
     * Arguments map in order. The first TextView becomes titleView and the second labelView. The
     * first extra View becomes divider and the second spacer.
     */
    protected StepItemGifBinding(Object obj, View view, GifImageView gifImageView, TextView textView, TextView textView2, View view2, View view3) {
        super(obj, view, 0);
        this.gifView = gifImageView;
        this.titleView = textView;
        this.labelView = textView2;
        this.divider = view2;
        this.spacer = view3;
    }
}
