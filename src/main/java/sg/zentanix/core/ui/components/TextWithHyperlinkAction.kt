/*
 * Wraps a hyperlink callback that takes no arguments as a click action that only forwards the
 * call.
 */
package sg.zentanix.core.ui.components

internal class TextWithHyperlinkAction(
    private val hyperlinkClick: () -> Unit
) : (() -> Unit) {
    override fun invoke(): Unit = hyperlinkClick()
}
