/*
 * Runs one collection pass that waits for back stack entries matching the current destination and
 * hands each one to a result collector, logging when the pass ends.
 */
package sg.zentanix.fragment

import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

class CollectResultJob(
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val verifyFragment: SgVerifyFragment
) {
    /**
     * Suspends until the filtered flow completes or the calling coroutine is cancelled;
     * onCompletion fires in both cases.
     */
    suspend fun run(scope: CoroutineScope){
        TransformedFlow(navController.KZ(), currentDestinationId)
            .onCompletion {
                OnCompletionAction(requestKey).onCompletion(
                    this,
                    it
                )
            }
            .collect(ResultCollector(requestKey, reqKey, bundle, fragment, scope, verifyFragment))
    }
}
