/*
 * Computes a start delay for each view in a scene transition from the view's distance to the
 * epicenter, scaled by the parent's diagonal, the transition duration and a fixed factor of 3.
 */
package o;

import android.graphics.Rect;
import android.view.ViewGroup;

public final class EpicenterDuration extends VisibilityDelayPropagation {
    private float scaleFactor = 3.0f;

    @Override
    public final long computeStartDelay(ViewGroup viewGroup, SceneTransition transition, ViewSnapshot values, ViewSnapshot otherValues) {
        if (values == null && otherValues == null) {
            return 0L;
        }
        int direction;
        // When a second snapshot exists and the first view's visibility code is not 0, the second
        // snapshot is measured and the delay is positive; otherwise the first is used and the
        // delay is negative.
        if (otherValues != null && getViewVisibility(values) != 0) {
            values = otherValues;
            direction = 1;
        } else {
            direction = -1;
        }
        int viewX = getViewX(values);
        int viewY = getViewY(values);
        Rect epicenter = transition.getEpicenter();
        int centerX = epicenter != null ? epicenter.centerX() : 0;
        int centerY = epicenter != null ? epicenter.centerY() : 0;
        // Without an epicenter, the center is the middle of the parent on screen, shifted by its
        // translation.
        if (epicenter == null) {
            int[] location = new int[2];
            viewGroup.getLocationOnScreen(location);
            centerX = Math.round(location[0] + (viewGroup.getWidth() / 2) + viewGroup.getTranslationX());
            centerY = Math.round(location[1] + (viewGroup.getHeight() / 2) + viewGroup.getTranslationY());
        }
        float deltaX = (float) centerX - viewX;
        float deltaY = (float) centerY - viewY;
        float distance = (float) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
        float width = viewGroup.getWidth();
        float height = viewGroup.getHeight();
        // The distance becomes a fraction of the parent's diagonal, so a view one diagonal away
        // from the center gives 1.
        float fraction = distance / ((float) Math.sqrt((width * width) + (height * height)));
        long duration = transition.getDuration();
        if (duration < 0) {
            duration = 300;
        }
        // With a duration of 300, a direction of 1 and a fraction of 0.5, this gives round(300 / 3
        // * 0.5) = 50 ms; a negative duration has already been replaced by 300 above.
        return Math.round(duration * direction / this.scaleFactor * fraction);
    }
}
