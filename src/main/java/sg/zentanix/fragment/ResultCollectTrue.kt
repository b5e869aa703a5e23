/*
 * Builds the true-reporting chain: the back stack entry flow is narrowed to the stored
 * destination, its completion is logged, and ResultCollectorTrue handles the first matching entry
 * and then cancels scope's job, which ends the collection.
 */
package sg.zentanix.fragment

import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

/**
 * Waits until the back stack returns to the given destination, then hands the result over.
 */
class ResultCollectTrue(
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val owner: MyInfoConsentFragment
) {
    /**
     * Pass the coroutine that runs this call as scope, otherwise cancelling scope's job would stop
     * some other work instead of this collection.
     */
    suspend fun collect(scope: CoroutineScope) {
        DestinationFilteredFlow(navController.currentBackStackEntryFlow, currentDestinationId)
            .onCompletion { CompletionLogger(requestKey).invoke(this, it) }
            .collect(
                ResultCollectorTrue(
                    requestKey,
                    reqKey,
                    bundle,
                    fragment,
                    scope,
                    owner
                )
            )
    }
}
