/*
 * Runs a primary task and, only if it fails, a fallback task, presenting the pair as one task to
 * an optional parent coordinator. begin starts just the primary. When onTaskFailed reports the
 * primary, this coordinator marks it failed and begins the fallback, and the parent hears of a
 * failure only when the fallback fails. Success of either task is reported to the parent with this
 * coordinator as the task. Both state fields are read and written under the lock object supplied
 * by the caller.
 */
package o;

public final class FallbackTaskCoordinator implements TaskCoordinator, Task {
    private final TaskCoordinator parent;
    /**
     * primary and fallback must be assigned before begin, clear or any status check runs, because
     * those methods dereference them without a null test.
     */
    public volatile Task fallback;
    public volatile Task primary;
    private final Object lock;
    /**
     * Both states start CLEARED, so isCleared is true until begin.
     */
    private TaskCoordinator.State primaryState = TaskCoordinator.State.CLEARED;
    private TaskCoordinator.State fallbackState = TaskCoordinator.State.CLEARED;

    public FallbackTaskCoordinator(Object lock, TaskCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // Calling begin while the primary runs does nothing, and the fallback is never started
            // here.
            if (this.primaryState != TaskCoordinator.State.RUNNING) {
                this.primaryState = TaskCoordinator.State.RUNNING;
                this.primary.begin();
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.primaryState = TaskCoordinator.State.CLEARED;
            this.primary.clear();
            // The primary is always cleared; the fallback is cleared only if it left CLEARED, for
            // example after starting on a primary failure.
            if (this.fallbackState != TaskCoordinator.State.CLEARED) {
                this.fallbackState = TaskCoordinator.State.CLEARED;
                this.fallback.clear();
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only running tasks move to PAUSED; a task that already succeeded or failed keeps its
            // state.
            if (this.primaryState == TaskCoordinator.State.RUNNING) {
                this.primaryState = TaskCoordinator.State.PAUSED;
                this.primary.pause();
            }
            if (this.fallbackState == TaskCoordinator.State.RUNNING) {
                this.fallbackState = TaskCoordinator.State.PAUSED;
                this.fallback.pause();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = (this.primaryState == TaskCoordinator.State.RUNNING || this.fallbackState == TaskCoordinator.State.RUNNING);
        }
        return result;
    }

    @Override
    public final boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            // Complete once either task succeeds, for example primary FAILED and fallback SUCCESS.
            result = (this.primaryState == TaskCoordinator.State.SUCCESS || this.fallbackState == TaskCoordinator.State.SUCCESS);
        }
        return result;
    }

    @Override
    public final boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            result = (this.primaryState == TaskCoordinator.State.CLEARED && this.fallbackState == TaskCoordinator.State.CLEARED);
        }
        return result;
    }

    @Override
    public final boolean isEquivalentTo(Task task) {
        if (!(task instanceof FallbackTaskCoordinator)) {
            return false;
        }
        FallbackTaskCoordinator coordinator = (FallbackTaskCoordinator) task;
        return this.primary.isEquivalentTo(coordinator.primary) && this.fallback.isEquivalentTo(coordinator.fallback);
    }

    @Override
    public final boolean canSetResult(Task task) {
        boolean result;
        synchronized (this.lock) {
            TaskCoordinator parent = this.parent;
            // The parent, when present, must first allow this coordinator; then the task must be
            // the currently active one.
            result = ((parent == null || parent.canSetResult(this)) && isActiveTask(task));
        }
        return result;
    }

    @Override
    public final boolean canNotifyStatusChanged(Task task) {
        boolean result;
        synchronized (this.lock) {
            TaskCoordinator parent = this.parent;
            result = ((parent == null || parent.canNotifyStatusChanged(this)) && isActiveTask(task));
        }
        return result;
    }

    @Override
    public final boolean canNotifyCleared(Task task) {
        boolean result;
        synchronized (this.lock) {
            TaskCoordinator parent = this.parent;
            result = ((parent == null || parent.canNotifyCleared(this)) && isActiveTask(task));
        }
        return result;
    }

    // The fallback only counts once the primary task has failed.
    private boolean isActiveTask(Task task) {
        return task.equals(this.primary) || (this.primaryState == TaskCoordinator.State.FAILED && task.equals(this.fallback));
    }

    @Override
    public final boolean isAnyResultSet() {
        boolean result;
        synchronized (this.lock) {
            result = this.primary.isAnyResultSet() || this.fallback.isAnyResultSet();
        }
        return result;
    }

    @Override
    public final void onTaskSuccess(Task task) {
        synchronized (this.lock) {
            // A task matching neither the primary nor the fallback still leads to the parent being
            // told of success.
            if (task.equals(this.primary)) {
                this.primaryState = TaskCoordinator.State.SUCCESS;
            } else if (task.equals(this.fallback)) {
                this.fallbackState = TaskCoordinator.State.SUCCESS;
            }
            if (this.parent != null) {
                this.parent.onTaskSuccess(this);
            }
        }
    }

    @Override
    public final void onTaskFailed(Task task) {
        synchronized (this.lock) {
            // Any task other than the fallback is treated as the primary failing.
            if (task.equals(this.fallback)) {
                this.fallbackState = TaskCoordinator.State.FAILED;
                if (this.parent != null) {
                    this.parent.onTaskFailed(this);
                }
                return;
            }
            this.primaryState = TaskCoordinator.State.FAILED;
            // Avoids beginning the fallback twice if a failure is reported again while the
            // fallback runs.
            if (this.fallbackState != TaskCoordinator.State.RUNNING) {
                this.fallbackState = TaskCoordinator.State.RUNNING;
                this.fallback.begin();
            }
        }
    }

    @Override
    public final TaskCoordinator getRoot() {
        synchronized (this.lock) {
            if (this.parent != null) {
                return this.parent.getRoot();
            }
            return this;
        }
    }
}
