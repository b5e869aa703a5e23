/*
 * A click action for a span marked with a tag, which passes the span's tag, not its text, to
 * hyperlinkClick.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.text.AnnotatedString
import timber.log.Timber

internal class TextWithHyperlinkByTokenAction(
    private val range: AnnotatedString.Range<String>,
    private val hyperlinkClick: (String) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        // Logs at debug level through Timber, which prints only once a Timber tree is planted.
        // range.item appears only in this log.
        Timber.d(
            "Debug -- %s (info) -- %s",
            "href clicked",
            "tag = ${range.tag}, string = ${range.item}"
        )
        hyperlinkClick(range.tag)
    }
}
