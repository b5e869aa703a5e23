package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import sg.zentanix.sp.R;

/** Data binding of layout layout_app_bar: the screens' top bar, included as toolbarLayout. */
public abstract class LayoutAppBarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected LayoutAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutAppBarBinding>inflateInternal(inflater, R.layout.layout_app_bar,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAppBarBinding bind(@NonNull View view) {
    return (LayoutAppBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.layout_app_bar);
  }
}
