/*
 * Adapts a failure listener to task callbacks. Successful tasks are ignored. For a task that did
 * not succeed, it posts a NoNetworkException.FailureNotifier carrying this adapter and the task to
 * the executor, unless the listener is null.
 */
package o;

import java.util.concurrent.Executor;

import sg.zentanix.exception.NoNetworkException;

public final class deferredUninstall<ResultT> implements startInstall<ResultT> {
   public final Object lock = new Object();
   public final com.google.android.play.core.tasks.OnFailureListener listener;
   private final Executor executor;

   public deferredUninstall(Executor executor, com.google.android.play.core.tasks.OnFailureListener listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onTaskComplete(com.google.android.play.core.tasks.Task<ResultT> task) {
      if (!task.isSuccessful()) {
         // The null check uses the same public lock as the completion adapter, and the executor is
         // called only after the lock is released.
         synchronized (this.lock) {
            if (this.listener == null) {
               return;
            }
         }
         this.executor.execute(new NoNetworkException.FailureNotifier(this, task));
      }
   }
}
