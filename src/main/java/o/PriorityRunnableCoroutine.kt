package o

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [NavigationContinuation] on the main dispatcher when the received pair
 * carries 1 as its cancel value and 3 as its second value.
 */
internal class PriorityRunnableCoroutine(
    private val runnable: BackgroundPriorityRunnable
) : suspend (NodeOrder) -> Unit {
    override suspend fun invoke(priorityAndCancel: NodeOrder) {
        // Both checks must hold; any other cancel or phase value returns without dispatching.
        val cancel = 1 == priorityAndCancel.cancel.toInt()
        if (cancel) {
            val priority = priorityAndCancel.phase.toInt()
            if (3 == priority) {
                // Suspends until NavigationContinuation has run on the main dispatcher.
                withContext(Dispatchers.Main, NavigationContinuation(runnable, null))
            }
        }
    }
}
