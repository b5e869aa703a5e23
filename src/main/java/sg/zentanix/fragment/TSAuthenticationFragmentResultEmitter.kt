/*
 * Handles one fragment result from a PIN check. It reads a boolean from the bundle and records
 * success or failure on the host's view model for whichever of two request keys matches reqKey. It
 * then unregisters and clears the listener and the result, and cancels the collecting scope's job.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import o.LocalAuthManager

class TSAuthenticationFragmentResultEmitter(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val baseFragment: BaseFragment,
    private val scope: CoroutineScope,
    private val host: TSAuthenticationFragment
) {
    suspend operator fun invoke(entry: NavBackStackEntry) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "collect for $requestKey"
        )
        val checkPinResultKey = reqKey
        // A missing FRAGMENT_RESULT counts as false, so it is recorded as a failed check.
        val result = bundle.getBoolean("FRAGMENT_RESULT", false)
        // If reqKey matches neither key, no view model call is made, but the cleanup below still
        // runs.
        when (checkPinResultKey) {
            PinVerifyFragment.getCheckPinRequestKey(467) -> {
                if (result) {
                    host.viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATED, 467))
                    // Only the 467 branch moves on to verifying, and only on success.
                    host.gotoVerifying()
                } else {
                    host.viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL, 467))
                }
            }
            PinVerifyFragment.getCheckPinRequestKey(468) -> {
                if (result) {
                    host.viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATED, 468))
                } else {
                    host.viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL, 468))
                }
                // For 468 the view model also gets the raw result, after the detail has been set.
                host.viewModel.onPinVerified(result)
            }
        }
        baseFragment.fragmentResultListeners?.remove(requestKey)
        baseFragment.clearFragmentResultListener(requestKey)
        baseFragment.clearFragmentResult(requestKey)
        // Cancelling the job ends collection after this first entry, and the cleanup above runs
        // before it so it is always done.
        scope.coroutineContext.job.cancel()
    }
}
