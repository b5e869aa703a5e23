/*
 * Abstract data-binding base that exposes a toolbar row, a content row, a button bar and a text
 * view as final fields filled by its constructor.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRowBinding extends ViewDataBinding {
    public final ToolbarRow toolbarRow;
    public final ContentRow contentRow;
    public final ButtonBar buttonBar;
    public final TextView textView;

    protected ToolbarRowBinding(Object obj, View view, ToolbarRow toolbarRow, ContentRow fixedContentRow, ButtonBar buttonBar, TextView textView) {
        // Observes one local field, where the other bindings in this package pass 2.
        super(obj, view, 1);
        this.toolbarRow = toolbarRow;
        this.contentRow = fixedContentRow;
        this.buttonBar = buttonBar;
        this.textView = textView;
    }
}
