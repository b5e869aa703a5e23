/*
 * Collects entries from the NavController and keeps only those whose destination id matches
 * currentDestinationId. For a matching entry it either hands tryOpenBrowser to a STARTED-lifecycle
 * launcher or finishes authentication, depending on the bundle's BROWSER_CHECK flag. It then drops
 * requestKey from the fragment's listener map, clears the stored result and listener for that key,
 * and cancels the given scope's job so that later entries are not handled. Debug logs trace each
 * collected entry and the completion of the flow.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import android.os.Bundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job


internal class AuthenticationVerifyResultListenerCollector(
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val setFragmentResultListenerAndClear: BaseFragment,
    private val authenticationFragment: AuthenticationVerifyFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only react to back stack entries of the current destination
        navController.KZ()
            .filter { entry ->
                entry.destination.id == currentDestinationId
            }.onCompletion {
                // onCompletion also runs when the cancellation at the end of collect stops the
                // flow, so this log follows the handled entry.
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "setFragmentResultListenerAndClear",
                    "onCompletion for $requestKey"
                )
            }
            .collect {
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "setFragmentResultListenerAndClear",
                    "collect for $requestKey"
                )
                // A missing BROWSER_CHECK key defaults to false, which leads to
                // finishAuthentication.
                if(bundle.getBoolean("BROWSER_CHECK", false)) {
                    authenticationFragment.launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
                        authenticationFragment.tryOpenBrowser()
                    }
                } else {
                    authenticationFragment.finishAuthentication(authenticationFragment.isAppLink())
                }
                // The safe call skips removal when the fragment's own listener map is null. Either
                // way, the androidx result and listener for the key are still cleared below.
                setFragmentResultListenerAndClear.fragmentResultListeners?.remove(requestKey)
                // Clear the stored result and the result listener for this key
                setFragmentResultListenerAndClear.clearFragmentResult(requestKey)
                setFragmentResultListenerAndClear.clearFragmentResultListener(requestKey)

                // Cancel the collection as the result has been processed
                scope.coroutineContext.job.cancel()
            }
    }
}
