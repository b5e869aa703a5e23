/*
 * Holds three navigation arguments, a string and two flags, and rebuilds them from a Bundle,
 * throwing if any is missing. It also defines a span that paints each line's background and a
 * stripe in the leading margin. The stripe width plus the gap gives the indent the layout
 * reserves. Both draw methods restore the paint properties they change.
 */
package o

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.Layout
import android.text.style.LeadingMarginSpan
import android.text.style.LineBackgroundSpan
import androidx.navigation.NavArgs

data class QrId2FragmentArgs(
    val qrString: String,
    val appLinkMode: Boolean,
    val fromNFC: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrId2FragmentArgs {
            bundle.classLoader = QrId2FragmentArgs::class.java.classLoader
            val qrString: String?
            if (bundle.containsKey("qrString")) {
                qrString = bundle.getString("qrString")
                if (qrString == null) {
                    throw IllegalArgumentException("Argument \"qrString\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrString\" is missing and does not have an android:defaultValue")
            }
            val appLinkMode: Boolean
            // The containsKey check matters because getBoolean returns false for an absent key,
            // which would hide a missing argument.
            if (bundle.containsKey("appLinkMode")) {
                appLinkMode = bundle.getBoolean("appLinkMode")
            } else {
                throw IllegalArgumentException("Required argument \"appLinkMode\" is missing and does not have an android:defaultValue")
            }
            val fromNFC: Boolean
            if (bundle.containsKey("fromNFC")) {
                fromNFC = bundle.getBoolean("fromNFC")
            } else {
                throw IllegalArgumentException("Required argument \"fromNFC\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three keys are present. Because qrString is
            // checked first, it is the one reported when several are missing.
            return QrId2FragmentArgs(qrString, appLinkMode, fromNFC)
        }
    }

    /**
     * Fills the line background with one color and draws a colored stripe
     * in the leading margin, followed by a gap.
     */
    open class QuoteMarginSpan private constructor() : LeadingMarginSpan, LineBackgroundSpan {
        private var backgroundColor: Int = 0
        private var stripeColor: Int = 0
        private var stripeWidth: Float = 0f
        private var gapWidth: Float = 0f

        constructor(backgroundColor: Int, stripeColor: Int, stripeWidth: Float, gapWidth: Float) : this() {
            this.backgroundColor = backgroundColor
            this.stripeColor = stripeColor
            this.stripeWidth = stripeWidth
            this.gapWidth = gapWidth
        }

        override fun drawBackground(
            canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
            text: CharSequence, start: Int, end: Int, lineNumber: Int
        ) {
            // The paint is shared with text drawing, so leaving it in backgroundColor would tint
            // the text drawn after this.
            val color = paint.color
            paint.color = backgroundColor
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            paint.color = color
        }

        override fun drawLeadingMargin(
            canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
            text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
        ) {
            val style = paint.style
            val color = paint.color
            paint.style = Paint.Style.FILL
            paint.color = stripeColor
            val left = x.toFloat()
            // The stripe's second edge is x plus dir times stripeWidth. For example, x=0, dir=1
            // and width 4 give 0 to 4, while x=300, dir=-1 give 296 for that edge.
            canvas.drawRect(left, top.toFloat(), dir * stripeWidth + left, bottom.toFloat(), paint)
            paint.style = style
            paint.color = color
        }

        override fun getLeadingMargin(first: Boolean): Int {
            // The sum is truncated, so stripeWidth 4.5 plus gapWidth 2.0 gives a 6 pixel margin.
            return (stripeWidth + gapWidth).toInt()
        }
    }
}
