/*
 * Each call returns a new English formatter for short month, unpadded day and four-digit year, in
 * that order.
 */
package auth

import java.text.SimpleDateFormat
import java.util.Locale

internal class MonthDayYearFormat private constructor() : Function0<SimpleDateFormat> {

    companion object {
        @JvmField
        val instance = MonthDayYearFormat()
    }

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
}
