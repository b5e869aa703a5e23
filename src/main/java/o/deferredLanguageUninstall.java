/*
 * Adapts a completion listener to task callbacks. When any task finishes, it posts a
 * MyInfoException.CompleteNotifier, built from this adapter and the task, to the supplied
 * executor. The listener is checked under the public lock, but the executor call happens after the
 * lock is released.
 */
package o;

import java.util.concurrent.Executor;

import sg.zentanix.exception.MyInfoException;

public final class deferredLanguageUninstall<ResultT> implements startInstall<ResultT> {
   public final Object lock = new Object();
   public final com.google.android.play.core.tasks.OnCompleteListener<ResultT> listener;
   private final Executor executor;

   public deferredLanguageUninstall(Executor executor, com.google.android.play.core.tasks.OnCompleteListener<ResultT> listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onTaskComplete(com.google.android.play.core.tasks.Task<ResultT> task) {
      synchronized (this.lock) {
         // A null listener means nothing is scheduled for this completion.
         if (this.listener == null) {
            return;
         }
      }
      this.executor.execute(new MyInfoException.CompleteNotifier(this, task));
   }
}
