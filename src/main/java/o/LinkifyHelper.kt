/*
 * Turns regex matches into clickable spans. Callers register patterns with chained addLink calls,
 * then linkify or applyTo scans the text once per registered pattern and marks every match. Each
 * span draws with its pattern's style and, on click, passes the matched substring to that
 * pattern's listener. Links must be added before linkify runs, since text is not rescanned later.
 * applyTo also sets a single shared CustomLinkTouchMovementMethod on the view.
 */
package o

import sg.zentanix.sp.R
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

class LinkifyHelper {
    val links = ArrayList<PatternLink>()

    inner class PatternLink(val pattern: Pattern, val style: LinkStyle?, val listener: LinkListener?)

    abstract class LinkStyle(private val spanTextColor: Int = 0) {

        abstract fun updateLinkPaint(paint: TextPaint)

        fun textColor() = spanTextColor
    }

    fun interface LinkListener {
        fun onLinkClick(text: String)
    }

    /**
     * Returns this so calls can be chained.
     */
    fun addLink(pattern: Pattern, color: Int, listener: LinkListener): LinkifyHelper {
        links.add(PatternLink(pattern, ColorLinkStyle(color), listener))
        return this
    }

    fun applyTo(view: TextView) {
        val text = view.text
        // The spans keep this context only to resolve the background color.
        val context = view.context.applicationContext
        val linkSpannable = linkify(text, context)
        view.text = linkSpannable

        // Reuse the shared movement method, creating it on first use
        if (CustomLinkTouchMovementMethod.getInstance() == null) {
            CustomLinkTouchMovementMethod.setInstance(CustomLinkTouchMovementMethod())
        }
        view.movementMethod = CustomLinkTouchMovementMethod.getInstance() as CustomLinkTouchMovementMethod
    }

    fun applyTo(view: TextView, newText: String) {
        val context = view.context.applicationContext
        val linkSpannable = linkify(newText, context)
        view.text = linkSpannable

        if (CustomLinkTouchMovementMethod.getInstance() == null) {
            CustomLinkTouchMovementMethod.setInstance(CustomLinkTouchMovementMethod())
        }
        view.movementMethod = CustomLinkTouchMovementMethod.getInstance() as CustomLinkTouchMovementMethod
    }

    fun linkify(text: CharSequence, context: Context): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // Patterns run in insertion order and no span is removed, so text matched by two patterns
        // carries two spans.
        for (link in links) {
            val matcher = link.pattern.matcher(spannable)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannable.setSpan(LinkSpan(link, context), start, end, 0)
            }
        }
        return spannable
    }

    inner class LinkSpan(
            private val link: PatternLink,
            private val context: Context
    ) : ClickableSpan() {
        var flag: Boolean = false

        override fun updateDrawState(ds: TextPaint) {
            link.style?.updateLinkPaint(ds)
            // When flag is set, the background comes from R.color.transparent; otherwise it is 0.
            ds.bgColor = if (flag) ColorResources.getColor(context, R.color.transparent) else 0
            super.updateDrawState(ds)
        }

        override fun onClick(widget: View) {
            link.listener?.let {
                // Precondition: the widget is a TextView whose text is Spanned, or the cast
                // throws.
                val text = (widget as TextView).text as Spanned
                // The clicked range is read back from the view's current text rather than from the
                // original match.
                val start = text.getSpanStart(this)
                val end = text.getSpanEnd(this)
                val linkText = text.subSequence(start, end)
                it.onLinkClick(linkText.toString())
            }
            widget.invalidate()
        }
    }
}
