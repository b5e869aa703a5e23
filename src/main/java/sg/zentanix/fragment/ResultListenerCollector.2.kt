/*
 * Holds a fragment result bundle until the back stack returns to currentDestinationId. It then
 * sends the bundle's consent flag to the view model and removes the result listener for
 * requestKey. Both log calls use the same tag, so the completion log can be matched to the collect
 * log.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job

internal class MyInfoMainResultListenerCollector(
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val baseFragment: BaseFragment,
    private val fragment: MyInfoMainFragment
) {

    /**
     * Waits for a back stack entry of the current destination, passes the consent selection from [bundle]
     * to the view model, clears the result listener and result for [requestKey] and cancels the job of [scope].
     */
    suspend fun collect(scope: CoroutineScope) {
        // currentBackStackEntryFlow emits the current entry when collection starts and again on
        // each change, so a match can happen at once or only after navigating back.
        DestinationFilterFlow(navController.currentBackStackEntryFlow, currentDestinationId)
            .onCompletion {
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "setFragmentResultListenerAndClear",
                    "onCompletion for ${requestKey}"
                )
            }
            .collect {
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "setFragmentResultListenerAndClear",
                    "collect for ${requestKey}"
                )

                // A missing key yields false, so an absent key sets both view model values to
                // false.
                val bool: Boolean = bundle.getBoolean(
                    "MYINFO_USER_SELECTED_CONSENT",
                    false
                )
                fragment.viewModel.updateUserSelectedConsent(bool)
                fragment.viewModel.updateConsentAccepted(bool)

                baseFragment.fragmentResultListeners?.remove(requestKey)
                baseFragment.clearFragmentResultListener(requestKey)
                baseFragment.clearFragmentResult(requestKey)
                // The back stack flow does not end by itself. Cancelling this job stops a
                // collection running in scope, and onCompletion then logs.
                scope.coroutineContext.job.cancel()
            }
    }
}
