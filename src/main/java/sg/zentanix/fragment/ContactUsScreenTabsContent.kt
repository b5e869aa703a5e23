/*
 * Packages a tab layout as a callable object: the modifier, tab list and pager state are fixed at
 * construction. Each composable invocation, given a collapsing toolbar body scope, emits
 * BasicTabsLayout with those stored values.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import me.onebone.toolbar.CollapsingToolbarScaffoldScope as CollapsingToolbarBodyScope

import sg.zentanix.core.ui.components.BasicTabsLayout
import sg.zentanix.core.ui.components.TabItem

internal class ContactUsScreenTabsContent(
    private val modifier: Modifier,
    private val tabItemList: List<TabItem>,
    private val tabPagerState: PagerState,
) {
    @Composable
    operator fun invoke(toolbarScaffold: CollapsingToolbarBodyScope) {
        BasicTabsLayout(
            modifier = modifier,
            tabItemList = tabItemList,
            tabPagerState = tabPagerState
        )
    }
}
