/*
 * Composable content that renders one full-width InboxTopicListItem for welcomeMsg. It passes null
 * positionally as the third argument and routes clicks to MultiplePreviewClickHandler, which does
 * nothing.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.sgnotify.model.InboxListTopicItem

internal class MultiplePreviewContentLambda(private val welcomeMsg: InboxListTopicItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() = renderMultiplePreview()

    @Composable
    fun renderMultiplePreview() {
        InboxTopicListItem(
            modifier = Modifier.fillMaxWidth(),
            item = welcomeMsg,
            null,
            onClick = MultiplePreviewClickHandler
        )
    }
}
