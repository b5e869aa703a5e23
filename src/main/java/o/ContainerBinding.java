/*
 * Abstract data-binding class that exposes a cancel button and a frame-layout container, both
 * supplied by the subclass constructor.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final FrameLayout container;

    protected ContainerBinding(Object bindingComponent, View view, Button button, FrameLayout frameLayout) {
        // Zero is the count of local observable fields for this binding.
        super(bindingComponent, view, 0);
        this.cancelButton = button;
        this.container = frameLayout;
    }
}
