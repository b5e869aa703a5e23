/*
 * When a fragment result arrives, it launches a coroutine in the fragment's view lifecycle scope
 * that collects navController.KZ(). Only entries whose destination id equals destinationId pass,
 * and each is handed to ResultCollector with both keys, the bundle, the fragment, the launching
 * scope and owner. Completion is logged, including cancellation when the view is destroyed.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal class SetFragmentResultListenerAndClearLambda(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val destinationId: Int,
    private val requestKey: String,
    private val owner: TSAuthenticationFragment
) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Deliver the result only once the listening destination is current again
            navController.KZ()
                .filter { it.destination.id == destinationId }
                .onCompletion { Log.d("FragmentResult", "Result listener for $requestKey completed") }
                .collect(ResultCollector(requestKey, reqKey, bundle, fragment, this@launch, owner))
        }
    }
}
