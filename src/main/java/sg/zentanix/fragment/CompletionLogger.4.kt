package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import o.Logger2

internal class CompletionLogger(
    private val requestKey: String
) : suspend (FlowCollector<NavBackStackEntry>, Throwable?) -> kotlin.Unit {
    /**
     * Runs when the flow completes. The cause is null on normal completion, but only requestKey is
     * logged.
     */
    override suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Logger2.instance.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
