package sg.zentanix.core.ui.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.ui.Modifier
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Vertical drags on this element scroll the collapsing toolbar of [state], so a header and a body
 * that both carry it drive one toolbar.
 */
fun Modifier.scrollWithToolbar(state: CollapsingToolbarScaffoldState): Modifier =
    this.scrollable(state.toolbarState, Orientation.Vertical)
