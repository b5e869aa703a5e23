/*
 * Holds the views of an action row layout: a button, a cancel icon, a title and two nested
 * bindings. All are fixed at construction as public final fields.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
  public final Button actionButton;

  public final IndicatorBinding indicator;

  public final ActionBinding action;

  public final ImageView cancelIcon;

  public final TextView title;

  protected ActionRowBinding(Object paramObject, View paramView, Button paramButton, IndicatorBinding paramIndicator, ActionBinding paramAction, ImageView paramImageView, TextView paramTextView) {
    // The 1 is the count of observable local fields that ViewDataBinding tracks for this binding.
    super(paramObject, paramView, 1);
    this.actionButton = paramButton;
    this.indicator = paramIndicator;
    this.action = paramAction;
    this.cancelIcon = paramImageView;
    this.title = paramTextView;
  }
}
