package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Runs frame callbacks for the calling thread.
 */
final class FrameScheduler {
    /**
     * The callbacks being scheduled. Removed entries are left as null until compaction.
     */
    final ArrayList<Callback> callbacks = new ArrayList<>();
    /**
     * Uptime in ms before which a callback is skipped; the entry is dropped once it has passed.
     * callback -> timing in MS
     */
    final SimpleMap<Callback, Long> dueTimes = new SimpleMap<>();
    /**
     * Runs the callbacks on each frame.
     */
    private final Dispatcher dispatcher = new Dispatcher();
    /**
     * Chosen lazily based on the platform version.
     */
    private PostStrategy strategy;
    private static ThreadLocal<FrameScheduler> instances = new ThreadLocal<>();
    /**
     * Time of last frame.
     */
    long lastFrameTime = 0L;
    /**
     * Set when null entries in {@link #callbacks} should be removed after the next dispatch.
     */
    boolean needsCompaction = false;

    /**
     * Returns the instance for the calling thread, creating it on first use.
     *
     * @return the instance for this thread
     */
    public static FrameScheduler getInstance() {
        if (instances.get() == null) {
            // One instance per thread.
            instances.set(new FrameScheduler());
        }
        return instances.get();
    }

    final PostStrategy getStrategy() {
        if (strategy == null) {
            if (Build.VERSION.SDK_INT >= 16) {
                strategy = new ChoreographerStrategy(dispatcher);
            } else {
                strategy = new HandlerStrategy(dispatcher);
            }
        }
        return strategy;
    }

    /**
     * Starts calling all listeners back synchronously in same thread, respective of their
     * ordering in {@link #callbacks}.
     */
    final class Dispatcher {
        final void dispatch() {
            lastFrameTime = SystemClock.uptimeMillis();
            FrameScheduler scheduler = FrameScheduler.this;
            long now = scheduler.lastFrameTime;
            long currentTime = SystemClock.uptimeMillis();
            for (int i = 0; i < scheduler.callbacks.size(); i++) {
                Callback callback = scheduler.callbacks.get(i);
                if (callback == null) { continue; } // a callback can be removed mid-iteration.
                boolean shouldCall = true;
                Long dueTime = scheduler.dueTimes.get(callback);
                if (dueTime != null) {
                    if (dueTime < currentTime) {
                        scheduler.dueTimes.remove(callback);
                        shouldCall = true;
                    } else {
                        shouldCall = false;
                    }
                }
                if (shouldCall) {
                    callback.onFrame(now);
                }
            }
            if (scheduler.needsCompaction) {
                for (int i = scheduler.callbacks.size() - 1; i >= 0; --i) {
                    if (scheduler.callbacks.get(i) == null) {
                        scheduler.callbacks.remove(i);
                    }
                }
                scheduler.needsCompaction = false;
            }
            if (FrameScheduler.this.callbacks.size() > 0) {
                FrameScheduler.this.getStrategy().post();
            }
        }
    }

    abstract static class PostStrategy {
        final Dispatcher dispatcher;

        PostStrategy(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        abstract void post();
    }

    static final class HandlerStrategy extends PostStrategy implements Runnable {
        private final Runnable callback = this;
        private final Handler handler = new Handler(Looper.myLooper());
        private long lastRunTime = -1;

        HandlerStrategy(Dispatcher dispatcher) {
            super(dispatcher);
        }

        @Override
        final void post() {
            long delay = Math.max(
                    10 - (SystemClock.uptimeMillis() - lastRunTime),
                    0
            );
            handler.postDelayed(callback, delay);
        }

        @Override
        public final void run() {
            lastRunTime = SystemClock.uptimeMillis();
            dispatcher.dispatch();
        }
    }

    static final class ChoreographerStrategy extends PostStrategy implements Choreographer.FrameCallback {
        private final Choreographer choreographer = Choreographer.getInstance();
        private final Choreographer.FrameCallback frameCallback = this;

        ChoreographerStrategy(Dispatcher dispatcher) {
            super(dispatcher);
        }

        @Override
        final void post() {
            this.choreographer.postFrameCallback(frameCallback);
        }

        @Override
        public final void doFrame(long frameTimeNanos) {
            dispatcher.dispatch();
        }
    }

    interface Callback {
        /**
         * Should perform an action on this frame callback.
         *
         * @param now time in ms
         */
        boolean onFrame(long now);
    }
}
