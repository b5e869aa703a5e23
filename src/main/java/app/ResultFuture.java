/*
 * Blocking future for a Glide-style load: the loader reports through onSuccess or onFailure, and
 * callers wait in get until one of those calls or cancel marks the future done. All state is
 * guarded by this object's monitor, and each state change calls notifyAll to wake waiting threads.
 * The size asked of the loader is the fixed width and height given to the constructor.
 */
package app;

import android.graphics.drawable.Drawable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResultFuture<R> implements ResultTarget<R>, ResultListener<R> {
    /**
     * Marker type whose only role is to select the private constructor.
     */
    static final class Sentinel {
        Sentinel() {
            super();
        }
    }

    private static final Sentinel SENTINEL;
    private boolean cancelled;
    private boolean resultReady;
    private R result;
    private com.bumptech.glide.load.engine.GlideException exception;
    private boolean failed;
    private LoadRequest request;
    private final int width;
    private final int height;
    private final boolean hasSize;

    public ResultFuture(int width, int height) {
        this(width, height, SENTINEL);
    }

    /**
     * hasSize is always true here, since the size is fixed at construction.
     */
    private ResultFuture(int width, int height, Sentinel sentinel) {
        this.hasSize = true;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The request is taken under the lock but cleared after the lock is released, so clear()
        // does not run while this monitor is held.
        LoadRequest request = null;
        synchronized (this) {
            // A future that already has a result, a failure or a cancel cannot be cancelled again
            // and returns false.
            if (this.isDone()) {
                return false;
            }
            this.cancelled = true;
            this.notifyAll();
            // Without mayInterruptIfRunning the future is marked cancelled but the underlying
            // request keeps going.
            if (mayInterruptIfRunning) {
                request = this.request;
                this.request = null;
            }
        }
        if (request != null) {
            request.clear();
        }
        return true;
    }

    @Override
    public boolean isCancelled() {
        synchronized (this) {
            return this.cancelled;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (this) {
            // Done means any of the three end states: cancelled, result ready or failed.
            return this.cancelled != false || this.resultReady != false || this.failed != false;
        }
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        try {
            return this.awaitResult(null);
        }
        catch (TimeoutException e) {
            // With no timeout awaitResult is not expected to throw TimeoutException, so one is
            // rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is converted to milliseconds, for example 2 SECONDS becomes 2000.
        return this.awaitResult(Long.valueOf(unit.toMillis(timeout)));
    }

    @Override
    public boolean onSuccess(R value) {
        synchronized (this) {
            this.resultReady = true;
            this.result = value;
            this.notifyAll();
        }
        // The outcome is stored and waiters are woken before false is returned; onFailure does the
        // same with the exception.
        return false;
    }

    @Override
    public boolean onFailure(com.bumptech.glide.load.engine.GlideException glideException) {
        synchronized (this) {
            this.failed = true;
            this.exception = glideException;
            this.notifyAll();
        }
        return false;
    }

    private R awaitResult(Long timeoutMillis) throws InterruptedException, ExecutionException, TimeoutException {
        synchronized (this) {
            if (!this.isDone()) {
                // Blocking is only allowed off the main thread; the check is skipped when already
                // done, so a finished future can be read from any thread.
                ThreadChecks.assertBackgroundThread();
            }
            if (this.cancelled) {
                throw new CancellationException();
            }
            if (this.failed) {
                throw new ExecutionException(this.exception);
            }
            if (this.resultReady) {
                return this.result;
            }
            // wait(0) waits with no time limit until notified.
            if (timeoutMillis == null) {
                this.wait(0);
            } else {
                // A timeout of zero or less skips waiting, so an unfinished future falls through
                // to TimeoutException. For 500 ms starting at now=1000, the deadline is 1500, and
                // each wakeup re-waits only for the time left until done or now reaches 1500.
                if (timeoutMillis.longValue() > 0) {
                    long now = System.currentTimeMillis();
                    long deadline = timeoutMillis.longValue() + now;
                    while (!this.isDone()) {
                        if (now >= deadline) break;
                        this.wait(deadline - now);
                        now = System.currentTimeMillis();
                    }
                }
            }
            // Thread.interrupted also clears the thread's interrupt flag before the exception is
            // thrown.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            // After waiting, failure is checked before cancellation, the reverse of the checks
            // made before waiting.
            if (this.failed) {
                throw new ExecutionException(this.exception);
            }
            if (this.cancelled) {
                throw new CancellationException();
            }
            if (this.resultReady) {
                return this.result;
            }
            throw new TimeoutException();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setRequest(LoadRequest request) {
        synchronized (this) {
            this.request = request;
        }
    }

    @Override
    public void requestSize(SizeCallback callback) {
        // Answers at once with the fixed constructor size instead of measuring a view.
        callback.onSize(this.width, this.height);
    }

    @Override
    public void removeSizeCallback(SizeCallback callback) {
    }

    @Override
    public LoadRequest getRequest() {
        synchronized (this) {
            return this.request;
        }
    }

    static {
        SENTINEL = new Sentinel();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onErrorDrawable(Drawable drawable) {
        synchronized (this) {
        }
    }

    @Override
    public void onPlaceholderDrawable(Drawable drawable) {
    }

    @Override
    public void onClearedDrawable(Drawable drawable) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResult(R value) {
        synchronized (this) {
        }
    }
}
