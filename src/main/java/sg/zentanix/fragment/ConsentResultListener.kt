/*
 * Applies a consent result once the user is back on a given screen. Each invoke launches a
 * coroutine in the fragment's view lifecycle scope and collects navController.KZ() until an item's
 * destination id equals currentDestinationId. On that match it either records consent in
 * myInfoFragment's view model or calls finishOrResetFragment. It then removes and clears the
 * listener and result for requestKey and cancels its own job.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import androidx.navigation.NavController
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion

class ConsentResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val myInfoFragment: MyInfoCategoryFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        reqKey: String, bundle: Bundle
    ) {
        // The view lifecycle scope cancels this wait if the fragment's view is destroyed before a
        // matching item arrives.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            navController.KZ().filter { it.destination.id == currentDestinationId }
                .onCompletion {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
                }.collect {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
                    with(myInfoFragment) {
                        // A missing key reads as false, so an absent flag takes the
                        // declined-consent branch.
                        if (bundle.getBoolean("MYINFO_USER_SELECTED_CONSENT", false)) {
                            viewModel.setUserSelectedConsent(true)
                            viewModel.updateCategory(
                                args.categoryId, args.title, true
                            )
                        } else {
                            // When the user doesn't give consent, finish or reset the fragment
                            finishOrResetFragment()
                        }
                    }
                    fragment.fragmentResultListeners?.remove(requestKey)
                    fragment.clearFragmentResultListener(requestKey
                    )
                    fragment.clearFragmentResult(requestKey
                    )
                    // Cancelling the job here stops collect after the first match, and
                    // onCompletion still runs and logs.
                    coroutineContext.job.cancel()
                }
        }
    }
}
