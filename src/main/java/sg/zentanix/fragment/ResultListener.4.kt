/*
 * Launches a coroutine in the fragment's view lifecycle scope that collects navController.KZ()
 * narrowed by destinationFilter to currentDestinationId. It logs completion through
 * completionLogger and hands each entry to entryCollector.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class HomeResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val homeFragment: HomeFragment
) : (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            navController.KZ()
                .destinationFilter(currentDestinationId)
                .onCompletion(completionLogger(requestKey))
                .collect(entryCollector(
                    requestKey,
                    reqKey,
                    bundle,
                    fragment,
                    this,
                    homeFragment
                ))
        }
    }

}
