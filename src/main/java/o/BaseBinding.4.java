/*
 * Abstract data-binding class that holds final references to the views of one bound layout: a
 * button, a frame layout and three sections typed by the program's own classes.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public final FixedHolder fixed;
    public final FrameLayout container;
    public final BinderWrapper binder;
    public final ContentSection cancelBehavior;
    public final Button button;

    protected BaseBinding(Object bindingComponent, View view, Button button, BinderWrapper binderWrapper, FrameLayout frameLayout, FixedHolder fixedHolder, ContentSection contentSection) {
        // The 1 is the count of observable local fields that ViewDataBinding tracks for this
        // binding.
        super(bindingComponent, view, 1);
        this.button = button;
        this.binder = binderWrapper;
        this.container = frameLayout;
        this.fixed = fixedHolder;
        this.cancelBehavior = contentSection;
    }
}
