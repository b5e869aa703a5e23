package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.launch

/**
 * Fragment result listener that handles the result inside the view lifecycle scope of [baseFragment]
 */
class MyInfoMainFragmentResultListener(
    private val baseFragment: BaseFragment<*, *>,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val mainFragment: MyInfoMainFragment
) : (String, Bundle) -> Unit {

    /**
     * Launches a coroutine in the fragment's view lifecycle scope to handle the result
     */
    override fun invoke(reqKey: String, bundle: Bundle) {
        // The delivered key (reqKey) and this listener's own requestKey are both forwarded, and
        // the result is handled in a launched coroutine that may run after invoke returns.
        baseFragment.viewLifecycleOwner.lifecycleScope.launch {
            navController.handleFragmentResult(
                currentDestinationId = currentDestinationId,
                requestKey = requestKey,
                reqKey = reqKey,
                bundle = bundle,
                baseFragment = baseFragment,
                listener = this@MyInfoMainFragmentResultListener.mainFragment
            )
        }
    }
}
