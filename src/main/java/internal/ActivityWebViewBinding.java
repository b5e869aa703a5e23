package internal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

/** Data binding of layout activity_web_view: the web page screen with its top bar and step text. */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final LayoutToolbarLightBinding toolbarLayout;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root,
      LayoutToolbarLightBinding toolbarLayout, TextView textView) {
    super(_bindingComponent, _root, 1);
    this.toolbarLayout = toolbarLayout;
    this.textView = textView;
  }
}
