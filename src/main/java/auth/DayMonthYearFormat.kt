/*
 * Each call returns a new English formatter for two-digit day, short month and four-digit year,
 * with no time.
 */
package auth

import java.text.SimpleDateFormat
import java.util.Locale

internal class DayMonthYearFormat private constructor() : Function0<SimpleDateFormat> {
    companion object {
        @JvmField
        val defaultInstance = DayMonthYearFormat()
    }

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
}
