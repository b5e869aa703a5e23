/*
 * Handles one matching back stack entry: reads the boolean result, starts the consent update when
 * the request key is the check-PIN key, then drops the listener and stored result and cancels the
 * collecting coroutine.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

internal class ResultFlowCollector(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val scope: CoroutineScope,
    private val owner: SignV2Fragment,
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")

        // A missing FRAGMENT_RESULT key counts as false, which ResultConsentAction treats as
        // failure.
        val result = bundle.getBoolean("FRAGMENT_RESULT", false)
        val isCheckPinResult = reqKey == PinVerifyFragment.getCheckPinRequestKey(1337)
        if (isCheckPinResult) {
            val viewLifecycleOwner = owner.viewLifecycleOwner
            // Launched in the owner's view lifecycle scope rather than scope, so it outlives the
            // cancellation below.
            viewLifecycleOwner.lifecycleScope.launch {
                ResultRepeatBlock(owner, result)()
            }
        }

        fragment.fragmentResultListeners?.remove(requestKey)
        fragment.clearFragmentResultListener(requestKey)
        fragment.clearFragmentResult(requestKey)
        // Cancelling this job ends the upstream collect, so each listener call handles at most one
        // entry.
        val j = scope.coroutineContext.job
        j.cancel()
    }
}
