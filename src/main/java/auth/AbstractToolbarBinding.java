/*
 * Holds typed references for a data-bound toolbar layout: a button, a frame layout, an included
 * light-toolbar binding and a title text view, all fixed when the binding is constructed.
 */
package auth;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding
{
    public final Button button;
    public final FrameLayout frameLayout;
    public final LayoutToolbarLightBinding toolbar;
    public final TextView title;
    
    protected AbstractToolbarBinding(final Object bindingComponent, final View view, final Button button, final FrameLayout frameLayout, final LayoutToolbarLightBinding toolbar, final TextView title) {
        // Declares one local observable field slot to ViewDataBinding.
        super(bindingComponent, view, 1);
        this.button = button;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.title = title;
    }
}
