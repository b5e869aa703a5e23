/*
 * Lays out a consent screen as a vertical column. While loading it shows only a shimmer
 * placeholder. Once loaded, it splits the height between a scrolling list area and a bottom bar
 * whose height comes from its content. The caller supplies the list items and the bar content as
 * lambdas, and may pass its own list state to control or observe scrolling.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import common.ComposeStateHelper
import sg.zentanix.core.ui.components.SnackbarHost
import sg.zentanix.core.ui.components.SurfaceBottomGradient

// A column whose body is either a shimmer placeholder or a scrollable list with a bottom gradient,
// an optional snackbar and a bottom button bar.
@Composable
fun StickyHeaderConsentScreen(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    snackbarHostState: SnackbarHostState? = null,
    loading: Boolean = false,
    bottomButtonBarContent: @Composable BoxScope.() -> Unit,
    content: LazyListScope.() -> Unit
) {
    Column(modifier = modifier) {

        // While loading, neither the list nor the bottom bar is composed, so content and
        // bottomButtonBarContent are not invoked.
        if (loading) {
            ConsentContentShimmer()
        } else {
            // weight(1f) gives this area all height left after the bottom bar is measured, which
            // keeps the bar pinned to the column's bottom edge.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colors.surface)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                ) {
                    content()
                }

                // Composed after the list so it overlays the last visible items; the snackbar
                // follows and is drawn above the gradient.
                SurfaceBottomGradient(modifier = Modifier.align(Alignment.BottomCenter))
                // With no host state passed, no snackbar is composed at all.
                snackbarHostState?.let {
                    SnackbarHost(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        snackbarHostState = it,
                    )
                }
            }

            // The surface background matches the list area above, so the bar reads as one
            // continuous surface with it.
            Box(
                modifier = ComposeStateHelper.adjustModifier(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface)
                )
            ) {
                bottomButtonBarContent()
            }
        }
    }
}
