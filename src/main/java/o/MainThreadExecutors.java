/*
 * Provides two shared executors: one hands each runnable to MainThread.post, the other runs it at
 * once on the caller's thread.
 */
package o;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {
  private static final Executor mainThread = new Executor() {
      @Override
      public final void execute(Runnable runnable) {
        MainThread.post(runnable);
      }
    };
  
  private static final Executor direct = new Executor() {
      @Override
      public final void execute(Runnable runnable) {
        // The runnable runs inline, so any exception it throws reaches the caller of execute.
        runnable.run();
      }
    };
  
  public static Executor mainThread() {
    return mainThread;
  }
  
  public static Executor direct() {
    return direct;
  }
}
