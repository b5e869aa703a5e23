/*
 * Acts as a fragment result callback. For each result, it launches a coroutine in the fragment's
 * view lifecycle scope and passes the keys, bundle, navigation controller and destination id to
 * collectNavResults.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch

class NavResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val categoryFragment: CdiProfileCategoryFragment,
    ) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        // The scope is tied to the fragment's view, so this work is cancelled when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            collectNavResults(
                navController,
                currentDestinationId,
                requestKey,
                reqKey,
                bundle,
                fragment,
                categoryFragment
            )
        }
    }
}
