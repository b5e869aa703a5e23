/*
 * Lays out a scrolling grid whose column count and cell gaps depend on the device and its
 * orientation, and wraps screens in a collapsing-toolbar scaffold. getGridCellCountAndSpaceBy
 * picks the column count and the vertical and horizontal gaps. GridScreen passes those values to a
 * LazyVerticalGrid and draws either placeholder cells or one cell per list item. MainGridScreen
 * creates one scaffold state and hands it to both the toolbar and body lambdas.
 */
package sg.zentanix.core.ui.components.screens

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

import me.onebone.toolbar.CollapsingToolbarScaffoldScope as CollapsingToolbarBodyScope
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import common.ThemeProvider as DeviceLayoutHelper
import app.HostActivity
import common.findActivity
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import o.screenModifier

import sg.zentanix.core.ui.theme.spacing

/**
 * Returns column count, vertical gap and horizontal gap in that order, matching the destructuring
 * in GridScreen. Preview mode returns the tablet-landscape values without reading the context.
 */
@Composable
private fun getGridCellCountAndSpaceBy(isPreview: Boolean = false): Triple<Int, Dp, Dp> {
    return when {
        isPreview -> Triple(6, MaterialTheme.spacing.spacing07, MaterialTheme.spacing.spacing05)
        else -> LocalContext.current.findActivity()?.let { activity ->
            if (activity is HostActivity && DeviceLayoutHelper.isTablet(activity)) {
                val orientation = LocalConfiguration.current.orientation
                val gridCell = when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        4
                    }

                    Configuration.ORIENTATION_LANDSCAPE -> {
                        6
                    }

                    else -> {
                        // Any orientation other than portrait or landscape, such as
                        // Configuration.ORIENTATION_UNDEFINED, falls back to 3 columns but keeps
                        // the tablet gaps.
                        3
                    }
                }
                Triple(gridCell, MaterialTheme.spacing.spacing07, MaterialTheme.spacing.spacing05)
            } else {
                Triple(3, MaterialTheme.spacing.spacing05, MaterialTheme.spacing.spacing03)
            }
        } ?: run {
            Triple(3, MaterialTheme.spacing.spacing05, MaterialTheme.spacing.spacing03)
        }
    }
}

@Composable
fun <T> GridScreen(
    isPreview: Boolean = false,
    itemsList: List<T>?,
    isLoadingCells: Boolean = false,
    loadingGridCellContent: (@Composable LazyGridItemScope.() -> Unit)? = null,
    gridCellContent: @Composable LazyGridItemScope.(T) -> Unit
) {
    val (gridCell, verticalSpace, horizontalSpace) = getGridCellCountAndSpaceBy(isPreview)
    // The navigation bar inset is added to the bottom padding so the last row can scroll clear of
    // the bar, for example spacing07 plus a 48dp bar.
    val bottomBarHeight =
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .screenModifier(),
        columns = GridCells.Fixed(gridCell),
        contentPadding = PaddingValues(
            start = MaterialTheme.spacing.spacing07,
            end = MaterialTheme.spacing.spacing07,
            top = MaterialTheme.spacing.spacing07,
            bottom = MaterialTheme.spacing.spacing07 + bottomBarHeight
        ),
        verticalArrangement = Arrangement.spacedBy(verticalSpace),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpace)
    ) {
        if (isLoadingCells) {
            // While loading, the placeholder count equals the column count, so exactly one row is
            // shown, for example 4 placeholders on a portrait tablet. A null
            // loadingGridCellContent leaves those cells empty.
            items(gridCell) {
                loadingGridCellContent?.invoke(this)
            }
        } else {
            // itemsList is ignored while loading, and a null list renders no cells, only the
            // padded background.
            itemsList?.let { list ->
                items(list) { toolDetails ->
                    gridCellContent(toolDetails)
                }
            }
        }
    }
}

@Composable
fun MainGridScreen(
    scaffoldPadding: PaddingValues,
    collapsingToolbarContent: @Composable CollapsingToolbarScope.(CollapsingToolbarScaffoldState) -> Unit,
    content: @Composable CollapsingToolbarBodyScope.(CollapsingToolbarScaffoldState) -> Unit
) {
    // The same state instance reaches both lambdas, so toolbar and body observe one collapse
    // progress.
    val state = rememberCollapsingToolbarScaffoldState()
    // Only the top padding from the outer scaffold is applied. With ExitUntilCollapsed, body
    // scrolling collapses the toolbar before the body content itself moves.
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = scaffoldPadding.calculateTopPadding()),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbarModifier = Modifier.background(MaterialTheme.colors.background),
        toolbar = {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing00)
            )
            collapsingToolbarContent(state)
        },
        body = {
            content(this, state)
        }
    )
}
