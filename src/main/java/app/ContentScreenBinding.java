/*
 * Abstract data-binding holder that stores a content container, a light toolbar binding and a
 * panel binding in public final fields, and tells ViewDataBinding to track 2 local observable
 * fields.
 */
package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentScreenBinding extends ViewDataBinding {
    public final ContentContainer content;
    public final LayoutToolbarLightBinding toolbar;
    public final PanelBinding panel;

    protected ContentScreenBinding(Object obj, View view, ContentContainer content, LayoutToolbarLightBinding toolbar, PanelBinding panel) {
        super(obj, view, 2);
        this.content = content;
        this.toolbar = toolbar;
        this.panel = panel;
    }
}
