/*
 * Holds a composable lambda that shows the current search message as full-width body2 text. It
 * reads searchMessage.value during composition, so a change to that state recomposes the text.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.spacing

class SearchMessageContent(
    private val searchMessage: State<String>
) {
    /**
     * The AnimatedVisibilityScope receiver goes unused in the body; it lets the lambda be passed
     * as AnimatedVisibility content.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = searchMessage.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.spacing.spacing07,
                    top = MaterialTheme.spacing.spacing03,
                    end = MaterialTheme.spacing.spacing07,
                    bottom = MaterialTheme.spacing.spacing05
                ),
            style = MaterialTheme.typography.body2
        )
    }
}
