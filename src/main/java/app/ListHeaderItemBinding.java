/*
 * Declares the four views of a list header row and the header model that subclasses bind into
 * them; setListHeader is the only bindable property, and the constructor passes zero observable
 * local fields to ViewDataBinding.
 */
package app;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntryListHeader;

public abstract class ListHeaderItemBinding extends ViewDataBinding {
  public final Space space;

  public final LoadingIndicatorView loadingIndicator;

  public final HeaderArrowView arrowImage;

  public final TextView title;

  protected SafeEntryListHeader listHeader;

  protected ListHeaderItemBinding(Object _bindingComponent, View _root,
      Space space, LoadingIndicatorView loadingIndicator, HeaderArrowView arrowImage,
      TextView title) {
    super(_bindingComponent, _root, 0);
    this.space = space;
    this.loadingIndicator = loadingIndicator;
    this.arrowImage = arrowImage;
    this.title = title;
  }

  public abstract void setListHeader(SafeEntryListHeader listHeader);
}
