/*
 * Abstract binding exposing a layout's button, frame container and included binding as final
 * fields, set once by the constructor.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public final IncludedBinding binding;
    protected BaseBinding(Object bindingComponent, View root, Button button, FrameLayout container, IncludedBinding binding) {
        // The 1 tells ViewDataBinding how many observable local fields this binding tracks.
        super(bindingComponent, root, 1);
        this.button = button;
        this.container = container;
        this.binding = binding;
    }
    public final Button button;
    public final FrameLayout container;
}
