package internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import sg.zentanix.sp.R;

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

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater,
        R.layout.activity_web_view, null, false, DataBindingUtil.getDefaultComponent());
  }
}
