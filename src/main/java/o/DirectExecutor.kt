/*
 * Runs each submitted task immediately on the caller's thread.
 */
package o

import java.util.concurrent.Executor

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        // Exceptions thrown by the task reach the caller.
        command.run()
    }

    override fun toString(): String = "DirectExecutor"
}
