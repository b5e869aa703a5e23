/*
 * A task whose outcome, one result or one exception, is stored once under lock. Listener
 * operations wait in a SplitInstallManagerFactory queue. Every setter marks completion inside the
 * lock and drains the queue outside it. Each add method enqueues and then calls notifyIfDone, so a
 * listener added before or after completion is reached. setResult and setException throw
 * IllegalStateException on a second completion, while the trySet methods return false instead.
 */
package o;

import java.util.concurrent.Executor;

public final class SplitInstallRequest<ResultT> extends com.google.android.play.core.tasks.Task<ResultT> {
  private final Object lock = new Object();
  private final SplitInstallManagerFactory<ResultT> listeners = new SplitInstallManagerFactory<>();
  /**
   * Never reset once true. With completed true, a null exception means success, even when result
   * itself is null.
   */
  private boolean completed;
  private ResultT result;
  private Exception exception;

  public final void setResult(ResultT state) {
    synchronized (lock) {
      if (!completed) {
        completed = true;
        result = state;
      } else {
        throw new IllegalStateException("Task is already complete");
      }
    }
    // Draining after the lock is released means listener processing never runs while holding lock.
    listeners.drain(this);
  }

  public final void setException(Exception e) {
    synchronized (lock) {
      if (!completed) {
        completed = true;
        exception = e;
      } else {
        throw new IllegalStateException("Task is already complete");
      }
    }
    listeners.drain(this);
  }

  @Override
  public final ResultT getResult() {
    synchronized (lock) {
      if (!completed) {
        throw new IllegalStateException("Task is not yet complete");
      } else if (exception != null) {
        throw new com.google.android.play.core.tasks.RuntimeExecutionException(exception);
      } else {
        ResultT resultT = result;
        return resultT;
      }
    }
  }

  @Override
  public final <X extends Throwable> ResultT getResult(Class<X> tClass) {
    try {
      synchronized (lock) {
        if (!completed) {
          throw new IllegalStateException("Task is not yet complete");
        } else if (tClass.isInstance(exception)) {
          throw ((Throwable) tClass.cast(exception));
        } else if (exception != null) {
          throw new com.google.android.play.core.tasks.RuntimeExecutionException(exception);
        } else {
          ResultT resultT = result;
          return resultT;
        }
      }
    } catch (Throwable thrown) {
      // Everything thrown in the block, including the IllegalStateException for an incomplete
      // task, passes through unchanged.
      throw rethrow(thrown);
    }
  }

  /**
   * Before completion nothing is drained; queued listeners wait for the drain done by whichever
   * setter completes the task.
   */
  private final void notifyIfDone() {
    synchronized (lock) {
      if (!completed) {
        return;
      }
    }
    listeners.drain(this);
  }

  /**
   * A false return means the task was already complete, and e is not stored.
   */
  public final boolean trySetException(Exception e) {
    synchronized (lock) {
      if (!completed) {
        completed = true;
        exception = e;
      } else {
        return false;
      }
    }
    listeners.drain(this);
    return true;
  }

  @Override
  public final com.google.android.play.core.tasks.Task<ResultT> addOnCompleteListener(com.google.android.play.core.tasks.OnCompleteListener<ResultT> listener) {
    // Listeners added without an executor are bound to the main-thread executor.
    Executor executor = com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD;
    listeners.enqueue(new CompleteListenerCall(executor, listener));
    // When the task is already complete, this drain handles the listener at once; otherwise the
    // later setter's drain does.
    notifyIfDone();
    return this;
  }

  @Override
  public final com.google.android.play.core.tasks.Task<ResultT> addOnCompleteListener(Executor executor, com.google.android.play.core.tasks.OnCompleteListener<ResultT> listener) {
    listeners.enqueue(new CompleteListenerCall(executor, listener));
    notifyIfDone();
    return this;
  }

  @Override
  public final com.google.android.play.core.tasks.Task<ResultT> addOnFailureListener(com.google.android.play.core.tasks.OnFailureListener listener) {
    addOnFailureListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, listener);
    return this;
  }

  @Override
  public final com.google.android.play.core.tasks.Task<ResultT> addOnFailureListener(Executor executor, com.google.android.play.core.tasks.OnFailureListener listener) {
    listeners.enqueue(new FailureListenerCall(executor, listener));
    notifyIfDone();
    return this;
  }

  @Override
  public final com.google.android.play.core.tasks.Task<ResultT> addOnSuccessListener(com.google.android.play.core.tasks.OnSuccessListener<? super ResultT> listener) {
    addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, listener);
    return this;
  }

  @Override
  public final com.google.android.play.core.tasks.Task<ResultT> addOnSuccessListener(Executor executor, com.google.android.play.core.tasks.OnSuccessListener<? super ResultT> listener) {
    listeners.enqueue(new SuccessListenerCall(executor, listener));
    notifyIfDone();
    return this;
  }

  public final boolean trySetResult(ResultT state) {
    synchronized (lock) {
      if (!completed) {
        completed = true;
        result = state;
      } else {
        return false;
      }
    }
    listeners.drain(this);
    return true;
  }

  @Override
  public final Exception getException() {
    // Null both before completion and after success, so callers need isComplete to tell these
    // apart.
    Exception exception;
    synchronized (lock) {
      exception = this.exception;
    }
    return exception;
  }

  @Override
  public final boolean isComplete() {
    boolean completed;
    synchronized (lock) {
      completed = this.completed;
    }
    return completed;
  }

  @Override
  public final boolean isSuccessful() {
    boolean z = false;
    synchronized (lock) {
      // A completed task with a null result still counts as successful.
      if (completed && exception == null) {
        z = true;
      }
    }
    return z;
  }

  // Rethrows any throwable without declaring it, so the stored exception can be thrown as X.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so no check happens at runtime; the RuntimeException return type only
    // lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
