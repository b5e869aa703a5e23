/*
 * Passes the line count of each text layout to onLineCountSet. When the callback is null, nothing
 * happens.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.text.TextLayoutResult

internal class PrimaryButtonLineCountListener(
    val onLineCountSet: ((Int) -> Unit)?
) : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {
        onLineCountSet?.invoke(p1.lineCount)
    }
}
