/*
 * Text layout callback that passes the laid-out line count to onLineCountSet, doing nothing when
 * the callback is null.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.text.TextLayoutResult

internal class SecondaryLineCountListener(private val onLineCountSet: ((Int) -> Unit)?) : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
        onLineCountSet?.invoke(layoutResult.lineCount)
    }
}
