/*
 * Builds the account-switch content. It derives the view model's UI state and a loading flag from
 * it, hides the keyboard through a state callback, and lays out CdiSwitchContent inside a padded
 * box with rounded top corners. One derived uiState feeds both the loading check and the list
 * builder.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import resources.ResourceIds as CoreUiResources

import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.theme.spacing

internal class CdiSwitchScreen(private val fragment: CdiSwitchFragment) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        // rememberSaveable keeps this flag, starting at false, across recreation; it is stored on
        // the fragment, where other code can reach it.
        fragment.keyboardOpenState = rememberSaveable(init = KeyboardOpenStateFactory)
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val contentLazyListState = rememberLazyListState()
        // remember keeps one derived state for the composition's life, so readers recompose only
        // when the computed UiState changes.
        val uiState = remember {
            derivedStateOf(UiStateProvider(fragment))
        }
        // Chained on uiState, so isLoading is recomputed when uiState changes, and its readers see
        // only flips of the boolean.
        val isLoading = remember {
            derivedStateOf(IsLoadingCheck(uiState))
        }

        // Reading .value here subscribes this composable to the keyboard flag, so each change
        // recomposes and calls ComposableStateCallback again with the new value.
        ComposableStateCallback(
            fragment.keyboardOpenState.value, false,
            HideKeyboardAction(
                focusManager,
                keyboardController,
            )
        )

        // Only the top two corners are rounded. clip comes before padding so the rounding sits on
        // the outer edge, and the interop connection passes nested scrolling to a View-based
        // parent.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        dimensionResource(CoreUiResources.DimenIds.cornerRadius),
                        dimensionResource(CoreUiResources.DimenIds.cornerRadius),
                        0.dp, 0.dp
                    )
                )
                .padding(horizontal = MaterialTheme.spacing.spacing07)
                .nestedScroll(
                    rememberNestedScrollInteropConnection()
                )
        ) {
            fragment.CdiSwitchContent(
                isLoadingState = isLoading,
                lazyListState = contentLazyListState,
                itemsListBuilder = AccountItemListBuilder(
                    fragment = fragment,
                    uiState = uiState
                )
            )
        }
    }
}
