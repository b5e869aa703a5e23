/*
 * Queue of pending listener operations for one task, guarded by lock. enqueue only adds an entry;
 * drain then runs the queued entries against the task.
 */
package o;

import java.util.ArrayDeque;
import java.util.Queue;

final class SplitInstallManagerFactory<ResultT> {
  private final Object lock = new Object();
  private Queue<PendingOp<ResultT>> pending;
  private boolean running;

  public final void drain(com.google.android.play.core.tasks.Task<ResultT> task) {
    PendingOp<ResultT> listenerCall;
    synchronized (lock) {
      // A null queue means nothing was ever enqueued. When another thread is already draining,
      // this call returns and leaves the rest of the queue to that thread.
      if (pending != null && !running) {
        running = true;
      } else {
        return;
      }
    }
    while (true) {
      synchronized (lock) {
        listenerCall = pending.poll();
        if (listenerCall == null) {
          running = false;
          return;
        }
      }
      // Runs outside the lock, so an entry enqueued meanwhile is still picked up by a later poll
      // of this loop.
      listenerCall.process(task);
    }
  }

  public final void enqueue(PendingOp<ResultT> listenerCall) {
    synchronized (lock) {
      if (pending == null) {
        pending = new ArrayDeque<PendingOp<ResultT>>();
      }
      pending.add(listenerCall);
    }
  }
}
