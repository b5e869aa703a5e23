/*
 * Logs a debug message naming the request key when a back-stack entry flow completes, and ignores
 * both the collector and the completion cause.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import shared.AppLogger

class CompletionLogAction2(private val requestKey: String) : suspend (FlowCollector<NavBackStackEntry>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        AppLogger.instance.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
