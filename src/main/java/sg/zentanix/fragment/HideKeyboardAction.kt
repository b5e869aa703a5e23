/*
 * Clears focus and hides the software keyboard when invoked.
 */
package sg.zentanix.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
internal class HideKeyboardAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        // force = true clears focus even if the focused item would refuse it; a null controller
        // skips hiding.
        focusManager.clearFocus(true)
        keyboardController?.hide()
    }
}
