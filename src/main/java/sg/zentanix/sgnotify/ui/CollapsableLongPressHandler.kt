package sg.zentanix.sgnotify.ui

import android.content.Context
import androidx.compose.ui.geometry.Offset
import sg.zentanix.sgnotify.R
import shared.AppContext2

/**
 * Lambda that handles long press gestures on the collapsable header:
 * forwards the press to [onLongPress] and shows whether swipe to delete is enabled.
 */
internal class CollapsableLongPressHandler(
	private val onLongPress: ((Offset) -> Unit)?,
	private val enableSwipeToDismiss: Boolean,
	private val context: Context,
) : (Offset) -> Unit {
	override fun invoke(offset: Offset) {
		handleLongPress(offset)
	}

	fun handleLongPress(offset: Offset) {
		// The caller's callback runs first. The swipe-to-delete message is shown even when
		// onLongPress is null.
		onLongPress?.invoke(offset)
		val message = if (enableSwipeToDismiss) {
			context.getString(R.string.inbox_swipe_delete_enabled)
		} else {
			context.getString(R.string.inbox_swipe_delete_disabled)
		}
		// context must be an AppContext2. Any other Context makes this cast throw
		// ClassCastException.
		AppContext2.showMessage(message, context as AppContext2)
	}
}
