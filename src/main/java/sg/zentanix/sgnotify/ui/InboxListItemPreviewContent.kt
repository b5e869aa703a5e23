package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.sgnotify.model.InboxListMessageItem

/**
 * Keeps one message item and renders it as a full-width InboxMessageListItem with an empty
 * itemClick, so taps in this render have no effect.
 */
private class InboxListItemPreviewContent(private val welcomeMsg: InboxListMessageItem) {
	@Composable
	fun invoke() {
		InboxMessageListItem(modifier = Modifier.fillMaxWidth(), item = welcomeMsg, "future", itemClick = {})
	}
}
