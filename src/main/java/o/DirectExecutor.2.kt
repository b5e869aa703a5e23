/*
 * Runs each submitted task at once on the caller's own thread.
 */
package o

import java.util.concurrent.Executor

public class DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
