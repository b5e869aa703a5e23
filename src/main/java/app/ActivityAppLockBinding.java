package app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import sg.zentanix.sp.R;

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

  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAppLockBinding>inflateInternal(inflater,
        R.layout.activity_app_lock, null, false, DataBindingUtil.getDefaultComponent());
  }
}
