/*
 * Runnable that hands its stored task to EnrollTask.execute when run and overwrites the shared
 * static sequence with next modulo 128.
 */
package core;

public final class EnrollRunner implements Runnable {
  private static int sequence = 1;
  private static int seed = 0;
  private EnrollTask task;

  public EnrollRunner(EnrollTask task) {
      this.task = task;
  }

  public final void run() {
      // seed is never assigned in this class, so next is 37, sequence becomes 37, and the odd
      // branch runs.
      int next = seed + 37;
      sequence = next % 128;
      if (next % 2 != 0)
        EnrollTask.execute(task);
      else {
          EnrollTask.execute(task);
          // the even branch fails after running the task
          throw new NullPointerException();
      }
  }
}
