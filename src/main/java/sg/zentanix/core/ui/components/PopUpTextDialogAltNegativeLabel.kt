/*
 * Renders the negative button's label as upper-cased, end-aligned text in the Material button
 * typography, as a @Composable RowScope content lambda.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

class PopUpTextDialogAltNegativeLabel(private val negativeButton: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The label is shown upper-cased whatever case the caller passes.
        Text(negativeButton.uppercase(),textAlign = TextAlign.End, style = MaterialTheme.typography.button)
    }
}
