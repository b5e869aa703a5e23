/*
 * Produces the negative label as a composable RowScope extension lambda that shows the text
 * uppercased and end-aligned, in the theme's button style.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Suppress("FunctionName", "ktlint:standard:function-naming", "FunctionNaming")
fun PopUpTextDialogNegativeLabel(negativeButton: String) =
    @Composable
    fun RowScope.() {
        // uppercase() ignores the device locale, so "cancel" always renders as "CANCEL".
        Text(
            text = negativeButton.uppercase(),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.button,
        )
    }
