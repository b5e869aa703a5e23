/*
 * A fragment-result callback that waits until the navigation back stack is at a given destination,
 * then handles the delivered bundle once and unregisters itself. invoke launches a coroutine that
 * collects currentBackStackEntryFlow, keeping only entries whose destination id equals
 * currentDestinationId. On the first match it logs an event, navigates from the home fragment only
 * if the bundle asks for an account switch, clears the listener and the stored result for
 * requestKey, and cancels its own job to end collection.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent

class ResultClearListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val homeFragment: HomeFragment
) : (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle) {
        // The coroutine is tied to the view lifecycle, so it stops if the view is destroyed before
        // the destination is reached.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            navController.currentBackStackEntryFlow
                .filter { backStackEntry ->
                    backStackEntry.destination.id == currentDestinationId
                }
                .onCompletion {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
                }
                .collect {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
                    // getString gives null when the key is absent, and a null or blank value skips
                    // the navigation below.
                    val switchAccount = bundle.getString("SWITCH_ACCOUNT")
                    // The event is logged on every match, whether or not a switch was requested.
                    homeFragment.homeViewModel.logCdiEvent("switch_sp_to_uen")
                    // Navigate away only when an account switch was requested
                    if (switchAccount?.isNotBlank() == true) {
                        NavigationDispatcher.dispatch(
                            NavHostFragment.findNavController(homeFragment),
                            NavigationEvent.CdiHome(DialogFactory.modalNavOptions())
                        )
                    }
                    // These three steps drop requestKey from the fragment's own map, unregister
                    // the listener and discard any stored result, so the same result is not
                    // handled again.
                    fragment.fragmentResultListeners?.remove(requestKey)
                    fragment.clearFragmentResultListener(requestKey)
                    fragment.clearFragmentResult(requestKey)
                    // Cancelling the launched job ends the collection after this first match, and
                    // onCompletion then logs.
                    this@launch.coroutineContext.job.cancel()
                }
        }
    }
}
