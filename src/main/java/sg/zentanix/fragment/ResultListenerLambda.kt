/*
 * Handles a fragment result by waiting until the navigation controller's current back stack entry
 * is the recorded destination. It then passes the result's boolean to the home fragment's
 * authentication handler and removes the listener and the stored result.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import androidx.navigation.NavController
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// CdiHomeResultListenerLambda
internal class CdiHomeResultListenerLambda(private val fragment: BaseFragment, private val navController: NavController, private val currentDestinationId: Int, private val requestKey: String, private val homeFragment: CdiHomeFragment) : (String, Bundle) -> Unit {
    override operator fun invoke(reqKey: String, bundle: Bundle) {
        // Runs in the view lifecycle scope, so the wait is cancelled if the view is destroyed
        // before the destination becomes current.
        fragment.viewLifecycleOwner.lifecycleScope.launch {

            val upstream: Flow<NavBackStackEntry> = navController.currentBackStackEntryFlow

            // Handles the first entry of the current destination, then clears the listener and stops collecting
            DestinationEntryFlow(upstream, currentDestinationId).onCompletion(CompletionLogger(requestKey)).collect(object : FlowCollector<NavBackStackEntry> {
                override suspend fun emit(value: NavBackStackEntry) {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
                    // A bundle without the FRAGMENT_RESULT key is read as false.
                    homeFragment.handleAuthenticatedState(CdiHomeFragment.AUTH_REQUEST_CODE_SWITCH_ACCOUNT, bundle.getBoolean("FRAGMENT_RESULT", false))
                    // The listener is removed and the stored result cleared after handling so that
                    // the same result is not handled again.
                    fragment.fragmentResultListeners?.remove(requestKey)
                    fragment.clearFragmentResultListener(requestKey)
                    fragment.clearFragmentResult(requestKey)
                    // Cancelling the launched job stops collection after the first matching entry,
                    // and the completion logger then runs with a cancellation cause.
                    this@launch.coroutineContext.job.cancel()
                }
            })
        }
    }
}
