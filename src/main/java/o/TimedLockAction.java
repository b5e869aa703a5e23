/*
 * Lock wrapper whose lock call keeps retrying a 50 ms timed acquire on the wrapped lock, which the
 * public constructor creates as a new ReentrantLock.
 */
package o;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class TimedLockAction extends LockWrapper {
    private final Runnable retryAction;
    private final Callback1<InterruptedException, NoResult> onInterrupted;

    private TimedLockAction(Lock lock, Runnable retryAction, Callback1<? super InterruptedException, NoResult> onInterrupted) {
        super(lock);
        this.retryAction = retryAction;
        this.onInterrupted = (Callback1<InterruptedException, NoResult>) onInterrupted;
    }

    public TimedLockAction(Runnable retryAction, Callback1<? super InterruptedException, NoResult> onInterrupted) {
        this(new ReentrantLock(), retryAction, onInterrupted);
    }

    @Override
    public final void lock() {
        try {
            // After each failed 50 ms attempt, retryAction runs before the next try; the loop ends
            // only when the lock is held or the thread is interrupted.
            while (!getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                this.retryAction.run();
            }
        } catch (InterruptedException ex) {
            // On interruption the callback receives the exception and lock returns without holding
            // the lock.
            this.onInterrupted.invoke(ex);
        }
    }
}
