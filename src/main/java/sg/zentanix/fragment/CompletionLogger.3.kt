/*
 * Logs one debug line naming the request key when a result flow completes, ignoring both the
 * collector and the cause.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class CompletionLogger(private val requestKey: String) {
    operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
