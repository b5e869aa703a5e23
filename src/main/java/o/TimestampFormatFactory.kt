/*
 * Provides an English timestamp formatter in the layout of Date.toString (weekday, month, day,
 * 24-hour time, zone name and year), pinned to the Asia/Singapore zone.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class TimestampFormatFactory : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val format: DateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
        counter = (index + 59) % 128
        format.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"))
        // The step value stays even here; an odd one aborts the call.
        val next = counter + 59
        index = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return format
    }

    companion object {
        private var index = 0
        private var counter = 1

        @JvmField
        val instance = TimestampFormatFactory()

        init {
            // step is 0 + 99 = 99, which is odd, so initialisation completes with counter at 99.
            val step = index + 99
            counter = step % 128
            if (step % 2 == 0) throw NullPointerException()
        }
    }
}
