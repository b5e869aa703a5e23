/*
 * Passes href to hyperlinkClick on a click, and a null callback makes the click do nothing.
 */
package sg.zentanix.core.ui.components

internal class LegacyTextWithHtmlClick(
    private val hyperlinkClick: ((String) -> Unit)?,
    private val href: String
) : (() -> Unit) {
    override fun invoke(): Unit = hyperlinkClick?.invoke(href) ?: Unit
}
