/*
 * Acts as a fragment-result callback that forwards each result to handleFragmentResult. Along with
 * the result it passes the navigation controller, the destination id and the expected request key.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch

class MyInfoCategoryFragmentResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val myInfoCategoryFragment: MyInfoCategoryFragment,
): (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle) {
        // This needs the fragment's view to exist when the result arrives, and the coroutine is
        // cancelled when that view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            handleFragmentResult(navController, currentDestinationId, requestKey, reqKey, bundle, fragment, myInfoCategoryFragment)
        }
    }
}
