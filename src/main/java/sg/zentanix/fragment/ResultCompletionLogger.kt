package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler that logs when the result collection completes.
 */
fun logResultCompletion(requestKey: String): suspend FlowCollector<NavBackStackEntry>.(Throwable?) -> Unit =
    {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "onCompletion for $requestKey"
        )
    }
