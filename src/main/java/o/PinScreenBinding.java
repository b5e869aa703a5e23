package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.databinding.LayoutToolbarLightBinding;

/**
 * Data binding of layout toolbar_pin: a PIN screen whose click handler goes to its top bar, with
 * the PIN's dots, its message and texts, the forgot-PIN button and the number pad.
 */
public abstract class PinScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForgotPin;

  @NonNull
  public final ConstraintLayout mPinContainer;

  @NonNull
  public final FrameLayout mPinBinding;

  @NonNull
  public final LayoutPinKeyboardBinding mKeyboardBinding;

  @NonNull
  public final LayoutToolbarLightBinding mToolbarBinding;

  @NonNull
  public final ConstraintLayout mPinPanel;

  @NonNull
  public final LinearLayout pinCodeView;

  @NonNull
  public final TextView sectionMessage;

  @NonNull
  public final TextView tvPinMessage;

  @NonNull
  public final TextView tvPinSubtitle;

  @NonNull
  public final TextView tvPinTitle;

  @NonNull
  public final TextView tvTriesLeft;

  @Nullable
  protected View.OnClickListener mClickHandler;

  protected PinScreenBinding(Object _bindingComponent, View _root, Button btnForgotPin,
      ConstraintLayout mPinContainer, FrameLayout mPinBinding, LayoutPinKeyboardBinding mKeyboardBinding,
      LayoutToolbarLightBinding mToolbarBinding, ConstraintLayout mPinPanel, LinearLayout pinCodeView,
      TextView sectionMessage, TextView tvPinMessage, TextView tvPinSubtitle, TextView tvPinTitle,
      TextView tvTriesLeft) {
    super(_bindingComponent, _root, 2);
    this.btnForgotPin = btnForgotPin;
    this.mPinContainer = mPinContainer;
    this.mPinBinding = mPinBinding;
    this.mKeyboardBinding = mKeyboardBinding;
    this.mToolbarBinding = mToolbarBinding;
    this.mPinPanel = mPinPanel;
    this.pinCodeView = pinCodeView;
    this.sectionMessage = sectionMessage;
    this.tvPinMessage = tvPinMessage;
    this.tvPinSubtitle = tvPinSubtitle;
    this.tvPinTitle = tvPinTitle;
    this.tvTriesLeft = tvTriesLeft;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
