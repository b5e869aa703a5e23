/*
 * Draws the footer below category search results as one lazy-list row. Its content depends on two
 * values fixed at construction: the loading state and the search response. It can show a shimmer
 * placeholder while more results load, a linked text that lets the user show hidden categories,
 * and a closing message from the response. Each part is checked on its own, so any mix of them, or
 * none, may appear, always in that top-to-bottom order.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.CPCategorySearchResponse
import sg.zentanix.model.CPLoadingState

internal class SearchResultsItem(
    private val loadingState: CPLoadingState,
    private val searchResponse: CPCategorySearchResponse,
    private val enContext: Context,
    private val debouncer: DebouncedClickCallback,
    private val onShowHideCategories: (String) -> Unit,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Only LOADING_MORE adds the three-row shimmer; the parts below are still checked in every
        // state.
        if (loadingState == CPLoadingState.LOADING_MORE) {
            MyInfoShimmerContent(items = 3)
        }

        // The HTML text is read through enContext, not the composition's own context, so its
        // language follows that context. Taps go through the shared debouncer before
        // onShowHideCategories receives the String that TextFromHtml passes to it.
        if (searchResponse.hasHiddenCategories) {
            TextFromHtml(
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.spacing07,
                    top = MaterialTheme.spacing.spacing06,
                    end = MaterialTheme.spacing.spacing07,
                    bottom = MaterialTheme.spacing.spacing06,
                ),
                color = MaterialTheme.extraColors.secondaryOnBackground,
                linkColor = MaterialTheme.colors.secondary,
                text = enContext.getString(R.string.hiddenCategoriesText),
                style = MaterialTheme.typography.body1,
                debouncer = debouncer,
                onClick = onShowHideCategories,
            )
        }

        // A null message adds nothing. A non-null one is drawn with a larger bottom padding, since
        // it is the last part of the footer.
        searchResponse.searchMessageLastRecord?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.spacing07,
                    top = MaterialTheme.spacing.spacing03,
                    end = MaterialTheme.spacing.spacing07,
                    bottom = MaterialTheme.spacing.spacing07,
                ),
                style = MaterialTheme.extraTypography.labelBase,
            )
        }
    }
}
