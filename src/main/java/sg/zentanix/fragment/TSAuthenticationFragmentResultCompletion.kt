package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import o.Logger2

class TSAuthenticationFragmentResultCompletion(private val requestKey: String) {
    /**
     * The cause is ignored, so normal completion, failure and cancellation all log the same line.
     */
    suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Logger2.instance.d(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "onCompletion for $requestKey"
        )
    }

}
