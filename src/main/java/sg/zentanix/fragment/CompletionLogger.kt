/*
 * Writes a debug log line naming the request key when the flow it is attached to completes,
 * whether normally, by error or by cancellation.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

// CompletionLogger
internal class CompletionLogger(private val requestKey: String) : suspend (FlowCollector<NavBackStackEntry>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        // The cause argument is not inspected, so every kind of completion logs the same message.
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
