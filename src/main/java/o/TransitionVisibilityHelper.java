/*
 * Sets a view's transition visibility, deferring to the superclass on API 28 and otherwise calling
 * View.setTransitionVisibility directly.
 */
package o;

import android.os.Build;
import android.view.View;

class TransitionVisibilityHelper extends VisibilityHelper {
    private static boolean transitionVisibilityAvailable = true;

    @Override
    public void setTransitionVisibility(View view, int i) {
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, i);
        } else if (transitionVisibilityAvailable) {
            try {
                view.setTransitionVisibility(i);
            } catch (NoSuchMethodError unused) {
                // The static flag remembers the missing method, so later calls on any instance
                // skip the direct call.
                transitionVisibilityAvailable = false;
            }
        }
    }
}
