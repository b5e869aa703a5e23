/*
 * Reacts to a fragment result by launching a coroutine in the view lifecycle scope. The coroutine
 * waits for a back stack entry at destinationId and then acts on the dialog action stored in the
 * bundle. Entries from KZ() pass through DestinationFilterFlow, onCompletion logs through
 * CompletionLogger, and the inline collector handles the entry. After handling, the collector
 * clears the listener and the result and cancels its own coroutine, which ends the flow.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import o.BundleUtils
import common.DialogFactory
import o.NavEvent
import common.NavigationDispatcher
import sg.zentanix.model.NavCompCustomDialogFragmentResult

class HomeResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val destinationId: Int,
    private val requestKey: String,
    private val homeFragment: HomeFragment
) {

    fun invoke(reqKey: String, bundle: Bundle) {
        // Because the scope belongs to the view's lifecycle, collection also stops when the view
        // is destroyed.
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch {
            val flowProducer =  navController.KZ()
            val filtered = DestinationFilterFlow(flowProducer, destinationId)
            // onCompletion runs on normal end, on failure and on cancellation, so the self-cancel
            // below also produces this log line.
            val onCompleted = filtered.onCompletion { _ ->
                CompletionLogger(requestKey).log(null)
            }
            val collector = object : FlowCollector<NavBackStackEntry> {
                override suspend fun emit(value: NavBackStackEntry) {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
                    BundleUtils.getParcelable(
                        bundle,
                        "DIALOG_ACTION",
                        NavCompCustomDialogFragmentResult::class.java
                    )?.let {
                        // Only codes 22 and 33 trigger an action; any other code, or a missing
                        // DIALOG_ACTION, goes straight to cleanup.
                        when (it.code) {
                            22 -> DialogFactory.show(homeFragment.requireActivity())
                            33 -> NavigationDispatcher.dispatch(
                                NavHostFragment.findNavController(homeFragment),
                                NavEvent.NavigateEvent(DialogFactory.buildNavOptions(ClearBackStackOptions))
                            )
                        }
                    }
                    fragment.fragmentResultListeners?.remove(requestKey)
                    fragment.clearFragmentResultListener(requestKey)
                    fragment.clearFragmentResult(requestKey)
                    // Cancelling the launched coroutine stops collection after the first matching
                    // entry.
                    this@launch.coroutineContext.job.cancel()
                }
            }
            onCompleted.collect(collector)
        }
    }
}
