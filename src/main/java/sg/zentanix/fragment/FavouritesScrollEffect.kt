/*
 * Moves the fragment's pager to the favourites tab once after a favourite has been saved, then
 * clears the flag so later calls do nothing.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.ExperimentalFoundationApi

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun EServiceMainFragment.scrollToFavouritesIfSaved() {
    val shouldScrollToFavourites = isFromFavSaved
    if (shouldScrollToFavourites) {
        val pagerState = tabPagerState
        // While there is no pager state yet, the flag stays set so a later call can still scroll.
        if (pagerState == null) {
            return
        }

        if (pagerState.currentPage == EServiceMainFragment.Tabs.TAB_FAVOURITES.ordinal) {
            isFromFavSaved = false
        } else {
            val canScrollMore = pagerState.canScrollForward
            // If the pager cannot scroll forward, nothing moves and the flag stays set for another
            // try.
            if (canScrollMore) {
                pagerState.scrollToPage(EServiceMainFragment.Tabs.TAB_FAVOURITES.ordinal)
                isFromFavSaved = false
            }
        }
    }
}
