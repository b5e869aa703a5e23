/*
 * Starts the store review, logs it, then passes the action to the view model; with a null appStore
 * only the review is skipped.
 */
package sg.zentanix.fragment

import timber.log.Timber
import sg.zentanix.viewModel.HomeFragmentViewModel

internal suspend fun HomeFragment.launchReviewFlow(userAction: HomeFragmentViewModel.ReviewAction) {
    appStore?.launchReview(requireActivity())
    Timber.d("Debug -- %s (info) -- %s", "REVIEW FLOW", "REVIEW FLOW LAUNCHED!!!!")
    homeViewModel.onReviewAction(userAction)
}
