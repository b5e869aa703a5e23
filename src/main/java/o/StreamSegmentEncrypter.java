/*
 * Holds an image button, a container and two text views for data binding, with two text fields
 * that subclasses set through the abstract setters.
 */
package o;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StreamSegmentEncrypter extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageButton imageButton;
    protected String firstText;
    protected String secondText;
    public final TextView subtitleView;
    public final TextView titleView;

    protected StreamSegmentEncrypter(Object obj, View view, ImageButton imageButton, LinearLayout container, TextView titleView, TextView subtitleView) {
        // Passing 0 as the local field count means this binding tracks no observable local fields.
        super(obj, view, 0);
        this.imageButton = imageButton;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setFirstText(String text);

    public abstract void setSecondText(String text);
}
