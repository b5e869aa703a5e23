/*
 * Fragment result callback: each result launches, in the fragment's view lifecycle scope, a
 * ResultCollectBlock that waits for the matching destination, then applies the result.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch

internal class SignV2ResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val owner: SignV2Fragment,
) {
    fun invoke(reqKey: String, bundle: Bundle) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Passing the launched coroutine's scope lets the collector cancel only this coroutine
            // once done.
            ResultCollectBlock(navController, currentDestinationId, requestKey, reqKey, bundle, fragment, owner)(this)
        }
    }
}
