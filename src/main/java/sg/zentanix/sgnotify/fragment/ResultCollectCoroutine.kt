/*
 * Runs one fragment-result collection. It watches the navigation back-stack entry flow, keeps only
 * entries whose destination id matches expectedDestinationId, and hands each one to
 * ResultEntryHandler, which acts on the received bundle and then cancels the given scope.
 * ResultCompletionHandler runs once collection ends, whether normally, by error or by that
 * cancellation.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

import o.NavigationHandle

import sg.zentanix.fragment.BaseFragment

internal class ResultCollectCoroutine(
    private val navController: NavigationHandle,
    private val expectedDestinationId: Int,
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val baseFragment: BaseFragment,
    private val fragment: InboxApiCallFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // onCompletion is applied before collect, so its handler covers the whole filtered stream.
        ResultEntryFlow(navController.backStackEntryFlow, expectedDestinationId)
            .onCompletion(
                ResultCompletionHandler(requestKey)
            )
            .collect(
                ResultEntryHandler<NavBackStackEntry>(
                    requestKey = requestKey,
                    reqKey = reqKey,
                    bundle = bundle,
                    baseFragment = baseFragment,
                    scope = scope,
                    fragment = fragment
                )
            )
    }
}
