/*
 * Sets a TextView's text to the held TextLabelItem's text on each call.
 */
package sg.zentanix.core.ui.components.screens

import android.widget.TextView

private class LabelTextBinder(private val textLabelItem: TextLabelItem) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.text = textLabelItem.text
    }
}
