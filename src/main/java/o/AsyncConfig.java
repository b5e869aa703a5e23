/*
 * Holds the main-thread executor, background executor and diff callback for asynchronous list
 * diffing, assembled by the nested Builder. build fills a missing background executor with a
 * two-thread pool. That pool is created once and shared by every Builder, so repeated builds start
 * no new threads.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AsyncConfig<T> {
    final Executor mainThreadExecutor;
    final Executor backgroundThreadExecutor;
    final DiffSupport.DiffCallback<T> diffCallback;

    AsyncConfig(Executor mainThreadExecutor, Executor backgroundThreadExecutor, DiffSupport.DiffCallback<T> diffCallback) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.backgroundThreadExecutor = backgroundThreadExecutor;
        this.diffCallback = diffCallback;
    }

    public static final class Builder<T> {
        private static final Object EXECUTOR_LOCK = new Object();
        private static Executor defaultExecutor;
        private final DiffSupport.DiffCallback<T> diffCallback;
        private Executor mainThreadExecutor;

        private Executor backgroundExecutor;

        public Builder(DiffSupport.DiffCallback<T> diffCallback) {
            this.diffCallback = diffCallback;
        }

        public final AsyncConfig<T> build() {
            if (this.backgroundExecutor == null) {
                // The lock ensures only one shared pool is created even when several threads build
                // at once.
                synchronized (EXECUTOR_LOCK) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2);
                    }
                }
                this.backgroundExecutor = defaultExecutor;
            }
            return new AsyncConfig(this.mainThreadExecutor, this.backgroundExecutor, this.diffCallback);
        }
    }
}
