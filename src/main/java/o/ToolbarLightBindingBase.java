/*
 * Abstract binding base that holds seven views of a toolbar layout as public final fields, each
 * assigned once in the constructor, and that passes 1 to ViewDataBinding as its third argument.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLightBindingBase extends ViewDataBinding {
  public final Button button;
  public final FrameLayout frameLayout;
  public final ToolbarLayoutBinding toolbar;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView imageView;
  public final TextView actionView;

  /**
   * Parameter order differs from field order: imageView comes before the three text views, so
   * subclasses must pass arguments in this order, and none is checked for null.
   */
  protected ToolbarLightBindingBase(Object dataBindingComponent, View view, Button button, FrameLayout frameLayout, ToolbarLayoutBinding toolbar, ImageView imageView, TextView titleView, TextView subtitleView, TextView actionView) {
    super(dataBindingComponent, view, 1);
    try {
      this.button = button;
      try {
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
      } catch (ArrayStoreException e) {
        throw e;
      }
    } catch (ArrayStoreException e2) {
      throw e2;
    }
  }
}
