package sg.zentanix.sgid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the not-available fragment layout. It holds the binding of one included
 * layout and passes a count of one observable local field to ViewDataBinding.
 */
public abstract class FragmentSgidNotAvailableBinding extends ViewDataBinding {
  public final LayoutSgidNotAvailableBinding sgidNotAvailableFragment;

  protected FragmentSgidNotAvailableBinding(Object _bindingComponent, View _root,
      LayoutSgidNotAvailableBinding sgidNotAvailableFragment) {
    super(_bindingComponent, _root, 1);
    this.sgidNotAvailableFragment = sgidNotAvailableFragment;
  }
}
