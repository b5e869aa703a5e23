/*
 * Reacts to a fragment result by scheduling the verify fragment to try opening the e-service
 * webpage after a 300 ms delay, whatever the key or bundle.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment result listener that reopens the e-service webpage once a result arrives.
 */
internal class AuthenticationVerifyResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val verifyFragment: AuthenticationVerifyFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // Launched in the view lifecycle scope, so the pending delay is cancelled if the view is
        // destroyed before it fires.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            verifyFragment.tryOpenEServiceWebpage()
        }
    }
}
