package app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

/** Data binding of layout my_info_value: a MyInfo detail's value alone; its variable is info. */
public abstract class MyInfoValueBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueView;

  @Nullable
  protected MyInfoCardDetail info;

  protected MyInfoValueBaseBinding(Object _bindingComponent, View _root, TextView valueView) {
    super(_bindingComponent, _root, 0);
    this.valueView = valueView;
  }

  public abstract void setInfo(@Nullable MyInfoCardDetail info);
}
