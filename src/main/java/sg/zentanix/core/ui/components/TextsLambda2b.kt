package sg.zentanix.core.ui.components

import androidx.compose.ui.text.input.TextFieldValue

private object TextsLambda2b
{
	// Same as the other ignoring callback; the incoming value is discarded unread.
	internal operator fun invoke(it: TextFieldValue) {
		// Text changes are ignored.
	}
}
