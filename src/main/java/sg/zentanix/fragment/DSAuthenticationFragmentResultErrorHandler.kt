/*
 * Completion callback for the result flow that only logs the request key; it uses neither the
 * collector nor the throwable.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class DSAuthenticationFragmentResultErrorHandler(private val requestKey: String) {

    suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry>, e: Throwable?) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
