/*
 * Abstract data-binding base that holds final references to a toolbar layout's button, image,
 * three text views, container frame and included light toolbar binding, all supplied by a subclass
 * constructor; subclasses also implement setDirty.
 */
package auth;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    protected boolean dirty;
    public final Button mboundView1;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final ImageView mboundView5;
    public final TextView mboundView6;
    public final LayoutToolbarLightBinding toolbar;
    public final FrameLayout toolbarContainer;

    public abstract void setDirty(boolean isDirty);

    /**
     * Passes 1 to ViewDataBinding as the local field count, giving one observable slot. Arguments
     * map to fields by type and position, not by declaration order.
     */
    protected ToolbarBinding(Object obj, View view, Button button, FrameLayout frameLayout, LayoutToolbarLightBinding toolbarBinding, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 1);
        this.mboundView1 = button;
        this.toolbarContainer = frameLayout;
        this.toolbar = toolbarBinding;
        this.mboundView5 = imageView;
        this.mboundView3 = textView;
        this.mboundView4 = textView2;
        this.mboundView6 = textView3;
    }
}
