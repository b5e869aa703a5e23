package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.Composable

/**
 * Lambda that composes [InboxEmptyZenViewPreview] again.
 */
internal class InboxEmptyZenViewPreviewLambda {
	/**
	 * Holds no state, so any instance composes the same preview.
	 */
	@Composable
	operator fun invoke() {
		InboxEmptyZenViewPreview()
	}
}
