/*
 * Resets the search bar's shared state when the user clears the search.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchTopAppBarClearAction(
    private val searchTextField: MutableState<String>,
    private val textFieldValueWCursorState: MutableState<TextFieldValue>,
    private val showClearButtonState: MutableState<Boolean>
) : (() -> Unit) {
    /**
     * All three states are written together so that the plain text, the value that carries the
     * cursor and the clear button's visibility stay in step, and the button hides because nothing
     * is left to clear.
     */
    override fun invoke() {
        searchTextField.value = ""
        textFieldValueWCursorState.value = TextFieldValue()
        showClearButtonState.value = false
    }
}
