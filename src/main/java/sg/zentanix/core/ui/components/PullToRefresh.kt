/*
 * Wraps composable content in Material pull-to-refresh gesture handling and overlays a
 * caller-supplied indicator. Drags feed the shared PullRefreshState, and the indicator receives
 * that same state plus isRefreshing so it can draw pull progress.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp

/**
 * Draws [content] inside a pull-to-refresh container and places [indicator]
 * at [indicatorAlignment] within a clipped, padded overlay.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefresh(
    state: PullRefreshState,
    isRefreshing: Boolean,
    modifier: Modifier = Modifier,
    swipeEnabled: Boolean = true,
    indicatorAlignment: Alignment = Alignment.TopCenter,
    indicatorPadding: PaddingValues = PaddingValues(0.dp),
    indicator: @Composable (isRefreshing: Boolean, state: PullRefreshState) -> Unit = { _, _ -> },
    content: @Composable () -> Unit
){
    // The caller's modifier is extended here, so its sizing and layout apply to the whole
    // container; swipeEnabled false turns the drag handling off.
    val pullRefresh = modifier.pullRefresh(state=state,enabled=swipeEnabled)
    Box(modifier = pullRefresh){
        content()
        // Declared after content so it draws on top; matchParentSize follows the outer box without
        // resizing it, and clipping hides any indicator drawn past the padded edges.
        Box(
            Modifier
                .padding(indicatorPadding)
                .matchParentSize()
                .clipToBounds(),
        ) {
            Box(modifier = Modifier.align(indicatorAlignment)) {
                // isRefreshing is only forwarded here and does not drive the gesture.
                indicator(isRefreshing,state)
            }
        }
    }
}
