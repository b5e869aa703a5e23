/*
 * Fragment result callback that, for each delivered result, starts a view-lifecycle coroutine
 * running one CollectResultJob with the received key and bundle.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.launch

class ResultListenerLauncher(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val verifyFragment: SgVerifyFragment
): (String,Bundle) -> Unit
{
    override fun invoke(reqKey: String,bundle: Bundle) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The launched coroutine's scope is handed to run, so cancelling its job ends this
            // collection.
            CollectResultJob(navController,currentDestinationId,requestKey,
                reqKey,bundle,fragment,verifyFragment).run(this)
        }
    }
}
