/*
 * Tracks background work by string id and runs each item on a background executor. startWork
 * builds a WorkRunner, attaches a ResultNotifier to its future, records it in enqueuedWorks and
 * then submits it. When the future completes, ResultNotifier calls onExecuted, which drops the id
 * and forwards the outcome to every registered listener. The stop methods remove an id and
 * interrupt its runner through cancelWork, and stopWork also records the id as cancelled. All
 * shared maps, sets, the listener list and the wake lock are guarded by lock.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class WorkProcessor implements ExecutionCallback, ForegroundController {
    private static final String TAG = AppLogger.createTag("Processor");
    private Context context;
    private TaskFactory taskFactory;
    private TaskRunner taskExecutor;
    private WorkDatabase workDatabase;
    /**
     * Holds ids whose runner was started and whose result onExecuted has not yet handled.
     */
    private Map<String, WorkRunner> enqueuedWorks;
    /**
     * Read by isEnqueued and isPending and emptied by the stop paths; once it is empty,
     * stopForegroundServiceIfIdle stops the service and drops the wake lock.
     */
    private Map<String, WorkRunner> pendingWorks;
    private List<WorkScheduler> schedulers;
    /**
     * Holds ids ever passed to stopWork; nothing here removes them, so isCancelled stays true
     * after the work ends.
     */
    private Set<String> cancelledIds;
    public final List<ExecutionCallback> executionListeners;
    private PowerManager.WakeLock wakeLock;
    /**
     * Guards both maps, cancelledIds, executionListeners and wakeLock; it is public, so outside
     * code can hold the same monitor.
     */
    public final Object lock;

    public WorkProcessor(Context context, TaskFactory taskFactory,
                         TaskRunner taskExecutor, WorkDatabase workDatabase,
                         List<WorkScheduler> list) {
        this.context = context;
        this.taskFactory = taskFactory;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
        this.enqueuedWorks = new HashMap<String, WorkRunner>();
        this.pendingWorks = new HashMap<String, WorkRunner>();
        this.schedulers = list;
        this.cancelledIds = new HashSet<String>();
        this.executionListeners = new ArrayList<ExecutionCallback>();
        this.wakeLock = null;
        this.lock = new Object();
    }

    public final boolean startWork(String str, WorkerParameters.Default runtimeExtras) {
        WorkRunner wrapper;
        synchronized (this.lock) {
            // A duplicate id, whether enqueued or pending, is rejected with false, and no new
            // runner is built.
            if (this.isEnqueued(str)) {
                AppLogger.get();
                return false;
            }
            WorkRunner.Builder builder = new WorkRunner.Builder(this.context,
                    this.taskFactory, this.taskExecutor, this, this.workDatabase, str);
            builder.schedulers = this.schedulers;
            if (runtimeExtras != null) {
                builder.runtimeExtras = runtimeExtras;
            }
            wrapper = new WorkRunner(builder);
            com.google.common.util.concurrent.ListenableFuture<Boolean> listenableFuture = wrapper.future;
            // When the runner's Boolean future completes, ResultNotifier feeds its value into
            // onExecuted on the callback executor.
            listenableFuture.addListener(new ResultNotifier(this, str, listenableFuture),
                    this.taskExecutor.getCallbackExecutor());
            this.enqueuedWorks.put(str, wrapper);
        }
        // The runner is submitted after the lock is released, so the executor call never runs
        // while the monitor is held.
        this.taskExecutor.getBackgroundExecutor().execute(wrapper);
        AppLogger.get();
        this.getClass().getSimpleName();
        return true;
    }

    public final boolean stopPendingWork(String str) {
        boolean cancelled;
        synchronized (this.lock) {
            AppLogger.get();
            // For an unknown id, remove returns null and cancelWork returns false.
            cancelled = cancelWork(str, this.pendingWorks.remove(str));
        }
        return cancelled;
    }

    public final boolean stopEnqueuedWork(String str) {
        boolean cancelled;
        synchronized (this.lock) {
            AppLogger.get();
            cancelled = cancelWork(str, this.enqueuedWorks.remove(str));
        }
        return cancelled;
    }

    public final boolean stopWork(String str) {
        boolean cancelled;
        synchronized (this.lock) {
            AppLogger.get();
            // The id is marked cancelled even when no runner is found for it.
            this.cancelledIds.add(str);
            final WorkRunner value = this.pendingWorks.remove(str);
            final boolean b = value != null;
            // A pending entry wins, and enqueuedWorks is consulted only when there is none, so an
            // id in both maps keeps its enqueued entry.
            cancelled = cancelWork(str, (value == null) ? this.enqueuedWorks.remove(str) : value);
            // Only a removal from pendingWorks can make it empty, so the cleanup runs only then.
            if (b) {
                this.stopForegroundServiceIfIdle();
            }
        }
        return cancelled;
    }

    @Override
    public final void stopForeground(String str) {
        synchronized (this.lock) {
            // This runs even for an unknown id, and the cleanup still fires whenever pendingWorks
            // ends up empty.
            this.pendingWorks.remove(str);
            this.stopForegroundServiceIfIdle();
        }
    }

    public final boolean isCancelled(String str) {
        synchronized (this.lock) {
            return this.cancelledIds.contains(str);
        }
    }

    public final boolean isEnqueued(String str) {
        synchronized (this.lock) {
            return this.enqueuedWorks.containsKey(str) || this.pendingWorks.containsKey(str);
        }
    }

    public final boolean isPending(String str) {
        synchronized (this.lock) {
            return this.pendingWorks.containsKey(str);
        }
    }

    public final void addExecutionListener(ExecutionCallback listener) {
        synchronized (this.lock) {
            this.executionListeners.add(listener);
        }
    }

    @Override
    public final void onExecuted(String str, boolean b) {
        synchronized (this.lock) {
            // Removing the id lets a later startWork with the same id succeed, unless the id is
            // still pending.
            this.enqueuedWorks.remove(str);
            AppLogger.get();
            this.getClass().getSimpleName();
            Boolean.valueOf(b);
            // Listeners are called in registration order while lock is held; Java monitors are
            // reentrant, so a listener may call back into this processor on the same thread.
            for (final ExecutionCallback listener : this.executionListeners) {
                listener.onExecuted(str, b);
            }
        }
    }

    // Stops the foreground service and releases the wake lock once no pending work is left.
    private void stopForegroundServiceIfIdle() {
        synchronized (this.lock) {
            if (this.pendingWorks.isEmpty()) {
                final Intent stopIntent = ForegroundIntents.createStopIntent(this.context);
                try {
                    this.context.startService(stopIntent);
                } catch (final Throwable t) {
                    AppLogger.get().error(WorkProcessor.TAG,
                            "Unable to stop foreground service", t);
                }
                if (this.wakeLock != null) {
                    this.wakeLock.release();
                    this.wakeLock = null;
                }
            }
        }
    }

    // Interrupts the given work; the worker itself is only stopped while its result is still outstanding.
    private static boolean cancelWork(String string, WorkRunner data) {
        boolean done = false;
        if (data != null) {
            // The runner is flagged before interrupt is called.
            data.interrupted = true;
            data.interrupt();
            com.google.common.util.concurrent.ListenableFuture<BackgroundWorker.Result> listenableFuture = data.resultFuture;
            if (listenableFuture != null) {
                // done is read before cancelling because it decides whether the worker is stopped:
                // if the result was already complete, done is true and onStopped is skipped.
                done = listenableFuture.isDone();
                data.resultFuture.cancel(true);
            }
            BackgroundWorker worker = data.worker;
            // A runner whose result future is still null leaves done false, so its worker is also
            // stopped.
            if (worker != null && !done) {
                worker.mStopped = true;
                worker.onStopped();
            } else {
                WorkDescription description = data.workDescription;
                AppLogger.get();
            }
            AppLogger.get();
            // true means a runner was found for the id, not that it was still running.
            return true;
        } else {
            AppLogger.get();
            return false;
        }
    }

    /**
     * Bridges one runner's Boolean future to an ExecutionCallback under that runner's id.
     */
    static final class ResultNotifier implements Runnable {
        private ExecutionCallback listener;
        private String workId;
        private com.google.common.util.concurrent.ListenableFuture<Boolean> future;

        ResultNotifier(ExecutionCallback listener, String workId,
                       com.google.common.util.concurrent.ListenableFuture<Boolean> future) {
            this.listener = listener;
            this.workId = workId;
            this.future = future;
        }

        @Override
        public final void run() {
            // If get throws InterruptedException or ExecutionException, this default of true is
            // what gets reported.
            boolean needsReschedule = true;
            try {
                needsReschedule = this.future.get().booleanValue();
            } catch (InterruptedException | ExecutionException e) {
                // a failed future keeps the default result
            }
            this.listener.onExecuted(this.workId, needsReschedule);
        }
    }
}
