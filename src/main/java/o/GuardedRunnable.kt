package o

/**
 * The flag is read on every run, so a flag set later still skips the task.
 */
public class GuardedRunnable(
    private val holder: NotifyHolder,
    private val task: Runnable,
) : Runnable {
    override fun run() {
        // The task is skipped once the holder's flag has been set.
        if (!holder.cancelled.get()) {
            task.run()
        }
    }
}
