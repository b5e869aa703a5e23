/*
 * Getters that supply a view's context, clock, shape appearance, end-icon listener and end-icon
 * visibility.
 */
package o;

import android.content.Context;

interface ViewDependencies {
  EndIconChangedListener getEndIconChangedListener();

  Context getContext();

  EndIconVisibility getEndIconVisibility();

  com.google.android.gms.common.util.Clock getClock();

  ShapeAppearance getShapeAppearance();
}
