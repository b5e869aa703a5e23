/*
 * Each call returns a new English formatter for unpadded day, short month, year and 12-hour time,
 * with a non-breaking space before AM/PM.
 */
package auth

import java.text.SimpleDateFormat
import java.util.Locale

internal class DayMonthYearTimeFormat private constructor() : Function0<SimpleDateFormat> {
    companion object {
        @JvmField
        val instance = DayMonthYearTimeFormat()
    }

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("d MMM yyyy, h:mm\u00a0a", Locale.ENGLISH)
}
