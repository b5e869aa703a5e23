package app;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_generic_message (GenericMessageActivity). Its one variable,
 * primaryActionVisible, shows or hides the action button.
 */
public abstract class ActivityGenericMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LayoutAppBarBinding toolbarLayout;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessage2;

  protected Boolean mPrimaryActionVisible;

  protected ActivityGenericMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, ImageView imgIcon, LayoutAppBarBinding toolbarLayout,
      TextView txtLink, TextView txtMessage, TextView txtMessage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.imgIcon = imgIcon;
    this.toolbarLayout = toolbarLayout;
    this.txtLink = txtLink;
    this.txtMessage = txtMessage;
    this.txtMessage2 = txtMessage2;
  }

  public abstract void setPrimaryActionVisible(Boolean primaryActionVisible);
}
