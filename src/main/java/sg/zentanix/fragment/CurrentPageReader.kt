/*
 * Reads the pager's current page, giving snapshotFlow a state read to track.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.pager.PagerState

internal class CurrentPageReader(
    private val pagerState: PagerState,
) : Function0<Int> {
    override fun invoke(): Int = pagerState.currentPage
}
