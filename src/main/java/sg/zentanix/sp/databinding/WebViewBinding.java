package sg.zentanix.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.LayoutAppBarBinding;
import sg.zentanix.sp.R;

/** View binding of layout web_view (the simple web view screen). */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appBar;

  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarBinding appBar,
      @NonNull FrameLayout flWebViewContainer, @NonNull ContentLoadingProgressBar loadingIndicator,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flWebViewContainer = flWebViewContainer;
    this.loadingIndicator = loadingIndicator;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id = R.id.app_bar;
    View appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar != null) {
      LayoutAppBarBinding binding_appBar = LayoutAppBarBinding.bind(appBar);
      id = R.id.fl_web_view_container;
      FrameLayout flWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewContainer != null) {
        id = R.id.loading_indicator;
        ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator != null) {
          id = R.id.web_view;
          WebView webView = ViewBindings.findChildViewById(rootView, id);
          if (webView != null) {
            return new WebViewBinding((LinearLayout) rootView, binding_appBar, flWebViewContainer,
                loadingIndicator, webView);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
