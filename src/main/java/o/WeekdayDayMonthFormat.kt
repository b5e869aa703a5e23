/*
 * Builds a fresh English formatter for weekday, unpadded day and abbreviated month, set to the
 * zone from IdManager.getTimeZone().
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

internal object WeekdayDayMonthFormat : Lambda<Any>(0), () -> Any {
    private var counter = 0
    private var residue = 1

    init {
        // Counter bookkeeping; an even value throws
        val value = counter + 63
        residue = value % 128
        if (value % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): Any {
        val format: DateFormat = SimpleDateFormat("EEE d MMM", Locale.ENGLISH)
        val value = residue + 125
        counter = value % 128
        format.setTimeZone(IdManager.getTimeZone())
        // init leaves residue at 63 and invoke never changes it, so value is always 188, which is
        // even, and this never throws.
        if (value % 2 != 0) {
            throw NullPointerException()
        }
        return format
    }
}
