/*
 * Base view that calls onAppearanceChanged after each visibility or elevation change. It calls the
 * hook only once the superclass has applied the new value.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public abstract class AppearanceAwareView extends BaseCustomView {

  public AppearanceAwareView(Context context) {
    super(context);
  }

  public AppearanceAwareView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppearanceAwareView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public void setVisibility(int visibility) {
    // The superclass runs first, so the hook sees the new visibility.
    super.setVisibility(visibility);
    onAppearanceChanged();
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    onAppearanceChanged();
  }

}
