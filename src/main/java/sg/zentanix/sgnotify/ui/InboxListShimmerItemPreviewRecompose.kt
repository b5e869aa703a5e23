package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.Composable

// Runs the shimmer preview again when its scope recomposes.
private class InboxListShimmerItemPreviewRecompose(private val changed: Int) {
	@Composable
	fun invoke() {
		// Calls the shimmer preview with no arguments on every run.
		InboxListShimmerItemPreview()
	}
}
