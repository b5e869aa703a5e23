package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.Composable

// Runs the preview again when its scope recomposes.
private class InboxListItemPreviewRecompose(private val changed: Int) {
	@Composable
	fun invoke() {
		// Calls the preview with no arguments on every run.
		InboxListItemPreview()
	}
}
