package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import common.Logger2

/**
 * Completion handler that logs when the result collection completes.
 */
fun logResultCompletion(requestKey: String): suspend FlowCollector<NavBackStackEntry>.(Throwable?) -> Unit =
    {
        Logger2.Companion.d(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "onCompletion for $requestKey"
        )
    }
