/*
 * Binds the tab list, pager state, visibility flag and coroutine scope given at construction to
 * the shared tab layout. The caller can then draw the tab strip and pager by invoking this object
 * as a composable.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import sg.zentanix.core.ui.components.BasicTabsLayout
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.theme.spacing

/**
 * The opt-in is needed because PagerState belongs to the experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class EServiceMainTabsContent(
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val tabItems: List<TabItem>,
    private val pagerState: PagerState,
    private val fragment: EServiceMainFragment,
    private val scope: CoroutineScope,
) {

    /**
     * Each call passes the same list and pager state, so tab order and the selected page come from
     * what the fragment supplied.
     */
    @Composable
    operator fun invoke() {
        // showTabs is read on each composition, and scope is passed to the tab layout for its
        // coroutine work.
        BasicTabsLayout(
            modifier = Modifier,
            tabItemList = tabItems,
            tabPagerState = pagerState,
            isTabsVisible = fragment.showTabs,
            coroutineScope = scope,
        )
    }
}
