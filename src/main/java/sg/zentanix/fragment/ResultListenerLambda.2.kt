/*
 * Turns a fragment result callback into a coroutine on the fragment's view lifecycle scope,
 * handing the received key and bundle, together with the fixed navigation context, to
 * ResultListenerBlock.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.launch

class DocWalletQrListResultListenerLambda(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val docWalletQrListFragment: DocWalletQrListFragment,
) : (String, Bundle) -> Unit {

    /**
     * reqKey is the key the result arrived under, while requestKey was fixed at construction; both
     * are passed on unchanged.
     */
    override fun invoke(reqKey: String, bundle: Bundle) {

        // viewLifecycleOwner throws when no view exists, and the launched work is cancelled once
        // the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = ResultListenerBlock(
                navController = navController,
                currentDestinationId = currentDestinationId,
                requestKey = requestKey,
                reqKey = reqKey,
                bundle = bundle,
                fragment = fragment,
                docWalletQrListFragment = docWalletQrListFragment
            )
        )
    }
}
