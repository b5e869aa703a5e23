/*
 * Abstract toolbar data binding that holds six view and include references for subclasses to read.
 * The constructor stores each argument once into a final field and passes 1 as ViewDataBinding's
 * third argument, where BindingBase passes 0.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    public final ScreenLayout screen;
    public final LayoutSpinnerLoadingBinding key;
    public final LinearLayout container;
    public final SpinnerLayout spinner;
    public final View loadingView;
    public final View toolbarView;

    protected ToolbarBindingBase(Object obj, View view, ScreenLayout screen, LayoutSpinnerLoadingBinding key, LinearLayout container, SpinnerLayout spinner, View loadingView, View toolbarView) {
        super(obj, view, 1);
        this.screen = screen;
        this.key = key;
        this.container = container;
        this.spinner = spinner;
        this.loadingView = loadingView;
        this.toolbarView = toolbarView;
    }
}
