/*
 * Logs a debug line with the request key when invoked. Its signature fits a flow completion
 * callback, and it ignores both the collector and the cause.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

internal class CompletionLogger(
    private val requestKey: String
) : suspend (FlowCollector<NavBackStackEntry>, Throwable?) -> kotlin.Unit {
    override suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
