/*
 * Data-binding base for an auth-token layout with cancel, confirm and retry buttons and a message
 * view. Subclasses keep the bound payload in mAuthTokenPayload.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.AuthTokenPayload;

public abstract class AuthTokenBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  public final Button retryButton;

  public final TextView messageView;

  protected AuthTokenPayload mAuthTokenPayload;

  protected AuthTokenBinding(Object _bindingComponent, View _root,
      Button cancelButton, Button confirmButton, Button retryButton, TextView messageView) {
    // Zero tells ViewDataBinding this layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.retryButton = retryButton;
    this.messageView = messageView;
  }
}
