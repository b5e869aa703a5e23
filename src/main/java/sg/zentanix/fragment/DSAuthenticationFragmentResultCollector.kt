/*
 * Handles a navigation back-stack emission after a PIN check. The result key decides which mode,
 * 545 or 546, was checked, and the boolean outcome is read from the bundle. AUTHENTICATED or
 * AUTHENTICATION_FAIL is then recorded with that mode on the view model. Afterwards it removes and
 * clears the fragment result listener for the request key and cancels the collecting scope's job,
 * so collection stops after the first entry.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import o.LocalAuthManager

class DSAuthenticationFragmentResultCollector<T>(
    private val requestKey: String,
    private val resultKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val scope: CoroutineScope,
    private val dsFragment: DSAuthenticationFragment
) : FlowCollector<NavBackStackEntry> {

    override suspend fun emit(entry: NavBackStackEntry) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")

        if (resultKey == PinVerifyFragment.getCheckPinRequestKey(appModes = 545)) {
            // A missing FRAGMENT_RESULT entry defaults to false and is treated as a failed check.
            val verified = bundle.getBoolean("FRAGMENT_RESULT", false)
            if (verified) {
                dsFragment.viewModel.setAuthenticationDetail(
                    Pair(
                        LocalAuthManager.AuthDetail.AUTHENTICATED,
                        545
                    )
                )
                // For mode 545, only success navigates onward; failure just records the detail.
                dsFragment.gotoVerifying()
            }else{
                dsFragment.viewModel.setAuthenticationDetail(
                    Pair(
                        LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL,
                        545
                    )
                )
            }
        } else if (resultKey == PinVerifyFragment.getCheckPinRequestKey(appModes = 546)) {
            val verified = bundle.getBoolean("FRAGMENT_RESULT", false)
            if (verified) {
                dsFragment.viewModel.setAuthenticationDetail(
                    Pair(
                        LocalAuthManager.AuthDetail.AUTHENTICATED,
                        546
                    )
                )
            } else {
                dsFragment.viewModel.setAuthenticationDetail(
                    Pair(
                        LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL,
                        546
                    )
                )
            }
            // For mode 546, the view model is told the outcome in both cases, and no navigation
            // happens here.
            dsFragment.viewModel.onPinVerified(verified)
        }

        // Cleanup runs for every result key, including keys matching neither mode.
        fragment.fragmentResultListeners?.remove(requestKey)
        fragment.clearFragmentResult(requestKey)
        fragment.clearFragmentResultListener(requestKey)
        // Cancelling the scope's job ends this collection along with any other work running in
        // that scope.
        scope.coroutineContext.job.cancel()
    }
}
