/*
 * Base for bindings of a screen with a toolbar, a button bar and a subtitle: it holds the title
 * and subtitle text and the three bound views, while subclasses decide how setTitle and
 * setSubtitle mark and apply changes.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {
    protected CharSequence subtitle;
    protected CharSequence title;
    public final ButtonBarBinding buttonBar;
    public final TextView subtitleText;
    public final ToolbarBinding toolbarBinding;

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(CharSequence charSequence);

    protected BaseToolbarBinding(Object obj, View view, ToolbarBinding toolbarBinding, ButtonBarBinding buttonBarBinding, TextView textView) {
        // The 1 reserves one observable local field slot, which a subclass reports as id 0 in
        // onFieldChange.
        super(obj, view, 1);
        this.toolbarBinding = toolbarBinding;
        this.buttonBar = buttonBarBinding;
        this.subtitleText = textView;
    }
}
