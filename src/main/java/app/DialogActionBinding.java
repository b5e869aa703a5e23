/*
 * Base type for a generated data binding of a dialog layout. It holds the cancel button, message
 * and title text views, and the binding of an included toolbar layout, all supplied by the
 * concrete subclass's constructor.
 */
package app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final ToolbarBinding includedBar;
    public final TextView messageView;
    public final TextView titleView;

    protected DialogActionBinding(Object _bindingComponent, View _root, Button cancelButton, ToolbarBinding includedBar, TextView messageView, TextView titleView) {
        // The last argument tells ViewDataBinding to reserve one local observable field slot for
        // this binding.
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.includedBar = includedBar;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
