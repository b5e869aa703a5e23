/*
 * Adapts a ViewGroup's overlay to the OverlayWrapper interface. The overlay is fetched once in the
 * constructor, and each add or remove call goes straight to it.
 */
package core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class OverlayAdapter implements OverlayWrapper {

    private final ViewGroupOverlay overlay;

    public OverlayAdapter(ViewGroup viewGroup) {
        overlay = viewGroup.getOverlay();
    }

    @Override
    public void addView(View view) {
        overlay.add(view);
    }

    @Override
    public void removeView(View view) {
        overlay.remove(view);
    }
}
