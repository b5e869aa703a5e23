package o

import android.graphics.Typeface
import android.widget.TextView

/**
 * Data-binding adapters of the inbox rows: a message's title is bold until the message is read.
 */
object BindingAdapters {

    /** Bold for an unread row, normal once [read]. */
    @JvmStatic
    fun setRead(view: TextView, read: Boolean) {
        view.setTypeface(Typeface.create(view.typeface, if (read) Typeface.NORMAL else Typeface.BOLD))
    }
}
