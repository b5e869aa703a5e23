/*
 * Reacts to a fragment result by launching a coroutine that waits for the current destination's
 * back stack entry and then applies the result.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.launch

class SgVerifyResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val verifyFragment: SgVerifyFragment
): (String,Bundle) -> Unit
{
    override fun invoke(reqKey: String,bundle: Bundle) {
        // Scoped to the view lifecycle, so the collection is cancelled when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            CollectResultJob(navController,currentDestinationId,requestKey,
                reqKey,bundle,fragment,verifyFragment).run(this)
        }
    }
}
