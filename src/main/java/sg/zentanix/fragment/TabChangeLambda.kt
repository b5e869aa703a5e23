package sg.zentanix.fragment

import timber.log.Timber
import androidx.compose.foundation.pager.PagerState

/**
 * Syncs the view model's issue topic and tab index with the pager's current page.
 */
internal class TabChangeLambda(
    private val tabPagerState: PagerState,
    private val fragment: ContactUsFragment,
) : Function0<Unit> {
    override fun invoke() {
        // The topic is picked by page index, so ContactUsIssueTopic entries must stay in tab
        // order. The guard skips writes when already synced.
        if (tabPagerState.currentPage != fragment.viewModel.currentTabIndex()) {
            Timber.d("Tab Index Changed ${tabPagerState.currentPage}")
            fragment.viewModel.setIssueTopic(ContactUsIssueTopic.entries[tabPagerState.currentPage])
            fragment.viewModel.setCurrentTabIndex(tabPagerState.currentPage)
        }
    }
}
