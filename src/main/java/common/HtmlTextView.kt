package common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * A text view that shows HTML and hands each tap on an <a> tag to [OnClickATagListener]; a tap the
 * listener does not take (false, or no listener) opens the link as a plain URL span would.
 */
open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnClickATagListener {
        /** Returns true when the tap was handled here. */
        fun onClick(widget: View, spannedText: String, href: String?): Boolean
    }

    private var onClickATagListener: OnClickATagListener? = null

    fun setOnClickATagListener(listener: OnClickATagListener?) {
        onClickATagListener = listener
    }

    private var listIndentPx = 0

    /** The gap between a list item's bullet and its text, in pixels (0: the platform's gap). */
    fun setListIndentPx(px: Int) {
        listIndentPx = px
    }

    fun setHtml(html: String) {
        val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
        if (listIndentPx > 0) {
            for (span in spanned.getSpans(0, spanned.length, android.text.style.BulletSpan::class.java)) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                val flags = spanned.getSpanFlags(span)
                spanned.removeSpan(span)
                spanned.setSpan(android.text.style.BulletSpan(listIndentPx), start, end, flags)
            }
        }
        for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val text = spanned.subSequence(start, end).toString()
            spanned.removeSpan(span)
            spanned.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val handled = onClickATagListener?.onClick(widget, text, span.url) ?: false
                    if (!handled) span.onClick(widget)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        movementMethod = LinkMovementMethod.getInstance()
        setText(spanned)
    }
}
