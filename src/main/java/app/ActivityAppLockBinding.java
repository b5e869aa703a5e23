package app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout activity_app_lock (LockActivity). */
public abstract class ActivityAppLockBinding extends ViewDataBinding {
  @NonNull
  public final Button deactivateButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LayoutAppBarBinding toolbarLayout;

  protected ActivityAppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deactivateButton, TextView messageText, LayoutAppBarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deactivateButton = deactivateButton;
    this.messageText = messageText;
    this.toolbarLayout = toolbarLayout;
  }
}
