/*
 * Reacts to a fragment result by starting a coroutine that watches the NavController's current
 * back stack entries for the given destination id. It adds a completion handler keyed by
 * requestKey and collects the result with a collector that gets both keys, the bundle, the
 * fragment, the scope and the ContactUsFragment.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ContactUsResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val contactUsFragment: ContactUsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        // The view lifecycle scope is cancelled when the fragment's view is destroyed, so
        // collection stops with it.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val backStackFlow = navController.currentBackStackEntryFlow
            val entryFlow = ContactUsFragmentDestinationFlow(backStackFlow, currentDestinationId)
            val completionFlow = entryFlow.onCompletion(ContactUsFragmentCompletionHandler(requestKey))
            // Here this is the launched coroutine's scope.
            completionFlow.collect(ContactUsFragmentResultCollector(requestKey, reqKey, bundle, fragment, this, contactUsFragment))
        }
    }
}
