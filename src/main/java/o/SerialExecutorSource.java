package o;

import java.util.concurrent.Executor;

public interface SerialExecutorSource {
  void execute(Runnable runnable);

  /**
   * Returns the underlying {@link Executor}.
   */
  Executor getExecutor();

  /**
   * Returns the serializing {@link SerialExecutor}.
   */
  SerialExecutor getSerializer();
}
