package common

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/** A collapsing toolbar's content: measured at its own height, kept at the toolbar's top. */
fun Modifier.toolbarContent(): Modifier = wrapContentHeight(Alignment.Top)

/** Fades the toolbar's content out as the toolbar of [state] collapses (opaque when expanded). */
fun Modifier.collapseWith(state: CollapsingToolbarScaffoldState): Modifier =
    graphicsLayer { alpha = state.toolbarState.progress }
