/*
 * Acts as an onCompletion action that only logs, for requestKey, that collection ended. It does
 * this whether collection ended normally, by cancellation or by error.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class ShortcutsResultOnCompletion(private val requestKey: String) : suspend (FlowCollector<NavBackStackEntry>,
        Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
