/*
 * Renders the body of the category screen inside the scaffold padding it receives. The body
 * depends on the loading state captured at construction. Initial and loading states show a shimmer
 * placeholder, and the kill-switch state shows its own screen. Every other state, including null,
 * shows a column. That column holds either a notice that all categories are hidden, or a fading
 * search message above the category list, whose callbacks all route back to the fragment.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.Pair
import sg.zentanix.model.CPCategorySearchResponse
import sg.zentanix.model.CPLoadingState

internal class CdiProfileCategoryScreenContent(
// <editor-fold desc="Fields", defaultstate="collapsed">
    private val loadingState: Pair<CPLoadingState, Any?>?,
    private val fragment: CdiProfileCategoryFragment,
    private val searchResponse: CPCategorySearchResponse?,
    private val lazyListState: LazyListState,
    private val searchMessageState: State<String>
// </editor-fold> 
) {
// <editor-fold desc="Methods", defaultstate="collapsed">
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // A null state does not match INIT here, because the raw pair is passed in, so it falls to
        // the else branch and shows the list.
        when (loadingState?.first) {
            CPLoadingState.INIT,
            CPLoadingState.LOADING,
            CPLoadingState.LONG_LOADING -> {
                LoadingShimmeringScreen(contentPadding)
            }

            CPLoadingState.PROFILE_KILL_SWITCH -> {
                CdiProfileKillSwitch(fragment.enContext)
            }

            else -> {
                Column(
                    modifier = Modifier.padding(contentPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The hidden notice needs all three conditions: a response, an entity list
                    // that is non-null and empty, and hasHiddenCategories. A null entityData shows
                    // the list instead.
                    if (searchResponse != null && searchResponse.entityData?.isEmpty() == true && searchResponse.hasHiddenCategories) {
                        AllCategoriesHidden(
                            fragment.debouncer,
                            fragment::onShowHideCategories
                        )
                    } else {
                        // search component message
                        AnimatedVisibility(
                            visible = searchMessageState.value.isNotBlank(),
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // The message is read again inside the block, so the text follows the
                            // current state while the block fades.
                            val searchMessage = searchMessageState.value
                            Text(
                                text = searchMessage
                            )
                        }

                        // initiate the main contents of the composable
                        CategoryDataList(
                            loadingState = loadingState?.first,
                            searchResponse = searchResponse,
                            title = if (fragment.args.searchMode || listOf(-101, -100).contains(fragment.args.subCategoryId)) {
                                // No title is given in search mode or for subcategory ids -100 and
                                // -101. These are the same cases in which the app bar title lambda
                                // shows its title regardless of scroll.
                                null
                            } else {
                                fragment.args.title
                            },
                            enContext = fragment.enContext,
                            lazyListState = lazyListState,
                            debouncer = fragment.debouncer,
                            onViewNotes = fragment::onViewNotes,
                            onViewAll = fragment::onViewAll,
                            onShowHideCategories = { fragment.onShowHideCategories() },
                            onSearchFocusChanged = fragment::onSearchFocusChanged,
                            searchMode = fragment.args.searchMode,
                        )
                    }
                }
            }
        }
    }
// </editor-fold> 
}
