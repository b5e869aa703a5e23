/*
 * LiveData whose value is recomputed from the database by computeFunction. When it becomes active,
 * refreshRunnable runs on the transaction or query executor, registers a table observer once, and
 * recomputes while the invalid flag is set, posting the last result. Table invalidations are
 * routed to the main thread, where invalidationRunnable sets invalid and, if observers are active,
 * schedules another refresh. The three atomic flags are shared between executor threads and the
 * main thread.
 */
package o;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ComputableLiveData<T> extends LiveData<T> {
    final Database database;
    final Callable<T> computeFunction;
    final boolean inTransaction;
    /**
     * Starts true so the first refresh computes even before any table has been invalidated.
     */
    final AtomicBoolean invalid = new AtomicBoolean(true);
    /**
     * Only the thread that flips this from false to true computes, so two refreshes never run
     * computeFunction at once.
     */
    final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * Flipped once, so the table observer is added on the first refresh only.
     */
    final AtomicBoolean registered = new AtomicBoolean(false);
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            boolean computed;
            if (registered.compareAndSet(false, true)) {
                TableInvalidationTracker invalidationTracker = database.mInvalidationTracker;
                TableInvalidationTracker.Observer channel = observer;
                invalidationTracker.addObserver(new TableInvalidationTracker.WeakObserver(invalidationTracker, channel));
            }
            // Repeats when an invalidation arrived after the inner loop ended but before computing
            // was released, because that invalidation's own refresh found computing still true and
            // did nothing.
            do {
                if (computing.compareAndSet(false, true)) {
                    try {
                        Object value = null;
                        computed = false;
                        // Clears invalid before each compute, so an invalidation during
                        // computeFunction sets it again and forces another pass; only the final
                        // value is posted.
                        while (invalid.compareAndSet(true, false)) {
                            try {
                                value = computeFunction.call();
                                computed = true;
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        // A refresh that found invalid already false posts nothing and leaves the
                        // current value.
                        if (computed) {
                            postValue((T) value);
                        }
                    } finally {
                        // Released in finally so an exception from computeFunction does not block
                        // every later refresh.
                        computing.set(false);
                    }
                } else {
                    computed = false;
                }
            } while (computed && invalid.get());
        }
    };
    private final com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory.Default registry;
    final Runnable invalidationRunnable = new Runnable() {
        @Override
        public final void run() {
            boolean isActive = ComputableLiveData.this.mActiveCount > 0;
            // Refresh is scheduled only while observers are active; otherwise the flag stays set
            // and the refresh from onActive picks it up.
            if (ComputableLiveData.this.invalid.compareAndSet(false, true) && isActive) {
                ComputableLiveData computableLiveData = ComputableLiveData.this;
                (computableLiveData.inTransaction ? computableLiveData.database.mTransactionExecutor : computableLiveData.database.mQueryExecutor).execute(ComputableLiveData.this.refreshRunnable);
            }
        }
    };
    final TableInvalidationTracker.Observer observer;

    public ComputableLiveData(Database database, com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory.Default registry, boolean inTransaction, Callable<T> computeFunction, String[] tables) {
        this.database = database;
        this.inTransaction = inTransaction;
        this.computeFunction = computeFunction;
        this.registry = registry;
        this.observer = new TableInvalidationTracker.Observer(tables) {
            @Override
            public final void onInvalidated(Set<String> set) {
                ThreadTaskExecutor executor = TaskExecutors.getInstance();
                Runnable runnable = invalidationRunnable;
                // Run right away on the main thread, otherwise hand it over to the main thread
                if (executor.isMainThread()) {
                    runnable.run();
                    return;
                }
                executor.postToMainThread(runnable);
            }
        };
    }

    @Override
    public final void onActive() {
        super.onActive();
        // Registered in cancelAll while active and removed in onInactive; every activation also
        // schedules a refresh, which computes only if invalid was set meanwhile.
        this.registry.cancelAll.add(this);
        (this.inTransaction ? this.database.mTransactionExecutor : this.database.mQueryExecutor).execute(this.refreshRunnable);
    }

    @Override
    public final void onInactive() {
        super.onInactive();
        this.registry.cancelAll.remove(this);
    }
}
