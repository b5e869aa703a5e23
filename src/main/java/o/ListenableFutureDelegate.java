/*
 * Exposes any ListenableFuture as a FluentFuture by forwarding every Future and listener call,
 * plus toString, to the wrapped instance. It keeps no state of its own, so its cancellation,
 * completion and results are exactly those of the delegate.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureDelegate<V> extends FluentFuture<V> {
    private final ListenableFuture<V> delegate;
    public ListenableFutureDelegate(ListenableFuture<V> listenablefuture) {
        // A null future is rejected here with NullPointerException, and the field is final, so
        // later forwarding never meets null.
        this.delegate = Preconditions.checkNotNull(listenablefuture);
    }
    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }
    @Override
    public final boolean cancel(boolean flag) {
        // This cancels the shared delegate itself, so every other holder of that future sees it
        // cancelled too.
        return this.delegate.cancel(flag);
    }
    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }
    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }
    @Override
    public final V get() throws ExecutionException, InterruptedException {
        return this.delegate.get();
    }
    @Override
    public final V get(long l, TimeUnit timeunit) throws TimeoutException, ExecutionException, InterruptedException {
        return this.delegate.get(l, timeunit);
    }
    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
