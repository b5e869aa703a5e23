/*
 * Each call returns a new English formatter for full weekday name, unpadded day and short month.
 */
package auth

import java.text.SimpleDateFormat
import java.util.Locale

internal class WeekdayDateFormat private constructor() : Function0<SimpleDateFormat> {
    companion object {
        @JvmField
        val instance = WeekdayDateFormat()
    }

    override fun invoke(): SimpleDateFormat =
        SimpleDateFormat("EEEE, d MMM", Locale.ENGLISH).apply {
            // The zone is taken once when the formatter is created, so a formatter already
            // returned keeps it.
            timeZone = DateFormats.defaultTimeZone()
        }
}
