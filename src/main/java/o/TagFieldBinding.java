/*
 * Base binding for a layout with a header, a LinearLayout container, a content view and a WebView.
 * Each is exposed as a public final field set once in the constructor, which passes 1 to
 * ViewDataBinding as its count of locally observed fields.
 */
package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TagFieldBinding extends ViewDataBinding {
    public final HeaderLayout header;
    public final LinearLayout container;
    public final ContentLayout content;
    public final WebView webView;

    protected TagFieldBinding(Object obj, View view, HeaderLayout header, LinearLayout linearLayout, ContentLayout content, WebView webView) {
        super(obj, view, 1);
        this.header = header;
        this.container = linearLayout;
        this.content = content;
        this.webView = webView;
    }
}
