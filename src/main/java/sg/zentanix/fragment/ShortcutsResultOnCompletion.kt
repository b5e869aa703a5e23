package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import o.Logger2

class ShortcutsResultOnCompletion(private val requestKey: String) : suspend (FlowCollector<NavBackStackEntry>,
        Throwable?) -> Unit {
    /**
     * Only logs. It runs on normal end, on failure and on the job cancel after a result, with a
     * null cause on normal end.
     */
    override suspend fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Logger2.logLevel.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
