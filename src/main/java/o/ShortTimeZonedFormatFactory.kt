/*
 * Produces an English short-time formatter with a non-breaking space before AM/PM, set to
 * IdManager's time zone and served through a singleton lambda.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal class ShortTimeZonedFormatFactory : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val simpleDateFormat = SimpleDateFormat("h:mm\u00a0a", Locale.ENGLISH)
        // state stays 0, so i3 is 5, which is odd, and the formatter is returned with counter at
        // 95.
        val i3 = state + 5
        counter = i3 % 128
        simpleDateFormat.setTimeZone(IdManager.getTimeZone())
        // An even step value aborts after the time zone is set.
        if (i3 % 2 == 0) throw NullPointerException()
        counter = (state + 95) % 128
        return simpleDateFormat
    }

    companion object {
        private var counter = 1

        @JvmField
        val instance = ShortTimeZonedFormatFactory()
        private var state = 0

        init {
            // Initialisation leaves counter at 27.
            counter = (state + 28 - 1) % 128
        }
    }
}
