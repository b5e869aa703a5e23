/*
 * Sets a view's tooltip text through the platform API from API level 26 and through LegacyTooltip
 * below that.
 */
package o;

import android.os.Build;
import android.view.View;

public class TooltipCompat {
    public static void setTooltip(View view,  CharSequence tooltipText) {
        if(Build.VERSION.SDK_INT>=26) {
            view.setTooltipText(tooltipText);
        } else {
        LegacyTooltip.setTooltipText(view,tooltipText);
        }

    }
}
