/*
 * Completion callback for a back stack entry flow that logs a debug line naming the request key;
 * it uses neither the collector nor the cause.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class ResultClearLogger(
        private val requestKey: String
    ) : suspend (FlowCollector<NavBackStackEntry>, Throwable?) -> Unit {
        override suspend fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
            Timber.d(
                "Debug -- %s (info) -- %s",
                "setFragmentResultListenerAndClear",
                "onCompletion for $requestKey"
            )
        }
    }
