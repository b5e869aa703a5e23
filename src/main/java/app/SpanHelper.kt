package app

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

/**
 * Makes the parts of a text that match its rules clickable and coloured: each match of a rule's
 * pattern gets the rule's colour and calls its listener with the matched text when tapped.
 */
class SpanHelper {

    val rules: MutableList<Rule> = ArrayList()

    fun interface OnClickListener {
        fun onClick(text: String)
    }

    class ColorStyle(val color: Int)

    class Rule(val pattern: Pattern, val style: ColorStyle, val listener: OnClickListener)

    /** Shows [text] in [view] with every rule's matches made into links. */
    fun setText(view: TextView, text: CharSequence) {
        val spannable = SpannableString(text)
        for (rule in rules) {
            val matcher = rule.pattern.matcher(text)
            while (matcher.find()) {
                val matched = matcher.group()
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        rule.listener.onClick(matched)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = rule.style.color
                        ds.isUnderlineText = false
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        view.text = spannable
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
