/*
 * A click action for one URL annotation span in HTML-derived text, which hands the span's url to
 * hyperlinkClick.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation

@OptIn(ExperimentalTextApi::class)
internal class TextFromHtmlLinkAction(
    private val hyperlinkClick: (String) -> Unit,
    private val range: AnnotatedString.Range<UrlAnnotation>
) : (() -> Unit) {
    override fun invoke(): Unit = hyperlinkClick(range.item.url)
}
