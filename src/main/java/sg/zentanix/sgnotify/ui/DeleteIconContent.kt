/*
 * Draws the delete icon inside the swipe background's button. The icon is sized to the same
 * spacing11 width and full height, and centered vertically in the row. The RowScope is stored
 * because align can only be called inside a row's scope, and scale is passed on unchanged to
 * IconButtonContent.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.R

internal class DeleteIconContent(
    private val scope: RowScope,
    private val scale: Float
) {

    @Composable
    fun deleteIconContent() {
        IconButtonContent(
            modifier = scope.run {
                Modifier
                    .width(MaterialTheme.spacing.spacing11)
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically)
            },
            iconId = R.drawable.ic_delete_outline,
            contentDescription = stringResource(R.string.inbox_delete),
            scale = scale
        )
    }
}
