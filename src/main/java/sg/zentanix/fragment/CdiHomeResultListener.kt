/*
 * Acts as a fragment result listener. Each delivered result launches a coroutine in the fragment's
 * view lifecycle scope, and that coroutine runs collectResults to wait for the registering
 * destination before handling the bundle.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.launch

class CdiHomeResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val cdiHomeFragment: CdiHomeFragment
) : (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle): Unit {
        // The fragment's view must exist when a result arrives, because reading viewLifecycleOwner
        // fails otherwise. The launched work is cancelled when that view is destroyed.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            collectResults(
                navController = navController,
                currentDestinationId = currentDestinationId,
                requestKey = requestKey,
                reqKey = reqKey,
                bundle = bundle,
                fragment = fragment,
                cdiHomeFragment = cdiHomeFragment
            )
        }
    }
}
