/*
 * Handles a fragment result by collecting the navigation controller's back stack entry flow after
 * passing it through resultBackStackFlow with currentDestinationId. Each emission goes to a
 * FragmentResultFlowCollector, which holds the request key, the received result key and bundle,
 * the collecting scope and the shortcuts fragment. When collection ends, the Bundle under
 * requestKey is removed from the current back stack entry's saved state.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class EServiceShortcutsFragmentResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val eServiceShortcutsFragment: EServiceShortcutsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        // The collection runs in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed, and onCompletion then runs to clear the stored result.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            navController.currentBackStackEntryFlow.resultBackStackFlow(currentDestinationId)
                .onCompletion {
                    navController.currentBackStackEntry?.savedStateHandle?.remove<Bundle>(
                        requestKey
                    )
                }
                .collect(
                    FragmentResultFlowCollector(
                        requestKey = requestKey,
                        resultKey = reqKey,
                        resultValue = bundle,
                        fragment = fragment,
                        scope = this,
                        eServiceShortcutsFragment = eServiceShortcutsFragment
                    )
                )
        }
    }
}
