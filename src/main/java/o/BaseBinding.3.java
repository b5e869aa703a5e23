/*
 * Abstract data-binding base that keeps the holders and ViewFlipper passed to its constructor in
 * final fields and hands the root view to ViewDataBinding. Subclasses implement onChanged and may
 * set the protected enabled flag, which callers read through isEnabled.
 */
package o;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  public final ImageHolder imageHolder;
  public final LayoutHolder layoutHolder;
  protected boolean enabled;

  public final BindingState state;

  public final TextHolder textHolder;
  public final ToolbarHolder toolbarHolder;

  public final ViewFlipper flipper;

  protected BaseBinding(Object paramObject, View paramView, BindingState paramLoadingState, ImageHolder paramIcon, TextHolder paramTitle, ToolbarHolder paramToolbarHolder, LayoutHolder paramProgressLayout, ViewFlipper paramViewFlipper) {
    // The 4 is the number of observable local fields passed to ViewDataBinding.
    super(paramObject, paramView, 4);
    this.state = paramLoadingState;
    this.imageHolder = paramIcon;
    this.textHolder = paramTitle;
    this.toolbarHolder = paramToolbarHolder;
    this.layoutHolder = paramProgressLayout;
    this.flipper = paramViewFlipper;
  }

  public final boolean isEnabled() {return enabled;}

  public abstract void onChanged(boolean paramBoolean);
}
