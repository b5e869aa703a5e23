/*
 * Declares the four view fields of the turn-on-notification inbox layout, which a concrete
 * subclass fills through this constructor.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutInboxTurnOnNotificationBinding extends ViewDataBinding {
  public final ImageView ivBell;

  public final ImageView ivExpand;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  protected LayoutInboxTurnOnNotificationBinding(Object _bindingComponent, View _root,
      ImageView ivBell, ImageView ivExpand, TextView tvSubTitle,
      TextView tvTitle) {
    // The 0 tells ViewDataBinding that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.ivBell = ivBell;
    this.ivExpand = ivExpand;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

}
