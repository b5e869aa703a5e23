package o

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup

/** The home screen's large title: the text in bold. */
fun String.toStyledTitle(): CharSequence =
    SpannableString(this).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * Lets a scrolling list draw its content under its padding (the insets' padding) when [enabled],
 * so that it scrolls behind the system bars instead of being cut at them.
 */
fun applyScrollPadding(view: ViewGroup, enabled: Boolean) {
    view.clipToPadding = !enabled
}
