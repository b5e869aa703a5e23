/*
 * Acts on the first back stack entry it receives: when the stored bundle has FRAGMENT_RESULT set
 * to true, the owner is told true; the result and its listener are then cleared and the scope's
 * job is cancelled.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

class ResultCollectorTrue(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val scope: CoroutineScope,
    private val owner: MyInfoConsentFragment
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
        // An absent key counts as false, so a bundle without the flag skips the owner call but
        // still goes through the cleanup.
        val result = bundle.getBoolean("FRAGMENT_RESULT", false)
        if (result) {
            owner.handleAuthenticationState(true)
        }
        // The result is handled once: drop the listener and stop collecting
        fragment.fragmentResultListeners?.remove(requestKey)
        fragment.clearFragmentResult(requestKey)
        fragment.clearFragmentResultListener(requestKey)
        // This cancels the coroutine that runs the collection, which stops it at its next
        // cancellation check.
        scope.coroutineContext.job.cancel()
    }
}
