/*
 * Lays out a row of tabs above a horizontal pager that share one PagerState, so tapping a tab
 * scrolls the pager and swiping the pager moves the selection and indicator. BasicTabsLayout reads
 * currentPage to mark the selected tab and draws each TabItem's content as a page.
 * initialIndexTabPagerState builds a state that starts on a chosen item. One visibility flag both
 * hides the tab row and turns off swiping.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.google.accompanist.pager.pagerTabIndicatorOffset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import resources.ResourceIds
import common.ComposeStateHelper

import sg.zentanix.core.ui.theme.spacing

/**
 * The caller's modifier is applied to the TabRow after its padding, not to the outer Column. The
 * pager state's page count should match tabItemList.size, because pages index straight into the
 * list.
 */
@Suppress("LongParameterList")
@Composable
public fun BasicTabsLayout(
    modifier: Modifier = Modifier,
    tabItemList: List<TabItem>,
    tabPagerState: PagerState = rememberPagerState(pageCount = { tabItemList.size }),
    isTabsVisible: MutableState<Boolean> = mutableStateOf(true),
    tabRowBottomSpacerDp: Dp = MaterialTheme.spacing.spacing05,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    Column {
        // With tabs hidden or an empty list, only the pager is drawn. With an empty list its page
        // count is zero, so nothing renders.
        if (isTabsVisible.value && tabItemList.isNotEmpty()) {
            // Reading currentPage here recomposes the row whenever the pager settles on a new
            // page, which keeps the selection in step with swipes.
            val selectedTabIndex = tabPagerState.currentPage
            // The indicator offset comes from the pager's scroll position and the tab positions,
            // so the underline slides along during a swipe instead of jumping. The divider is left
            // empty.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = ResourceIds.DimenIds.tabRowPadding))
                    .then(modifier),
                backgroundColor = Color.Transparent,
                contentColor = MaterialTheme.colors.primary,
                indicator = {
                    TabRowDefaults.Indicator(
                        modifier = Modifier.pagerTabIndicatorOffset(tabPagerState, it),
                    )
                },
                divider = {},
            ) {
                // A click animates the pager in the supplied scope. Selection changes only when
                // currentPage changes, not on the click itself.
                tabItemList.forEachIndexed { tabItemIndex, tabItem ->
                    Tab(
                        selected = tabPagerState.currentPage == tabItemIndex,
                        onClick = { coroutineScope.launch { tabPagerState.animateScrollToPage(tabItemIndex) } },
                        unselectedContentColor = MaterialTheme.colors.onBackground,
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = MaterialTheme.spacing.spacing05)
                                .heightIn(min = MaterialTheme.spacing.spacing10),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Labels wrap to at most three centred lines and are then ellipsized.
                            // Font size and line height pass the button style's values through
                            // scaleFontSize.
                            Text(
                                text = tabItem.tabText,
                                modifier = Modifier.align(Alignment.Center),
                                fontSize = ComposeStateHelper.scaleFontSize(MaterialTheme.typography.button.fontSize.value),
                                lineHeight = ComposeStateHelper.scaleFontSize(MaterialTheme.typography.button.lineHeight.value),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.button,
                            )
                        }
                    }
                }
            }
            // The bottom spacer appears only together with the tab row.
            Spacer(modifier = Modifier.height(tabRowBottomSpacerDp))
        }
        // Swiping is on only while tabs are visible, so hiding them keeps the user on the current
        // page while its content stays on screen.
        HorizontalPager(
            state = tabPagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = isTabsVisible.value,
            pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(tabPagerState, Orientation.Horizontal),
        ) { page ->
            tabItemList[page].tabContent()
        }
    }
}

/**
 * initialize the tab pager state with some index
 * works only once for first composition**/
@Composable
public fun initialIndexTabPagerState(index: Int, tabItemList: List<TabItem>): PagerState {
    // Picks the item whose own index field equals index, or falls back to the first item. For
    // example, items with index 0, 1 and 2 and an index of 5 give page 0. The list must be
    // non-empty, or tabItemList[0] throws.
    val initialPage = tabItemList.find { it.index == index } ?: tabItemList[0]
    // The item's index field, not its list position, becomes the initial page. The remembered
    // state keeps this value after the first composition, so later changes to index are ignored.
    return rememberPagerState(
        initialPage = initialPage.index,
        pageCount = { tabItemList.size },
    )
}
