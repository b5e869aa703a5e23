/*
 * Handles a back stack entry that arrives after a PIN check. It reads a boolean result from the
 * bundle and hands it to HomeFragment under the auth code that the request key maps to. It then
 * removes the listener and the stored result, and finally cancels the job of the given scope.
 */
package sg.zentanix.fragment

import timber.log.Timber
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import o.FragmentResultHelper

class PinResultCollector(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val scope: CoroutineScope,
    private val homeFragment: HomeFragment) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
        // reqKey selects the branch, while requestKey names the listener and the result that get
        // cleared; the two are separate parameters and may differ.
        val stringExtra: String = reqKey
        // If FRAGMENT_RESULT is missing from the bundle, it is read as false, so a missing result
        // counts as a failed check.
        val resultBoolean =  bundle.getBoolean("FRAGMENT_RESULT", false)
        // A key that matches none of the three branches skips the handler but still reaches the
        // cleanup below.
        when (stringExtra) {
            PinVerifyFragment.getCheckPinRequestKey(HomeFragment.AUTH_REQUEST_CODE_SHOW_CARD) -> {
                homeFragment.handleAuthenticatedState(
                    HomeFragment.AUTH_REQUEST_CODE_SHOW_CARD,
                    resultBoolean,
                    isPin = true
                )
            }
            PinVerifyFragment.getCheckPinRequestKey(HomeFragment.AUTH_REQUEST_CODE_SWITCH_ACCOUNT) -> {
                homeFragment.handleAuthenticatedState(
                    HomeFragment.AUTH_REQUEST_CODE_SWITCH_ACCOUNT,
                    resultBoolean,
                    isPin = true
                )
            }
            PinVerifyFragment.getCheckPinRequestKey(HomeFragment.AUTH_REQUEST_CODE_SIGN_CERT) ->
                homeFragment.handleAuthenticatedState(
                    HomeFragment.AUTH_REQUEST_CODE_SIGN_CERT,
                    resultBoolean,
                    isPin = true
                )
        }
        fragment.fragmentResultListeners?.remove(requestKey)
        FragmentResultHelper.clearListener(fragment = fragment, key = requestKey)
        FragmentResultHelper.clearResult(fragment = fragment, key = requestKey)
        // Cleanup comes first so that the listener and the result are removed before the scope's
        // job is cancelled.
        scope.coroutineContext.job.cancel()
    }
}
