/*
 * Builds the lazy column for the account switch sheet: a sticky header holding a pill handle, a
 * title and a search bar, followed by the rows that acctItemListState adds. Typing updates
 * searchTextState and its plain-text mirror searchTextField and pushes the text into the fragment
 * view model's searchQuery. Focusing the search bar marks the keyboard open on the fragment and
 * expands the bottom sheet dialog.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import sg.zentanix.core.ui.components.BottomSheetTopPillHandle
import sg.zentanix.core.ui.components.SearchBar
import sg.zentanix.core.ui.components.SurfaceTopGradient
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import o.AppResources

internal class CdiSwitchContentLazyColumnLambda(
    private val acctItemListState: (LazyListScope) -> Unit,
    private val fragment: CdiSwitchFragment,
    private val searchTextState: MutableState<TextFieldValue>,
    private val isLoading: State<Boolean>,
    private val searchBarShimmer: Modifier,
    private val searchBarModifier: Modifier,
    private val focusRequester: FocusRequester,
    private val searchTextField: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The header stays pinned at the top while the account rows scroll beneath it.
        lazyColumn.stickyHeader {
            // Surface background keeps scrolled rows from showing through the header.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.surface)
                        .clickable(enabled = false) {
                        },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BottomSheetTopPillHandle(Modifier.clipToBounds(), false)

                // Title text comes from the fragment's enContext rather than stringResource,
                // unlike the search hint.
                Text(
                    text = fragment.enContext.getString(AppResources.string.cdiSwitchTitle),
                    modifier =
                        Modifier
                            .padding(bottom = MaterialTheme.spacing.spacing05)
                            .fillMaxWidth(),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h2,
                )

                // While isLoading is true the shimmer modifier replaces the normal one, and the
                // loading flag is also passed on as the last argument.
                SearchBar(
                    searchTextState.value,
                    {
                        // Both states are written before emitting, so the field and
                        // searchTextField already hold the new text when the view model receives
                        // the query.
                        searchTextState.value = it
                        searchTextField.value = it.text
                        fragment.viewModel.searchQuery.tryEmit(it.text)
                    },
                    if (isLoading.value) searchBarShimmer else searchBarModifier,
                    MaterialTheme.extraColors.colorGreySearchBar,
                    MaterialTheme.typography.body1,
                    MaterialTheme.colors.onBackground,
                    stringResource(AppResources.string.cdiSwitchSearchHint),
                    focusRequester,
                    {
                        // This second callback emits the same text into searchQuery.
                        fragment.viewModel.searchQuery.tryEmit(it.text)
                    },
                    { focused ->
                        // Expand the bottom sheet once the search bar gains focus
                        if (focused) {
                            // The dialog is expanded only if it is a BottomSheetDialog; otherwise
                            // only the keyboard flag changes.
                            fragment.keyboardOpenState.value = true
                            (fragment.dialog as? BottomSheetDialog)
                                ?.behavior
                                ?.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    },
                    isLoading.value,
                )
            }

            SurfaceTopGradient()
        }

        // Rows are added after the header, so they scroll beneath it.
        acctItemListState.invoke(lazyColumn)
    }
}
