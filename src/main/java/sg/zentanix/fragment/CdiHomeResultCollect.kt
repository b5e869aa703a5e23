/*
 * Waits until the navigation back stack is back on the destination that registered the listener,
 * then hands each matching entry to a CdiHomeResultCollector. The receiver scope is passed to the
 * collector. After handling a result, the collector cancels that scope's job, which is what ends
 * this collection.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.NavController
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion

internal suspend fun CoroutineScope.collectResults(
    navController: NavController,
    currentDestinationId: Int,
    requestKey: String,
    reqKey: String,
    bundle: Bundle,
    fragment: BaseFragment,
    cdiHomeFragment: CdiHomeFragment
) {
    navController.currentBackStackEntryFlow
        // Only react once the back stack is back on the destination that registered the listener
        .filter { it.destination.id == currentDestinationId }
        .onCompletion {
            // onCompletion also runs when the flow is cancelled, so this log appears after the
            // collector cancels its job.
            Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "completed for $requestKey")
        }
        .collect(
            CdiHomeResultCollector<NavBackStackEntry>(
                requestKey,
                reqKey,
                bundle,
                fragment,
                this,
                cdiHomeFragment
            )
        )
}
