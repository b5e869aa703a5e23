package sg.zentanix.sgnotify.ui

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Extension function that detects tap gestures on the collapsable header
 * and handles long presses with [CollapsableLongPressHandler].
 */
internal suspend fun PointerInputScope.detectCollapsableTaps(
	onLongPress: ((Offset) -> Unit)?,
	enableSwipeToDismiss: Boolean,
	context: Context,
) {
	// Only long presses are handled here. Taps and double taps get no handler. A new long press
	// handler is built each time this detection starts.
	detectTapGestures(
		onLongPress = CollapsableLongPressHandler(
			onLongPress,
			enableSwipeToDismiss,
			context
		)
	)
}
