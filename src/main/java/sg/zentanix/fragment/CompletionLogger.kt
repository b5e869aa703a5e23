package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import common.Logger2

// CompletionLogger
internal class CompletionLogger(private val requestKey: String) : suspend FlowCollector<NavBackStackEntry>.(Throwable?) -> Unit {
    /**
     * Also runs when collection is cancelled after handling. In that case cause is non-null.
     */
    override suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Logger2.level.debug("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
