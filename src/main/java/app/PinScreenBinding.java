package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import o.LayoutPinKeyboardBinding;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

/**
 * Data binding of layout pin_screen: the PIN screen with its top bar, the PIN's dots, its texts
 * and the number pad; its variable clickListener goes to the pad's keys.
 */
public abstract class PinScreenBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPinKeyboardBinding keyboard;

  @NonNull
  public final LayoutToolbarLightBinding toolbar;

  @NonNull
  public final LinearLayout pinCodeView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView tvPinMessage;

  @NonNull
  public final TextView tvPinTitle;

  @NonNull
  public final TextView tvTriesLeft;

  @Nullable
  protected View.OnClickListener clickListener;

  protected PinScreenBinding(Object _bindingComponent, View _root, MaterialCardView cvPin,
      LayoutPinKeyboardBinding keyboard, LayoutToolbarLightBinding toolbar, LinearLayout pinCodeView,
      ConstraintLayout contentContainer, TextView tvPinMessage, TextView tvPinTitle,
      TextView tvTriesLeft, TextView tvWarning, ViewSwitcher vsPinState) {
    super(_bindingComponent, _root, 2);
    this.keyboard = keyboard;
    this.toolbar = toolbar;
    this.pinCodeView = pinCodeView;
    this.contentContainer = contentContainer;
    this.tvPinMessage = tvPinMessage;
    this.tvPinTitle = tvPinTitle;
    this.tvTriesLeft = tvTriesLeft;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
