package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lambda wrapper class that shows [stickyContent] in the scope of a lazy list item.
 */
internal class StickyContentWrapper(
	private val stickyContent: @Composable LazyItemScope.() -> Unit,
) {
	@Composable
	fun StickyContent(scope: LazyItemScope) {
		// with(scope) supplies the LazyItemScope receiver that stickyContent must be called on.
		with(scope) {
			stickyContent()
		}
	}
}
