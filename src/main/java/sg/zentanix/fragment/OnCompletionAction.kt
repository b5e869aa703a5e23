/*
 * Logs, tagged with the request key, that result collection for that key has ended.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OnCompletionAction(
    private val requestKey: String
){
    /**
     * Called from onCompletion, so it runs alike on normal end, failure and cancellation.
     */
    suspend fun onCompletion(
        collector: FlowCollector<NavBackStackEntry>,
        cause: Throwable?
    ) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "onCompletion for $requestKey"
        )
    }
}
