/*
 * Holds the single MaterialButton of the bottom-sheet action item layout; with no observable
 * fields the constructor passes 0 and only stores the button.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutInboxBottomsheetCtaItemBinding extends ViewDataBinding {

  public final MaterialButton btnAction;

  protected LayoutInboxBottomsheetCtaItemBinding(Object _bindingComponent, View _root,
      MaterialButton btnAction) {
    super(_bindingComponent, _root, 0);
    this.btnAction = btnAction;
  }
}
