/*
 * Handles each back stack entry it receives. It copies the masked status flag from the bundle into
 * the view model, then drops the request key from the base fragment's listener map, clears the
 * stored result and listener for that key, and cancels the job of the given scope.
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

/**
 * Collector that handles fragment results from navigation back stack entries.
 */
class CdiProfileCategoryResultCollector(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val baseFragment: BaseFragment,
    private val scope: CoroutineScope,
    private val fragment: CdiProfileCategoryFragment
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "setFragmentResultListenerAndClear",
            "collect for $requestKey"
        )
        
        // A bundle without SHOW_MASKED_STATUS yields true, so the hidden status defaults to true.
        val getValue = bundle.getBoolean("SHOW_MASKED_STATUS", true)
        fragment.viewModel.updateHiddenStatus(getValue)
        
        // The safe call skips the removal when the listener map is null.
        baseFragment.fragmentResultListeners?.remove(requestKey)
        
        baseFragment.clearFragmentResult(requestKey
        )
        baseFragment.clearFragmentResultListener(requestKey
        )
        // Stop collecting once the result has been handled
        scope.coroutineContext.job.cancel()
    }
}
