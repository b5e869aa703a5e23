/*
 * Applies a fragment result to the verify view model's authentication state, then tears down the
 * listener and the collection for that request key.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.FlowCollector
import o.AuthResult
import timber.log.Timber

class SgVerifyResultCollector(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val scope: CoroutineScope,
    private val verifyFragment: SgVerifyFragment
): FlowCollector<NavBackStackEntry>
{
        /**
         * Runs when a matching back stack entry arrives; the outcome comes from the result bundle
         * captured at construction.
         */
        override suspend fun emit(value: NavBackStackEntry) {
            Timber.d(
                "Debug -- %s (info) -- %s",
                "setFragmentResultListenerAndClear",
                "collect for $requestKey"
            )
            // A missing FRAGMENT_RESULT key counts as false and takes the failure path.
            val result = bundle.getBoolean("FRAGMENT_RESULT", false)
            if(result) {
                verifyFragment.viewModel.setAuthDetail(
                    AuthResult.AuthDetail.AUTHENTICATED to 1103

                )
                verifyFragment.viewModel.setAuthenticated(true)
            }
            else {
                verifyFragment.viewModel.setAuthDetail(
                    AuthResult.AuthDetail.AUTHENTICATION_FAIL to 1103

                )
                verifyFragment.viewModel.setAuthenticated(false)
            }
            // Drops the key from the fragment's map, if that map exists, and clears the stored
            // result and the registered listener so this key is not handled again.
            fragment.fragmentResultListeners?.remove(requestKey)
            fragment.clearFragmentResult(requestKey)
            fragment.clearFragmentResultListener(requestKey)
            // Cancellation takes effect at the collection's next suspension point, which ends the
            // flow and triggers the onCompletion log.
            scope.coroutineContext.job.cancel() // stops collecting the back stack flow
        }
}
