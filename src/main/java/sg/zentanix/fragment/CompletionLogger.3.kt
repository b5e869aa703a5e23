package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import common.Logger2
import kotlinx.coroutines.flow.FlowCollector

class CompletionLogger(private val requestKey: String) {
    /**
     * Called on any completion, including cancellation; cause is ignored, and only requestKey is
     * logged.
     */
    operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Logger2.log.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
