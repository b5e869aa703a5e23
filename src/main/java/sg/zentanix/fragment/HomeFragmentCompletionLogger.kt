/*
 * Logs a debug line naming the request key when a back-stack entry flow ends, whether normally, by
 * error or by cancellation.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

internal fun Flow<NavBackStackEntry>.logCompletion(requestKey: String): Flow<NavBackStackEntry> {
    return this.onCompletion { cause ->
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
