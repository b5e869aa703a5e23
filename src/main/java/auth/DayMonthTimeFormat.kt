/*
 * Each call returns a new English formatter for two-digit day, short month and 12-hour time, with
 * no year.
 */
package auth

import java.text.SimpleDateFormat
import java.util.Locale

internal class DayMonthTimeFormat private constructor() : Function0<SimpleDateFormat> {
    companion object {
        @JvmField
        val defaultInstance = DayMonthTimeFormat()
    }

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("dd MMM, h:mma", Locale.ENGLISH)
}
