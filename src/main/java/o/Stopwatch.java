/*
 * Builds a future whose result comes from a single task run on a given executor, either a plain
 * callable whose value is set directly or an async callable whose returned future is adopted. The
 * base aggregating future tracks the input futures and calls the hooks overridden here; cancelTask
 * submits the held task, interruptTask interrupts it, and handleState drops it once the output is
 * done. When the task finishes it clears the owner's task field and converts its outcome into a
 * value, an exception or a cancellation. Input values are ignored.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class Stopwatch<V> extends AggregatingFuture<Object, V> {
    /**
     * Null once the task has completed or the output future is done; each method that uses it
     * checks for null first.
     */
    private Stopwatch<V>.Task<?> task;

    final class AsyncTask extends Stopwatch.Task {
        private final Stopwatch owner;
        private final AsyncCallable<V> callable;

        @Override
        final void setValue(Object obj) {
            ListenableFuture future = (ListenableFuture) obj;
            // The result of this future follows the returned future from here on, rather than
            // being set directly.
            this.owner.setFuture(future);
        }

        AsyncTask(AsyncCallable<V> asyncCallable, Executor executor) {
            super(executor);
            this.owner = Stopwatch.this;
            this.callable = Preconditions.checkNotNull(asyncCallable);
        }

        @Override
        final String pendingDescription() {
            return this.callable.toString();
        }

        @Override
        final ListenableFuture<V> compute() throws Exception {
            this.reportRejection = false;
            // A null from call fails here with a NullPointerException carrying this message, which
            // then becomes this future's exception.
            return (ListenableFuture) Preconditions.checkNotNull(this.callable.call(), "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", this.callable);
        }
    }

    final class CallableTask extends Task<V> {
        private final Stopwatch owner;
        private final Callable<V> callable;

        CallableTask(Callable<V> callable, Executor executor) {
            super(executor);
            this.owner = Stopwatch.this;
            this.callable = Preconditions.checkNotNull(callable);
        }

        @Override
        final V compute() throws Exception {
            // Cleared as soon as the work starts, so a rejection surfacing after this point no
            // longer overwrites the outcome.
            this.reportRejection = false;
            return this.callable.call();
        }

        @Override
        final void setValue(V v) {
            this.owner.set(v);
        }

        @Override
        final String pendingDescription() {
            return this.callable.toString();
        }
    }

    public Stopwatch(ImmutableCollection<? extends ListenableFuture<?>> futures, boolean strict, Executor executor, AsyncCallable<V> asyncCallable) {
        super(futures, strict, false);
        this.task = new AsyncTask(asyncCallable, executor);
        // Called only after the task field is set, since cancelTask and interruptTask read that
        // field.
        init();
    }

    public Stopwatch(ImmutableCollection<? extends ListenableFuture<?>> futures, boolean strict, Executor executor, Callable<V> callable) {
        super(futures, strict, false);
        this.task = new CallableTask(callable, executor);
        init();
    }

    @Override
    final void cancelTask() {
        // Read into a local once, because complete on the task's thread may set the field to null
        // at any time.
        Stopwatch<V>.Task<?> task = this.task;
        if (task != null) {
            task.execute();
        }
    }

    @Override
    final void handleState(AggregatingFuture.CompletionReason reason) {
        super.handleState(reason);
        if (reason == AggregatingFuture.CompletionReason.OUTPUT_FUTURE_DONE) {
            // Dropping the task here stops later calls to cancelTask or interruptTask from
            // reaching it.
            this.task = null;
        }
    }

    @Override
    public final void interruptTask() {
        Stopwatch<V>.Task<?> task = this.task;
        if (task != null) {
            task.interrupt();
        }
    }

    // Input values are not collected; the result comes from the task.
    @Override
    final void collectOutput(int i, Object obj) {
    }

    abstract class Task<T> extends InterruptibleRunnable<T> {
        private final Stopwatch owner;
        boolean reportRejection = true;
        private final Executor executor;

        Task(Executor executor) {
            this.owner = Stopwatch.this;
            this.executor = Preconditions.checkNotNull(executor);
        }

        @Override
        final boolean isFinished() {
            return this.owner.isDone();
        }

        final void execute() {
            try {
                this.executor.execute(this);
            } catch (RejectedExecutionException e) {
                // A rejection from the executor becomes this future's exception only while compute
                // has not yet started.
                if (this.reportRejection) {
                    this.owner.setException(e);
                }
            }
        }

        @Override
        final void complete(T t, Throwable failure) {
            // Cleared before the result is published so nothing keeps the finished task or its
            // callable alive.
            this.owner.task = null;
            if (failure != null) {
                // An ExecutionException is unwrapped so the owner fails with its cause; a
                // CancellationException cancels the owner without interrupting; any other failure
                // is set as it stands.
                if (failure instanceof ExecutionException) {
                    this.owner.setException(failure.getCause());
                    return;
                } else if (failure instanceof CancellationException) {
                    this.owner.cancel(false);
                    return;
                } else {
                    this.owner.setException(failure);
                    return;
                }
            }
            setValue(t);
        }

        abstract void setValue(T t);
    }
}
