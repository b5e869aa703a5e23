/*
 * Forwards a pull to an EdgeEffect, passing the displacement only on API 21 and later, where that
 * overload exists.
 */
package o;

import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

  public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    if (Build.VERSION.SDK_INT >= 21) {
      edgeEffect.onPull(deltaDistance, displacement);
    } else {
      edgeEffect.onPull(deltaDistance);
    }
  }

}
