package o;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Executor ensuring that all Runnables submitted are executed in order, using the provided
 * Executor, and serially such that no two will ever be running at the same time.
 */
public final class SerialExecutor implements Executor {
  private final Executor delegate;
  private final ArrayDeque<Task> tasks = new ArrayDeque<>();
  /** Guards the task queue and the running task. */
  private final Object lock = new Object();

  private volatile Runnable runningTask;

  /**
   * Creates a new serializing executor that will submit its tasks to {@code executor} to run.
   *
   * @param executor The executor to delegate execution to.
   */
  public SerialExecutor(Executor executor) {
    this.delegate = executor;
  }

  @Override
  public final void execute(Runnable r) {
    synchronized (lock) {
      tasks.add(new Task(this, r));
      if (runningTask == null) {
        scheduleNext();
      }
    }
  }

  /**
   * Takes the next queued task, if any, and submits it to the {@code delegate} executor.
   */
  final void scheduleNext() {
    synchronized (lock) {
      if ((runningTask = tasks.poll()) != null) {
        delegate.execute(runningTask);
      }
    }
  }

  /** Returns {@code true} if there are tasks enqueued to run. */
  public final boolean hasPending() {
    synchronized (lock) {
      return !tasks.isEmpty();
    }
  }

  /** A simple wrapper class that ensures {@link #scheduleNext} is called after run. */
  static final class Task implements Runnable {
    final SerialExecutor serializer;
    final Runnable runnable;

    Task(SerialExecutor serializer, Runnable runnable) {
      this.serializer = serializer;
      this.runnable = runnable;
    }

    @Override
    public final void run() {
      try {
        runnable.run();
      } finally {
        serializer.scheduleNext();
      }
    }
  }
}
