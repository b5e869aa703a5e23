/*
 * Renders the clear button of a search top app bar as content of an animated visibility block. Its
 * click runs SearchTopAppBarClearAction and its icon comes from SearchTopAppBarClearIcon. The
 * three MutableStates belong to the caller, and a click writes all of them.
 */
package sg.zentanix.core.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchTopAppBarClearButton(
    private val searchTextField: MutableState<String>,
    private val textFieldValueWCursorState: MutableState<TextFieldValue>,
    private val showClearButtonState: MutableState<Boolean>,
    private val iconColor: Color
) : @Composable ((AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(@Suppress("UNUSED_PARAMETER") animatedVisibilityScope: AnimatedVisibilityScope) {
        // The action is remembered with searchTextField as its only key. If the caller swaps in a
        // new textFieldValueWCursorState or showClearButtonState but keeps the same
        // searchTextField, the action still holds the earlier objects.
        val onClick = remember(searchTextField) {
            SearchTopAppBarClearAction(
                searchTextField,
                textFieldValueWCursorState,
                showClearButtonState
            )
        }
        IconButton(
            onClick = onClick
        ) {
            // A new icon object is built on each recomposition and invoked at once to emit the
            // icon.
            SearchTopAppBarClearIcon(iconColor = iconColor)()
        }
    }
}
