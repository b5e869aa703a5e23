/*
 * Builds a fresh English formatter for a year-month-day date and a 24-hour time without a colon,
 * such as 0930.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal object IsoDateTimeFormat : Lambda<Any>(0), () -> Any {
    private var counter = 0
    private var residue = 1

    init {
        // Counter bookkeeping
        residue = (counter + 51) % 128
    }

    override fun invoke(): Any {
        val format = SimpleDateFormat("yyyy-MM-dd HHmm", Locale.ENGLISH)
        val value = counter + 55
        residue = value % 128
        // counter stays 0, so value is always 55 and this never throws.
        if (value % 2 == 0) {
            throw NullPointerException()
        }
        return format
    }
}
