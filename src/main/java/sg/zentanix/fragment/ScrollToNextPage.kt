/*
 * Suspending helper that animates the pager one page past its current page.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(pagerState: PagerState) =
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
