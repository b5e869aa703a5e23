/*
 * Handles the custom <mark> and <header> tags while Html parses markup into an Editable, giving
 * mark text a yellow background and scaling header text by 1.5. An opening tag drops a zero-length
 * SPAN_MARK_MARK marker at the current end. The closing tag asks getLast for the newest marker of
 * that span class, removes it, and sets an exclusive span over the text appended between the tags.
 */
package sg.zentanix.core.ui.components

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.RelativeSizeSpan
import java.util.Locale
import org.xml.sax.XMLReader

internal class MyHtmlTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        // Locale.ROOT keeps this comparison independent of the device locale, and a null tag
        // matches neither branch.
        if (tag?.lowercase(Locale.ROOT) == "mark") {
            handleMarkTag(opening, output)
        }
        if (tag?.lowercase(Locale.ROOT) == "header") {
            handleHeaderTag(opening, output)
        }
    }

    /**
     * Scans spans of the given class from the end and returns the last one still flagged
     * SPAN_MARK_MARK. Closed spans carry SPAN_EXCLUSIVE_EXCLUSIVE, so they are skipped. Returns
     * null if no marker exists.
     */
    private fun getLast(text: Editable, type: Class<*>): Any? {
        val objs = text.getSpans(0, text.length, type)
        if (objs.isEmpty()) {
            return null
        } else {
            for (i in objs.size downTo 1) {
                if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1]
                }
            }
            return null
        }
    }

    private fun handleMarkTag(opening: Boolean, output: Editable?) {
        if (output != null) {
            val len = output.length
            if (opening) {
                output.setSpan(BackgroundColorSpan(Color.YELLOW), len, len, Spannable.SPAN_MARK_MARK)
            } else {
                val obj = getLast(output, BackgroundColorSpan::class.java)
                val where = output.getSpanStart(obj)
                if (obj == null) {
                    return
                }
                output.removeSpan(obj)
                // An empty tag pair leaves where equal to len and adds no span. For example, a
                // marker at 5 closed at 12 gives a yellow span from 5 to 12.
                if (where != len) {
                    output.setSpan(
                        BackgroundColorSpan(Color.YELLOW),
                        where,
                        len,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    private fun handleHeaderTag(opening: Boolean, output: Editable?) {
        if (output != null) {
            val len = output.length
            if (opening) {
                // Same marker scheme as handleMarkTag: with SPAN_MARK_MARK, later appended text
                // stays after the marker, so its start records where the header opened.
                output.setSpan(RelativeSizeSpan(1.5f), len, len, Spannable.SPAN_MARK_MARK);
            } else {
                val obj = getLast(output, RelativeSizeSpan::class.java)
                val where = output.getSpanStart(obj)
                if (obj == null) {
                    return
                }
                output.removeSpan(obj)
                if (where != len) {
                    output.setSpan(
                        RelativeSizeSpan(1.5f),
                        where,
                        len,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
