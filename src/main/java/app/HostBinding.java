package app;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout host (HostActivity): the navigation host fragment only. */
public abstract class HostBinding extends ViewDataBinding {
  protected HostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
