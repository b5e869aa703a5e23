/*
 * Renders the category screen's scaffold body, choosing a screen from the MyInfoState captured at
 * construction. The content branch wires the list's callbacks to the fragment and its view model.
 * It shares the list scroll state and the sticky header height with CategoryDataList, and the
 * scroll effect later reads both. The scroll target is handed over through the view model's
 * pending category id, which this class consumes and resets.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import kotlinx.coroutines.CoroutineScope
import common.CategoryItem
import common.MyInfoState
import common.ViewSourceHelper
import sg.zentanix.core.model.FloatingButton
import sg.zentanix.core.ui.theme.spacing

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
    private val myInfoList: List<CategoryItem>?,
    private val lastUpdateTime: String?,
    private val listState: LazyListState,
    private val stickyHeaderState: MutableState<Boolean>,
    private val stickyHeaderSizeHeight: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val appBarTitleText: MutableState<String>,
) {
    /**
     * Being an operator invoke, an instance can be called like a function with the padding the
     * scaffold supplies.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        when (state) {
            MyInfoState.LoadingState, MyInfoState.LongLoadingRetryState -> {
                LoadingScreen(contentPadding)
            }
            MyInfoState.ContentState, MyInfoState.ContentRefreshState, MyInfoState.ContentUpdatingState -> {
                // The extra bottom space is two spacing10 steps plus spacing04 and spacing05. It
                // is only applied when a floating button exists.
                val value = MaterialTheme.spacing.spacing10 +
                    (MaterialTheme.spacing.spacing04 + MaterialTheme.spacing.spacing05) +
                    MaterialTheme.spacing.spacing10
                val layoutDirection = LocalLayoutDirection.current
                // Start and end are resolved against the current layout direction, so
                // right-to-left layouts keep their sides. Only the bottom value grows, and a null
                // floating button leaves the scaffold padding untouched.
                val contentPaddingValues = floatingButton?.let {
                    androidx.compose.foundation.layout.PaddingValues(
                        contentPadding.calculateStartPadding(layoutDirection),
                        contentPadding.calculateTopPadding(),
                        contentPadding.calculateEndPadding(layoutDirection),
                        contentPadding.calculateBottomPadding() + value
                    )
                } ?: contentPadding
                // Arguments are positional, so their order must match CategoryDataList's parameter
                // list exactly.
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
                    AppBarTitleUpdater(appBarTitleText, fragment),
                    fragment::onViewNotes,
                    fragment::onViewAll,
                    { viewSource ->
                        val items = ViewSourceHelper.sourceItems(viewSource, true)
                        // A null or empty source list does nothing. Otherwise only the first
                        // source item is opened, with navigation resolved from the fragment's
                        // NavHostFragment.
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
                    fragment.viewModel.consentToggleMap(),
                    { dataId ->
                        fragment.viewModel.consentAndRefetch(fragment.args.categoryId, fragment.args.title, dataId)
                    }
                )
                // Keyed on Unit, the effect runs once when this branch enters composition, not on
                // later recompositions. Leaving for another state and returning starts it again.
                LaunchedEffect(Unit) {
                    // The pending id is looked up in the consent toggle map, whose first pair
                    // value is the list index. The negative offset lands the item below the sticky
                    // header; with a 120 px header, the item settles 120 px below the list top.
                    fragment.viewModel.pendingCategoryIdState().value?.let { scrollToCategory ->
                        fragment.viewModel.consentToggleMap()[scrollToCategory]?.let { position ->
                            listState.animateScrollToItem(position.first, -stickyHeaderSizeHeight.intValue)
                        }
                        // This reset runs even when the id has no map entry, so an unknown target
                        // is dropped rather than retried. Because animateScrollToItem suspends,
                        // the reset waits until the scroll finishes. If the effect is cancelled
                        // mid-scroll, the target stays pending.
                        fragment.viewModel.pendingCategoryIdState().value = null
                    }
                }
            }
            // The info screen receives only the state and does not use the scaffold padding.
            MyInfoState.TitlebarContentState, MyInfoState.TitlebarContentAltState, MyInfoState.TitlebarContentThirdState -> {
                MyInfoInfoScreen(state)
            }
            MyInfoState.HiddenState -> {
                // The empty-category screen routes its show/hide action through the fragment's
                // debouncer, which also guards the list's clicks.
                MyInfoEmptyCategoryScreen(
                    contentPadding,
                    fragment.debouncer,
                    ShowHideCategoriesClick(fragment)
                )
            }
            else -> {
                // Other states show nothing.
            }
        }
    }

}
