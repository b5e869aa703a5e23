/*
 * Passes intercepted touch events from an ItemListView to a GestureDetector. A disallow-intercept
 * request makes it ignore events until the next down event. Both a disallow request and reset send
 * the detector a synthetic cancel event, so it drops any partial gesture.
 */
package o;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TouchEventHandler
implements ItemListView.OnItemTouchListener,
GestureHandler {
    /**
     * Set by a true disallow request and cleared by a masked ACTION_DOWN (0) or by reset.
     */
    private boolean ignoreUntilUp;
    private GestureDetector gestureDetector;

    public TouchEventHandler() {
    }

    public TouchEventHandler(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onInterceptTouchEvent(ItemListView view, MotionEvent motionEvent) {
        // a new down event ends the ignored gesture
        if (this.ignoreUntilUp && motionEvent.getActionMasked() == 0) {
            this.ignoreUntilUp = false;
        }
        // Because of the short-circuit, the detector receives no events while ignoring. Otherwise
        // interception follows the detector's own return value.
        return !this.ignoreUntilUp && this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean bl) {
        // A false request changes nothing, so only a down event or reset clears the flag.
        if (bl) {
            this.ignoreUntilUp = bl;
            // action 3 cancels the gesture the detector is tracking
            this.gestureDetector.onTouchEvent(MotionEvent.obtain(0L, 1L, 3, 0.0f, 0.0f, 0));
        }
    }

    @Override
    public final void reset() {
        this.ignoreUntilUp = false;
        // Sends the same cancel event as a disallow request, so the detector starts fresh.
        this.gestureDetector.onTouchEvent(MotionEvent.obtain(0L, 1L, 3, 0.0f, 0.0f, 0));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onTouchEvent(ItemListView view, MotionEvent motionEvent) {
    }
}
