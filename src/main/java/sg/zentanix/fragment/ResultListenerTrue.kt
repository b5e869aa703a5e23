/*
 * For each result it receives, launches a coroutine tied to the fragment's view lifecycle that
 * waits, through ResultCollectTrue, for the stored destination and then handles the bundle.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.launch

class ResultListenerTrue(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val owner: MyInfoConsentFragment
) {
    operator fun invoke(reqKey: String, bundle: Bundle) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // this is the launched coroutine, and the collector cancels its job once the result is
            // handled.
            ResultCollectTrue(
                navController,
                currentDestinationId,
                requestKey,
                reqKey,
                bundle,
                fragment,
                owner
            ).collect(this)
        }
    }
}
