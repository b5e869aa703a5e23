/*
 * Holds label text and an isEllipsisMiddle flag, false by default.
 */
package sg.zentanix.core.ui.components.screens

data class TextLabelItem(
    val text: String,
    val isEllipsisMiddle: Boolean = false
)
