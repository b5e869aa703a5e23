/*
 * Generated data binding base class that exposes the bound layout's header and two text sections
 * as fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
  public final Header header;
  public final TextSection primaryText;
  public final TextSection secondaryText;

  protected ContentBinding(final Object bindingComponent, final View view,
      final Header header, final TextSection primaryText, final TextSection secondaryText) {
    // The 3 is the local field count passed to ViewDataBinding.
    super(bindingComponent, view, 3);
    this.header = header;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
