package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

/**
 * Data binding of layout web_view (SimpleWebViewFragment): the app bar, the web page in its
 * container and the indicator shown while the page loads.
 */
public abstract class WebViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutToolbarLightBinding appBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout flWebViewContainer;

  protected WebViewLayoutBinding(Object _bindingComponent, View _root,
      CircularProgressIndicator loadingIndicator, LinearLayout contentLayout,
      LayoutToolbarLightBinding appBar, WebView webView, FrameLayout flWebViewContainer) {
    super(_bindingComponent, _root, 1);
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.webView = webView;
    this.flWebViewContainer = flWebViewContainer;
  }
}
