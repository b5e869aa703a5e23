package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Placeholder for a continuation that has finished; any further use fails.
 */
object AlreadyCompleted : Continuation<Any?> {
    /**
     * Even reading the context throws, so any stale reference fails at first use.
     */
    override val context: CoroutineContext
        get() = throw IllegalStateException(toString())

    override fun resumeWith(result: Result<Any?>) {
        throw IllegalStateException(toString())
    }

    override fun toString(): String = "This continuation is already complete"
}
