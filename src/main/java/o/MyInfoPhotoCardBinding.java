/*
 * Abstract data-binding base for a photo card layout. The constructor stores the spacer, action
 * button, content layout and two text views it is given. Subclasses implement setters for two
 * labels, two integer values and an outline provider, and the protected fields hold the bound
 * label and value state.
 */
package o;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MyInfoPhotoCardBinding extends ViewDataBinding {
    public final ImageButton actionButton;

    protected String primaryLabel;
    protected String secondaryLabel;
    protected int primaryValue;
    public final LinearLayout contentLayout;
    protected int secondaryValue;
    public final Space spacer;

    public final TextView secondaryText;
    public final TextView primaryText;

    protected MyInfoPhotoCardBinding(Object obj, View view, Space space, ImageButton imageButton, LinearLayout linearLayout, TextView textView, TextView textView2) {
        // The 0 passed to ViewDataBinding is the count of observable local fields, so this binding
        // tracks no observed fields.
        super(obj, view, 0);
        this.spacer = space;
        this.actionButton = imageButton;
        this.contentLayout = linearLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public abstract void setPrimaryValue(int value);

    public abstract void setSecondaryValue(int value);

    public abstract void setOutline(ViewOutlineProvider provider);

    public abstract void setPrimaryLabel(String label);

    public abstract void setSecondaryLabel(String label);
}
