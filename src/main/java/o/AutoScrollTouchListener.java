/*
 * Scrolls a target view by itself while a touch stays near an edge of the view that receives the
 * touch. onTouch turns each down or move position into per-axis velocities, stores them in the
 * shared ScrollerState and, when scrolling can begin, starts AutoScrollRunnable. Each runnable
 * step turns elapsed time and the ramp curve from ScrollerState into a pixel delta for the
 * subclass's scrollTo. An up or cancel event calls requestStop, which moves the curve into its
 * ramp-down. Only the vertical axis decides whether scrolling happens and what gets applied,
 * through canScrollInDirection and scrollTo.
 */
package o;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public abstract class AutoScrollTouchListener implements View.OnTouchListener {
    /**
     * Default activation delay: the first start after each ACTION_DOWN waits this long before the
     * first step.
     */
    private static final int DEFAULT_TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * True from a start until the runnable or requestStop clears it; while true, onTouch starts no
     * second run.
     */
    boolean animating;
    private Runnable autoScrollRunnable;
    /**
     * onTouch ignores every event while this is false, and it starts out false.
     */
    public boolean enabled;
    private int activationDelay;
    /**
     * Set on ACTION_DOWN so that the first scrolling step sends the target one ACTION_CANCEL.
     */
    boolean needsCancelEvent;
    /**
     * Set on each start. The runnable resets ScrollerState on its next run and then clears this
     * flag. requestStop uses it to detect a start that has not run yet.
     */
    boolean needsScrollerStart;
    final View target;
    /**
     * Cleared on ACTION_DOWN. After the first start of a gesture, later starts in that gesture run
     * at once instead of waiting activationDelay.
     */
    private boolean delayScheduled;
    /**
     * Selects how computeEdgeValue scores touches; the constructor sets 1.
     */
    private int edgeType;
    private final Interpolator interpolator = new AccelerateInterpolator();
    /**
     * Per-axis settings, index 0 horizontal and 1 vertical. The first pair is the edge zone as a
     * fraction of the touched view's size, capped in pixels by maxEdges. The velocity pair is a
     * fraction of the target's size per millisecond, bounded by minVelocity and maxVelocity in
     * pixels per millisecond.
     */
    private float[] relativeEdges = {0.0f, 0.0f};
    private float[] maxEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
    private float[] relativeVelocity = {0.0f, 0.0f};
    private float[] minVelocity = {0.0f, 0.0f};
    private float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    final ScrollerState scroller = new ScrollerState();

    final class AutoScrollRunnable implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
            if (!AutoScrollTouchListener.this.animating) {
                return;
            }
            // First step after a start restarts the clock, so the ramp-up is measured from this
            // step and not from when onTouch made the start.
            if (AutoScrollTouchListener.this.needsScrollerStart) {
                AutoScrollTouchListener.this.needsScrollerStart = false;
                ScrollerState resetState = AutoScrollTouchListener.this.scroller;
                resetState.startTime = AnimationUtils.currentAnimationTimeMillis();
                resetState.stopTime = -1L;
                ScrollerState startedState = AutoScrollTouchListener.this.scroller;
                startedState.lastTime = startedState.startTime;
                AutoScrollTouchListener.this.scroller.stopValue = 0.5f;
                AutoScrollTouchListener.this.scroller.scrollX = 0;
                AutoScrollTouchListener.this.scroller.scrollY = 0;
            }
            ScrollerState currentState = AutoScrollTouchListener.this.scroller;
            // Keeps stepping while no stop was requested, or while the ramp-down is still within
            // decelerationDuration, and only while the subclass can still scroll vertically;
            // otherwise the run ends by clearing animating.
            if ((currentState.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= currentState.stopTime + ((long) currentState.decelerationDuration)) && AutoScrollTouchListener.this.shouldScroll()) {
                AutoScrollTouchListener autoScrollTouchListener = AutoScrollTouchListener.this;
                // Once per gesture, a synthetic ACTION_CANCEL (action 3) stamped with the current
                // uptime makes the target abandon its own handling of the touch now that scrolling
                // has taken over.
                if (autoScrollTouchListener.needsCancelEvent) {
                    autoScrollTouchListener.needsCancelEvent = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    autoScrollTouchListener.target.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                ScrollerState activeState = AutoScrollTouchListener.this.scroller;
                // lastTime is still 0 only if no start step has ever run on this scroller.
                if (activeState.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float interpolation = activeState.computeInterpolation(currentAnimationTimeMillis);
                long previousTime = activeState.lastTime;
                activeState.lastTime = currentAnimationTimeMillis;
                // The frame factor 4i(1-i) is 0 at i 0, reaches 1 at i 0.5 and returns to 0 at i
                // 1. A stop at i 0.2 resumes at i 0.8 with the same factor, 0.64, so speed does
                // not jump. Example: a 16 ms frame at full factor with velocityY 0.63 gives delta
                // 16 and scrollY (int) 10.08 = 10.
                float quadratic = (-4.0f) * interpolation * interpolation;
                float delta = (currentAnimationTimeMillis - previousTime) * ((4.0f * interpolation) + quadratic);
                activeState.scrollX = (int) (activeState.velocityX * delta);
                activeState.scrollY = (int) (delta * activeState.velocityY);
                int deltaY = AutoScrollTouchListener.this.scroller.scrollY;
                AutoScrollTouchListener.this.scrollTo(deltaY);
                // Hands itself to ViewCallbacks.postOnAnimation on the target for the next step;
                // each step rechecks the conditions above.
                ViewCallbacks.postOnAnimation(AutoScrollTouchListener.this.target, this);
                return;
            }
            AutoScrollTouchListener listener = AutoScrollTouchListener.this;
            listener.animating = false;
        }
    }

    /**
     * Timing for one scroll run, shared by onTouch, requestStop and the runnable. Times are
     * animation-clock milliseconds and velocities are pixels per millisecond. scrollX and scrollY
     * hold the last step's delta. stopTime stays -1 until requestStop.
     */
    static final class ScrollerState {
        int decelerationDuration;
        int maxDuration;
        int rampUpDuration;
        long startTime = Long.MIN_VALUE;
        long stopTime = -1;
        long lastTime = 0;
        int scrollX = 0;
        int scrollY = 0;
        float velocityX;
        float velocityY;
        float stopValue;

        /**
         * Ramp position: 0 before start, and rising linearly to 0.5 over rampUpDuration until a
         * stop. After a stop it rises from 1 - stopValue to 1 over decelerationDuration. Example:
         * stopValue 0.2 with a 200 ms deceleration gives 0.8 at the stop, 0.9 after 100 ms and 1.0
         * after 200 ms.
         */
        final float computeInterpolation(long currentTime) {
            long start = this.startTime;
            if (currentTime < start) {
                return 0.0f;
            }
            long stop = this.stopTime;
            if (stop < 0 || currentTime < stop) {
                float rampUp = AutoScrollTouchListener.clamp(((float) (currentTime - start)) / this.rampUpDuration, 0.0f, 1.0f) * 0.5f;
                return rampUp;
            }
            float value = this.stopValue;
            float rampDown = AutoScrollTouchListener.clamp(((float) (currentTime - stop)) / this.decelerationDuration, 0.0f, 1.0f) * value;
            return 1.0f - value + rampDown;
        }
    }

    public AutoScrollTouchListener(View view) {
        this.target = view;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Speed limits are 1575 and 315 density-independent pixels per second, rounded to pixels
        // and divided by 1000. Example: density 2 gives 3150 and 630 px/s, so 3.15 and 0.63 px/ms.
        int maxVelocityPixels = (int) ((1575.0f * displayMetrics.density) + 0.5f);
        int minVelocityPixels = (int) ((displayMetrics.density * 315.0f) + 0.5f);
        float[] maxVelocities = this.maxVelocity;
        float maxValue = maxVelocityPixels / 1000.0f;
        maxVelocities[1] = maxValue;
        maxVelocities[0] = maxValue;
        float[] minVelocities = this.minVelocity;
        float minValue = minVelocityPixels / 1000.0f;
        minVelocities[1] = minValue;
        minVelocities[0] = minValue;
        this.edgeType = 1;
        float[] edgeLimits = this.maxEdges;
        edgeLimits[0] = Float.MAX_VALUE;
        edgeLimits[1] = Float.MAX_VALUE;
        float[] edges = this.relativeEdges;
        // Edge zones are 20% of the touched view's size on each side, and full speed is 0.001 of
        // the target's size per millisecond, one target size per second.
        edges[0] = 0.2f;
        edges[1] = 0.2f;
        float[] velocities = this.relativeVelocity;
        velocities[0] = 0.001f;
        velocities[1] = 0.001f;
        this.activationDelay = DEFAULT_TAP_TIMEOUT;
        // Ramp-up takes 500 ms, and a stop decelerates for at most 500 ms.
        this.scroller.rampUpDuration = 500;
        this.scroller.maxDuration = 500;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Action codes are 0 down, 1 up, 2 move and 3 cancel; up and cancel request a stop, and
        // actions other than down and move are ignored.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                requestStop();
                return false;
            }
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return false;
                }
                requestStop();
                return false;
            }
        } else {
            // A new gesture arms the one-time cancel event and restores the activation delay for
            // its first start.
            this.needsCancelEvent = true;
            this.delayScheduled = false;
        }
        // Speed follows the touch position within the touched view but scales with the target's
        // size.
        float velocityX = computeScrollVelocity(0, motionEvent.getX(), view.getWidth(), this.target.getWidth());
        float velocityY = computeScrollVelocity(1, motionEvent.getY(), view.getHeight(), this.target.getHeight());
        ScrollerState scrollerState = this.scroller;
        scrollerState.velocityX = velocityX;
        scrollerState.velocityY = velocityY;
        // The first start of a gesture waits activationDelay. A later start, or any start when the
        // delay is 0 or less, runs its first step immediately.
        if (!this.animating && shouldScroll()) {
            if (this.autoScrollRunnable == null) {
                this.autoScrollRunnable = new AutoScrollRunnable();
            }
            this.animating = true;
            this.needsScrollerStart = true;
            int delay = this.activationDelay;
            if (this.delayScheduled || delay <= 0) {
                this.autoScrollRunnable.run();
            } else {
                ViewCallbacks.postDelayed(this.target, this.autoScrollRunnable, this.activationDelay);
            }
            this.delayScheduled = true;
        }
        return false;
    }

    /**
     * Sign of the vertical velocity: 0.63 gives 1 and -0.63 gives -1, while 0 gives NaN from 0/0,
     * which casts to 0 and returns false.
     */
    final boolean shouldScroll() {
        ScrollerState scrollerState = this.scroller;
        float velocityY = scrollerState.velocityY;
        int directionY = (int) (velocityY / Math.abs(velocityY));
        float velocityX = scrollerState.velocityX;
        int directionX = (int) (velocityX / Math.abs(velocityX));
        if (directionY != 0 && canScrollInDirection(directionY)) {
            return true;
        }
        return false;
    }

    /**
     * If the runnable has not run since the start, clearing animating makes it exit at once.
     * Otherwise decelerationDuration becomes the time since start, clamped to 0..maxDuration, and
     * stopValue freezes the current ramp position. Example: a stop 200 ms in gives 200 ms and
     * stopValue 200/500 × 0.5 = 0.2.
     */
    public void requestStop() {
        if (this.needsScrollerStart) {
            this.animating = false;
            return;
        }
        ScrollerState scrollerState = this.scroller;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (currentAnimationTimeMillis - scrollerState.startTime);
        int maxDuration = scrollerState.maxDuration;
        if (elapsed > maxDuration) {
            elapsed = maxDuration;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        scrollerState.decelerationDuration = elapsed;
        scrollerState.stopValue = scrollerState.computeInterpolation(currentAnimationTimeMillis);
        scrollerState.stopTime = currentAnimationTimeMillis;
    }

    /**
     * Called by shouldScroll with -1 or 1, the sign of the vertical velocity.
     */
    public abstract boolean canScrollInDirection(int direction);

    /**
     * Signed speed for one axis in pixels per millisecond: negative near the leading edge,
     * positive near the trailing edge and 0 between the zones. The zone depth is relativeEdge ×
     * srcSize, capped at maxEdges and floored at 0. A nonzero result always lies between
     * minVelocity and maxVelocity in magnitude.
     */
    private float computeScrollVelocity(int direction, float coordinate, float srcSize, float dstSize) {
        float relativeEdge = this.relativeEdges[direction];
        float edgeSize = this.maxEdges[direction];
        float scaledEdge = relativeEdge * srcSize;
        if (!(scaledEdge > edgeSize)) {
            if (scaledEdge < 0.0f) {
                edgeSize = 0.0f;
            } else {
                edgeSize = scaledEdge;
            }
        }
        // Example: view and target height 1000, zone 200, touch at y 950. Trailing proximity is 1
        // - 50/200 = 0.75 and leading is 0, so the squared value is 0.5625. Speed is 0.5625 × 1.0
        // px/ms, raised to the 0.63 minimum at density 2.
        float leadingValue = computeEdgeValue(coordinate, edgeSize);
        float edgeValue = computeEdgeValue(srcSize - coordinate, edgeSize) - leadingValue;
        // Interpolate the edge proximity and clamp it to [-1, 1]
        float value;
        if (edgeValue < 0.0f) {
            // AccelerateInterpolator with its default factor squares its input, so the sign is
            // removed before the call and restored after it.
            value = -this.interpolator.getInterpolation(-edgeValue);
        } else if (edgeValue > 0.0f) {
            value = this.interpolator.getInterpolation(edgeValue);
        } else {
            value = 0.0f;
        }
        if (value > 1.0f) {
            value = 1.0f;
        } else if (value < -1.0f) {
            value = -1.0f;
        }
        if (value == 0.0f) {
            return 0.0f;
        }
        float velocityFactor = this.relativeVelocity[direction];
        float minimumVelocity = this.minVelocity[direction];
        float maximumVelocity = this.maxVelocity[direction];
        float targetVelocity = velocityFactor * dstSize;
        if (value > 0.0f) {
            float velocity = value * targetVelocity;
            if (velocity > maximumVelocity) {
                return maximumVelocity;
            }
            if (velocity < minimumVelocity) {
                return minimumVelocity;
            }
            return velocity;
        }
        float velocity = -value * targetVelocity;
        if (velocity > maximumVelocity) {
            return -maximumVelocity;
        }
        if (velocity < minimumVelocity) {
            return -minimumVelocity;
        }
        return -velocity;
    }

    /**
     * For types 0 and 1, proximity is 1 at the edge and falls linearly to 0 at the zone's inner
     * boundary. A negative distance, a touch past the edge, scores 1 only for type 1 while
     * animating. Type 2 scores only points past the edge, as distance over zone depth, capped
     * later by computeScrollVelocity. A zero edgeSize returns 0 before any division.
     */
    private float computeEdgeValue(float distance, float edgeSize) {
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        int type = this.edgeType;
        if (type != 0 && type != 1) {
            if (type == 2 && distance < 0.0f) {
                return distance / (-edgeSize);
            }
        } else if (distance < edgeSize) {
            if (distance >= 0.0f) {
                return 1.0f - (distance / edgeSize);
            }
            if (this.animating && type == 1) {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    /**
     * Limits value to 0..1; every call in this class passes 0 and 1 as min and max.
     */
    static float clamp(float value, float min, float max) {
        if (value > 1.0f) {
            return 1.0f;
        }
        if (value < 0.0f) {
            return 0.0f;
        }
        return value;
    }

    /**
     * Receives one step's vertical delta in pixels, carrying the sign of the vertical velocity.
     */
    public abstract void scrollTo(int deltaY);
}
