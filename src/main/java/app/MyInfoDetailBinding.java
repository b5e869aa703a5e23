package app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.MyInfoCardDetail;

/**
 * Data binding of layout my_info_card: one MyInfo detail (its label, sub-header, sub-text and its
 * value, masked when the detail is hidden); its variable is info.
 */
public abstract class MyInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView subHeaderView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView valueView;

  @Nullable
  protected MyInfoCardDetail info;

  protected MyInfoDetailBinding(Object _bindingComponent, View _root, TextView tvCardTitle,
      TextView subHeaderView, TextView labelView, TextView subTextView, TextView valueView) {
    super(_bindingComponent, _root, 0);
    this.subHeaderView = subHeaderView;
    this.labelView = labelView;
    this.subTextView = subTextView;
    this.valueView = valueView;
  }

  public abstract void setInfo(@Nullable MyInfoCardDetail info);
}
