/*
 * Reacts to a back-stack entry by acting on a fragment result bundle. It then tears down the
 * listener for requestKey and cancels its own collecting coroutine.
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

class ShortcutsBrowserCheckCollector(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val baseFragment: BaseFragment,
    private val scope: CoroutineScope,
    private val shortcutsFragment: EServiceShortcutsFragment
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(entry: NavBackStackEntry) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
        // A missing BROWSER_CHECK key reads as false, so that case takes the cancel-and-finish
        // path.
        if (bundle.getBoolean("BROWSER_CHECK", false)) {
            shortcutsFragment.pinCheckIfNeeded()
        } else {
            shortcutsFragment.viewModel.onCancelled()
            shortcutsFragment.userCancelled()
            shortcutsFragment.finishFragment()
        }

        baseFragment.fragmentResultListeners?.remove(requestKey)
        baseFragment.clearFragmentResult(requestKey)
        baseFragment.clearFragmentResultListener(requestKey)
        // Cancelling the scope's job ends collection after the first entry, so later navigation
        // does not run this result handling again.
        scope.coroutineContext.job.cancel()
    }
}
