/*
 * Handles the emitted back stack entry as a pending fragment result. It logs, then asks the
 * details fragment to renew its certificate when the result bundle carries the explainer key. It
 * then clears the listener and any stored result for requestKey and cancels the job of the scope
 * it was given.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import timber.log.Timber

class NDIDigitalIdentityDetailsResultCollector(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val scope: CoroutineScope,
    private val detailsFragment: NDIDigitalIdentityDetailsFragment
) : FlowCollector<NavBackStackEntry> {
    // Handles the result once, then drops the listener and stops collecting.
    override suspend fun emit(value: NavBackStackEntry) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
        // Only whether this string is present matters; its value is never read, and a bundle
        // without it still clears everything below.
        if (bundle.getString("EXPLAINER_FRAGMENT_RESULT") != null) {
            detailsFragment.renewCertificate()
        }
        fragment.fragmentResultListeners?.remove(requestKey)
        fragment.clearFragmentResultListener(requestKey)
        // The listener and any result still stored under requestKey are both cleared before
        // cancelling, so the key starts empty for the next request.
        fragment.clearFragmentResult(requestKey)
        scope.coroutineContext.job.cancel()
    }
}
