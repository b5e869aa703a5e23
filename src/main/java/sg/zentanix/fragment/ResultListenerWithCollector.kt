/*
 * Fragment-result listener that hands each received result to BaseFragment.collectResults inside a
 * coroutine tied to the fragment's view lifecycle. It passes along the navigation controller, the
 * destination id and both request keys.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch

class ResultListenerWithCollector(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val actualRequestKey: String,
    private val qrFragment: QrAuthenticationFragment
) : (requestKey: String, bundle: Bundle) -> Unit{
    override fun invoke(reqKey: String, bundle: Bundle) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The fragment is passed both as receiver and as argument.
            fragment.collectResults(
            navController,
            currentDestinationId,
            actualRequestKey,
            reqKey,
            bundle,
            fragment,
            qrFragment
                )
        }
    }

}
