/*
 * Reports campaign dismissal to the listener as 1, or 0 when not dismissed or absent.
 */
package sg.zentanix.viewModel

suspend fun HomeFragmentViewModel.runCampaignCheck() {
        campaignResultListener.onResult(campaignDismissal?.awaitDismissed()?.let { if (it) 1 else 0 } ?: 0)
    }
