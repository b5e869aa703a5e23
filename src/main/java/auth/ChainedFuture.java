/*
 * Runs two operations, a preview and a main one, under one shared lock, acting as coordinator for
 * both and as a single operation toward an optional parent. start launches the preview first and
 * then the main operation. When the main operation succeeds, the parent is notified and an
 * unfinished preview is cleared. The canProceed, canNotify and canClear answers combine the
 * parent's answer with the main operation's state, and the public query methods report the main
 * state only. preview and main must be assigned before start, clear, pause or hasResult, which
 * dereference them directly.
 */
package auth;

public final class ChainedFuture implements OperationCoordinator, Operation {
    private final OperationCoordinator parent;
    private final Object lock;
    public volatile Operation preview;
    public volatile Operation main;
    /**
     * True only while start runs; clear resets it, so a clear made from inside preview.start on
     * the same thread (the lock is reentrant) keeps main from starting.
     */
    private boolean runningDuringStart;
    private State mainState = State.CLEARED;
    private State previewState = State.CLEARED;

    public ChainedFuture(Object lock, OperationCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    /**
     * The preview may proceed only until the main operation succeeds; the main operation may
     * proceed whenever the parent, if any, allows it.
     */
    @Override
    public final boolean canProceed(Operation operation) {
        boolean result;
        synchronized (this.lock) {
            boolean parentAllows;
            OperationCoordinator coordinator = this.parent;
            if (coordinator == null || coordinator.canProceed(this)) {
                parentAllows = true;
            } else {
                parentAllows = false;
            }
            result = parentAllows && (operation.equals(this.main) || this.mainState != State.SUCCESS);
        }
        return result;
    }

    /**
     * Only the main operation may notify, and only while neither child reports a result.
     */
    @Override
    public final boolean canNotify(Operation operation) {
        boolean result;
        synchronized (this.lock) {
            boolean parentAllows;
            OperationCoordinator coordinator = this.parent;
            if (coordinator == null || coordinator.canNotify(this)) {
                parentAllows = true;
            } else {
                parentAllows = false;
            }
            result = parentAllows && operation.equals(this.main) && !hasResult();
        }
        return result;
    }

    /**
     * Only the main operation may clear, and not while it is paused.
     */
    @Override
    public final boolean canClear(Operation operation) {
        boolean result;
        synchronized (this.lock) {
            boolean parentAllows;
            OperationCoordinator coordinator = this.parent;
            if (coordinator == null || coordinator.canClear(this)) {
                parentAllows = true;
            } else {
                parentAllows = false;
            }
            result = parentAllows && operation.equals(this.main) && this.mainState != State.PAUSED;
        }
        return result;
    }

    @Override
    public final boolean hasResult() {
        boolean result;
        synchronized (this.lock) {
            result = this.preview.hasResult() || this.main.hasResult();
        }
        return result;
    }

    /**
     * An operation that is not the preview is treated as the main one, so only main success
     * reaches the parent.
     */
    @Override
    public final void onSuccess(Operation operation) {
        synchronized (this.lock) {
            if (operation.equals(this.preview)) {
                this.previewState = State.SUCCESS;
            } else {
                this.mainState = State.SUCCESS;
                OperationCoordinator coordinator = this.parent;
                if (coordinator != null) {
                    coordinator.onSuccess(this);
                }
                // The preview is no longer needed once the main operation has succeeded.
                if (!this.previewState.finished) {
                    this.preview.clear();
                }
            }
        }
    }

    /**
     * Any operation other than main counts as the preview, and a preview failure is recorded
     * without telling the parent.
     */
    @Override
    public final void onFailure(Operation operation) {
        synchronized (this.lock) {
            if (operation.equals(this.main)) {
                this.mainState = State.FAILED;
                OperationCoordinator coordinator = this.parent;
                if (coordinator != null) {
                    coordinator.onFailure(this);
                }
            } else {
                this.previewState = State.FAILED;
            }
        }
    }

    /**
     * Walks up the parent chain and returns the topmost coordinator, or this one if there is no
     * parent.
     */
    @Override
    public final OperationCoordinator getRoot() {
        synchronized (this.lock) {
            OperationCoordinator coordinator = this.parent;
            if (coordinator != null) {
                return coordinator.getRoot();
            }
            return this;
        }
    }

    @Override
    public final void start() {
        synchronized (this.lock) {
            this.runningDuringStart = true;
            try {
                // The preview is skipped once main has succeeded or while the preview is already
                // running.
                if (!(this.mainState == State.SUCCESS || this.previewState == State.RUNNING)) {
                    this.previewState = State.RUNNING;
                    this.preview.start();
                }
                // For example, if preview.start called clear, the flag is now false and main stays
                // unstarted.
                if (this.runningDuringStart && this.mainState != State.RUNNING) {
                    this.mainState = State.RUNNING;
                    this.main.start();
                }
            } finally {
                this.runningDuringStart = false;
            }
        }
    }

    /**
     * Both states are reset before the children are cleared, so callbacks made during clearing see
     * CLEARED.
     */
    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.runningDuringStart = false;
            this.mainState = State.CLEARED;
            this.previewState = State.CLEARED;
            this.preview.clear();
            this.main.clear();
        }
    }

    /**
     * Finished children keep their state; only unfinished ones are moved to PAUSED.
     */
    @Override
    public final void pause() {
        synchronized (this.lock) {
            if (!this.previewState.finished) {
                this.previewState = State.PAUSED;
                this.preview.pause();
            }
            if (!this.mainState.finished) {
                this.mainState = State.PAUSED;
                this.main.pause();
            }
        }
    }

    /**
     * The running, complete and cleared queries look only at mainState and ignore the preview.
     */
    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = this.mainState == State.RUNNING;
        }
        return result;
    }

    @Override
    public final boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            result = this.mainState == State.SUCCESS;
        }
        return result;
    }

    @Override
    public final boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            result = this.mainState == State.CLEARED;
        }
        return result;
    }

    /**
     * Compares main with main and preview with preview, treating two nulls as equal, without
     * taking the lock.
     */
    @Override
    public final boolean isEquivalentTo(Operation operation) {
        if (operation instanceof ChainedFuture) {
            ChainedFuture chainedFuture = (ChainedFuture) operation;
            if ((this.main == null ? chainedFuture.main == null : this.main.isEquivalentTo(chainedFuture.main)) && (this.preview == null ? chainedFuture.preview == null : this.preview.isEquivalentTo(chainedFuture.preview))) {
                return true;
            }
        }
        return false;
    }
}
