/*
 * Abstract binding base that exposes a nested toolbar binding, a content-row binding, a container
 * layout and a label as final fields, and declares two local observable fields to ViewDataBinding
 * through the constructor's count argument.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarSectionBinding extends ViewDataBinding {
    public final ToolbarLightBinding toolbar;
    public final ContentRowBinding key;
    public final LinearLayout container;
    public final TextView label;

    protected ToolbarSectionBinding(Object bindingComponent, View view, ToolbarLightBinding toolbar, ContentRowBinding key, LinearLayout container, TextView label) {
        super(bindingComponent, view, 2);
        this.toolbar = toolbar;
        this.key = key;
        this.container = container;
        this.label = label;
    }
}
