/*
 * Abstract data-binding class that holds typed references to the views of a dialog layout:
 * toolbar, button and switch sub-bindings, five input fields, many text views, icons and two
 * dividers. The concrete subclass passes every view through the constructor, which stores each one
 * in a public final field. The subclass also implements the two setters for the isEnabled and
 * isChecked variables that the layout binds.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public final ButtonBinding button;
    public final TextView countText;
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    /**
     * These hold the values of the layout's bound variables and are protected so the subclass that
     * implements the setters can store and read them.
     */
    protected Boolean isChecked;
    protected Boolean isEnabled;
    public final ImageView backIcon;
    public final TextView labelText;
    public final InputField confirmField;
    public final InputField emailField;
    public final TextView errorText;
    public final InputField nameField;
    public final InputField passwordField;
    public final InputField phoneField;
    public final ImageView searchIcon;
    public final TextView noteText;
    public final TextView helperText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView titleText;
    public final ToolbarBinding toolbar;
    public final TextView messageText;
    public final TextView subtitleText;
    public final ImageView menuIcon;
    public final TextView summaryText;
    public final SwitchBinding switchView;
    public final TextView actionText;
    public final View bottomDivider;
    public final TextView captionText;
    public final TextView extraText;
    public final TextView statusText;
    public final View topDivider;
    public final TextView valueText;
    /**
     * The concrete binding implements this; the parameter is a boxed Boolean, so null is a
     * possible value.
     */
    public abstract void setEnabled(Boolean bool);
    public abstract void setChecked(Boolean bool);
    /**
     * The parameter order differs from the order of the field declarations, so callers must pass
     * views in the order listed here. Swapping two TextView arguments still compiles and binds the
     * wrong view.
     */
    protected DialogBinding(Object obj, View view, FrameLayout container, ToolbarBinding toolbar, ButtonBinding button, ImageView backIcon, ImageView searchIcon, ImageView menuIcon, SwitchBinding switchView, LinearLayout contentLayout, InputField nameField, InputField emailField, InputField passwordField, InputField confirmField, InputField phoneField, TextView titleText, TextView subtitleText, TextView messageText, TextView hintText, TextView captionText, TextView detailText, TextView noteText, TextView footerText, TextView summaryText, TextView valueText, TextView labelText, TextView errorText, TextView helperText, TextView actionText, TextView extraText, TextView statusText, TextView countText, View topDivider, View bottomDivider) {
        // The third argument is the local field count that ViewDataBinding uses to size its table
        // of observed fields, which gives two slots here.
        super(obj, view, 2);
        this.container = container;
        this.toolbar = toolbar;
        this.button = button;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.switchView = switchView;
        this.contentLayout = contentLayout;
        this.nameField = nameField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.phoneField = phoneField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.actionText = actionText;
        this.extraText = extraText;
        this.statusText = statusText;
        this.countText = countText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
