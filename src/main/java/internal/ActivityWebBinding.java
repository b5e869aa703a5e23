/*
 * Abstract data-binding class whose constructor stores a header bar, frame layout, included
 * toolbar binding and web view in public final fields, for subclasses and callers to reach the
 * views directly.
 */
package internal;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final HeaderBar toolbar;
    public final WebView webView;
    public final FrameLayout container;
    public final LayoutToolbarLightBinding progress;

    protected ActivityWebBinding(Object obj, View view, HeaderBar headerBar, FrameLayout frameLayout, LayoutToolbarLightBinding toolbarBinding, WebView webView) {
        // The 1 tells ViewDataBinding to reserve one slot for observed local fields.
        super(obj, view, 1);
        this.toolbar = headerBar;
        this.container = frameLayout;
        this.progress = toolbarBinding;
        this.webView = webView;
    }
}
