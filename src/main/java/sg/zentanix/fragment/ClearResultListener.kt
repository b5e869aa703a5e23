/*
 * Waits for the back stack to reach one destination, then removes the fragment result and result
 * listener kept for a request key. invoke collects the back-stack entry flow, keeps only entries
 * whose destination id matches, and on a match optionally restores screen brightness and clears
 * the key from the fragment's map, stored results and listeners. It then cancels the job of the
 * given scope, which ends collection and triggers the onCompletion log.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import o.BackStackOwner
import timber.log.Timber

internal class ClearResultListener (
    private val navController: BackStackOwner,
    private val destinationId: Int,
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val owner: DocWalletQrListFragment
) {
    /**
     * Collection ends only when the scope's job is cancelled or the flow completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        navController.backStackEntryFlow()
            .filter { it.destination.id == destinationId }
            .onCompletion {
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

                // A missing flag reads as false, so brightness changes only when the bundle sets
                // it.
                val isFragmentClose = bundle.getBoolean("EXPLAINER_FRAGMENT_CLOSE", false)
                if (isFragmentClose) {
                    owner.setScreenBrightness(owner.isQrCodeShown)
                }

                // If the listener map is null, nothing is removed here, but the stored result and
                // listener are still cleared below.
                fragment.fragmentResultListeners?.remove(requestKey)
                fragment.clearFragmentResult(requestKey
                )

                fragment.clearFragmentResultListener(requestKey
                )

                // Stop collecting once the result has been handled
                scope.coroutineContext.job.cancel()
            }
    }
}
