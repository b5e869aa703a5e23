/*
 * Serves as the fragment result callback for the details screen. When a result arrives, it starts
 * a coroutine that watches the navigation controller's back stack flow until the current
 * destination is on top again. It then hands the entry, the result and the coroutine's own scope
 * to a ResultCollector.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import timber.log.Timber

class NDIDigitalIdentityDetailsResultListener(private val fragment: BaseFragment, private val navController: NavController,
                     private val currentDestinationId: Int, private val requestKey: String,
                     private val detailsFragment: NDIDigitalIdentityDetailsFragment) : (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle) {

        // Tied to the view lifecycle, so the wait is cancelled if the view is destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Waits until the back stack is on the current destination again.
            navController.currentBackStackEntryFlow
                .filter { it.destination.id == currentDestinationId }
                .onCompletion {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "completed for $requestKey")
                }
                .collect(ResultCollector(requestKey, reqKey, bundle, fragment, this, detailsFragment))
        }
    }
}
