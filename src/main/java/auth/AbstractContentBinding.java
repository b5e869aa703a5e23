/*
 * Holds typed references to the views of a data-bound layout: a button, a frame layout, an
 * included light-toolbar binding, an icon and two text views. Subclasses pass the views in, and
 * the constructor stores each one in a final field.
 */
package auth;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContentBinding extends ViewDataBinding
{
    public final Button button;
    public final FrameLayout frameLayout;
    public final LayoutToolbarLightBinding toolbar;
    public final ImageView icon;
    public final TextView textFirst;
    public final TextView textSecond;
    
    protected AbstractContentBinding(final Object bindingComponent, final View view, final Button button, final FrameLayout frameLayout, final LayoutToolbarLightBinding toolbar, final ImageView icon, final TextView textFirst, final TextView textSecond) {
        // The third argument gives the base ViewDataBinding one local observable field slot.
        super(bindingComponent, view, 1);
        this.button = button;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.icon = icon;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
