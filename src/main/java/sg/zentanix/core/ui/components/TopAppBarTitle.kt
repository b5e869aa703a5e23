/*
 * Draws the app bar title as one centered, ellipsized line in subtitle2 style and the current
 * content color, with basePadding on both sides.
 */
package sg.zentanix.core.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * Animated content of the top app bar that shows the title
 */
@Composable
internal fun AnimatedVisibilityScope.TopAppBarTitle(
    topAppBarTitle: State<String?>,
    basePadding: Dp
) {
    // Reading topAppBarTitle.value here recomposes the text when the state changes, and a null
    // title shows empty text instead of removing the Text.
    Text(
        text = topAppBarTitle.value ?: "",
        modifier = Modifier.padding(
            start = basePadding,
            end = basePadding,
        ),
        color = LocalContentColor.current,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.subtitle2
    )
}
