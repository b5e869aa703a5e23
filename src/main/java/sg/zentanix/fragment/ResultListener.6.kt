/*
 * Acts as a fragment-result callback that passes the stored request key, the received key and the
 * Bundle to a ResultHandler, which runs as a coroutine.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch

class MyInfoConsentResultListener(private val fragment: BaseFragment,
                     private val navController: NavController,
                     private val currentDestinationId: Int,
                     private val requestKey: String, private val consentFragment: MyInfoConsentFragment) : (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle) {
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the fragment's
        // view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = ResultHandler(navController, currentDestinationId,
                requestKey, reqKey, bundle, fragment, consentFragment)
        )
    }
}
