/*
 * Completion callback for a flow of back stack entries that logs that collection ended for the
 * request key, ignoring the collector and any cause.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class TSAuthenticationFragmentResultCompletion(private val requestKey: String) {
    suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "onCompletion for $requestKey"
        )
    }

}
