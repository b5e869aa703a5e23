/*
 * Watches the navigation back stack and hands the first entry whose destination matches
 * currentDestinationId to ResultFlowCollector, which applies the fragment result and ends
 * collection.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

internal class ResultCollectBlock(
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val owner: SignV2Fragment,
) {
    /**
     * The scope should be this collecting coroutine's own scope: the collector cancels its job
     * after the first match, which stops collect and runs onCompletion with the cancellation.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        ResultFlowFilter(navController.currentBackStackEntryFlow, currentDestinationId)
            .onCompletion {
                ResultCompletionHandler(requestKey)(it)
            }
            .collect(ResultFlowCollector(requestKey, reqKey, bundle, fragment, scope, owner))
    }
}
