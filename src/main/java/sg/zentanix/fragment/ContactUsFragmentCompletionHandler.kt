/*
 * Completion callback for a flow of back-stack entries that only logs, at debug level, that
 * collection ended for the request key, ignoring both collector and cause.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class ContactUsFragmentCompletionHandler(
    private val requestKey: String,
): suspend (FlowCollector<NavBackStackEntry>, Throwable?) -> Unit {
    override suspend fun invoke(
        emitter: FlowCollector<NavBackStackEntry>,
        cause: Throwable?,
    ) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
