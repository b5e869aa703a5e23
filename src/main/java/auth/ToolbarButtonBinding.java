/*
 * Abstract binding base that holds its layout's button, panels, frame and included toolbar binding
 * in public final fields, so subclasses and callers can reach them directly. The constructor only
 * stores these references and passes 1 to ViewDataBinding as the count of local fields it
 * observes.
 */
package auth;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
    protected ToolbarButtonBinding(Object bindingComponent, View root, Button button, ContentPanel contentPanel, FrameLayout frame, LayoutToolbarLightBinding toolbarBinding, StatusPanel behavior, FooterPanel footer) {
        super(bindingComponent, root, 1);
        this.button = button;
        this.contentPanel = contentPanel;
        this.frame = frame;
        this.toolbarBinding = toolbarBinding;
        this.behavior = behavior;
        this.footer = footer;
    }

    public final Button button;
    public final ContentPanel contentPanel;
    public final FrameLayout frame;
    public final LayoutToolbarLightBinding toolbarBinding;
    public final StatusPanel behavior;
    public final FooterPanel footer;
}
