/*
 * Draws the header of the main screen inside a collapsing toolbar: a full-width column with side
 * padding that holds the title and a gap below it. The two spacing values come from the
 * constructor, and invoke is called as a composable with the toolbar scope and the scaffold state.
 * That state's progress drives the opacity of the whole column, so the title and the gap below it
 * change together as the toolbar moves.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.graphicsLayer
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import o.AppResources

/**
 * Holds the two spacing values: space07 pads both sides of the column and space06 sets the blank
 * height under the title.
 */
internal class EServiceMainScreenBody(
    private val space07: Dp,
    private val space06: Dp,
) {

    @Composable
    operator fun invoke(
        collapsingToolbarScope: CollapsingToolbarScope,
        collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState
    ) {
        // The with block puts CollapsingToolbarScope in scope, so this body belongs inside that
        // toolbar layout.
        with(collapsingToolbarScope) {
            // The progress value is used directly as alpha, so a progress of 0.5 draws the column
            // at half opacity.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = space07)
                    // The title fades out as the toolbar collapses.
                    .graphicsLayer { alpha = collapsingToolbarScaffoldState.toolbarState.progress },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = AppResources.string.mainTitle),
                    style = MaterialTheme.typography.h2,
                    color = MaterialTheme.colors.onBackground,
                )
                // The gap is inside the faded column, so it fades with the title but still takes
                // up its full height.
                Spacer(Modifier.height(space06))
            }
        }
    }
}
