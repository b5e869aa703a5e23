package sg.zentanix.fragment

import timber.log.Timber
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.viewModel.HomeFragmentViewModel

/**
 * Result listener for navigation results with the specified request key.
 *
 * @property baseFragment The base fragment.
 * @property navController The navigation controller.
 * @property currentDestinationId The current destination ID.
 * @property requestKey The request key for the result.
 * @property homeFragment The home fragment.
 */
internal class HomeReviewResultListener(
    private val baseFragment: BaseFragment, private val navController: NavController, private val currentDestinationId: Int, private val requestKey: String, private val homeFragment: HomeFragment
) :
    (String, Bundle) -> Unit {
    /**
     * Invoked when the result is received.
     *
     * @param reqKey The request key for the result.
     * @param bundle The result bundle.
     */
    override fun invoke(reqKey: String, bundle: Bundle) {
        // Launched in the view lifecycle scope, so collection is cancelled when the fragment's
        // view is destroyed.
        baseFragment.viewLifecycleOwner.lifecycleScope.launch {
            // Only entries for currentDestinationId pass, so handling waits until this destination
            // is current again. onCompletion also runs on cancellation, including the job cancel
            // below.
            val flow = navController.currentBackStackEntryFlow.filter { it.destination.id == currentDestinationId }.onCompletion {
                ResultCompletionHandler(requestKey)(it)
            }
            flow.collect { navEntry ->
                Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
                // A missing or wrongly typed parcelable gives null, which skips the review
                // fallback but still clears the listener.
                val result = BundleCompat.getParcelable(bundle, "DIALOG_ACTION", NavCompCustomDialogFragmentResult::class.java)
                // Code 33 alone triggers the store page and the review fallback.
                if (result != null && result.code == 33) {
                    homeFragment.appStore?.let {
                        it.openAppStore(
                            homeFragment.requireActivity(), homeFragment.requireContext().packageName
                        )
                    }
                    homeFragment.homeViewModel.onReviewAction(HomeFragmentViewModel.ReviewAction.USER_ACTION_ASK_FOR_REVIEW_FALLBACK)
                }
                // Cleanup runs for every result, whatever its code.
                baseFragment.fragmentResultListeners?.remove(requestKey)
                baseFragment.clearFragmentResult(requestKey)
                baseFragment.clearFragmentResultListener(requestKey)
                // Stop collecting once the result has been handled
                this@launch.coroutineContext.job.cancel()
            }
        }
    }
}
