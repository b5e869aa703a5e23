/*
 * Colors link text by copying the stored color into the paint's linkColor.
 */
package o

import android.text.TextPaint

class ColorLinkStyle(textColor: Int) : LinkifyHelper.LinkStyle(textColor) {

    override fun updateLinkPaint(paint: TextPaint) {
        paint.linkColor = textColor()
    }
}
