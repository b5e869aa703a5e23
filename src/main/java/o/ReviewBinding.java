/*
 * Data-binding base for a review layout that holds two row bindings, ten text views and one
 * further included binding, all as final public fields. The click listener lives in the protected
 * reviewOnClick field, and subclasses supply setReviewOnClick.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewBinding extends ViewDataBinding {
    public final RowBinding secondRow;
    public final RowBinding firstRow;
    protected View.OnClickListener reviewOnClick;
    public final TextView textEight;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textNine;
    public final TextView textOne;
    public final TextView textSeven;
    public final TextView textSix;
    public final TextView textTen;
    public final TextView textThree;
    public final TextView textTwo;
    public final IncludedBinding includedLayout;

    public abstract void setReviewOnClick(View.OnClickListener onClickListener);

    /**
     * Parameter order differs from field order: firstRow comes first, the first TextView maps to
     * textOne, and secondRow comes third. The remaining nine views fill textTwo to textTen in
     * order.
     */
    protected ReviewBinding(Object obj, View view, RowBinding firstRow, TextView textView, RowBinding secondRow, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, IncludedBinding includedLayout) {
        super(obj, view, 0);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.includedLayout = includedLayout;
    }
}
