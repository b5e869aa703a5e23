package app;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import o.LayoutMyinfoLongLoadingBinding;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

/**
 * Data binding of layout toolbar_content: a screen with the light top bar, a header with the
 * long-loading note, the in-app notification, its content and an action button.
 */
public abstract class BindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final LayoutMyinfoLongLoadingBinding loadingInclude;

  @NonNull
  public final LayoutToolbarLightBinding toolbarInclude;

  @NonNull
  public final ConstraintLayout containerView;

  protected BindingBase(Object _bindingComponent, View _root, Button btnAction,
      FrameLayout contentFrame, LinearLayout rootLayout, FrameLayout headerFrame,
      FrameLayout inAppNotification, LayoutMyinfoLongLoadingBinding loadingInclude,
      LayoutToolbarLightBinding toolbarInclude, ImageView ivHeader, ConstraintLayout containerView,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, 2);
    this.btnAction = btnAction;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.headerFrame = headerFrame;
    this.loadingInclude = loadingInclude;
    this.toolbarInclude = toolbarInclude;
    this.containerView = containerView;
  }
}
