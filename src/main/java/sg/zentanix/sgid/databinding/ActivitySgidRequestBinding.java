/*
 * Abstract binding for the SGID request activity layout. It holds the root ConstraintLayout, the
 * included light toolbar's binding and the navigation host container. It passes the root view and
 * binding component to ViewDataBinding with a count of one observable local field.
 */
package sg.zentanix.sgid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ActivitySgidRequestBinding extends ViewDataBinding {
  public final ConstraintLayout clDashBoard;

  public final LayoutToolbarLightBinding incToolbar;

  public final FragmentContainerView navHostFragment;

  protected ActivitySgidRequestBinding(Object _bindingComponent, View _root,
      ConstraintLayout clDashBoard, LayoutToolbarLightBinding incToolbar,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, 1);
    this.clDashBoard = clDashBoard;
    this.incToolbar = incToolbar;
    this.navHostFragment = navHostFragment;
  }
}
