package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import kotlinx.coroutines.CoroutineScope
import common.CategoryItem
import common.MyInfoState
import common.ViewSourceHelper
import sg.zentanix.core.model.FloatingButton
import sg.zentanix.core.ui.theme.getSpacing

/**
 * Scaffold content of the category screen. Depending on [state] it shows the loading screen,
 * the category data list, an info screen or the empty-category screen.
 *
 * When a floating button is present, the list's bottom padding is extended so the last rows
 * are not hidden behind it. A launched effect scrolls the list to the pending scroll target
 * (offset by the sticky header height) and then clears that target.
 */
internal class ContentScreenWithTitleBarContent(
    private val state: MyInfoState,
    private val floatingButton: FloatingButton?,
    private val fragment: MyInfoCategoryFragment,
    private val myInfoList: List<CategoryItem>,
    private val lastUpdateTime: String,
    private val listState: LazyListState,
    private val stickyHeaderState: MutableState<Boolean>,
    private val stickyHeaderSizeHeight: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val appBarTitleText: MutableState<String>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(contentPadding: PaddingValues, composer: Composer, i: Int) {
        when (state) {
            MyInfoState.LoadingState, MyInfoState.LongLoadingRetryState -> {
                // Every branch opens a replaceable group with its own key and closes it. This lets
                // the composer tell the branches apart when the state changes; each start needs a
                // matching end.
                composer.startReplaceableGroup(-255272747)
                LoadingScreen(contentPadding, composer, i and 14)
                composer.endReplaceableGroup()
            }
            MyInfoState.ContentState, MyInfoState.ContentRefreshState, MyInfoState.ContentUpdatingState -> {
                composer.startReplaceableGroup(-255272488)
                // Extra bottom space for the floating button: the sum of four theme spacings. It
                // is added only to the bottom edge.
                val value = getSpacing(MaterialTheme, composer, 0).spacing10 +
                    (getSpacing(MaterialTheme, composer, 0).spacing04 +
                        getSpacing(MaterialTheme, composer, 0).spacing05) +
                    getSpacing(MaterialTheme, composer, 0).spacing10
                // This group wraps a composition local read that happens only when a floating
                // button exists. The group keeps the slot structure the same whether or not the
                // read happens.
                composer.startReplaceableGroup(-255272029)
                // With no floating button the incoming padding is passed through unchanged. Start
                // and end are resolved against the current layout direction, so right-to-left
                // layouts keep their sides.
                val contentPaddingValues = floatingButton?.let {
                    androidx.compose.foundation.layout.PaddingValues(
                        contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                        contentPadding.calculateTopPadding(),
                        contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                        contentPadding.calculateBottomPadding() + value
                    )
                } ?: contentPadding
                composer.endReplaceableGroup()
                CategoryDataList(
                    fragment.analytics,
                    myInfoList,
                    lastUpdateTime,
                    listState,
                    stickyHeaderState,
                    stickyHeaderSizeHeight,
                    coroutineScope,
                    contentPaddingValues,
                    fragment.args.categoryId,
                    fragment.args.title,
                    fragment.debouncer,
                    AppBarTitleCallback(appBarTitleText, fragment),
                    fragment::onViewNotes,
                    fragment::onViewAll,
                    { viewSource ->
                        val items = ViewSourceHelper.sourceItems(viewSource, true)
                        // A null or empty source list opens nothing. Otherwise only the first item
                        // is opened.
                        if (!items.isNullOrEmpty()) {
                            ViewSourceHelper.openSourceItem(
                                items[0],
                                fragment.requireActivity(),
                                fragment.analytics,
                                NavHostFragment.findNavController(fragment)
                            )
                        }
                    },
                    { fragment.onShowHideCategories() },
                    fragment::onHyperlinkClick,
                    fragment::onCachedDateExplainerClick,
                    fragment.viewModel.itemPositions(),
                    { dataId ->
                        fragment.viewModel.requestDataPoint(fragment.args.categoryId, fragment.args.title, dataId)
                    },
                    composer,
                    2097224,
                    134217728
                )
                // Keyed on Unit, so it runs once each time this branch enters composition, not on
                // every recomposition.
                LaunchedEffect(Unit, {
                    // The negative offset of the sticky header height places the target row below
                    // the sticky header instead of under it.
                    fragment.viewModel.scrollTarget().value?.let { scrollToCategory ->
                        fragment.viewModel.itemPositions()[scrollToCategory]?.let { position ->
                            listState.animateScrollToItem(position.first, -stickyHeaderSizeHeight.intValue)
                        }
                        // Cleared after the scroll finishes, and also when no position is known,
                        // so a stale target is not retried later.
                        fragment.viewModel.scrollTarget().value = null
                    }
                }, composer, 70)
                composer.endReplaceableGroup()
            }
            MyInfoState.TitlebarContentState, MyInfoState.TitlebarContentAltState, MyInfoState.TitlebarContentThirdState -> {
                composer.startReplaceableGroup(-255268386)
                MyInfoInfoScreen(state, composer, MyInfoState.STABILITY)
                composer.endReplaceableGroup()
            }
            MyInfoState.HiddenState -> {
                composer.startReplaceableGroup(-255268273)
                MyInfoEmptyCategoryScreen(
                    contentPadding,
                    fragment.debouncer,
                    EmptyCategoryCallback(fragment),
                    composer,
                    i and 14
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // Other states show nothing but still open an empty group to keep the group
                // structure balanced.
                composer.startReplaceableGroup(-255268085)
                composer.endReplaceableGroup()
            }
        }
    }

}
