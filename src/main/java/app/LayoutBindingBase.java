/*
 * Abstract data-binding base that keeps the frame layout and two included bindings, given by the
 * subclass constructor, in public final fields.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {
    public final FrameLayout frame;
    public final ToolbarBinding contentView;
    public final TemplateBinding template;

    protected LayoutBindingBase(Object obj, View root, FrameLayout frameLayout,
                                TemplateBinding templateBinding,
                                ToolbarBinding toolbarBinding) {
        // The 2 is the local field count handed to ViewDataBinding.
        super(obj, root, 2);
        this.frame = frameLayout;
        this.template = templateBinding;
        this.contentView = toolbarBinding;
    }
}
