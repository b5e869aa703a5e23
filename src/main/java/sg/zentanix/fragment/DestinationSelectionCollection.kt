/*
 * Carries one fragment result's bundle and, when invoked, collects navController.KZ() until an
 * item's destination id equals currentDestinationId. On that match it passes the bundle's
 * masked-status flag to myInfoFragment's view model. It then removes the stored listener entry,
 * clears the listener and result for requestKey, and cancels the given scope's job.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion

class DestinationSelectionCollection(private val navController: NavController,
                                     private val currentDestinationId: Int,
                                     private val requestKey: String,
                                     private val reqKey: String,
                                     private val bundle: Bundle,
                                     private val fragment: BaseFragment,
                                     private val myInfoFragment: MyInfoCategoryFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        navController.KZ().filter { it.destination.id == currentDestinationId }
            .onCompletion {
                Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
            }.collect {
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "setFragmentResultListenerAndClear",
                    "collect for $requestKey"
                )
                // An absent SHOW_MASKED_STATUS key yields false, so the view model is still
                // updated, with false.
                bundle.getBoolean("SHOW_MASKED_STATUS", false)
                    .run { myInfoFragment.viewModel.updateMaskedStatus(this) }
                fragment.fragmentResultListeners?.remove(requestKey)
                        fragment.clearFragmentResultListener(requestKey
                    )
                        fragment.clearFragmentResult(requestKey
                    )
                // Cancelling the job ends the collect after this first match, and onCompletion
                // then logs completion for requestKey.
                scope.coroutineContext.job.cancel()
            }
    }
}
