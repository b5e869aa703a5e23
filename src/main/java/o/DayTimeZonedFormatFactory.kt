/*
 * Builds a new English formatter for text like "Mon 3 Jun, 9:05 PM", with a non-breaking space
 * before AM/PM and the time zone taken from IdManager.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal class DayTimeZonedFormatFactory : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val format = SimpleDateFormat("EEE d MMM, h:mm\u00a0a", Locale.ENGLISH)
        counter = (state + 116 - 1) % 128
        format.setTimeZone(IdManager.getTimeZone())
        // On the first call, counter is 115 and next is 170, so state becomes 42. The next call
        // then sets counter to 157 % 128 = 29.
        val next = counter + 56 - 1
        state = next % 128
        return format
    }

    companion object {
        private var counter = 1

        @JvmField
        val instance = DayTimeZonedFormatFactory()
        private var state = 0

        init {
            counter = (state + 107) % 128
        }
    }
}
