package sg.zentanix.core.ui.components

import androidx.compose.ui.text.input.TextFieldValue

private object TextsLambda2a{
	/**
	 * The value is dropped, so nothing held by the caller changes.
	 */
	internal operator fun invoke(it: TextFieldValue) {
		// Text changes are ignored.
	}
}
