/*
 * Wraps each submitted command in a GuardedRunnable that receives this executor, then hands it to
 * the delegate.
 */
package o

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class GuardedExecutor(private val delegate: Executor) : Executor {
    @JvmField
    val started: AtomicBoolean = AtomicBoolean()

    public override fun execute(command: Runnable) {
        this.delegate.execute(GuardedRunnable(this, command))
    }
}
