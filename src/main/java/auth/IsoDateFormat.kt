/*
 * Each call returns a new English formatter for year-month-day with zero-padded numeric month and
 * day.
 */
package auth

import java.text.SimpleDateFormat
import java.util.Locale

internal class IsoDateFormat private constructor() : Function0<SimpleDateFormat> {
    companion object {
        @JvmField
        val instance = IsoDateFormat()
    }

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
}
