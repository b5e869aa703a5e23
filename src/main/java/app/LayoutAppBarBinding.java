package app;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout layout_app_bar: the screens' top bar, included as toolbarLayout. */
public abstract class LayoutAppBarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected LayoutAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
