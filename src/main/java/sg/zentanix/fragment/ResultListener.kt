/*
 * Reacts to a fragment result by starting a coroutine tied to the fragment's view that hands the
 * request key, delivered key and bundle to a ResultCollector, then removes the result listener
 * when the flow ends.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

// On a fragment result, collects the back stack entries of the current destination in the view lifecycle scope
class DSAuthenticationResultListener(
    private val baseFragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val owner: DSAuthenticationFragment
) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        // The view lifecycle scope cancels collection when the view is destroyed, which also
        // reaches onCompletion.
        baseFragment.viewLifecycleOwner.lifecycleScope.launch {
            navController.KZ()
                .destinationEntryFlow(currentDestinationId)
                .onCompletion {
                    // Runs on normal end, failure or cancellation, so the listener for requestKey
                    // is cleared in each case.
                    baseFragment.clearFragmentResultListener(requestKey)
                }
                .collect(ResultCollector(
                    requestKey = requestKey,
                    passedKey = reqKey,
                    bundle = bundle,
                    baseFragment = baseFragment,
                    scope = this,
                    owner = owner
                ))
        }
    }
}
