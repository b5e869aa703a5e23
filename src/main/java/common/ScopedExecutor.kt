package common

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * qrscan: runs tasks on [executor] until [shutdown]; after that, tasks already queued and new ones
 * are dropped (the camera's frames stop reaching a screen whose view is gone).
 */
class ScopedExecutor(private val executor: Executor) : Executor {
    private val shutdown = AtomicBoolean()

    override fun execute(command: Runnable) {
        if (shutdown.get()) return
        executor.execute {
            if (!shutdown.get()) command.run()
        }
    }

    fun shutdown() {
        shutdown.set(true)
    }
}
