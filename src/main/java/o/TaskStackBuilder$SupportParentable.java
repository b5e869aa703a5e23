package o;

import java.util.concurrent.Executor;

public interface TaskStackBuilder$SupportParentable {
  void execute(Runnable runnable);

  /**
   * Returns the underlying {@link Executor}.
   */
  Executor getExecutor();

  /**
   * Returns the serializing {@link TaskStackBuilder}.
   */
  TaskStackBuilder getSerializer();
}
