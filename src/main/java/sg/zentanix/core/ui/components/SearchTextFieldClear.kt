/*
 * Clears a text field by reporting a new empty TextFieldValue, with the cursor at 0, to
 * onValueChange.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.text.input.TextFieldValue

internal class SearchTextFieldClear(
    private val onValueChange: (TextFieldValue) -> Unit
) : (() -> Unit) {
    override fun invoke(): Unit = onValueChange(TextFieldValue(""))
}
