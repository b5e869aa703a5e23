/*
 * Completion callback for a back stack entry flow that logs a debug line naming the request key;
 * it ignores both the collector and the completion cause.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class FlowCompletionLogger(
    private val requestKey: String,
) : suspend (FlowCollector<in NavBackStackEntry>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<in NavBackStackEntry>, cause: Throwable?) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
