package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import o.bEf

internal fun Flow<NavBackStackEntry>.logCompletion(requestKey: String): Flow<NavBackStackEntry> {
    // Logs on normal completion, failure or cancellation alike; the cause is not used.
    return this.onCompletion { cause ->
        bEf.e.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
