/*
 * OverlayContainer subtype that passes its context, target and anchor views straight to the
 * superclass.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

final class ProgressOverlay extends OverlayContainer {
    ProgressOverlay(Context context, ViewGroup targetView, View anchorView) {
        super(context, targetView, anchorView);
    }
}
