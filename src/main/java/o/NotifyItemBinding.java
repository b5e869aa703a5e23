/*
 * Holds the views of a notification item layout so callers can reach each view without looking it
 * up. It also declares a selected flag that a concrete binding applies through setSelected. The
 * concrete binding passes every view to the protected constructor once, and the fields never
 * change after that; ViewDataBinding handles the binding bookkeeping.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NotifyItemBinding extends ViewDataBinding {
    public final Button notifyButton;
    public final IconButtonView notifyButtonButton;
    public final ImageView notifyButtonImage;
    public final ProgressView notifyButtonProgress;
    public final TextView notifyButtonTitle;
    public final TextView notifyButtonTitleExt;
    /**
     * Declared as a boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean mSelected;

    public abstract void setSelected(Boolean bool);

    protected NotifyItemBinding(Object _bindingComponent, View _root, Button notifyButton2, IconButtonView notifyButtonButton2, ImageView notifyButtonImage2, ProgressView notifyButtonProgress2, TextView notifyButtonTitle2, TextView notifyButtonTitleExt2) {
        // 1 tells ViewDataBinding how many observable local fields this binding tracks.
        super(_bindingComponent, _root, 1);
        this.notifyButton = notifyButton2;
        this.notifyButtonButton = notifyButtonButton2;
        this.notifyButtonImage = notifyButtonImage2;
        this.notifyButtonProgress = notifyButtonProgress2;
        this.notifyButtonTitle = notifyButtonTitle2;
        this.notifyButtonTitleExt = notifyButtonTitleExt2;
    }
}
