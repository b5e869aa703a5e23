package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import o.Logger

class OnCompletionAction(
    private val requestKey: String
){
    /**
     * Runs however collection ends, including the job cancel in ResultCollector; it only writes a
     * debug line.
     */
    suspend fun onCompletion(
        collector: FlowCollector<NavBackStackEntry>,
        cause: Throwable?
    ) {
        Logger.LogLevel.debug(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "onCompletion for $requestKey"
        )
    }
}
