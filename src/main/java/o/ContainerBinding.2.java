/*
 * Holds the views of a data-binding layout: a frame, a text input, and five nested layout
 * bindings. A generated subclass supplies all of these through the constructor and keeps them
 * unchanged afterwards.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final BinderLayoutBinding binder;
    public final ContainerLayoutBinding container;
    /**
     * Holds the footer layout binding, whatever its name suggests.
     */
    public final FooterLayoutBinding cancelView;
    public final FrameLayout frame;
    public final GroupAlertLayoutBinding groupAlert;
    public final ScreenLayoutBinding screen;
    public final com.google.android.material.textfield.TextInputEditText textInput;

    protected ContainerBinding(Object _bindingComponent, View _root, ScreenLayoutBinding screen, BinderLayoutBinding binder, FrameLayout frameLayout, ContainerLayoutBinding container, FooterLayoutBinding cancelView, GroupAlertLayoutBinding groupAlert, com.google.android.material.textfield.TextInputEditText textInputEditText) {
        // The third argument is the number of locally observed fields passed to ViewDataBinding,
        // here two.
        super(_bindingComponent, _root, 2);
        this.screen = screen;
        this.binder = binder;
        this.frame = frameLayout;
        this.container = container;
        this.cancelView = cancelView;
        this.groupAlert = groupAlert;
        this.textInput = textInputEditText;
    }
}
