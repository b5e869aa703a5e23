package app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

/** Data binding of layout toolbar_banner: the light top bar with the dashboard banner below it. */
public abstract class ToolbarBannerBindingBase extends ViewDataBinding {
  @NonNull
  public final LayoutDashboardNdiBannerBinding firstInclude;

  @NonNull
  public final LayoutToolbarLightBinding secondInclude;

  protected ToolbarBannerBindingBase(Object _bindingComponent, View _root,
      LayoutDashboardNdiBannerBinding firstInclude, LayoutToolbarLightBinding secondInclude,
      FrameLayout rootContent) {
    super(_bindingComponent, _root, 2);
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
  }
}
