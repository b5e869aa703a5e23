/*
 * Each call returns a new English formatter for day, short month, year and 12-hour time with AM/PM
 * directly after the minutes.
 */
package auth

import java.text.SimpleDateFormat
import java.util.Locale

internal class DateTimeFormat private constructor() : Function0<SimpleDateFormat> {

    companion object {
        @JvmField
        val descriptor = DateTimeFormat()
    }

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("dd MMM yyyy, h:mma", Locale.ENGLISH)
}
