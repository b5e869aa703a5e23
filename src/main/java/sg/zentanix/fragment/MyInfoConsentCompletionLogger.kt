package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the completion of the result flow for the given request key
 */
private class MyInfoConsentCompletionLogger(private val requestKey: String) {
    /**
     * Shaped like an onCompletion action; cause is ignored, so failures and cancellation log the
     * same as normal completion.
     */
    operator fun invoke(collector: FlowCollector<NavBackStackEntry>, cause: Throwable?) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "onCompletion for $requestKey"
        )
    }
}
