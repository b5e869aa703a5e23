/*
 * Declares the views of the dual-button card and the five bound values that subclasses apply. The
 * constructor keeps the frame, included binding, icon and two text views it is handed. The
 * abstract setters let callers change the icon resource and the four texts.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCardDualButtonBindingBase extends ViewDataBinding {
    public final FrameLayout cardLayout;
    /**
     * Values written by the subclass setters and read when views are updated.
     */
    protected int mCount;
    protected String mTextFour;
    protected String mTextOne;
    protected String mTextThree;
    protected String mTextTwo;
    public final DualButtonBinding includedLayout;
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;

    public abstract void setCount(int i);

    public abstract void setTextFour(String str);

    public abstract void setTextOne(String str);

    public abstract void setTextThree(String str);

    public abstract void setTextTwo(String str);

    protected LayoutCardDualButtonBindingBase(Object obj, View view, FrameLayout frameLayout, DualButtonBinding model_card_common, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 1);
        this.cardLayout = frameLayout;
        this.includedLayout = model_card_common;
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
